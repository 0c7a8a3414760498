/*
 * Takes the custom view the action listener supplies for a locked API, stores it as the
 * RequestCallback's netErrorView, and places it as the only child of the cart's error container,
 * which it makes visible.
 */
package com.taobao.android.trade.cart.listener;

import android.view.View;
import android.widget.FrameLayout;

import com.taobao.android.trade.cart.AppResources;

class ApiLockedViewListener
  implements CartActionListener.OnCustomViewShowListener
{
  final RequestCallback callback;

  ApiLockedViewListener(RequestCallback paramRequestCallback)
  {
    this.callback = paramRequestCallback;
  }

  public void OnCustomViewShowed(View paramView)
  {
    this.callback.netErrorView = paramView;
    if (this.callback.view == null)
      return;
    View localView = this.callback.view.findViewById(AppResources.IdRes.cart_net_err_layout);
    localView.setVisibility(View.VISIBLE);
    FrameLayout localFrameLayout = (FrameLayout)localView.findViewById(AppResources.IdRes.cart_net_erorr_body);
    // Clearing first keeps a single error view in the body, whichever handler added the last one.
    localFrameLayout.removeAllViews();
    localFrameLayout.addView(this.callback.netErrorView);
  }
}
