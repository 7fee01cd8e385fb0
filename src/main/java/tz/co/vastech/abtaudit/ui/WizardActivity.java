/*
 * Drives the audit. It owns the wizard model and a flattened page list, and swaps one page
 * fragment at a time into the container. At the index one past the last page it shows a review
 * list, and the Next button becomes Submit. The model relays page edits to onPageDataChanged, so
 * the buttons track completion. Answers and position are saved under each page's key and put back
 * before fragments are restored. Submit merges all page data and hands the JSON to
 * WizardController, whose DataSentEvent comes back over EventBus.
 */
package tz.co.vastech.abtaudit.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import tz.co.vastech.abtaudit.AuditWizardModel;
import tz.co.vastech.abtaudit.R;
import tz.co.vastech.abtaudit.controllers.WizardController;
import tz.co.vastech.abtaudit.event.DataSentEvent;
import tz.co.vastech.abtaudit.model.AuditData;
import tz.co.vastech.abtaudit.model.ModelCallbacks;
import tz.co.vastech.abtaudit.model.Page;
import tz.co.vastech.abtaudit.model.ReviewItem;

/**
 * The audit wizard: the model's pages one at a time, then a review of every answer, then submit.
 */
public class WizardActivity extends FragmentActivity implements PageFragmentCallbacks, ModelCallbacks {
    private AuditWizardModel mWizardModel;
    /**
     * A snapshot from the model, replaced in onPageTreeChanged.
     */
    private List<Page> mCurrentPageSequence;
    /**
     * Refilled each time the review opens. A tapped row's position indexes into it.
     */
    private final ArrayList<ReviewItem> mReviewItems = new ArrayList<>();
    /**
     * Ranges from 0 to the page count inclusive; the page count itself means the review screen.
     */
    private int mPosition;

    private View mPageContainer;
    private ListView mReviewList;
    private Button mPrevButton;
    private Button mNextButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The model and its saved answers first: fragments that super.onCreate restores ask for their pages.
        mWizardModel = new AuditWizardModel(this);
        if (savedInstanceState != null) {
            for (Page page : mWizardModel.getCurrentPageSequence()) {
                // Page keys are titles, so titles must differ or their saved answers overwrite
                // each other.
                page.getData().putAll(savedInstanceState.getBundle(page.getKey()));
            }
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wizard);
        // From here on, page changes relayed by the model reach onPageDataChanged and
        // onPageTreeChanged below.
        mWizardModel.registerListener(this);
        mCurrentPageSequence = mWizardModel.getCurrentPageSequence();

        mPageContainer = findViewById(R.id.page_container);
        mReviewList = findViewById(R.id.review_list);
        mPrevButton = findViewById(R.id.prev_button);
        mNextButton = findViewById(R.id.next_button);

        mReviewList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Page page = mWizardModel.findByKey(mReviewItems.get(position).getPageKey());
                // Jumps from the review back to the page that produced the line. In the tests, row
                // 13 reopens the page titled Competition Analysis 2.
                showPage(mCurrentPageSequence.indexOf(page));
            }
        });
        mPrevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // updateButtons disables Prev at position 0, so this never asks for -1.
                showPage(mPosition - 1);
            }
        });
        mNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At the review the button reads Submit. Elsewhere it moves one step, and from the
                // last page that step lands on the review.
                if (mPosition == mCurrentPageSequence.size()) {
                    submit();
                } else {
                    showPage(mPosition + 1);
                }
            }
        });
        // Restores the saved position, which may be the review itself.
        showPage(savedInstanceState != null ? savedInstanceState.getInt("position") : 0);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        for (Page page : mCurrentPageSequence) {
            // Same keys as the restore loop in onCreate.
            outState.putBundle(page.getKey(), page.getData());
        }
        outState.putInt("position", mPosition);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only while started, so a DataSentEvent posted while the activity is stopped
        // is not shown.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate, so the model keeps no callback to a destroyed
        // activity.
        mWizardModel.unregisterListener(this);
        super.onDestroy();
    }

    /** Shows the page at position, or the review after the last page. */
    private void showPage(int position) {
        mPosition = position;
        // Example: with seven pages, positions 0 to 6 are pages and 7 is the review.
        boolean review = position == mCurrentPageSequence.size();
        mPageContainer.setVisibility(review ? View.GONE : View.VISIBLE);
        mReviewList.setVisibility(review ? View.VISIBLE : View.GONE);
        if (review) {
            setTitle("Review");
            // Cleared first so reopening the review does not repeat lines.
            mReviewItems.clear();
            ArrayList<String> lines = new ArrayList<>();
            for (Page page : mCurrentPageSequence) {
                // Each page appends its lines in page order. That is the order shown and the order
                // used to map a tapped row back to its page.
                page.getReviewItems(mReviewItems);
            }
            for (ReviewItem item : mReviewItems) {
                String value = item.getDisplayValue();
                // A null value shows as empty text after the colon.
                lines.add(item.getTitle() + ": " + (value != null ? value : ""));
            }
            mReviewList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, lines));
        } else {
            Page page = mCurrentPageSequence.get(position);
            setTitle(page.getTitle());
            // commitNow swaps fragments synchronously, so the page's views exist once showPage
            // returns. A new fragment is built each time and refills itself from the page data.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.page_container, page.createFragment())
                    .commitNow();
        }
        // Both branches end here, so the button state always matches the new position.
        updateButtons();
    }

    private void updateButtons() {
        mPrevButton.setEnabled(mPosition > 0);
        if (mPosition == mCurrentPageSequence.size()) {
            mNextButton.setText("Submit");
            mNextButton.setEnabled(true);
        } else {
            Page page = mCurrentPageSequence.get(mPosition);
            mNextButton.setText("Next");
            // An optional page never blocks Next; a required one waits for isCompleted, which is
            // rechecked on every data change.
            mNextButton.setEnabled(!page.isRequired() || page.isCompleted());
        }
    }

    /** Joins every page's answers into one Bundle and queues it for upload as JSON. */
    private void submit() {
        Bundle data = new Bundle();
        for (Page page : mCurrentPageSequence) {
            // Later pages overwrite earlier ones when data keys are equal, so data keys must be
            // unique across pages.
            data.putAll(page.getData());
        }
        AuditData auditData = new AuditData();
        auditData.setData(data);
        // The outcome arrives later as a DataSentEvent, shown as a toast below.
        new WizardController().sendAuditDataAsync(auditData.toJson());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSentEvent(DataSentEvent event) {
        Toast.makeText(this, event.message, Toast.LENGTH_LONG).show();
    }

    @Override
    public Page onGetPage(String key) {
        // Returns null for an unknown key.
        return mWizardModel.findByKey(key);
    }

    @Override
    public void onPageDataChanged(Page page) {
        // Runs on every keystroke or choice, keeping Next in step with isCompleted.
        updateButtons();
    }

    @Override
    public void onPageTreeChanged() {
        // Fetched again because the held list is only a snapshot.
        mCurrentPageSequence = mWizardModel.getCurrentPageSequence();
        updateButtons();
    }
}
