/*
 * Binds the surveyor's free-text remarks to the page's data. In the tested flow this is the last
 * page before the review.
 */
package tz.co.vastech.abtaudit.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tz.co.vastech.abtaudit.R;
import tz.co.vastech.abtaudit.model.SixthPage;

public class SixthFragment extends PageFragment {
  public static SixthFragment newInstance(String key) {
    return withKey(new SixthFragment(), key);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_sixth, container, false);
    // Every keystroke stores the whole text and notifies, so the Next button follows it.
    bindText(rootView, R.id.surveyor_remarks, SixthPage.REMARKS_DATA_KEY);
    return rootView;
  }
}
