/*
 * Wraps a caller's FragmentCallback for one cart request. Every result first hides loading and the
 * error container; then, if the caller's fragment is still alive, an error is routed to
 * network-unavailable, API-locked or session-invalid handling before it is passed on. Each handler
 * either shows the SDK's default toast or error view, or asks the CartActionListener for a custom
 * view and hands it small listener objects bound to this instance. Those listeners store
 * netErrorView or call retryRequest, which resends the stored request with the original callback
 * and view.
 */
package com.taobao.android.trade.cart.listener;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.taobao.android.trade.cart.AppResources;
import com.taobao.android.trade.cart.BaseFragment;
import com.taobao.android.trade.cart.CartSdk;
import com.taobao.android.trade.cart.utils.view.DefaultErrorView;
import com.taobao.wireless.trade.mcart.sdk.co.CartComponent;
import com.taobao.wireless.trade.mcart.sdk.co.mtop.AddBagRequest;
import com.taobao.wireless.trade.mcart.sdk.co.mtop.AddFavorRequest;
import com.taobao.wireless.trade.mcart.sdk.co.mtop.CartBaseRequest;
import com.taobao.wireless.trade.mcart.sdk.co.mtop.DeleteBagRequest;
import com.taobao.wireless.trade.mcart.sdk.co.mtop.RecommendItemsRequest;
import com.taobao.wireless.trade.mcart.sdk.co.mtop.UpdateCartQuantitiesRequest;
import com.taobao.wireless.trade.mcart.sdk.co.mtop.UpdateCartSkuRequest;
import com.taobao.wireless.trade.mcart.sdk.engine.CartEngine;

import java.util.List;

public class RequestCallback extends FragmentCallback
{
  private CartActionListener listener;
  private FragmentCallback callback;
  private CartBaseRequest request;
  private DefaultErrorView customErrorView;
  private Context context;
  /**
   * Package-visible so the view listeners can read the host view and store the custom error view
   * they mount.
   */
  View view;
  View netErrorView;

  public RequestCallback(CartActionListener paramCartActionListener, FragmentCallback paramFragmentCallback, CartBaseRequest paramCartBaseRequest, View paramView)
  {
    // Passing null leaves this wrapper's own fragment empty; liveness is judged by the wrapped
    // callback's fragment.
    super(null);
    this.listener = paramCartActionListener;
    this.callback = paramFragmentCallback;
    this.request = paramCartBaseRequest;
    this.view = paramView;
    // paramView must not be null, because its Context is read here at construction.
    this.context = paramView.getContext();
  }

  public void onLoginSucc()
  {
    // After a successful login, the same stored request is sent again.
    retryRequest();
  }

  public void onSuccess(String paramString)
  {
    this.listener.hideLoading(this.context, this.request, this.view);
    hideNetErrorView();
    // Results for a null callback, or one whose fragment is gone, are dropped after the UI cleanup
    // above.
    if (this.callback != null) {
      if (!isCallbackGone(this.callback))
        this.callback.onSuccess(paramString);
    }
  }

  public void onCached(String paramString)
  {
    this.listener.hideLoading(this.context, this.request, this.view);
    hideNetErrorView();
    if (this.callback != null)
      if (!isCallbackGone(this.callback))
        this.callback.onCached(paramString);
  }

  public void onError(String paramString, boolean paramBoolean1, boolean paramBoolean2, boolean paramBoolean3, boolean paramBoolean4)
  {
    this.listener.hideLoading(this.context, this.request, this.view);
    hideNetErrorView();
    if (this.callback == null) {
      return;
    }
    if (!isCallbackGone(this.callback)) {
      // Flags are read by position: when the first, second and fourth are all false, the error
      // counts as network loss; the fourth means the session is invalid and the second means the
      // API is locked. Both of those can run together, and the third is only passed on. Example:
      // (false, true, false, false) skips the network branch and runs only handleApiLocked.
      if ((!paramBoolean1) && (!paramBoolean2) && (!paramBoolean4))
        handleNetworkUnavailable();
      if (paramBoolean4)
        handleSessionInvalid();
      if (paramBoolean2) {
        handleApiLocked();
      }
      // The caller still gets onError after any error UI is shown, with every flag unchanged.
      this.callback.onError(paramString, paramBoolean1, paramBoolean2, paramBoolean3, paramBoolean4);
    }
  }

  public void onSystemError(String paramString, boolean paramBoolean1, boolean paramBoolean2, boolean paramBoolean3, boolean paramBoolean4)
  {
    this.listener.hideLoading(this.context, this.request, this.view);
    hideNetErrorView();
    if (this.callback == null) {
      return;
    }
    if (!isCallbackGone(this.callback)) {
      // Same routing as onError; only the method that is forwarded differs.
      if ((!paramBoolean1) && (!paramBoolean2) && (!paramBoolean4))
        handleNetworkUnavailable();
      if (paramBoolean4)
        handleSessionInvalid();
      if (paramBoolean2)
        handleApiLocked();
      this.callback.onSystemError(paramString, paramBoolean1, paramBoolean2, paramBoolean3, paramBoolean4);
    }
  }

  private void handleSessionInvalid() {
    // The UI config chooses between the built-in toast and a listener-supplied view, which gets a
    // refresh handler that resends the request.
    if (CartSdk.getUIConfig().isShowDefaultSessionInvalid())
      showSessionInvalidToast();
    else
      this.listener.showSessionInvalid(this.context, new SessionInvalidViewListener(this), new RetryRefreshListener(this));
  }

  private void showSessionInvalidToast()
  {
    // Duration 1 is Toast.LENGTH_LONG.
    Toast.makeText(this.context, "登录已过期，请重新登录", 1).show();
  }

  private void handleApiLocked() {
    // A cart that already has content keeps it instead of showing the error page
    if ((CartEngine.getInstance() != null) && (CartEngine.getInstance().getCartStructureData() != null))
    {
      List<CartComponent> localList = CartEngine.getInstance().getCartStructureData().getBody();
      // A missing or empty body falls through to the error view.
      if ((localList != null) && (localList.size() > 0))
        return;
    }
    // The net-unavailable config flag decides here as well; a custom API-locked view gets a
    // BackClickListener, not a retry.
    if (CartSdk.getUIConfig().isShowDefaultNetUnavailable())
      showDefaultErrorView();
    else
      this.listener.showAPILocked(this.context, new ApiLockedViewListener(this), new BackClickListener(this));
  }

  private void handleNetworkUnavailable()
  {
    // A cart that already has content keeps it instead of showing the error page
    if ((CartEngine.getInstance() != null) && (CartEngine.getInstance().getCartStructureData() != null))
    {
      List<CartComponent> localList = CartEngine.getInstance().getCartStructureData().getBody();
      if ((localList != null) && (localList.size() > 0))
        return;
    }
    if (CartSdk.getUIConfig().isShowDefaultNetUnavailable())
      showDefaultErrorView();
    else
      this.listener.showNetworkUnAvailable(this.context, new NetworkUnavailableViewListener(this), new NetworkRefreshListener(this));
  }

  private void hideNetErrorView()
  {
    if (this.view == null)
      return;
    // Only the container is hidden; netErrorView stays inside it until the next custom view
    // replaces it.
    View localView = this.view.findViewById(AppResources.IdRes.cart_net_err_layout);
    if (localView != null)
      localView.setVisibility(View.GONE);
  }

  private void showDefaultErrorView()
  {
    // Built lazily, once per RequestCallback, and reused for repeated errors.
    if (this.customErrorView == null)
      this.customErrorView = new DefaultErrorView(this.context, new DefaultErrorViewListener(this));
    this.customErrorView.show();
  }

  final void retryRequest() {
    // Dispatch goes by the request's runtime type; a request matching none of these branches is
    // not resent.
    if ((this.request instanceof CartQueryRequest)) {
      this.listener.queryBag(this.context, (CartQueryRequest)this.request, this.callback, this.view);
    } else if ((this.request instanceof DeleteBagRequest)) {
      this.listener.deleteBag(this.context, (DeleteBagRequest)this.request, this.callback, this.view);
    } else if ((this.request instanceof AddFavorRequest)) {
      this.listener.addFavor(this.context, (AddFavorRequest)this.request, this.callback, this.view);
    } else if ((this.request instanceof AddBagRequest)) {
      this.listener.addBag(this.context, (AddBagRequest)this.request, this.callback, this.view);
    } else if ((this.request instanceof UpdateCartQuantitiesRequest)) {
      this.listener.updateCartQuantities(this.context, (UpdateCartQuantitiesRequest)this.request, this.callback, this.view);
    } else if ((this.request instanceof UpdateCartSkuRequest)) {
      this.listener.updateCartSku(this.context, (UpdateCartSkuRequest)this.request, this.callback, this.view);
    } else if ((this.request instanceof RecommendItemsRequest))
      this.listener.getRecommendItems(this.context, (RecommendItemsRequest)this.request, this.callback, this.view);
  }

  private boolean isCallbackGone(FragmentCallback paramFragmentCallback)
  {
    // A null callback, a null fragment, or a fragment that is destroyed, being removed or detached
    // all count as gone. Instances of this class pass null to super, so a wrapped RequestCallback
    // always counts as gone.
    if (paramFragmentCallback != null) {
      BaseFragment localBaseFragment = paramFragmentCallback.getFragment();
      return (localBaseFragment == null) || (localBaseFragment.isDestroyed()) || (localBaseFragment.isRemoving()) || (localBaseFragment.isDetached());
    }

    return true;
  }
}
