/*
 * Runnable that, when run, posts a PageDispatchTask wrapping itself to the given Handler. The page
 * lookup and the PageRunnable call therefore happen on that Handler's thread rather than the
 * caller's.
 */
package com.taobao.android.hresource;

import android.os.Handler;

class PageEnterTask implements Runnable {

    /* package */ final HResourceEnv env;
    /* package */ final Handler handler;
    /* package */ final PageRunnable pageRunnable;
    /* package */ final String pageName;

    PageEnterTask(HResourceEnv env, Handler handler, PageRunnable pageRunnable, String pageName) {
        this.env = env;
        this.handler = handler;
        this.pageRunnable = pageRunnable;
        this.pageName = pageName;
    }

    @Override
    public void run() {
        handler.post(new PageDispatchTask(this));
    }

}
