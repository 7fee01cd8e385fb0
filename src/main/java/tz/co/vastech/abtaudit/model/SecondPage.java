package tz.co.vastech.abtaudit.model;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import java.util.ArrayList;

import tz.co.vastech.abtaudit.ui.SecondFragment;

public class SecondPage extends Page {
  static final public String DEPOSIT_DATA_KEY = "deposit_no";
  static final public String WITHDRAWAL_DATA_KEY = "withdrawal_no";
  static final public String NEW_ACC_DATA_KEY = "new_accounts";

  public SecondPage(ModelCallbacks callbacks, String title) {
    super(callbacks, title);
  }

  @Override
  public Fragment createFragment() {
    return SecondFragment.newInstance(getKey());
  }

  @Override
  public void getReviewItems(ArrayList<ReviewItem> dest) {
    dest.add(new ReviewItem("Deposit transactions", mData.getString(DEPOSIT_DATA_KEY), getKey(), -1));
    dest.add(new ReviewItem("Withdrawal transactions", mData.getString(WITHDRAWAL_DATA_KEY), getKey(), -1));
    dest.add(new ReviewItem("New accounts", mData.getString(NEW_ACC_DATA_KEY), getKey(), -1));
  }

  @Override
  public boolean isCompleted() {
    return !TextUtils.isEmpty(mData.getString(DEPOSIT_DATA_KEY))
            && !TextUtils.isEmpty(mData.getString(WITHDRAWAL_DATA_KEY))
            && !TextUtils.isEmpty(mData.getString(NEW_ACC_DATA_KEY));
  }
}
