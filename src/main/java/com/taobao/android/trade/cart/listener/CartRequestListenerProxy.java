/*
 * Wraps a cart request's listener so that each network outcome first clears the loading indicator
 * and any error panel, then is passed to the caller's listener only while its fragment is still
 * active. On errors it picks a handler from the three flags: a default toast or dialog, or a
 * custom view that the action listener supplies and that is placed inside the page's
 * cart_net_err_layout. Login success, the dialog buttons and a custom view refresh all end in
 * retryRequest, which sends the stored request again through the action listener, chosen by its
 * concrete type.
 */
package com.taobao.android.trade.cart.listener;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.taobao.android.trade.cart.BaseFragment;
import com.taobao.android.trade.cart.CartManager;
import com.taobao.android.trade.cart.R;
import com.taobao.android.trade.cart.utils.view.ConnectErrorDialog;
import com.taobao.android.trade.cart.utils.view.ConnectErrorListener;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mcart.sdk.co.Component;
import com.taobao.wireless.trade.mcart.sdk.co.mtop.CartBaseRequest;
import com.taobao.wireless.trade.mcart.sdk.co.mtop.TradeAddBagRequest;
import com.taobao.wireless.trade.mcart.sdk.co.mtop.TradeBagToFavorRequest;
import com.taobao.wireless.trade.mcart.sdk.co.mtop.TradeBatchDelBagRequest;
import com.taobao.wireless.trade.mcart.sdk.co.mtop.TradeItemRecommendRequest;
import com.taobao.wireless.trade.mcart.sdk.co.mtop.TradeUpdateBagCountRequest;
import com.taobao.wireless.trade.mcart.sdk.co.mtop.TradeUpdateCartSkuRequest;
import com.taobao.wireless.trade.mcart.sdk.engine.CartEngine;

import java.util.List;

public class CartRequestListenerProxy extends CartRequestListener {
    private Context context;
    /**
     * Hides loading, supplies the custom error views and sends requests again on retry.
     */
    private CartActionListener actionListener;
    private CartRequestListener requestListener;
    /**
     * Kept so that retryRequest can send the same request object again.
     */
    private CartBaseRequest request;
    /**
     * Page root that is searched for cart_net_err_layout; it is also passed on with each retry.
     */
    View view;
    /**
     * The last custom error view that the action listener handed back.
     */
    View customView;
    /**
     * 断网提示框
     */
    private ConnectErrorDialog connectErrorDialog;

    /**
     * @param requestListener 用户请求监听
     */
    public CartRequestListenerProxy(CartActionListener actionListener, CartRequestListener requestListener, CartBaseRequest request, View view) {
        // The parent receives null; the wrapped listener is held in requestListener, and every
        // callback here forwards to it directly.
        super(null);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        this.actionListener = actionListener;
        this.requestListener = requestListener;
        this.request = request;
        this.view = view;
        // view must be non-null here because its context is read at once; the later null checks on
        // view only guard use after construction.
        this.context = view.getContext();
    }

    @Override
    public void onLoginSucc() {
        // Once a login completes, the stored request is sent again, for example after the
        // session-expired path.
        retryRequest();
    }

    @Override
    public void onSuccess(String data) {
        // Loading and the error panel are cleared before the fragment check, so the UI is reset
        // even when the result is then dropped.
        actionListener.hideLoading(context, request, view);
        hideNetErrorLayout();
        // isFragmentAlive returns true when the fragment is gone, so a result for a destroyed,
        // removing or detached fragment stops here.
        if (isFragmentAlive(requestListener)) {
            return;
        }
        requestListener.onSuccess(data);
    }

    @Override
    public void onCached(String data) {
        actionListener.hideLoading(context, request, view);
        hideNetErrorLayout();
        if (isFragmentAlive(requestListener)) {
            return;
        }
        requestListener.onCached(data);
    }

    @Override
    public void onError(String data, boolean isServerAPIError, boolean mtopUnAvailable,
                        boolean silent, boolean systemError) {
        actionListener.hideLoading(context, request, view);
        hideNetErrorLayout();              //先隐藏掉错误页面

        if (isFragmentAlive(requestListener)) {
            return;
        }

        // Each flag chooses its handler on its own: none set means no connectivity, systemError
        // runs the session-expired path, and mtopUnAvailable runs the API-locked path. With both
        // systemError and mtopUnAvailable true, both handlers run; with only isServerAPIError
        // true, no handler runs and the error is just forwarded.
        if (!isServerAPIError && !mtopUnAvailable && !systemError)
            handleNetworkUnavailable();
        if (systemError)        //session失效
            handleSessionInvalid();
        if (mtopUnAvailable)   //网络出错
            handleApiLocked();

        // The caller's listener gets the error after any handler has shown its UI.
        requestListener.onError(data, isServerAPIError, mtopUnAvailable, silent, systemError);
    }

    @Override
    public void onSystemError(String data, boolean isServerAPIError, boolean mtopUnAvailable,
                              boolean silent, boolean systemError) {
        actionListener.hideLoading(context, request, view);
        hideNetErrorLayout();

        if (isFragmentAlive(requestListener)) {
            return;
        }

        // Uses the same flag routing as onError, then ends in the caller's onSystemError.
        if (!isServerAPIError && !mtopUnAvailable && !systemError)
            handleNetworkUnavailable();
        if (systemError)        //seesion失效
            handleSessionInvalid();
        if (mtopUnAvailable)   //网络出错
            handleApiLocked();


        requestListener.onSystemError(data, isServerAPIError, mtopUnAvailable, silent, systemError);
    }


    /**
     * 默认session失效或者用户自己的session失效
     */
    private void handleSessionInvalid() {
        // Unlike the other two handlers, this one runs even when the cart already has content.
        if (CartManager.getUIConfig().isShowDefaultSessionInvalid()) {
            Toast.makeText(context, "登录已过期，请重新登录", Toast.LENGTH_LONG).show();
        } else {
            actionListener.showSessionInvalid(context, new CartActionListener.OnCustomViewShowListener() {
                @Override
                public void OnCustomViewShowed(View view) {
                    // The custom view replaces whatever the error body held, so only one error
                    // view shows at a time.
                    customView = view;
                    if (CartRequestListenerProxy.this.view != null) {
                        View errLayout = CartRequestListenerProxy.this.view.findViewById(R.id.cart_net_err_layout);
                        errLayout.setVisibility(View.VISIBLE);
                        FrameLayout body = (FrameLayout) errLayout.findViewById(R.id.cart_net_erorr_body);
                        body.removeAllViews();
                        body.addView(view);
                    }
                }
            }, new CartActionListener.OnCustomViewRefreshListener() {
                @Override
                public void OnCustomViewRefreshed() {
                    retryRequest();
                }
            });
        }
    }

    /**
     * 默认系统繁忙或者用户自己的系统繁忙
     */
    private void handleApiLocked() {
        // If the cart engine already holds body components, no error UI is shown and the loaded
        // cart stays visible; the caller still receives the error.
        if (CartEngine.getInstance() != null && CartEngine.getInstance().getCartStructureData() != null) {
            List<Component> body = CartEngine.getInstance().getCartStructureData().getBody();
            if (body != null && body.size() > 0) {
                return;
            }
        }
        // The default choice here reads the same isShowDefaultNetUnavailable setting as
        // handleNetworkUnavailable, so both paths show the shared connect-error dialog.
        if (CartManager.getUIConfig().isShowDefaultNetUnavailable()) {
            showConnectErrorDialog();
        } else {
            actionListener.showAPILocked(context, new CartActionListener.OnCustomViewShowListener() {
                @Override
                public void OnCustomViewShowed(View view) {
                    customView = view;
                    if (CartRequestListenerProxy.this.view != null) {
                        View errLayout = CartRequestListenerProxy.this.view.findViewById(R.id.cart_net_err_layout);
                        errLayout.setVisibility(View.VISIBLE);
                        FrameLayout body = (FrameLayout) errLayout.findViewById(R.id.cart_net_erorr_body);
                        body.removeAllViews();
                        body.addView(view);
                    }
                }
            }, new CartActionListener.OnCustomViewRefreshListener() {
                @Override
                public void OnCustomViewRefreshed() {
                    retryRequest();
                }
            });
        }
    }

    /**
     * 默认网络不可用或者用户自定义网络不可用
     */
    private void handleNetworkUnavailable() {
        // Uses the same early return as handleApiLocked, so a cart that already has content hides
        // the no-network UI.
        if (CartEngine.getInstance() != null && CartEngine.getInstance().getCartStructureData() != null) {
            List<Component> body = CartEngine.getInstance().getCartStructureData().getBody();
            if (body != null && body.size() > 0) {
                return;
            }
        }
        if (CartManager.getUIConfig().isShowDefaultNetUnavailable()) {
            showConnectErrorDialog();
        } else {

            actionListener.showNetworkUnAvailable(context, new CartActionListener.OnCustomViewShowListener() {
                @Override
                public void OnCustomViewShowed(View view) {
                    customView = view;
                    if (CartRequestListenerProxy.this.view != null) {
                        View errLayout = CartRequestListenerProxy.this.view.findViewById(R.id.cart_net_err_layout);
                        errLayout.setVisibility(View.VISIBLE);
                        FrameLayout body = (FrameLayout) errLayout.findViewById(R.id.cart_net_erorr_body);
                        body.removeAllViews();
                        body.addView(view);
                    }
                }
            }, new CartActionListener.OnCustomViewRefreshListener() {
                @Override
                public void OnCustomViewRefreshed() {
                    retryRequest();
                }
            });
        }
    }

    private void hideNetErrorLayout() {
        // Null-safe at both levels, so a page without cart_net_err_layout is left untouched.
        if (view != null) {
            View errLayout = view.findViewById(R.id.cart_net_err_layout);
            if (errLayout != null) {
                errLayout.setVisibility(View.GONE);
            }
        }
    }

    private void showConnectErrorDialog() {
        // Created once per proxy and then reused, so repeated errors show the same dialog
        // instance.
        if (connectErrorDialog == null) {
            connectErrorDialog = new ConnectErrorDialog(context, new ConnectErrorListener() {
                @Override
                public void refresh() {
                    retryRequest();
                }

                @Override
                public void goBack() {

                }

                @Override
                public void shake() {//开启重试
                    // Both refresh and shake send the stored request again; goBack does nothing in
                    // this proxy.
                    retryRequest();
                }
            });
        }
        connectErrorDialog.show();
    }

    /**
     * 异常情况下进行重试
     */
    final void retryRequest() {
        // Dispatch follows the runtime type of request, and the first matching branch wins. A type
        // not listed here is not retried. The caller's requestListener is passed on, not this
        // proxy.
        if (request instanceof CartQueryRequest)
            actionListener.queryBag(context, (CartQueryRequest) request, requestListener, view);
        else if (request instanceof TradeBatchDelBagRequest)
            actionListener.deleteBag(context, (TradeBatchDelBagRequest) request, requestListener, view);
        else if (request instanceof TradeBagToFavorRequest)
            actionListener.addFavor(context, (TradeBagToFavorRequest) request, requestListener, view);
        else if (request instanceof TradeAddBagRequest)
            actionListener.addBag(context, (TradeAddBagRequest) request, requestListener, view);
        else if (request instanceof TradeUpdateBagCountRequest)
            actionListener.updateCartQuantities(context, (TradeUpdateBagCountRequest) request, requestListener, view);
        else if (request instanceof TradeUpdateCartSkuRequest)
            actionListener.updateCartSku(context, (TradeUpdateCartSkuRequest) request, requestListener, view);
        else if (request instanceof TradeItemRecommendRequest)
            actionListener.getRecommendItems(context, (TradeItemRecommendRequest) request, requestListener, view);
    }

    /**
     * Returns true when the listener or its fragment is null, or when the fragment is destroyed,
     * removing or detached. It returns false only for a live fragment, and the callers return
     * early on true.
     */
    private static boolean isFragmentAlive(CartRequestListener listener) {
        // Starts out as dead, so any missing piece keeps the result true.
        boolean isDead = true;
        BaseFragment fragment;
        if (listener != null) {
            fragment = listener.getFragment();
            if (fragment != null
                    && !fragment.isDestroyed() && !fragment.isRemoving()
                    && !fragment.isDetached()) {
                isDead = false;
            }
        }
        return isDead;
    }

}
