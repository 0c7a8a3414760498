/*
 * Handler on the looper that BoxSystem supplies, which is the main looper. A message with code 0
 * carries a Box in obj and calls box.update(true) on that thread; other codes are ignored.
 */
package com.taobao.ju.android.common.box.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class MainHandler extends Handler {

    final BoxSystem engine;

    MainHandler(BoxSystem boxSystem, Looper looper) {
        super(looper);
        this.engine = boxSystem;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                Box box = (Box) msg.obj;
                box.update(true);
                break;
            default:
                break;
        }
    }
}
