/*
 * Checks two audit rules. First, a service question counts as complete when unanswered, answered
 * NO, or answered YES with a balance. Second, AuditData maps the Bundle into the JSON body with
 * the expected keys and types.
 */
package tz.co.vastech.abtaudit.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tz.co.vastech.abtaudit.AuditWizardModel;

@RunWith(RobolectricTestRunner.class)
public class AuditRulesTest {
    @Test
    public void serviceAnswerIsCompleteWhenUnansweredNoOrYesWithBalance() {
        AuditWizardModel model = new AuditWizardModel(RuntimeEnvironment.getApplication());
        // Each row holds a page title, its choice key and its balance key; the same rules are
        // checked on both pages.
        String[][] pages = {
                {"Competition Analysis 1", ThirdPage.MPESA_DATA_KEY, ThirdPage.MPESA_CLOSING_BALANCE_KEY},
                {"Competition Analysis 2", BankingServicePage.NMB_DATA_KEY, BankingServicePage.NMB_CLOSING_BALANCE_KEY}};
        for (String[] keys : pages) {
            Page page = model.findByKey(keys[0]);
            // An unanswered question does not block the page.
            assertTrue(page.isCompleted());
            page.getData().putString(keys[1], "YES");
            // YES without a balance leaves the page incomplete.
            assertFalse(page.isCompleted());
            page.getData().putString(keys[2], "1500");
            assertTrue(page.isCompleted());
            page.getData().putString(keys[1], "NO");
            page.getData().putString(keys[2], "");
            // NO with an empty balance is complete again.
            assertTrue(page.isCompleted());
        }
    }

    @Test
    public void auditDataSendsBundleUnderJsonKeys() throws Exception {
        // AuditData is expected to copy this static id into the body.
        LoginManager.DATA_COLLECTOR_ID = "17";
        Bundle data = new Bundle();
        data.putString(FirstPage.AGENT_NAME_DATA_KEY, "Mama Shop");
        data.putString(FirstPage.AGENT_HAS_TARRIF_GUIDE_DATA_KEY, "YES");
        data.putString(SecondPage.DEPOSIT_DATA_KEY, "12");
        data.putString(ThirdPage.TIGO_PESA_CLOSING_BALANCE_KEY, "250000");
        data.putString(BankingServicePage.CRDB_CLOSING_BALANCE_KEY, "");
        AuditData auditData = new AuditData();
        auditData.setData(data);

        JSONObject json = new JSONObject(auditData.toJson());
        assertEquals(502, json.getInt("action"));
        assertEquals("17", json.getString("data_collector_id"));
        assertEquals("Mama Shop", json.getString("agent_name"));
        assertEquals("YES", json.getString("tarrif_guide"));
        // The count stored as the string "12" is sent as the number 12.
        assertEquals(12, json.getInt("deposit_transaction"));
        assertEquals(250000, json.getInt("avg_tigopesa_closing_balance"));
        // An empty balance and a missing count (withdrawals here) both become -1.
        assertEquals(-1, json.getInt("avg_crdb_closing_balance"));
        assertEquals(-1, json.getInt("withdrawal_transaction"));
        // A text answer that was never entered is left out entirely rather than sent as -1.
        assertFalse(json.has("agent_code"));
    }
}
