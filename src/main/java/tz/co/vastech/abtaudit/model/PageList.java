/*
 * An ordered list of pages that answers the tree operations by walking its pages in insertion
 * order.
 */
package tz.co.vastech.abtaudit.model;

import java.util.ArrayList;
import java.util.Arrays;

public class PageList extends ArrayList<Page> implements PageTreeNode {
    public PageList(Page... pages) {
        super(Arrays.asList(pages));
    }

    @Override
    public Page findByKey(String key) {
        // The first page whose key matches wins, so with duplicate titles the later pages are
        // never found. Returns null when nothing matches.
        for (Page page : this) {
            Page found = page.findByKey(key);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Override
    public void flattenCurrentPageSequence(ArrayList<Page> dest) {
        // Each page appends itself, so the sequence follows the constructor's argument order.
        for (Page page : this) {
            page.flattenCurrentPageSequence(dest);
        }
    }
}
