package tz.co.vastech.abtaudit.model;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import java.util.ArrayList;

import tz.co.vastech.abtaudit.ui.SixthFragment;

public class SixthPage extends Page {
  static final public String REMARKS_DATA_KEY = "surveyor_remarks";

  public SixthPage(ModelCallbacks callbacks, String title) {
    super(callbacks, title);
  }

  @Override
  public Fragment createFragment() {
    return SixthFragment.newInstance(getKey());
  }

  @Override
  public void getReviewItems(ArrayList<ReviewItem> dest) {
    dest.add(new ReviewItem("Other remarks", mData.getString(REMARKS_DATA_KEY), getKey(), -1));
  }

  @Override
  public boolean isCompleted() {
    return !TextUtils.isEmpty(mData.getString(REMARKS_DATA_KEY));
  }
}
