/*
 * Loads the Oracle JDBC driver and opens one connection when constructed. It then calls the
 * database function clear_cache_config through a callable statement and prints the integer code it
 * returns. clearConfig closes the shared connection afterwards, so each instance serves one call.
 */
package pellato;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Types;

public class ClearCache {
    private Connection connection;

    public ClearCache(String url, String username, String password) {
        this.initEnvironment();

        // If connecting fails, getConnection prints the stack trace and this field stays null.
        this.connection = this.getConnection(url, username, password);
    }

    public void initEnvironment() {
        //Khoi tao moi truong JDBC driver to Oracle
        //Khoi tao connection factory class
        try {
            Class.forName("oracle.jdbc.driver.OracleDriver");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    public Connection getConnection(String url,
                                    String username,
                                    String password) {
        Connection conn = null;
        try {
            conn =
                    DriverManager.getConnection(url, username, password);
        } catch (Exception ex) {
            ex.printStackTrace();
            conn = null;
        }
        return conn;
    }

    public void clearConfig() {
        try {
            Connection conn = this.connection;
            CallableStatement cstmt =
                conn.prepareCall("{? = call clear_cache_config()}");
            // Index 1 is the placeholder before the equals sign, which is the function's return
            // value. It is registered as an integer so getInt(1) can read it after execute.
            cstmt.registerOutParameter(1, Types.INTEGER);
            //Execute and retreive value
            cstmt.execute();
            int result = cstmt.getInt(1);

            System.out.println("Clear cache config code is " + result);

            //Close statement and connection
            cstmt.close();
            conn.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
