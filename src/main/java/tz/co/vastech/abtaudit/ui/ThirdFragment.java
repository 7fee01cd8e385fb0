/*
 * Binds three YES/NO service questions, each paired with a closing-balance field that stays
 * enabled only while its answer is YES.
 */
package tz.co.vastech.abtaudit.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tz.co.vastech.abtaudit.R;
import tz.co.vastech.abtaudit.model.ThirdPage;

public class ThirdFragment extends PageFragment {
  public static ThirdFragment newInstance(String key) {
    return withKey(new ThirdFragment(), key);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_third, container, false);
    // bindText runs first, as the argument, so the balance shows its stored value before
    // bindChoice restores the answer. A stored NO then clears that field, which writes an empty
    // string back to the data.
    bindChoice(rootView, R.id.tigo_pesa_choices, R.id.tigo_pesa_yes, R.id.tigo_pesa_no, ThirdPage.TIGO_PESA_DATA_KEY,
            bindText(rootView, R.id.tigo_pesa_closing_balance, ThirdPage.TIGO_PESA_CLOSING_BALANCE_KEY));
    bindChoice(rootView, R.id.mpesa_choices, R.id.mpesa_yes, R.id.mpesa_no, ThirdPage.MPESA_DATA_KEY,
            bindText(rootView, R.id.mpesa_closing_balance, ThirdPage.MPESA_CLOSING_BALANCE_KEY));
    bindChoice(rootView, R.id.airtel_money_choices, R.id.airtel_money_yes, R.id.airtel_money_no, ThirdPage.AIRTEL_MONEY_DATA_KEY,
            bindText(rootView, R.id.airtel_money_closing_balance, ThirdPage.AIRTEL_MONEY_CLOSING_BALANCE_KEY));
    return rootView;
  }
}
