package com.tmall.wireless.module.search.component.entity;

import android.os.AsyncTask;

class RenderTask extends AsyncTask<Void, Void, Void> {
  final WeappComponent weapp;
  final String templateAlias;
  RenderTask(WeappComponent weapp, String alias) {
    this.weapp = weapp;
    this.templateAlias = alias;
  }

  @Override
  protected Void doInBackground(Void... params) {
    // Reset and render run on the background thread. With no engine the task does nothing.
    if (weapp.weappEngine != null) {
      weapp.weappEngine.resetEngine();
      // data is read when the task runs, not when it is created.
      weapp.weappEngine.renderWithProtocol(templateAlias, weapp.data);
    }
    return null;
  }
}
