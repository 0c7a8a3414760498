package com.taobao.ju.android.julogin;

import android.app.Application;

class InitThread extends Thread {

    InitThread(Application application) {
        super("JuLoginInit");
    }

    @Override
    public void run() {
        LoginInitializer.initSDK();
    }
}
