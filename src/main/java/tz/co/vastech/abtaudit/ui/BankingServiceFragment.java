package tz.co.vastech.abtaudit.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;

import tz.co.vastech.abtaudit.R;
import tz.co.vastech.abtaudit.model.BankingServicePage;

public class BankingServiceFragment extends Fragment {
  private static final String ARG_KEY = "key";

  private PageFragmentCallbacks mCallbacks;
  private String mKey;
  private BankingServicePage mPage;

  private EditText crdbBalanceET;
  private EditText nmbBalanceET;
  private EditText equityBalanceET;
  private EditText fincaBalanceET;
  private RadioGroup crdbRg;
  private RadioGroup nmbRg;
  private RadioGroup equityRg;
  private RadioGroup fincaRg;

  public static BankingServiceFragment newInstance(String key) {
    BankingServiceFragment fragment = new BankingServiceFragment();
    Bundle args = new Bundle();
    args.putString(ARG_KEY, key);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      mKey = getArguments().getString(ARG_KEY);
      mPage = (BankingServicePage) mCallbacks.onGetPage(mKey);
      // Initialize with default data, once: a page shown again keeps its answers
      if (!mPage.getData().containsKey("crdb_service")) {
        mPage.getData().putString("crdb_service", "NO");
        mPage.getData().putString("nmb_service", "NO");
        mPage.getData().putString("equity_service", "NO");
        mPage.getData().putString("finca_service", "NO");
      }
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {

    View rootView = inflater.inflate(R.layout.fragment_banking_service, container, false);

    // CRDB Bank
    crdbBalanceET = rootView.findViewById(R.id.crdb_closing_balance);
    crdbBalanceET.setText(mPage.getData().getString("crdb_closing_balance"));

    // NMB Bank
    nmbBalanceET = rootView.findViewById(R.id.nmb_closing_balance);
    nmbBalanceET.setText(mPage.getData().getString("nmb_closing_balance"));

    // Equity Bank
    equityBalanceET = rootView.findViewById(R.id.equity_closing_balance);
    equityBalanceET.setText(mPage.getData().getString("equity_closing_balance"));

    // FINCA Bank
    fincaBalanceET = rootView.findViewById(R.id.finca_closing_balance);
    fincaBalanceET.setText(mPage.getData().getString("finca_closing_balance"));

    // CRDB RadioGroup
    crdbRg = rootView.findViewById(R.id.crdb_choices);
    String do_crdb = mPage.getData().getString("crdb_service");
    if(do_crdb != null && !do_crdb.isEmpty())
      crdbRg.check(do_crdb.equals("YES") ? R.id.crdb_yes : R.id.crdb_no);

    // NMB RadioGroup
    nmbRg = rootView.findViewById(R.id.nmb_choices);
    String do_nmb = mPage.getData().getString("nmb_service");
    if(do_nmb != null && !do_nmb.isEmpty())
      nmbRg.check(do_nmb.equals("YES") ? R.id.nmb_yes : R.id.nmb_no);

    // EQUITY RadioGroup
    equityRg = rootView.findViewById(R.id.equity_choices);
    String do_equity = mPage.getData().getString("equity_service");
    if(do_equity != null && !do_equity.isEmpty())
      equityRg.check(do_equity.equals("YES") ? R.id.equity_yes : R.id.equity_no);

    // FINCA RadioGroup
    fincaRg = rootView.findViewById(R.id.finca_choices);
    String do_finca = mPage.getData().getString("finca_service");
    if(do_finca != null && !do_finca.isEmpty())
      fincaRg.check(do_finca.equals("YES") ? R.id.finca_yes : R.id.finca_no);

    return rootView;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (!(context instanceof PageFragmentCallbacks)) {
      throw new RuntimeException(context.toString()
              + " must implement PageFragmentCallbacks");
    }

    mCallbacks = (PageFragmentCallbacks) context;
  }

  @Override
  public void onDetach() {
    super.onDetach();
    mCallbacks = null;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // CRDB
    crdbBalanceET.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        mPage.getData().putString("crdb_closing_balance",
                (editable != null) ? editable.toString() : null);
        mPage.notifyDataChanged();
      }
    });

    // NMB
    nmbBalanceET.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        mPage.getData().putString("nmb_closing_balance",
                (editable != null) ? editable.toString() : null);
        mPage.notifyDataChanged();
      }
    });

    // EQUITY
    equityBalanceET.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        mPage.getData().putString("equity_closing_balance",
                (editable != null) ? editable.toString() : null);
        mPage.notifyDataChanged();
      }
    });

    // FINCA
    fincaBalanceET.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        mPage.getData().putString("finca_closing_balance",
                (editable != null) ? editable.toString() : null);
        mPage.notifyDataChanged();
      }
    });

    // CRDB
    crdbRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

        switch (checkedId) {
          case R.id.crdb_no:
            mPage.getData().putString("crdb_service", "NO");
            crdbBalanceET.setText("");
            crdbBalanceET.setEnabled(false);
            crdbBalanceET.clearFocus();
            break;
          case R.id.crdb_yes:
            mPage.getData().putString("crdb_service", "YES");
            crdbBalanceET.setEnabled(true);
            break;
        }

        // Notify the page about the change in data.
        mPage.notifyDataChanged();
      }
    });

    // NMB
    nmbRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

        switch (checkedId) {
          case R.id.nmb_no:
            mPage.getData().putString("nmb_service", "NO");
            nmbBalanceET.setText("");
            nmbBalanceET.setEnabled(false);
            nmbBalanceET.clearFocus();
            break;
          case R.id.nmb_yes:
            mPage.getData().putString("nmb_service", "YES");
            nmbBalanceET.setEnabled(true);
            break;
        }

        // Notify the page about the change in data.
        mPage.notifyDataChanged();
      }
    });

    // EQUITY
    equityRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

        switch (checkedId) {
          case R.id.equity_no:
            mPage.getData().putString("equity_service", "NO");
            equityBalanceET.setText("");
            equityBalanceET.setEnabled(false);
            equityBalanceET.clearFocus();
            break;
          case R.id.equity_yes:
            mPage.getData().putString("equity_service", "YES");
            equityBalanceET.setEnabled(true);
            break;
        }

        // Notify the page about the change in data.
        mPage.notifyDataChanged();
      }
    });

    // FINCA
    fincaRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

        switch (checkedId) {
          case R.id.finca_no:
            mPage.getData().putString("finca_service", "NO");
            fincaBalanceET.setText("");
            fincaBalanceET.setEnabled(false);
            fincaBalanceET.clearFocus();
            break;
          case R.id.finca_yes:
            mPage.getData().putString("finca_service", "YES");
            fincaBalanceET.setEnabled(true);
            break;
        }

        // Notify the page about the change in data.
        mPage.notifyDataChanged();
      }
    });
  }
}
