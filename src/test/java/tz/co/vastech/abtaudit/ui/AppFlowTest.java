/*
 * Runs the app end to end on Robolectric against a MockWebServer. It logs in, fills in every
 * wizard page while checking when Next is enabled, survives a recreation, reviews the answers and
 * submits them. Responses are queued before each action. await polls while idling the main looper,
 * so EventBus deliveries on the main thread and the resulting toasts can run.
 */
package tz.co.vastech.abtaudit.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import tz.co.vastech.abtaudit.R;
import tz.co.vastech.abtaudit.model.LoginManager;

@RunWith(RobolectricTestRunner.class)
public class AppFlowTest {
    /**
     * A new server for each test instance; it is started in setUp and shut down in tearDown.
     */
    private final MockWebServer server = new MockWebServer();
    private ActivityController<? extends Activity> controller;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server.start();
        System.setProperty("abtaudit.url", server.url("/agent_survey/").toString());
    }

    @After
    public void tearDown() throws Exception {
        // Assumes every test started an activity, since controller is set only by start.
        controller.pause().stop().destroy();
        server.shutdown();
    }

    private void start(Class<? extends Activity> activityClass) {
        // setup() takes the activity through create, start and resume, so its EventBus
        // registration is active.
        controller = Robolectric.buildActivity(activityClass).setup();
        activity = controller.get();
    }

    private void await(Callable<Boolean> condition) throws Exception {
        // Up to 200 polls of 25 ms, about five seconds, idling the main looper each time. The
        // final assert reports a timeout.
        for (int i = 0; i < 200 && !condition.call(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.call());
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void check(int id) {
        ((RadioButton) activity.findViewById(id)).performClick();
    }

    private Button next() {
        return (Button) activity.findViewById(R.id.next_button);
    }

    private void login(String password) {
        start(LoginActivity.class);
        type(R.id.username, "field_user");
        type(R.id.password, password);
        activity.findViewById(R.id.login_button).performClick();
    }

    @Test
    public void loginSucceedsAndOpensWizard() throws Exception {
        // Queued before the click so the controller's request gets this body.
        server.enqueue(new MockResponse().setBody(
                "{\"status\":\"success\",\"data_collector_id\":\"17\",\"data_collector_name\":\"Asha\"}"));
        login("pw");
        // The spinner must already be visible before the answer is handled.
        assertTrue(activity.findViewById(R.id.login_progress).isShown());
        // The login body carries action 500 along with the typed credentials.
        assertEquals("{\"action\":500,\"username\":\"field_user\",\"password\":\"pw\"}",
                server.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8());
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WizardActivity.class.getName(), started.getComponent().getClassName());
        // A successful login stores the returned collector id in LoginManager.
        assertEquals("17", LoginManager.DATA_COLLECTOR_ID);
    }

    @Test
    public void wrongPasswordShowsMessage() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"status\":\"failure\"}"));
        login("wrong");
        await(() -> "Wrong username or password".equals(ShadowToast.getTextOfLatestToast()));
        // After a failure the spinner is hidden and the login screen stays open for another try.
        assertFalse(activity.findViewById(R.id.login_progress).isShown());
        assertFalse(activity.isFinishing());

        server.enqueue(new MockResponse().setResponseCode(500));
        activity.findViewById(R.id.login_button).performClick();
        // An HTTP 500 produces its own message.
        await(() -> "Server error 500".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.findViewById(R.id.login_progress).isShown());
    }

    /** Fills in every page; Next is enabled only once each page is complete. */
    private void fillInAudit() {
        start(WizardActivity.class);
        // The first page starts incomplete, so Next is disabled.
        assertFalse(next().isEnabled());
        type(R.id.agent_name, "Mama Shop");
        type(R.id.agent_code, "A-17");
        check(R.id.tarrif_guide_yes);
        // One answered choice is not enough; both must be answered.
        assertFalse(next().isEnabled());
        check(R.id.trans_book_no);
        clickNext();

        type(R.id.deposit_no, "12");
        type(R.id.withdrawal_no, "8");
        // All three counts are needed.
        assertFalse(next().isEnabled());
        type(R.id.new_accounts, "3");
        clickNext();

        check(R.id.tigo_pesa_yes);
        // YES without a balance blocks Next. The remaining question is answered NO and the third
        // is left unanswered, which still counts as complete.
        assertFalse(next().isEnabled());
        type(R.id.tigo_pesa_closing_balance, "250000");
        check(R.id.mpesa_no);
        clickNext();

        check(R.id.crdb_yes);
        assertFalse(next().isEnabled());
        type(R.id.crdb_closing_balance, "400000");
        // Turning the device keeps the page and its answers.
        controller.recreate();
        // recreate builds a new activity instance, so the reference must be refreshed.
        activity = controller.get();
        check(R.id.nmb_yes);
        type(R.id.nmb_closing_balance, "9");
        // Typing a balance and then switching to NO clears it, which is why the submitted balance
        // is -1.
        check(R.id.nmb_no);
        clickNext();

        // The page after this starts disabled until its single question is answered, and so do the
        // two pages after it.
        assertFalse(next().isEnabled());
        check(R.id.aware_new_offers_yes);
        clickNext();
        assertFalse(next().isEnabled());
        check(R.id.require_support_no);
        clickNext();
        assertFalse(next().isEnabled());
        type(R.id.surveyor_remarks, "Clean shop");
        clickNext();
        // After the last page, the button turns into Submit on the review screen.
        assertEquals("Submit", next().getText().toString());
    }

    private void clickNext() {
        assertTrue(next().isEnabled());
        next().performClick();
    }

    @Test
    public void fillingInPagesEnablesNextPageByPage() {
        fillInAudit();
    }

    @Test
    public void reviewListsAnswersAndGoesBackToPage() {
        fillInAudit();
        ListView review = (ListView) activity.findViewById(R.id.review_list);
        // All pages together produce 24 review lines.
        assertEquals(24, review.getAdapter().getCount());
        assertEquals("Agent name: Mama Shop", review.getAdapter().getItem(0));
        assertEquals("Avg CRDB Closing Balance: 400000", review.getAdapter().getItem(14));
        // Row 13 belongs to the same page as row 14, so the wizard goes back to that page.
        review.performItemClick(null, 13, 0);
        assertEquals("Competition Analysis 2", activity.getTitle().toString());
        // The recreated fragment restores both choices and the kept balance from the page data.
        assertTrue(((RadioButton) activity.findViewById(R.id.crdb_yes)).isChecked());
        assertTrue(((RadioButton) activity.findViewById(R.id.nmb_no)).isChecked());
        assertEquals("400000", ((EditText) activity.findViewById(R.id.crdb_closing_balance)).getText().toString());
    }

    @Test
    public void submitSendsAnswersAsJsonAndShowsMessage() throws Exception {
        LoginManager.DATA_COLLECTOR_ID = "17";
        server.enqueue(new MockResponse().setBody("{\"status\":\"success\"}"));
        fillInAudit();
        // Clicking at the review submits.
        next().performClick();
        JSONObject json = new JSONObject(server.takeRequest(10, TimeUnit.SECONDS).getBody().readUtf8());
        assertEquals(502, json.getInt("action"));
        assertEquals("17", json.getString("data_collector_id"));
        assertEquals("A-17", json.getString("agent_code"));
        assertEquals("NO", json.getString("transaction_book"));
        assertEquals(3, json.getInt("new_accounts_opened"));
        assertEquals(250000, json.getInt("avg_tigopesa_closing_balance"));
        assertEquals("NO", json.getString("nmb_service"));
        // Choosing NO after typing a balance sends -1.
        assertEquals(-1, json.getInt("avg_nmb_closing_balance"));
        assertEquals("NO", json.getString("require_support"));
        assertEquals("Clean shop", json.getString("remarks"));
        // The success response comes back as a toast through DataSentEvent.
        await(() -> "Audit data sent successfully!".equals(ShadowToast.getTextOfLatestToast()));
    }
}
