/*
 * Event carrying an authentication outcome as a message and a status. Only SUCCESS (0) makes
 * success() true; any other status counts as failure.
 */
package tz.co.vastech.abtaudit.event;

public class AuthEvent {
    public static final int SUCCESS = 0;
    public static final int FAILURE = 1;

    public final String message;
    public final int status;

    public AuthEvent(String message, int status) {
        this.message = message;
        this.status = status;
    }

    public boolean success() {
        return status == SUCCESS;
    }
}
