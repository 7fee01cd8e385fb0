/*
 * Shows a single YES/NO question for its page and keeps the answer in that page's data. The
 * fragment is built through newInstance with the page key, like the other page fragments.
 */
package tz.co.vastech.abtaudit.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tz.co.vastech.abtaudit.R;
import tz.co.vastech.abtaudit.model.FourthPage;

public class FourthFragment extends PageFragment {
  public static FourthFragment newInstance(String key) {
    return withKey(new FourthFragment(), key);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_fourth, container, false);
    // There is no balance field, so only the stored YES or NO changes when this is answered.
    bindChoice(rootView, R.id.aware_new_offers_choices, R.id.aware_new_offers_yes, R.id.aware_new_offers_no,
            FourthPage.AWARE_NEW_OFFERS_DATA_KEY, null);
    return rootView;
  }
}
