/*
 * Shows one YES/NO question and stores the answer in the page's data through the shared binding
 * helpers. newInstance puts the page key into the arguments so that PageFragment can fetch the
 * page from the host.
 */
package tz.co.vastech.abtaudit.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tz.co.vastech.abtaudit.R;
import tz.co.vastech.abtaudit.model.FifthPage;

public class FifthFragment extends PageFragment {
  public static FifthFragment newInstance(String key) {
    return withKey(new FifthFragment(), key);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_fifth, container, false);
    // There is no balance field, so the last argument is null and the choice affects nothing else
    // on screen.
    bindChoice(rootView, R.id.require_support_choices, R.id.require_support_yes, R.id.require_support_no,
            FifthPage.REQUIRE_SUPPORT_DATA_KEY, null);
    return rootView;
  }
}
