/*
 * An immutable value shown as one line of the wizard's review list.
 */
package tz.co.vastech.abtaudit.model;

/**
 * One line of the review: an answer's title and value, and the key of the page it came from. The
 * review lists items in page order, so weight is not kept.
 */
public class ReviewItem {
    private final String mTitle;
    private final String mDisplayValue;
    /**
     * Used when a review line is tapped, to look up the source page by key and reopen it.
     */
    private final String mPageKey;

    public ReviewItem(String title, String displayValue, String pageKey, int weight) {
        mTitle = title;
        mDisplayValue = displayValue;
        mPageKey = pageKey;
    }

    public String getTitle() {
        return mTitle;
    }

    /**
     * May be null; the review then shows nothing after the title.
     */
    public String getDisplayValue() {
        return mDisplayValue;
    }

    public String getPageKey() {
        return mPageKey;
    }
}
