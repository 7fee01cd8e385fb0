package tz.co.vastech.abtaudit.event;

/**
 * This event is only to show loading progress to the user.
 */
public class LoadingEvent {
}
