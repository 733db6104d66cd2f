/*
 * Tests the PellaTo command-line entry point and ClearCache against a PostgreSQL server on
 * localhost, using the root and secret credentials. Each test compares what main prints with an
 * expected message. The cache test seeds two cache_config rows and runs main twice, so the first
 * run has to leave the table empty.
 */
package pellato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import org.junit.Test;

public class PellaToTest {
    static final String URL = "jdbc:postgresql://localhost/test";

    /**
     * Sends System.out and System.err to one auto-flushing buffer so both streams appear in the
     * returned text. The finally block restores them even if main throws, and trim drops the
     * trailing newline.
     */
    static String run(String... args) {
        PrintStream out = System.out;
        PrintStream err = System.err;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        System.setErr(System.out);
        try {
            PellaTo.main(args);
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        return buffer.toString().trim();
    }

    @Test
    public void fewerThanThreeArgumentsAreRejected() {
        assertEquals("Invalid agruments.", run("a", "b"));
    }

    @Test
    public void clearsCacheConfigAndPrintsRowsCleared() throws Exception {
        try (Connection conn = DriverManager.getConnection(URL, "root", "secret")) {
            // Loads the function from the stub script and then empties the table, so each run
            // starts from exactly the two rows inserted below.
            conn.createStatement().execute(Files.readString(Path.of("stubs/clear_cache_config.sql"))
                    + "DELETE FROM cache_config;");
            PreparedStatement insert = conn.prepareStatement("INSERT INTO cache_config VALUES (?, ?)");
            for (String name : new String[] {"first", "second"}) {
                insert.setString(1, name);
                insert.setString(2, "value");
                insert.executeUpdate();
            }
        }
        assertEquals("Clear cache config code is 2", run(URL, "root", "secret"));
        // The second run finds nothing left to clear.
        assertEquals("Clear cache config code is 0", run(URL, "root", "secret"));
    }

    @Test
    public void failedCallIsReported() {
        // The postgres database has no clear_cache_config function.
        assertTrue(run("jdbc:postgresql://localhost/postgres", "root", "secret").contains("clear_cache_config"));
    }

    @Test
    public void getConnectionReturnsNullWhenItCannotConnect() {
        // Nothing is expected to listen on port 1, so the attempt fails and getConnection must
        // return null rather than throw.
        String unused = "jdbc:postgresql://localhost:1/test";
        assertNull(new ClearCache(unused, "root", "secret").getConnection(unused, "root", "secret"));
    }
}
