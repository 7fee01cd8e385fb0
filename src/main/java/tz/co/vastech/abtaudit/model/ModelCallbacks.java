package tz.co.vastech.abtaudit.model;

public interface ModelCallbacks {
  void onPageDataChanged(Page page);

  void onPageTreeChanged();
}
