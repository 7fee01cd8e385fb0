package tz.co.vastech.abtaudit.ui;

import tz.co.vastech.abtaudit.model.Page;

public interface PageFragmentCallbacks {
  Page onGetPage(String key);
}
