/*
 * Hands finished audit JSON to the application's JobManager as a SendAuditJsonJob.
 * addJobInBackground queues the job without blocking the caller, and the job does the upload.
 */
package tz.co.vastech.abtaudit.controllers;

import com.birbit.android.jobqueue.JobManager;

import tz.co.vastech.abtaudit.ABTApplication;
import tz.co.vastech.abtaudit.jobs.SendAuditJsonJob;

public class WizardController {
    private JobManager mJobManager;

    public WizardController() {
        mJobManager = ABTApplication.getInstance().getJobManager();
    }

    public void sendAuditDataAsync(String json) {
        mJobManager.addJobInBackground(new SendAuditJsonJob(json));
    }
}
