package tz.co.vastech.abtaudit.model;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import java.util.ArrayList;

import tz.co.vastech.abtaudit.ui.ThirdFragment;

public class ThirdPage extends Page {
  static final public String TIGO_PESA_DATA_KEY = "tigo_pesa_service";
  static final public String TIGO_PESA_CLOSING_BALANCE_KEY = "tigo_pesa_closing_balance";
  static final public String MPESA_DATA_KEY = "mpesa_service";
  static final public String MPESA_CLOSING_BALANCE_KEY = "mpesa_closing_balance";
  static final public String AIRTEL_MONEY_DATA_KEY = "airtel_money_service";
  static final public String AIRTEL_MONEY_CLOSING_BALANCE_KEY = "airtel_money_closing_balance";

  public ThirdPage(ModelCallbacks callbacks, String title) {
    super(callbacks, title);
  }

  @Override
  public Fragment createFragment() {
    return ThirdFragment.newInstance(getKey());
  }

  @Override
  public void getReviewItems(ArrayList<ReviewItem> dest) {
    dest.add(new ReviewItem("TigoPesa Service", mData.getString(TIGO_PESA_DATA_KEY), getKey(), -1));
    dest.add(new ReviewItem("Avg TigoPesa Closing Balance", mData.getString(TIGO_PESA_CLOSING_BALANCE_KEY), getKey(), -1));
    dest.add(new ReviewItem("MPesa Service", mData.getString(MPESA_DATA_KEY), getKey(), -1));
    dest.add(new ReviewItem("Avg MPesa Closing Balance", mData.getString(MPESA_CLOSING_BALANCE_KEY), getKey(), -1));
    dest.add(new ReviewItem("Airtel Money Service", mData.getString(AIRTEL_MONEY_DATA_KEY), getKey(), -1));
    dest.add(new ReviewItem("Avg Airtel Money Closing Balance", mData.getString(AIRTEL_MONEY_CLOSING_BALANCE_KEY), getKey(), -1));
  }

  @Override
  public boolean isCompleted() {
    return (mData.getString(TIGO_PESA_DATA_KEY) == null || (mData.getString(TIGO_PESA_DATA_KEY).equals("YES")
            && !TextUtils.isEmpty(mData.getString(TIGO_PESA_CLOSING_BALANCE_KEY))) || mData.getString(TIGO_PESA_DATA_KEY).equals("NO"))
            && (mData.getString(MPESA_DATA_KEY) == null || (mData.getString(MPESA_DATA_KEY).equals("YES")
            && !TextUtils.isEmpty(mData.getString(MPESA_CLOSING_BALANCE_KEY))) || mData.getString(MPESA_DATA_KEY).equals("NO"))
            && (mData.getString(AIRTEL_MONEY_DATA_KEY) == null || (mData.getString(AIRTEL_MONEY_DATA_KEY).equals("YES")
            && !TextUtils.isEmpty(mData.getString(AIRTEL_MONEY_CLOSING_BALANCE_KEY))) || mData.getString(AIRTEL_MONEY_DATA_KEY).equals("NO"));
  }
}
