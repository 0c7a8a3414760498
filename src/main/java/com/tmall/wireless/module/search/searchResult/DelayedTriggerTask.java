/*
 * Runs 500 ms after a detail request starts and sends trigger 4102 only if that request is still
 * loading.
 */
package com.tmall.wireless.module.search.searchResult;

class DelayedTriggerTask implements Runnable {
  final DetailInfoCallback callback;

  DelayedTriggerTask(DetailInfoCallback callback) {
    this.callback = callback;
  }

  @Override
  public void run() {
    if (callback.outer.loading) {
      callback.outer.adapterListener.onTrigger(4102, null);
    }
  }
}
