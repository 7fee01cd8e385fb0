/*
 * Wizard page for four bank services. Each service has a YES/NO answer plus an average closing
 * balance that matters only when the answer is YES. Answers live in the page's mData Bundle under
 * the constants below, which are the same keys AuditData.setData reads. getReviewItems lists all
 * eight values for review, and isCompleted decides whether the page counts as finished.
 */
package tz.co.vastech.abtaudit.model;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import java.util.ArrayList;

import tz.co.vastech.abtaudit.ui.BankingServiceFragment;

public class BankingServicePage extends Page{
    /**
     * Each key value must stay equal to the string AuditData.setData reads for that field.
     */
    public static final String CRDB_DATA_KEY = "crdb_service";
    public static final String CRDB_CLOSING_BALANCE_KEY = "crdb_closing_balance";

    public static final String NMB_DATA_KEY = "nmb_service";
    public static final String NMB_CLOSING_BALANCE_KEY = "nmb_closing_balance";

    public static final String EQUITY_DATA_KEY = "equity_service";
    public static final String EQUITY_CLOSING_BALANCE_KEY = "equity_closing_balance";

    public static final String FINCA_DATA_KEY = "finca_service";
    public static final String FINCA_CLOSING_BALANCE_KEY = "finca_closing_balance";

    public BankingServicePage(ModelCallbacks callbacks, String title){
        super(callbacks, title);
    }

    @Override
    public Fragment createFragment() {
        return BankingServiceFragment.newInstance(getKey());
    }

    @Override
    public void getReviewItems(ArrayList<ReviewItem> dest) {
        // Rows show the stored values as they are, so a balance that was never entered still gets
        // its own row.
        dest.add(new ReviewItem("CRDB Service", mData.getString(CRDB_DATA_KEY), getKey(), -1));
        dest.add(new ReviewItem("Avg CRDB Closing Balance", mData.getString(CRDB_CLOSING_BALANCE_KEY), getKey(), -1));
        dest.add(new ReviewItem("NMB Service", mData.getString(NMB_DATA_KEY), getKey(), -1));
        dest.add(new ReviewItem("Avg NMB Closing Balance", mData.getString(NMB_CLOSING_BALANCE_KEY), getKey(), -1));
        dest.add(new ReviewItem("Equity Service", mData.getString(EQUITY_DATA_KEY), getKey(), -1));
        dest.add(new ReviewItem("Avg Equity Closing Balance", mData.getString(EQUITY_CLOSING_BALANCE_KEY), getKey(), -1));
        dest.add(new ReviewItem("FINCA Service", mData.getString(FINCA_DATA_KEY), getKey(), -1));
        dest.add(new ReviewItem("Avg FINCA Closing Balance", mData.getString(FINCA_CLOSING_BALANCE_KEY), getKey(), -1));
    }

    @Override
    public boolean isCompleted() {
        // Each bank passes when it is unanswered, when it is NO, or when it is YES with a
        // non-empty balance. The null test comes first, so equals is never called on null.
        // Examples: CRDB YES with balance "" fails the page, CRDB NO passes whatever its balance
        // holds, and any value other than YES or NO fails.
        return (mData.getString(CRDB_DATA_KEY) == null ||
                        (mData.getString(CRDB_DATA_KEY).equals("YES") && !TextUtils.isEmpty(mData.getString(CRDB_CLOSING_BALANCE_KEY)))
                        || mData.getString(CRDB_DATA_KEY).equals("NO"))
                &&
                (mData.getString(NMB_DATA_KEY) == null ||
                        (mData.getString(NMB_DATA_KEY).equals("YES") && !TextUtils.isEmpty(mData.getString(NMB_CLOSING_BALANCE_KEY)))
                        || mData.getString(NMB_DATA_KEY).equals("NO"))
                &&
                (mData.getString(EQUITY_DATA_KEY) == null ||
                        (mData.getString(EQUITY_DATA_KEY).equals("YES") && !TextUtils.isEmpty(mData.getString(EQUITY_CLOSING_BALANCE_KEY)))
                        || mData.getString(EQUITY_DATA_KEY).equals("NO"))
                &&
                (mData.getString(FINCA_DATA_KEY) == null ||
                        (mData.getString(FINCA_DATA_KEY).equals("YES") && !TextUtils.isEmpty(mData.getString(FINCA_CLOSING_BALANCE_KEY)))
                        || mData.getString(FINCA_DATA_KEY).equals("NO"));
    }
}
