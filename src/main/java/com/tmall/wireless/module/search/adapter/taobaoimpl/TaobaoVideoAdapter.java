/*
 * Video adapter whose startVideoActivity does nothing, so no video screen is opened through it.
 */
package com.tmall.wireless.module.search.adapter.taobaoimpl;

import android.content.Context;

import com.tmall.wireless.module.search.adapter.VideoAdapter;

public class TaobaoVideoAdapter implements VideoAdapter {

  @Override
  public void startVideoActivity(Context context, String videourl, String imageurl) {
  }
}
