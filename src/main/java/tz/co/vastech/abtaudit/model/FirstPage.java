/*
 * Wizard page for the agent's name and code and whether the agent has a tarrif guide and a
 * transaction book. Its four keys are the ones AuditData.setData reads for these fields, and the
 * page is complete only when all four answers are non-empty.
 */
package tz.co.vastech.abtaudit.model;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import java.util.ArrayList;

import tz.co.vastech.abtaudit.ui.FirstFragment;

public class FirstPage extends Page {
    /**
     * These key strings must match those AuditData.setData reads.
     */
    public static final String AGENT_NAME_DATA_KEY = "agent_name";
    public static final String AGENT_CODE_DATA_KEY = "agent_code";
    public static final String AGENT_HAS_TARRIF_GUIDE_DATA_KEY = "agent_has_tarrif_guide";
    public static final String AGENT_HAS_TRANS_BOOK_DATA_KEY = "agent_has_trans_book";

    public FirstPage(ModelCallbacks callbacks, String title){
        super(callbacks, title);
    }

    @Override
    public Fragment createFragment() {
        return FirstFragment.newInstance(getKey());
    }

    @Override
    public void getReviewItems(ArrayList<ReviewItem> dest) {
        dest.add(new ReviewItem("Agent name", mData.getString(AGENT_NAME_DATA_KEY), getKey(), -1));
        dest.add(new ReviewItem("Agent code", mData.getString(AGENT_CODE_DATA_KEY), getKey(), -1));
        dest.add(new ReviewItem("Agent has tarrif guide", mData.getString(AGENT_HAS_TARRIF_GUIDE_DATA_KEY), getKey(), -1));
        dest.add(new ReviewItem("Agent has transaction book", mData.getString(AGENT_HAS_TRANS_BOOK_DATA_KEY), getKey(), -1));
    }

    @Override
    public boolean isCompleted() {
        // TextUtils.isEmpty treats null and "" alike, so a cleared field makes the page incomplete
        // just as a missing one does.
        return !TextUtils.isEmpty(mData.getString(AGENT_NAME_DATA_KEY)) &&
                !TextUtils.isEmpty(mData.getString(AGENT_CODE_DATA_KEY)) &&
                !TextUtils.isEmpty(mData.getString(AGENT_HAS_TARRIF_GUIDE_DATA_KEY)) &&
                !TextUtils.isEmpty(mData.getString(AGENT_HAS_TRANS_BOOK_DATA_KEY));
    }
}
