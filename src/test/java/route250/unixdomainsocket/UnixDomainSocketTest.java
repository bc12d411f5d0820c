/*
 * Captures standard output while main runs with two arguments and expects exactly one greeting
 * line; the finally block restores System.out even if main throws.
 */
package route250.unixdomainsocket;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class UnixDomainSocketTest {
    @Test
    void mainPrintsGreetingAndIgnoresArguments() {
        PrintStream saved = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            UnixDomainSocket.main(new String[] { "a", "b" });
        } finally {
            System.setOut(saved);
        }
        assertEquals("Hello World!" + System.lineSeparator(), out.toString());
    }
}
