/*
 * Wizard page asking whether the agent is aware of new offers. The answer is stored under
 * aware_new_offers, the key AuditData reads, and is shown as one review row.
 */
package tz.co.vastech.abtaudit.model;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import java.util.ArrayList;

import tz.co.vastech.abtaudit.ui.FourthFragment;

public class FourthPage extends Page{
    public static final String AWARE_NEW_OFFERS_DATA_KEY = "aware_new_offers";

    public FourthPage(ModelCallbacks callbacks, String title){
        super(callbacks, title);
    }

    @Override
    public Fragment createFragment() {
        return FourthFragment.newInstance(getKey());
    }

    @Override
    public void getReviewItems(ArrayList<ReviewItem> dest) {
        dest.add(new ReviewItem("Agent aware of new offers", mData.getString(AWARE_NEW_OFFERS_DATA_KEY), getKey(), -1));
    }

    @Override
    public boolean isCompleted() {
        // The page is complete once any non-empty answer is stored; the value itself is not
        // checked.
        return !TextUtils.isEmpty(mData.getString(AWARE_NEW_OFFERS_DATA_KEY));
    }
}
