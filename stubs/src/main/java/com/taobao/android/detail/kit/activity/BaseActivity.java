// Stand-in for the detail kit's BaseActivity: a FragmentActivity that offers key presses to handleKeyDown first.
package com.taobao.android.detail.kit.activity;

import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;

public abstract class BaseActivity extends FragmentActivity {
    protected abstract boolean handleKeyDown(int keyCode, KeyEvent event);

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return handleKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
