/*
 * Uploads one audit as a JSON POST from a background job queue. The constructor makes the job high
 * priority, grouped, network-dependent and persisted. onRun sends the body and posts a
 * DataSentEvent on success. Any thrown error goes to shouldReRunOnThrowable, which either cancels
 * the job or schedules a retry with backoff.
 */
package tz.co.vastech.abtaudit.jobs;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import tz.co.vastech.abtaudit.event.DataSentEvent;

public class SendAuditJsonJob extends Job {
    private static final String GROUP = "new_json";
    private static final String URL = "https://demo.example/agent_survey/";

    public static final MediaType JSON = MediaType.parse(
            "application/json; charset=utf-8");

    private String json;

    public SendAuditJsonJob(String json) {
        // Priority.HIGH is 1000. Jobs sharing the group run one at a time and wait for a network,
        // and persist saves the job with its json so it survives an app restart.
        super(new Params(Priority.HIGH)
                .groupBy(GROUP)
                .requireNetwork()
                .persist());
        this.json = json;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        OkHttpClient client = new OkHttpClient();
        RequestBody body = RequestBody.create(JSON, json);
        Request request = new Request.Builder()
                .url(System.getProperty("abtaudit.url", URL))
                .post(body)
                .build();

        // execute blocks on the job thread. An IOException thrown here is not a NetworkException,
        // so shouldRetry returns true and the upload is retried.
        Response response = client.newCall(request).execute();
        response.close();
        // Any non-2xx status becomes a NetworkException, so the success event below is posted only
        // for an accepted upload.
        if (!response.isSuccessful()) {
            throw new NetworkException(response.code());
        }

        EventBus.getDefault().post(new DataSentEvent("Audit data sent successfully!"));
    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {

    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        // With CANCEL the job leaves the queue through onCancel, and no DataSentEvent is posted.
        RetryConstraint retryConstraint = RetryConstraint.CANCEL;
        if (shouldRetry(throwable)) {
            // Backoff uses a 250 ms base that grows with runCount. setApplyNewDelayToGroup makes
            // the other queued uploads in the same group wait out that delay too.
            retryConstraint = RetryConstraint.createExponentialBackoff(runCount, 250L);
            retryConstraint.setApplyNewDelayToGroup(true);
        }
        return retryConstraint;
    }

    protected boolean shouldRetry(Throwable throwable) {
        if (throwable instanceof NetworkException) {
            // check http error code and decide whether to retry or not
            NetworkException networkException = (NetworkException) throwable;
            return networkException.shouldRetry();
        } else {
            // some other async exception. Probably temporary. Re-try.
            return true;
        }
    }
}
