/*
 * Inflates the first page's layout and binds two text fields and two YES/NO choices to the page's
 * data. Each field uses its own data key, so every edit is stored and reported as it happens.
 */
package tz.co.vastech.abtaudit.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tz.co.vastech.abtaudit.R;
import tz.co.vastech.abtaudit.model.FirstPage;

public class FirstFragment extends PageFragment {
  public static FirstFragment newInstance(String key) {
    return withKey(new FirstFragment(), key);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_first, container, false);
    // Text is stored exactly as typed; nothing is checked or trimmed here.
    bindText(rootView, R.id.agent_name, FirstPage.AGENT_NAME_DATA_KEY);
    bindText(rootView, R.id.agent_code, FirstPage.AGENT_CODE_DATA_KEY);
    // Neither choice controls a balance field, hence the null.
    bindChoice(rootView, R.id.tarrif_guide_choices, R.id.tarrif_guide_yes, R.id.tarrif_guide_no,
            FirstPage.AGENT_HAS_TARRIF_GUIDE_DATA_KEY, null);
    bindChoice(rootView, R.id.trans_book_choices, R.id.trans_book_yes, R.id.trans_book_no,
            FirstPage.AGENT_HAS_TRANS_BOOK_DATA_KEY, null);
    return rootView;
  }
}
