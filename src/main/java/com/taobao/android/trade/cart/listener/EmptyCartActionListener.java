/*
 * Gives each CartActionListener action declared here an empty body, so a subclass overrides only
 * what it needs. The class stays abstract, and methods without a body here, such as queryBag,
 * deleteBag and updateCartQuantities, which RequestCallback.retryRequest calls, must come from a
 * subclass.
 */
package com.taobao.android.trade.cart.listener;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.taobao.wireless.trade.mcart.sdk.co.mtop.AddBagRequest;
import com.taobao.wireless.trade.mcart.sdk.co.mtop.AddFavorRequest;
import com.taobao.wireless.trade.mcart.sdk.co.mtop.CartBaseRequest;
import com.taobao.wireless.trade.mcart.sdk.co.mtop.RecommendItemsRequest;
import com.taobao.wireless.trade.mcart.sdk.co.mtop.UpdateCartSkuRequest;

public abstract class EmptyCartActionListener
  implements CartActionListener
{
  public static final String JU_LG = "ju_lg";
  public static final String JU_ID = "ju_id";
  public static final String CODE_ITEM_JHS_ACTIVE_NOT_JOIN = "ITEM_JHS_ACTIVE_NOT_JOIN";

  /**
   * These request actions do nothing by default, so the FragmentCallback passed in is never
   * called; a caller waiting for onSuccess or onError gets neither unless a subclass overrides the
   * method.
   */
  public void addFavor(Context paramContext, AddFavorRequest paramAddFavorRequest, FragmentCallback paramFragmentCallback, View paramView)
  {
  }

  public void addBag(Context paramContext, AddBagRequest paramAddBagRequest, FragmentCallback paramFragmentCallback, View paramView)
  {
  }

  public void updateCartSku(Context paramContext, UpdateCartSkuRequest paramUpdateCartSkuRequest, FragmentCallback paramFragmentCallback, View paramView)
  {
  }

  public void getRecommendItems(Context paramContext, RecommendItemsRequest paramRecommendItemsRequest, FragmentCallback paramFragmentCallback, View paramView)
  {
  }

  public void goToShopPromotion(Context paramContext, Bundle paramBundle)
  {
  }

  public void goToSku(Context paramContext, Bundle paramBundle)
  {
  }

  public void onDestroy(Context paramContext)
  {
  }

  /**
   * RequestCallback calls hideLoading first in each of its four result methods, so a subclass that
   * shows loading in showLoading should also override hideLoading.
   */
  public void showLoading(Context paramContext, CartBaseRequest paramCartBaseRequest, View paramView)
  {
  }

  public void hideLoading(Context paramContext, CartBaseRequest paramCartBaseRequest, View paramView)
  {
  }

  /**
   * The three error-page hooks ignore both listeners, so no custom view is mounted and no refresh
   * or back handler is wired; RequestCallback reaches them only when the UI config turns its
   * default error views off.
   */
  public void showNetworkUnAvailable(Context paramContext, CartActionListener.OnCustomViewShowListener paramOnCustomViewShowListener, CartActionListener.OnCustomViewRefreshListener paramOnCustomViewRefreshListener)
  {
  }

  public void showSessionInvalid(Context paramContext, CartActionListener.OnCustomViewShowListener paramOnCustomViewShowListener, CartActionListener.OnCustomViewRefreshListener paramOnCustomViewRefreshListener)
  {
  }

  public void showAPILocked(Context paramContext, CartActionListener.OnCustomViewShowListener paramOnCustomViewShowListener, CartActionListener.OnCustomViewRefreshListener paramOnCustomViewRefreshListener)
  {
  }
}
