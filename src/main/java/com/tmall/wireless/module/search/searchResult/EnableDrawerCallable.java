/*
 * Wraps enabling the activity's drawer as a Callable, so code that takes a Callable can run it;
 * call always returns true.
 */
package com.tmall.wireless.module.search.searchResult;

import java.util.concurrent.Callable;

class EnableDrawerCallable implements Callable {
  final TMSearchResultActivity activity;

  EnableDrawerCallable(TMSearchResultActivity activity) {
    this.activity = activity;
  }

  @Override
  public Object call() throws Exception {
    return enableDrawer();
  }

  public Boolean enableDrawer() throws Exception {
    activity.setDrawerEnable(true);
    return true;
  }
}
