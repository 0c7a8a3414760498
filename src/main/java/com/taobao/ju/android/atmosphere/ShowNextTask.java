/*
 * Runnable wrapper that calls showNext on the page state it was given at construction.
 */
package com.taobao.ju.android.atmosphere;

/**
 * 展示下一条购买气氛
 */
class ShowNextTask implements Runnable {
    final AtmosphereManager.PageState pageState;

    ShowNextTask(AtmosphereManager.PageState state) {
        pageState = state;
    }

    @Override
    public void run() {
        pageState.showNext();
    }
}
