/*
 * Binds three count fields to the page's data. Values stay strings in the Bundle, and the tests
 * show them becoming JSON numbers when the audit is sent ("12" becomes 12).
 */
package tz.co.vastech.abtaudit.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tz.co.vastech.abtaudit.R;
import tz.co.vastech.abtaudit.model.SecondPage;

public class SecondFragment extends PageFragment {
  public static SecondFragment newInstance(String key) {
    return withKey(new SecondFragment(), key);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_second, container, false);
    // Each field writes only its own key, so the binding order does not matter here.
    bindText(rootView, R.id.deposit_no, SecondPage.DEPOSIT_DATA_KEY);
    bindText(rootView, R.id.withdrawal_no, SecondPage.WITHDRAWAL_DATA_KEY);
    bindText(rootView, R.id.new_accounts, SecondPage.NEW_ACC_DATA_KEY);
    return rootView;
  }
}
