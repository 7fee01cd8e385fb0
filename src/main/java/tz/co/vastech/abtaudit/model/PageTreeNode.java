package tz.co.vastech.abtaudit.model;

import java.util.ArrayList;

public interface PageTreeNode {
  Page findByKey(String key);

  void flattenCurrentPageSequence(ArrayList<Page> dest);
}
