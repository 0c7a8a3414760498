/*
 * Runnable that asks LoginController to open the login page with the application context of the
 * service held by the given LoginBinder.
 */
package com.taobao.ju.android.julogin;

import com.taobao.login4android.login.LoginController;

class OpenLoginPageTask implements Runnable {
    final JuLoginService.LoginBinder binder;

    OpenLoginPageTask(JuLoginService.LoginBinder binder) {
        this.binder = binder;
    }

    @Override
    public void run() {
        LoginController.getInstance().openLoginPage(binder.service.getApplicationContext());
    }

}
