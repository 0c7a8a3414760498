/*
 * Wraps the activity's isDestroy check as a Callable, so code that takes a Callable can ask
 * whether the activity is destroyed.
 */
package com.tmall.wireless.module.search.searchResult;

import java.util.concurrent.Callable;

class IsDestroyedCallable implements Callable {
  final TMSearchResultActivity activity;

  IsDestroyedCallable(TMSearchResultActivity activity) {
    this.activity = activity;
  }

  @Override
  public Object call() throws Exception {
    return checkDestroyed();
  }

  public Boolean checkDestroyed() throws Exception {
    return activity.isDestroy();
  }
}
