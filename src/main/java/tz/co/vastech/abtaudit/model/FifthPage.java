/*
 * Wizard page asking whether the agent needs support. The answer is stored under require_support,
 * the key AuditData reads, and the page is complete once that answer is non-empty.
 */
package tz.co.vastech.abtaudit.model;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import java.util.ArrayList;

import tz.co.vastech.abtaudit.ui.FifthFragment;

public class FifthPage extends Page {
    public static final String REQUIRE_SUPPORT_DATA_KEY = "require_support";

    public FifthPage(ModelCallbacks callbacks, String title){
        super(callbacks, title);
    }

    @Override
    public Fragment createFragment() {
        return FifthFragment.newInstance(getKey());
    }

    @Override
    public void getReviewItems(ArrayList<ReviewItem> dest) {
        dest.add(new ReviewItem("Agent requires support", mData.getString(REQUIRE_SUPPORT_DATA_KEY), getKey(), -1));
    }

    @Override
    public boolean isCompleted() {
        // An empty string counts the same as no answer.
        return !TextUtils.isEmpty(mData.getString(REQUIRE_SUPPORT_DATA_KEY));
    }
}
