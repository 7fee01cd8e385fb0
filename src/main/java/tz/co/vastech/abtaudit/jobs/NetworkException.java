/*
 * Carries the status of a failed HTTP answer and tells a job whether to try again: 500 through 599
 * inclusive (for example 503) retry, while 404 or 600 do not.
 */
package tz.co.vastech.abtaudit.jobs;

/**
 * An HTTP answer outside 200-299. Server errors (5xx) are worth retrying; the others are not.
 */
public class NetworkException extends Exception {
    private final int code;

    public NetworkException(int code) {
        super("HTTP " + code);
        this.code = code;
    }

    public boolean shouldRetry() {
        return code >= 500 && code < 600;
    }
}
