/*
 * Entry point that takes a JDBC URL, username and password as its first three arguments and runs
 * one cache-config clear with them.
 */
package pellato;

public class PellaTo {
    public PellaTo() {
    }

    public static void main(String[] args) {

        // Arguments past the third are ignored.
        if (args.length >= 3) {

            String url = args[0];
            String username = args[1];
            String password = args[2];

            ClearCache objClear =
                new ClearCache(url, username, password);
            if (objClear != null) {
                objClear.clearConfig();
            }
        } else {
            System.out.println("Invalid agruments.");
        }
    }
}
