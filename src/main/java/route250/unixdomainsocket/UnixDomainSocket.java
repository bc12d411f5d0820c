/*
 * Entry point that only prints a greeting to standard output.
 */
package route250.unixdomainsocket;

public class UnixDomainSocket {
    public static void main(String[] args) {
        System.out.println( "Hello World!" );
    }
}
