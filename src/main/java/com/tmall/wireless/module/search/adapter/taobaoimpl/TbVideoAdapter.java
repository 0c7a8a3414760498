/*
 * Video adapter whose only method, startVideoActivity, ignores its arguments and opens nothing.
 */
package com.tmall.wireless.module.search.adapter.taobaoimpl;

import android.content.Context;

import com.tmall.wireless.module.search.adapter.VideoAdapter;

public class TbVideoAdapter implements VideoAdapter {
    @Override
    public void startVideoActivity(Context context, String rn, String videoURL) {
    }
}
