package tz.co.vastech.abtaudit.jobs;

/**
 * Define job priority for each request
 */
public class Priority {
    /**
     * Higher values are run first by the job queue. SendAuditJsonJob uses HIGH.
     */
    public static int LOW = 0;
    public static int MID = 500;
    public static int HIGH = 1000;
}
