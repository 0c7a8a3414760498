/*
 * Wraps another CartActionListener and adds loading indicators around the cart network calls,
 * passing every other call straight to the wrapped delegate. Each request method first calls
 * showLoading, then replaces the caller's listener with a CartRequestListenerProxy built from this
 * proxy, that listener, the request and the view, and hands everything to the delegate.
 * showLoading and hideLoading both use getLoadingType, which reads the loading style from
 * CartManager's UI config and from flags on CartQueryRequest. The ProgressDialog is shared by all
 * requests on this proxy and is created lazily.
 */
package com.taobao.android.trade.cart.listener;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.taobao.android.trade.cart.CartManager;
import com.taobao.android.trade.cart.R;
import com.taobao.wireless.trade.mcart.sdk.co.mtop.CartBaseRequest;
import com.taobao.wireless.trade.mcart.sdk.co.mtop.TradeAddBagRequest;
import com.taobao.wireless.trade.mcart.sdk.co.mtop.TradeBagToFavorRequest;
import com.taobao.wireless.trade.mcart.sdk.co.mtop.TradeBatchDelBagRequest;
import com.taobao.wireless.trade.mcart.sdk.co.mtop.TradeItemRecommendRequest;
import com.taobao.wireless.trade.mcart.sdk.co.mtop.TradeUpdateBagCountRequest;
import com.taobao.wireless.trade.mcart.sdk.co.mtop.TradeUpdateCartSkuRequest;

public class CartActionListenerProxy implements CartActionListener {

    /**
     * Receives every call, including the loading calls when the configured loading type is 2.
     */
    private final CartActionListener delegate;

    /**
     * Lazily created by the first type-0 showLoading and reused after that, so it stays tied to
     * the Context of that first call until onDestroy clears it.
     */
    private ProgressDialog progressDialog;

    public CartActionListenerProxy(CartActionListener delegate) {
        this.delegate = delegate;
    }

    /**
     * 查询购物车
     *
     * @param context
     * @param request
     * @param listener
     */
    @Override
    public void queryBag(Context context, CartQueryRequest request,
                         CartRequestListener listener, View view) {
        // Runs before the delegate is called, so the indicator is already up when the request
        // starts; a null request shows nothing.
        showLoading(context, request, view);

        // The caller's listener is not passed on directly; the delegate only ever gets the wrapper
        // built from it.
        listener = new CartRequestListenerProxy(this, listener, request, view);
        delegate.queryBag(context, request, listener, view);
    }

    /**
     * 删除宝贝
     *
     * @param context
     * @param request
     * @param listener
     */
    @Override
    public void deleteBag(Context context, TradeBatchDelBagRequest request,
                          CartRequestListener listener, View view) {
        showLoading(context, request, view);

        listener = new CartRequestListenerProxy(this, listener, request, view);
        delegate.deleteBag(context, request, listener, view);
    }

    /**
     * 宝贝移动到收藏夹
     *
     * @param context
     * @param request
     * @param listener
     */
    @Override
    public void addFavor(Context context, TradeBagToFavorRequest request,
                         CartRequestListener listener, View view) {
        showLoading(context, request, view);

        listener = new CartRequestListenerProxy(this, listener, request, view);
        delegate.addFavor(context, request, listener, view);
    }

    /**
     * 宝贝添加到购物车
     *
     * @param context
     * @param request
     * @param listener
     */
    @Override
    public void addBag(Context context, TradeAddBagRequest request,
                       CartRequestListener listener, View view) {
        showLoading(context, request, view);

        listener = new CartRequestListenerProxy(this, listener, request, view);
        delegate.addBag(context, request, listener, view);
    }

    /**
     * 更新
     *
     * @param context
     * @param request
     * @param listener
     */
    @Override
    public void updateCartQuantities(Context context,
                                     TradeUpdateBagCountRequest request, CartRequestListener listener, View view) {
        showLoading(context, request, view);

        listener = new CartRequestListenerProxy(this, listener, request, view);
        delegate.updateCartQuantities(context, request, listener, view);
    }

    /**
     * 更新sku
     *
     * @param context
     * @param request
     * @param listener
     */
    @Override
    public void updateCartSku(Context context,
                              TradeUpdateCartSkuRequest request, CartRequestListener listener, View view) {
        showLoading(context, request, view);

        listener = new CartRequestListenerProxy(this, listener, request, view);
        delegate.updateCartSku(context, request, listener, view);
    }

    /**
     * 猜你喜欢
     *
     * @param context
     * @param request
     * @param listener
     */
    @Override
    public void getRecommendItems(Context context,
                                  TradeItemRecommendRequest request, CartRequestListener listener, View view) {
        showLoading(context, request, view);

        listener = new CartRequestListenerProxy(this, listener, request, view);
        delegate.getRecommendItems(context, request, listener, view);

    }

    /**
     * 清除cache
     *
     * @param sid
     * @param userid
     */
    @Override
    public void removeAllCartQueryCache(String sid, String userid) {
        delegate.removeAllCartQueryCache(sid, userid);
    }

    /**
     * 根据url获取image
     *
     * @param url
     * @param width
     * @param height
     * @return
     */
    @Override
    public String getSuitableImageUrl(String url, int width, int height) {
        return delegate.getSuitableImageUrl(url, width, height);
    }

    /**
     * 获取时间戳
     *
     * @return
     */
    @Override
    public long getCurrentTimeStamp() {
        return delegate.getCurrentTimeStamp();
    }

    @Override
    public void onDestroy(Context context) {
        // Only the reference is dropped. The next type-0 showLoading then builds a fresh dialog on
        // the Context it is given, and a type-0 hideLoading made before that finds null and does
        // nothing.
        progressDialog = null;
        delegate.onDestroy(context);

    }

    // 0: 对话框, 1: 页面内loading, 2: 交给delegate
    @Override
    public void showLoading(Context context, CartBaseRequest request, View view) {
        // With no request there is no loading type to look up, so nothing is shown; hideLoading
        // returns early in the same way.
        if (request == null) {
            return;
        }

        // 0 shows a dialog, 1 shows a spinner inside the page, 2 hands the call to the delegate,
        // and any other value, such as -1 for a preload query, shows nothing.
        int loadingType = getLoadingType(request);
        if (loadingType == 0) {
            // Building the dialog once means repeated type-0 requests reuse one non-cancelable
            // dialog rather than stacking new ones.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(context);
                progressDialog.setTitle(R.string.cart_tip_title);
                progressDialog.setMessage(context
                        .getString(R.string.cart_tip_info));
                progressDialog.setCancelable(false);
            }
            // Calling show on a dialog that is already showing leaves a single dialog on screen,
            // so overlapping requests do not stack dialogs.
            progressDialog.show();
        } else if (loadingType == 1) {
            // The view must contain cart_net_err_layout, which must contain cart_net_erorr_body;
            // their lookups are not null-checked.
            if(view != null){
                View netErr = view.findViewById(R.id.cart_net_err_layout);
                netErr.setVisibility(View.VISIBLE);
                FrameLayout body = (FrameLayout) netErr.findViewById(R.id.cart_net_erorr_body);
                // Clears whatever the error body was showing, such as an earlier error view, so
                // only the spinner is left in it.
                body.removeAllViews();
                RelativeLayout wrapper = new RelativeLayout(context);

                //在这将获取的loading布局添加到当前容器中

                RelativeLayout.LayoutParams wrapperP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                body.addView(wrapper);
                ProgressBar loading = new ProgressBar(context, null, android.R.attr.progressBarStyleLarge);
                RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // -1 is RelativeLayout.TRUE, which turns the centring rule on, so the large
                // spinner sits in the middle of the wrapper.
                param.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                wrapper.addView(loading,param);
            }
        } else if (loadingType == 2) {
            // The delegate decides how to show loading, and may show nothing.
            delegate.showLoading(context, request, view);
        }

    }

    @Override
    public void hideLoading(final Context context, final CartBaseRequest request,
                            View view) {
        if (request == null) {
            return;
        }

        // The type is worked out again from the same request, so show and hide agree as long as
        // the UI config and the request flags have not changed in between.
        int loadingType = getLoadingType(request);
        if (loadingType == 0) {
            // The isShowing check makes a second hide, or a hide for a type-0 request that never
            // showed, do nothing.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } else if (loadingType == 1) {
            if(view != null){
                View netErr = view.findViewById(R.id.cart_net_err_layout);
                netErr.setVisibility(View.GONE);
                FrameLayout body = (FrameLayout) netErr.findViewById(R.id.cart_net_erorr_body);
                // Empties the body as well as hiding it, so the next error or loading view starts
                // from an empty container.
                body.removeAllViews();
            }
        } else if (loadingType == 2) {
            delegate.hideLoading(context, request, view);
        }
    }

    private static int getLoadingType(CartBaseRequest request) {
        // Every request starts with the in-page loading setting; only CartQueryRequest can change
        // it.
        int loadingType = CartManager.getUIConfig().getInnerLoading();
        if (request instanceof CartQueryRequest) {
            CartQueryRequest queryRequest = (CartQueryRequest) request;
            //预加载时不显示loading
            if(queryRequest.isPreLoad()){
                // -1 matches no branch in showLoading or hideLoading, so a preload query shows and
                // hides no indicator at all.
                loadingType = -1;
            }else if(queryRequest.isDoFirstQuery()){
                // Example: a first query (preLoad false, doFirstQuery true) uses the enter-loading
                // setting, so with enterLoading 0 it shows the dialog, while later refresh queries
                // use innerLoading.
                loadingType = CartManager.getUIConfig().getEnterLoading();
            }else{
                loadingType = CartManager.getUIConfig().getInnerLoading();
            }
        }
        return loadingType;
    }

    @Override
    public void showAPILocked(Context context, OnCustomViewShowListener showListener,
                              OnCustomViewRefreshListener refreshListener) {
        delegate.showAPILocked(context, showListener, refreshListener);
    }

    @Override
    public void showNetworkUnAvailable(Context context,
                                       OnCustomViewShowListener showListener,
                                       OnCustomViewRefreshListener refreshListener) {
        delegate.showNetworkUnAvailable(context, showListener, refreshListener);
    }

    @Override
    public void showSessionInvalid(final Context context,
                                   OnCustomViewShowListener showListener,
                                   OnCustomViewRefreshListener refreshListener) {
        delegate.showSessionInvalid(context, showListener, refreshListener);
    }

    /**
     * These getters and the navigation methods below only forward to the delegate, adding no
     * loading or wrapping.
     */
    @Override
    public String getSid() {
        return delegate.getSid();
    }

    @Override
    public String getTTID() {
        return delegate.getTTID();
    }

    @Override
    public String getUserId() {
        return delegate.getUserId();
    }

    @Override
    public void goToDetail(Context context, Bundle extras) {
        delegate.goToDetail(context, extras);
    }

    @Override
    public void goToShop(Context context, Bundle extras) {
        delegate.goToShop(context, extras);
    }

    @Override
    public void goToCharge(Context context, Bundle extras) {
        delegate.goToCharge(context, extras);
    }

    @Override
    public void goToSku(Context context, Bundle extras) {
        delegate.goToSku(context, extras);
    }

    @Override
    public void goToShopPromotion(Context context, Bundle extras) {
        delegate.goToShopPromotion(context, extras);
    }

    @Override
    public void goToH5(Context context, Bundle extras) {
        delegate.goToH5(context, extras);
    }

    @Override
    public void goToHome(Context context) {
        delegate.goToHome(context);
    }
}
