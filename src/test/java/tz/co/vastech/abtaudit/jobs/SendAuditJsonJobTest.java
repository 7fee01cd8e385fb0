/*
 * Checks how SendAuditJsonJob decides on retries and that an upload made offline waits in the
 * framework JobScheduler. The second test submits while offline, finds the pending job, restores
 * the network and starts MyJobService by hand. It then checks that the server receives the body
 * exactly once.
 */
package tz.co.vastech.abtaudit.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.birbit.android.jobqueue.RetryConstraint;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tz.co.vastech.abtaudit.controllers.WizardController;
import tz.co.vastech.abtaudit.services.MyJobService;

@RunWith(RobolectricTestRunner.class)
public class SendAuditJsonJobTest {
    @Test
    public void retriesServerErrorsWithBackoffAndOtherFailuresButNotClientErrors() {
        SendAuditJsonJob job = new SendAuditJsonJob("{}");
        // A 503 on the second run, with a limit of 20, must retry after a 500 ms delay applied to
        // the whole job group.
        RetryConstraint serverError = job.shouldReRunOnThrowable(new NetworkException(503), 2, 20);
        assertTrue(serverError.shouldRetry());
        assertEquals(Long.valueOf(500), serverError.getNewDelayInMs());
        assertTrue(serverError.willApplyNewDelayToGroup());
        // A client error such as 404 is final, while an IOException is retried.
        assertFalse(job.shouldReRunOnThrowable(new NetworkException(404), 1, 20).shouldRetry());
        assertTrue(job.shouldReRunOnThrowable(new IOException("reset"), 1, 20).shouldRetry());
    }

    @Test
    public void auditSubmittedOfflineIsSentWhenSchedulerStartsService() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{}"));
        server.start();
        // Points uploads at the mock server for this test.
        System.setProperty("abtaudit.url", server.url("/agent_survey/").toString());
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network makes the device look offline, so the job must wait rather than
        // send.
        shadowOf(cm).setActiveNetworkInfo(null);

        new WizardController().sendAuditDataAsync("{\"action\":502}");
        JobScheduler jobScheduler = context.getSystemService(JobScheduler.class);
        List<JobInfo> pending = jobScheduler.getAllPendingJobs();
        // Polls for up to 100 times 50 ms, about five seconds, because queuing happens off the
        // test thread.
        for (int i = 0; i < 100 && pending.isEmpty(); i++) {
            Thread.sleep(50);
            pending = jobScheduler.getAllPendingJobs();
        }
        assertEquals(MyJobService.class.getName(), pending.get(0).getService().getClassName());
        // Nothing may reach the server while offline.
        assertEquals(0, server.getRequestCount());

        shadowOf(cm).setActiveNetworkInfo(online);
        MyJobService service = Robolectric.setupService(MyJobService.class);
        // Starting the job by hand stands in for the system waking the app once the network is
        // back.
        service.onStartJob(new JobParameters(null, null, pending.get(0).getId(), pending.get(0).getExtras(),
                null, null, 0, false, false, false, null, null, null));
        // Waits up to ten seconds for the exact body that was queued.
        assertEquals("{\"action\":502}", server.takeRequest(10, TimeUnit.SECONDS).getBody().readUtf8());
        Thread.sleep(500);
        // The extra wait catches a second send; only one request may arrive.
        assertEquals(1, server.getRequestCount());
        server.shutdown();
    }
}
