/*
 * Checked exception carrying a message and the underlying exception as its cause.
 */
package servicecontrol;

public final class ServiceException extends Exception {

    public ServiceException(String message, Exception e) {
        super(message, e);
    }

}
