/*
 * Puts a loading indicator around each cart request sent to a wrapped CartActionListener. The
 * indicator is shown first, then the caller's callback is wrapped in a RequestCallback built with
 * this wrapper and the request, and the call goes to the delegate. resolveLoadingType picks the
 * indicator for each request from the request's flags and the global UI config. The choices are a
 * shared progress dialog, a progress bar inside the cart's error area of the given view, or the
 * delegate's own loading. Apart from the delegate, the only state is that dialog, which is created
 * lazily and dropped in onDestroy.
 */
package com.taobao.android.trade.cart.listener;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.taobao.android.trade.cart.AppResources;
import com.taobao.android.trade.cart.CartSdk;
import com.taobao.wireless.trade.mcart.sdk.co.mtop.AddBagRequest;
import com.taobao.wireless.trade.mcart.sdk.co.mtop.AddFavorRequest;
import com.taobao.wireless.trade.mcart.sdk.co.mtop.CartBaseRequest;
import com.taobao.wireless.trade.mcart.sdk.co.mtop.DeleteBagRequest;
import com.taobao.wireless.trade.mcart.sdk.co.mtop.RecommendItemsRequest;
import com.taobao.wireless.trade.mcart.sdk.co.mtop.UpdateCartQuantitiesRequest;
import com.taobao.wireless.trade.mcart.sdk.co.mtop.UpdateCartSkuRequest;

/**
 * Wraps another listener and adds loading UI around each request. All other calls pass straight to
 * the delegate.
 */
public class LoadingCartActionListener
  implements CartActionListener
{
  /**
   * Receives every forwarded call. It is set once and has no null check, so a null delegate fails
   * on the first call made through it.
   */
  private final CartActionListener delegate;
  /**
   * Null until the first type-0 show, and null again after onDestroy. One dialog serves all
   * requests, so two overlapping type-0 requests share it and the first hide dismisses it for
   * both.
   */
  private ProgressDialog loadingDialog;

  /**
   * The wrapper keeps no other constructor state; the dialog is built later, on demand.
   */
  public LoadingCartActionListener(CartActionListener paramCartActionListener)
  {
    this.delegate = paramCartActionListener;
  }

  public void queryBag(Context paramContext, CartQueryRequest paramCartQueryRequest, FragmentCallback paramFragmentCallback, View paramView)
  {
    // Shown before delegating, so a callback that fires during the delegate call hides it
    // afterwards, not before.
    showLoading(paramContext, paramCartQueryRequest, paramView);
    // Passing this as the listener routes hideLoading and retries back through this wrapper. A
    // retry shows loading again.
    RequestCallback localRequestCallback = new RequestCallback(this, paramFragmentCallback, paramCartQueryRequest, paramView);
    this.delegate.queryBag(paramContext, paramCartQueryRequest, localRequestCallback, paramView);
  }

  /**
   * Same order as queryBag: show, wrap the callback, then delegate. The remaining request methods
   * below follow it too.
   */
  public void deleteBag(Context paramContext, DeleteBagRequest paramDeleteBagRequest, FragmentCallback paramFragmentCallback, View paramView)
  {
    showLoading(paramContext, paramDeleteBagRequest, paramView);
    RequestCallback localRequestCallback = new RequestCallback(this, paramFragmentCallback, paramDeleteBagRequest, paramView);
    this.delegate.deleteBag(paramContext, paramDeleteBagRequest, localRequestCallback, paramView);
  }

  public void addFavor(Context paramContext, AddFavorRequest paramAddFavorRequest, FragmentCallback paramFragmentCallback, View paramView)
  {
    showLoading(paramContext, paramAddFavorRequest, paramView);
    RequestCallback localRequestCallback = new RequestCallback(this, paramFragmentCallback, paramAddFavorRequest, paramView);
    this.delegate.addFavor(paramContext, paramAddFavorRequest, localRequestCallback, paramView);
  }

  public void addBag(Context paramContext, AddBagRequest paramAddBagRequest, FragmentCallback paramFragmentCallback, View paramView)
  {
    showLoading(paramContext, paramAddBagRequest, paramView);
    RequestCallback localRequestCallback = new RequestCallback(this, paramFragmentCallback, paramAddBagRequest, paramView);
    this.delegate.addBag(paramContext, paramAddBagRequest, localRequestCallback, paramView);
  }

  public void updateCartQuantities(Context paramContext, UpdateCartQuantitiesRequest paramUpdateCartQuantitiesRequest, FragmentCallback paramFragmentCallback, View paramView)
  {
    showLoading(paramContext, paramUpdateCartQuantitiesRequest, paramView);
    RequestCallback localRequestCallback = new RequestCallback(this, paramFragmentCallback, paramUpdateCartQuantitiesRequest, paramView);
    this.delegate.updateCartQuantities(paramContext, paramUpdateCartQuantitiesRequest, localRequestCallback, paramView);
  }

  public void updateCartSku(Context paramContext, UpdateCartSkuRequest paramUpdateCartSkuRequest, FragmentCallback paramFragmentCallback, View paramView)
  {
    showLoading(paramContext, paramUpdateCartSkuRequest, paramView);
    RequestCallback localRequestCallback = new RequestCallback(this, paramFragmentCallback, paramUpdateCartSkuRequest, paramView);
    this.delegate.updateCartSku(paramContext, paramUpdateCartSkuRequest, localRequestCallback, paramView);
  }

  /**
   * Recommendation requests are not CartQueryRequest instances, so their indicator comes from the
   * inner-loading setting like deletes and updates.
   */
  public void getRecommendItems(Context paramContext, RecommendItemsRequest paramRecommendItemsRequest, FragmentCallback paramFragmentCallback, View paramView)
  {
    showLoading(paramContext, paramRecommendItemsRequest, paramView);
    RequestCallback localRequestCallback = new RequestCallback(this, paramFragmentCallback, paramRecommendItemsRequest, paramView);
    this.delegate.getRecommendItems(paramContext, paramRecommendItemsRequest, localRequestCallback, paramView);
  }

  /**
   * Cache, image and time calls pass through untouched and never show loading.
   */
  public void removeAllCartQueryCache(String paramString1, String paramString2)
  {
    this.delegate.removeAllCartQueryCache(paramString1, paramString2);
  }
  public String getSuitableImageUrl(String paramString, int paramInt1, int paramInt2) {
    return this.delegate.getSuitableImageUrl(paramString, paramInt1, paramInt2);
  }
  public long getCurrentTimeStamp() {
    return this.delegate.getCurrentTimeStamp();
  }
  public void onDestroy(Context paramContext) {
    // The dialog is dismissed and dropped here. The next showLoadingDialog builds a new one.
    dismissLoadingDialog();
    this.loadingDialog = null;
    // Local cleanup runs before the delegate's own onDestroy, so the dialog is gone even if the
    // delegate throws.
    this.delegate.onDestroy(paramContext);
  }

  public void showLoading(Context paramContext, CartBaseRequest paramCartBaseRequest, View paramView) {
    // A null request shows nothing. hideLoading makes the same check, so the two stay paired.
    if (paramCartBaseRequest == null)
      return;
    // Example: a DeleteBagRequest with inner loading 0 gives i = 0 and shows the dialog. A
    // non-preload first CartQueryRequest with enter loading 1 shows the inline bar instead. Any
    // value other than 0, 1 or 2, including -1, matches no branch and shows nothing.
    int i = resolveLoadingType(paramCartBaseRequest);
    if (i == 0)
      showLoadingDialog(paramContext);
    else if (i == 1)
      showLoadingView(paramContext, paramView);
    else if (i == 2)
      this.delegate.showLoading(paramContext, paramCartBaseRequest, paramView);
  }

  public void hideLoading(Context paramContext, CartBaseRequest paramCartBaseRequest, View paramView) {
    if (paramCartBaseRequest == null)
      return;
    // The type is resolved again, not stored. If the request flags or UI config change between
    // show and hide, a different indicator is hidden than was shown.
    int i = resolveLoadingType(paramCartBaseRequest);
    // Same mapping as showLoading, so a request that resolves to the same value hides exactly what
    // it showed.
    if (i == 0)
      dismissLoadingDialog();
    else if (i == 1)
      hideLoadingView(paramView);
    else if (i == 2)
      this.delegate.hideLoading(paramContext, paramCartBaseRequest, paramView);
  }

  // 0: progress dialog, 1: inline progress view, 2: delegate's own loading, -1: none
  private int resolveLoadingType(CartBaseRequest paramCartBaseRequest) {
    // Every request except a cart query uses the inner-loading setting.
    int i = CartSdk.getUIConfig().getInnerLoading();

    // Only cart queries look at their own flags. All other request types keep the inner-loading
    // value read above.
    if ((paramCartBaseRequest instanceof CartQueryRequest)) {
      CartQueryRequest localCartQueryRequest = (CartQueryRequest)paramCartBaseRequest;
      // Preload wins over first query, so a preloading first query shows no loading.
      if (localCartQueryRequest.isPreLoad())
        i = -1;
      else if (localCartQueryRequest.isDoFirstQuery())
        i = CartSdk.getUIConfig().getEnterLoading();
      else
        i = CartSdk.getUIConfig().getInnerLoading();
    }
    // The value is returned unchecked, so a config value outside 0 to 2 quietly disables loading
    // for that request.
    return i;
  }

  /**
   * Shows the progress bar in the cart's error area. Any error view already there is removed.
   */
  private void showLoadingView(Context paramContext, View paramView) {
    // Without a view there is nowhere to place the bar. Loading type 1 then shows nothing, and
    // hideLoadingView skips the same case.
    if (paramView == null)
      return;
    // The view must contain cart_net_err_layout with a cart_net_erorr_body FrameLayout inside,
    // because the result is used without a null check.
    View localView1 = paramView.findViewById(AppResources.IdRes.cart_net_err_layout);
    localView1.setVisibility(View.VISIBLE);
    FrameLayout localFrameLayout = (FrameLayout)localView1.findViewById(AppResources.IdRes.cart_net_erorr_body);
    localFrameLayout.removeAllViews();

    RelativeLayout localRelativeLayout = new RelativeLayout(paramContext);
    RelativeLayout.LayoutParams localLayoutParams = new RelativeLayout.LayoutParams(-1, -1);
    localFrameLayout.addView(localRelativeLayout);

    ProgressBar localProgressBar = new ProgressBar(paramContext, null, 16842874);
    localLayoutParams = new RelativeLayout.LayoutParams(-2, -2);
    localLayoutParams.addRule(13, -1);
    localRelativeLayout.addView(localProgressBar, localLayoutParams);
  }

  private void showLoadingDialog(Context paramContext)
  {
    // Built once with the first context and reused. Later contexts are ignored until onDestroy.
    if (this.loadingDialog == null)
      this.loadingDialog = createLoadingDialog(paramContext);
    // A second type-0 request while the dialog is already up reuses the same instance instead of
    // stacking another one.
    this.loadingDialog.show();
  }

  private void dismissLoadingDialog() {
    // The guard makes dismissal a no-op when no dialog was built, it is already hidden, or
    // onDestroy has run. Repeated hides are therefore harmless.
    if ((this.loadingDialog != null) && (this.loadingDialog.isShowing()))
      this.loadingDialog.dismiss();
  }

  private void hideLoadingView(View paramView) {
    // A null view skips hiding, matching showLoadingView, which placed nothing for a null view.
    if (paramView == null)
      return;
    View localView = paramView.findViewById(AppResources.IdRes.cart_net_err_layout);
    // The whole error area is hidden and emptied. An error view that showLoadingView cleared
    // earlier is not restored.
    localView.setVisibility(View.GONE);
    ((FrameLayout)localView.findViewById(AppResources.IdRes.cart_net_erorr_body)).removeAllViews();
  }

  /**
   * Called only from showLoadingDialog when no dialog exists, so the context of that first type-0
   * request owns the dialog.
   */
  private ProgressDialog createLoadingDialog(Context paramContext) {
    ProgressDialog localProgressDialog = new ProgressDialog(paramContext);
    // The title is set from a resource id, while the message is resolved to a string through the
    // same context.
    localProgressDialog.setTitle(AppResources.StringRes.cart_tip_title);
    localProgressDialog.setMessage(paramContext.getString(AppResources.StringRes.cart_tip_info));
    // Not cancelable, so it stays up until hideLoading runs for a type-0 request.
    localProgressDialog.setCancelable(false);
    return localProgressDialog;
  }

  /**
   * The error-screen hooks forward without hiding any indicator. A dialog or inline bar stays up
   * until hideLoading runs for its request.
   */
  public void showAPILocked(Context paramContext, CartActionListener.OnCustomViewShowListener paramOnCustomViewShowListener, CartActionListener.OnCustomViewRefreshListener paramOnCustomViewRefreshListener)
  {
    this.delegate.showAPILocked(paramContext, paramOnCustomViewShowListener, paramOnCustomViewRefreshListener);
  }

  public void showNetworkUnAvailable(Context paramContext, CartActionListener.OnCustomViewShowListener paramOnCustomViewShowListener, CartActionListener.OnCustomViewRefreshListener paramOnCustomViewRefreshListener)
  {
    this.delegate.showNetworkUnAvailable(paramContext, paramOnCustomViewShowListener, paramOnCustomViewRefreshListener);
  }

  public void showSessionInvalid(Context paramContext, CartActionListener.OnCustomViewShowListener paramOnCustomViewShowListener, CartActionListener.OnCustomViewRefreshListener paramOnCustomViewRefreshListener)
  {
    this.delegate.showSessionInvalid(paramContext, paramOnCustomViewShowListener, paramOnCustomViewRefreshListener);
  }

  /**
   * Session and identity values come straight from the delegate, with nothing cached here.
   */
  public String getSid()
  {
    return this.delegate.getSid();
  }

  public String getTTID()
  {
    return this.delegate.getTTID();
  }

  public String getUserId()
  {
    return this.delegate.getUserId();
  }

  /**
   * Navigation calls forward unchanged. They do not dismiss a showing dialog, which stays until
   * its request is hidden or onDestroy runs.
   */
  public void goToDetail(Context paramContext, Bundle paramBundle)
  {
    this.delegate.goToDetail(paramContext, paramBundle);
  }

  public void goToShop(Context paramContext, Bundle paramBundle)
  {
    this.delegate.goToShop(paramContext, paramBundle);
  }

  public void goToCharge(Context paramContext, Bundle paramBundle)
  {
    this.delegate.goToCharge(paramContext, paramBundle);
  }

  public void goToSku(Context paramContext, Bundle paramBundle)
  {
    this.delegate.goToSku(paramContext, paramBundle);
  }

  public void goToShopPromotion(Context paramContext, Bundle paramBundle)
  {
    this.delegate.goToShopPromotion(paramContext, paramBundle);
  }

  public void goToH5(Context paramContext, Bundle paramBundle)
  {
    this.delegate.goToH5(paramContext, paramBundle);
  }

  public void goToHome(Context paramContext)
  {
    this.delegate.goToHome(paramContext);
  }
}
