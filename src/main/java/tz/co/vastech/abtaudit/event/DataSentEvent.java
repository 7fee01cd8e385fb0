/*
 * Event whose message SendAuditJsonJob posts after an upload gets a 2xx response.
 */
package tz.co.vastech.abtaudit.event;

public class DataSentEvent {
    public final String message;

    public DataSentEvent(String message) {
        this.message = message;
    }
}
