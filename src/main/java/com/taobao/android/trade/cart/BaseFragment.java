/*
 * Fragment base class that records whether it has been destroyed, so subclasses can check
 * isDestroyed() before touching their state.
 */
package com.taobao.android.trade.cart;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.taobao.verify.Verifier;

public class BaseFragment extends Fragment{
    private boolean isDestroyed;

    public BaseFragment() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The flag is cleared on each view creation, so it reads false from then until onDestroy.
        isDestroyed = false;
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // The flag is set before super, so it already reads true while the superclass tears down.
        isDestroyed = true;
        super.onDestroy();
    }

    /**
     * 用于判断当前fragment是否已经被销毁了。
     */
    public boolean isDestroyed() {
        return isDestroyed;
    }
}
