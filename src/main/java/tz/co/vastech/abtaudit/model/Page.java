/*
 * Base for one wizard page. Subclasses supply its fragment, its review lines and its completion
 * rule. The answers Bundle is shared by the fragment that edits it and by the activity that saves
 * and submits it. Editors write into getData() and then call notifyDataChanged() so the callbacks
 * can react.
 */
package tz.co.vastech.abtaudit.model;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.util.ArrayList;

/**
 * One wizard page. Its answers live in mData; its key is its title.
 */
public abstract class Page implements PageTreeNode {
    protected ModelCallbacks mCallbacks;
    protected Bundle mData = new Bundle();
    protected String mTitle;
    /**
     * False by default, so the wizard lets the user move past a page unless setRequired(true) was
     * called.
     */
    protected boolean mRequired = false;

    protected Page(ModelCallbacks callbacks, String title) {
        mCallbacks = callbacks;
        mTitle = title;
    }

    public Bundle getData() {
        // Returns the field itself, so writes through it change the page's answers directly.
        return mData;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getKey() {
        return mTitle;
    }

    public boolean isRequired() {
        return mRequired;
    }

    public Page setRequired(boolean required) {
        mRequired = required;
        // Returns this so the call can be chained onto page construction.
        return this;
    }

    public abstract Fragment createFragment();

    public abstract void getReviewItems(ArrayList<ReviewItem> dest);

    public abstract boolean isCompleted();

    @Override
    public Page findByKey(String key) {
        // Exact, case-sensitive match on the title. A single page only ever answers for itself.
        return getKey().equals(key) ? this : null;
    }

    @Override
    public void flattenCurrentPageSequence(ArrayList<Page> dest) {
        dest.add(this);
    }

    public void notifyDataChanged() {
        mCallbacks.onPageDataChanged(this);
    }
}
