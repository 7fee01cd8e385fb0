/*
 * Sets up the process-wide job queue when the app starts. onCreate stores the Application as a
 * static singleton and builds the JobManager, choosing its scheduler by the device's API level.
 * Other code reaches both through getInstance().getJobManager(). The scheduler service named here
 * is what wakes the app later to run jobs that are still waiting.
 */
package tz.co.vastech.abtaudit;

import android.app.Application;
import android.os.Build;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.config.Configuration;
import com.birbit.android.jobqueue.scheduling.FrameworkJobSchedulerService;
import com.birbit.android.jobqueue.scheduling.GcmJobSchedulerService;

import tz.co.vastech.abtaudit.services.MyGcmJobService;
import tz.co.vastech.abtaudit.services.MyJobService;

/**
 * Builds the app's one JobManager. Its scheduler wakes the app to run queued uploads: the framework
 * JobScheduler (MyJobService) from API 21, GCM (MyGcmJobService) below.
 */
public class ABTApplication extends Application {
    /**
     * Null until onCreate runs. Android creates the Application before any activity or service, so
     * by the time those run it has been set once for the process.
     */
    private static ABTApplication instance;
    private JobManager jobManager;

    public static ABTApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Configuration.Builder builder = new Configuration.Builder(this);
        // Example: a device on API 21 or newer takes the framework branch, while an API 19 device
        // takes the GCM one.
        if (Build.VERSION.SDK_INT >= 21) {
            builder.scheduler(FrameworkJobSchedulerService.createSchedulerFor(this, MyJobService.class));
        } else {
            builder.scheduler(GcmJobSchedulerService.createSchedulerFor(this, MyGcmJobService.class));
        }
        jobManager = new JobManager(builder.build());
    }

    public JobManager getJobManager() {
        return jobManager;
    }
}
