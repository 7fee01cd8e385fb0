package tz.co.vastech.abtaudit.services;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.scheduling.FrameworkJobSchedulerService;

import tz.co.vastech.abtaudit.ABTApplication;

public class MyJobService extends FrameworkJobSchedulerService {
    @Override
    protected JobManager getJobManager() {
        return ABTApplication.getInstance().getJobManager();
    }
}
