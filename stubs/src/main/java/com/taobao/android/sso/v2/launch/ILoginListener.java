// Stand-in for com.taobao.android.sso.v2.launch.ILoginListener: told the result of a sign-in through another app.
package com.taobao.android.sso.v2.launch;

import android.content.Intent;

import com.taobao.android.sso.v2.launch.exception.SSOException;

public interface ILoginListener {

    void onSuccess(Intent intent);

    void onFail(SSOException e);
}
