// Stand-in for the services library's app set failure (not the real library).
package appset;

public final class AppSetException extends Exception {
    public AppSetException(String message) {
        super(message);
    }
}
