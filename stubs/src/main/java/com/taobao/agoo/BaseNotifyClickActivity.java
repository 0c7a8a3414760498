// Stand-in for the push SDK's com.taobao.agoo.BaseNotifyClickActivity: the screen a pushed notification's click opens;
// it hands the click's intent to onMessage (no push service behind it).
package com.taobao.agoo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public abstract class BaseNotifyClickActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onMessage(getIntent());
    }

    public abstract void onMessage(Intent intent);

    /** A push channel's reader of the message that its notification's intent carries. */
    public interface INotifyListener {
        String parseMsgFromIntent(Intent intent);

        String getMsgSource();
    }
}
