/*
 * Base of a wizard model. A subclass supplies the root PageList once, at construction. Key lookups
 * and flattening into page order are delegated to that list, and page callbacks are relayed to
 * every registered listener in registration order.
 */
package tz.co.vastech.abtaudit.model;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the wizard's pages and hands each page change on to the registered listeners.
 */
public abstract class AbstractWizardModel implements ModelCallbacks {
    private List<ModelCallbacks> mListeners = new ArrayList<>();
    private PageList mRootPageList;

    public AbstractWizardModel(Context context) {
        // This runs inside the base constructor, so a subclass's onNewRootPageList executes before
        // the subclass's own field initializers and must not depend on them.
        mRootPageList = onNewRootPageList();
    }

    protected abstract PageList onNewRootPageList();

    @Override
    public void onPageDataChanged(Page page) {
        for (ModelCallbacks listener : mListeners) {
            listener.onPageDataChanged(page);
        }
    }

    @Override
    public void onPageTreeChanged() {
        for (ModelCallbacks listener : mListeners) {
            listener.onPageTreeChanged();
        }
    }

    public Page findByKey(String key) {
        return mRootPageList.findByKey(key);
    }

    public void registerListener(ModelCallbacks listener) {
        // A listener added twice is called twice per event, and each remove takes out only one
        // copy.
        mListeners.add(listener);
    }

    public void unregisterListener(ModelCallbacks listener) {
        mListeners.remove(listener);
    }

    public List<Page> getCurrentPageSequence() {
        // Builds a fresh list on each call, so callers hold a snapshot that does not follow later
        // changes to the tree.
        ArrayList<Page> flattened = new ArrayList<>();
        mRootPageList.flattenCurrentPageSequence(flattened);
        return flattened;
    }
}
