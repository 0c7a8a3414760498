/*
 * Callback given a context and share type, invoked from ShareActionListener.doAction(type).
 */
package com.taobao.ju.android.common.jui.share.view;

import android.content.Context;

public interface RequestTaoKouLingListener {
  void onSuccess(Context context, String type);
}
