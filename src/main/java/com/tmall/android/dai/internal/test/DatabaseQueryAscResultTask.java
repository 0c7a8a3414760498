package com.tmall.android.dai.internal.test;

import android.app.AlertDialog;

/**
 * Shows the text gathered by DatabaseQueryAscClickListener in an AlertDialog built on that
 * listener's activity. The listener posts this task through ThreadUtil.executeMain.
 */
class DatabaseQueryAscResultTask implements Runnable {

  final DatabaseQueryAscClickListener parent;
  final StringBuffer buffer;

  DatabaseQueryAscResultTask(DatabaseQueryAscClickListener parent, StringBuffer buffer) {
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
