/*
 * Shows the float animate view once the helper reports that its frame animation has started;
 * errors are ignored.
 */
package com.taobao.ju.android.common.floatview;

class FloatAnimateCallback implements AnimateHelper.Callback {

    final FloatAnimateView floatAnimateView;

    FloatAnimateCallback(FloatAnimateView floatAnimateView) {
        this.floatAnimateView = floatAnimateView;
    }

    @Override
    public void onSuccess() {
        floatAnimateView.show();
    }

    @Override
    public void onError(int type, String msg) {

    }

}
