/*
 * Base of the page fragments. The page key is carried in the fragment's arguments. onAttach
 * requires the host to implement PageFragmentCallbacks, and onCreate uses it to resolve the key to
 * the Page. Subclasses then call bindText and bindChoice from onCreateView. Each binding first
 * shows the value stored under its data key, then writes every later edit back into the page's
 * Bundle and calls notifyDataChanged.
 */
package tz.co.vastech.abtaudit.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import tz.co.vastech.abtaudit.model.Page;

/**
 * Base of the page fragments, written like BankingServiceFragment: it gets its page through
 * PageFragmentCallbacks, shows the stored answers, and writes each change into the page's data
 * under the page's key, then calls notifyDataChanged().
 */
public abstract class PageFragment extends Fragment {
  /**
   * The argument name for the page key; withKey writes it and onCreate reads it.
   */
  private static final String ARG_KEY = "key";

  private PageFragmentCallbacks mCallbacks;
  protected Page mPage;

  /**
   * Generic so each subclass's newInstance gets its own type back without a cast.
   */
  static <T extends PageFragment> T withKey(T fragment, String key) {
    Bundle args = new Bundle();
    args.putString(ARG_KEY, key);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Fails fast when the host cannot supply pages, since onCreate needs it.
    if (!(context instanceof PageFragmentCallbacks)) {
      throw new RuntimeException(context.toString()
              + " must implement PageFragmentCallbacks");
    }

    mCallbacks = (PageFragmentCallbacks) context;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The host must already know the page when this runs, including when the fragment is restored
    // after recreation.
    mPage = mCallbacks.onGetPage(getArguments().getString(ARG_KEY));
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Dropped so the fragment holds no reference to a detached host.
    mCallbacks = null;
  }

  /** A text or number field stored under dataKey. */
  protected EditText bindText(View rootView, int id, final String dataKey) {
    EditText editText = rootView.findViewById(id);
    // A missing key gives null, which shows an empty field.
    editText.setText(mPage.getData().getString(dataKey));
    // The watcher is added after the initial setText, so filling in the stored value neither
    // writes it back nor notifies.
    editText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        // Stores the whole current text on every change. Clearing the field stores an empty string
        // rather than removing the key.
        mPage.getData().putString(dataKey, (editable != null) ? editable.toString() : null);
        // Lets the page's callbacks react right away, for example to re-enable Next.
        mPage.notifyDataChanged();
      }
    });
    return editText;
  }

  /** A YES/NO choice stored under dataKey; NO clears and disables the balance, if it has one. */
  protected void bindChoice(View rootView, int groupId, final int yesId, int noId, final String dataKey,
                            final EditText balanceET) {
    RadioGroup radioGroup = rootView.findViewById(groupId);
    // The listener is set before the stored answer is checked below, so restoring it runs this
    // code too. That rewrites the same value and brings the balance field's enabled state back in
    // line.
    radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any checked id other than yesId counts as NO.
        mPage.getData().putString(dataKey, checkedId == yesId ? "YES" : "NO");
        if (balanceET != null) {
          // Example: a stored balance of "9" followed by choosing NO sets the text to "". Through
          // bindText's watcher, that also stores "" under the balance key.
          if (checkedId != yesId) {
            balanceET.setText("");
            balanceET.clearFocus();
          }
          balanceET.setEnabled(checkedId == yesId);
        }
        mPage.notifyDataChanged();
      }
    });
    String answer = mPage.getData().getString(dataKey);
    // Only a non-empty stored answer is restored. Anything but "YES" checks the NO button.
    if (answer != null && !answer.isEmpty())
      radioGroup.check(answer.equals("YES") ? yesId : noId);
  }
}
