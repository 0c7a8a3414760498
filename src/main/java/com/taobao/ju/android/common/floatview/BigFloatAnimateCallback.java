/*
 * Shows the big float animate view once the helper reports that its frame animation has started;
 * errors are ignored.
 */
package com.taobao.ju.android.common.floatview;

class BigFloatAnimateCallback implements AnimateHelper.Callback {

    final BigFloatAnimateView bigFloatAnimateView;

    BigFloatAnimateCallback(BigFloatAnimateView bigFloatAnimateView) {
        this.bigFloatAnimateView = bigFloatAnimateView;
    }

    @Override
    public void onSuccess() {
        bigFloatAnimateView.show();
    }

    @Override
    public void onError(int errorType, String msg) {

    }

}
