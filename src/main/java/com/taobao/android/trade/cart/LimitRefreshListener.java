package com.taobao.android.trade.cart;

import com.taobao.android.trade.cart.utils.view.LimitDialog;
import com.taobao.verify.Verifier;

/**
 * When the limit dialog asks for a refresh, reloads the current tab, or the default tab when there
 * is no tab view. It passes true, so the tab is reloaded from the start.
 */
class LimitRefreshListener implements LimitDialog.OnLimitRefreshListener {

    final CartFragment fragment;

    LimitRefreshListener(CartFragment cartFragment) {
        fragment = cartFragment;
        if (!Boolean.FALSE.booleanValue())
            return;
        String.valueOf(Verifier.class);
    }

    @Override
    public void onLimitRefresh() {
        if (fragment.mTabView != null)
            fragment.queryData(fragment.mTabView.getTabType(), true);
        else
            fragment.queryData(fragment.mDefaultTabType, true);
    }
}
