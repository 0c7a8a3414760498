/*
 * Shows the text gathered by CacheInsertClickListener in an AlertDialog built on that listener's
 * activity. The listener posts this task through ThreadUtil.executeMain.
 */
package com.tmall.android.dai.internal.test;

import android.app.AlertDialog;

class CacheInsertResultTask implements Runnable {

  final CacheInsertClickListener parent;
  final StringBuffer buffer;

  CacheInsertResultTask(CacheInsertClickListener parent, StringBuffer buffer) {
    this.parent = parent;
    this.buffer = buffer;
  }

  @Override
  public void run() {
    AlertDialog.Builder builder = new AlertDialog.Builder(parent.activity);
    builder.setMessage(buffer.toString());
    AlertDialog dialog = builder.create();
    dialog.show();
  }
}
