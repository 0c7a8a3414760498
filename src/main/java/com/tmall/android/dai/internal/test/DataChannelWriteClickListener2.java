/*
 * On each click, shows a loading dialog and sends a fixed "update" request for the detail_predict
 * model to the data channel service's writeData. It passes a DataChannelWriteCallback that later
 * closes the dialog and reports the result with its timing.
 */
package com.tmall.android.dai.internal.test;

import android.view.View;

import com.tmall.android.dai.internal.DaiEnvironment;
import com.tmall.android.dai.internal.datachannel.DataChannelRequest;

class DataChannelWriteClickListener2 implements View.OnClickListener {

  final DataChannelTestActivity activity;

  DataChannelWriteClickListener2(DataChannelTestActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.showLoadingDialog();

    DataChannelRequest request = new DataChannelRequest();
    request.modelName = "detail_predict";
    request.source = 2;
    request.command = "update";
    request.arg1 = "4025";
    request.arg2 = "538396253895";
    // arg3 carries the current time, so each write sends a different value.
    request.arg3 = String.valueOf(System.currentTimeMillis());
    final long beginTime = System.currentTimeMillis();
    DaiEnvironment.getInstance().getDataChannelService()
        .writeData(request, new DataChannelWriteCallback(this, beginTime));
  }

}
