/*
 * A click listener for the message settings screen that holds the activity but does nothing when
 * clicked.
 */
package com.taobao.ju.android.ui.msg;

import android.view.View;

/**
 * 消息设置页的点击事件，不做任何处理
 */
class MsgSettingClickListener implements View.OnClickListener {
	final MsgSettingActivity activity;

    MsgSettingClickListener(MsgSettingActivity act) {
        activity = act;
    }
    @Override
    public void onClick(View view) {
    
    }
}
