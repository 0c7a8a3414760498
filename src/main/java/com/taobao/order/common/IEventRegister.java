/*
 * Event registration lifecycle: setup with namespace, activity and helper, normal and
 * handler-message registration, then teardown.
 */
package com.taobao.order.common;

import android.app.Activity;
import android.os.Handler;

public interface IEventRegister {
    void init(String nameSpace, Activity act, IActivityHelper helper);

    void registerNormalEvent();

    void registerSpecialEvent(Handler handler, int msgId);

    void onDestroy();
}
