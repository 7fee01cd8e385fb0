package tz.co.vastech.abtaudit.services;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.scheduling.GcmJobSchedulerService;

import tz.co.vastech.abtaudit.ABTApplication;

public class MyGcmJobService extends GcmJobSchedulerService {
    @Override
    protected JobManager getJobManager() {
        return ABTApplication.getInstance().getJobManager();
    }
}
