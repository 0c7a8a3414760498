package com.tmall.android.dai.internal.test;

import android.app.AlertDialog;

/**
 * Shows the text gathered by DatabaseDeleteEventClickListener in an AlertDialog built on that
 * listener's activity. The listener posts this task through ThreadUtil.executeMain for display.
 */
class DatabaseDeleteEventResultTask implements Runnable {

  final DatabaseDeleteEventClickListener parent;
  final StringBuffer buffer;

  DatabaseDeleteEventResultTask(DatabaseDeleteEventClickListener parent, StringBuffer buffer) {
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
