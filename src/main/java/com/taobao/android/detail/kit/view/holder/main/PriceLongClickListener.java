/*
 * Opens a settings dialog when the price view is long-pressed, by posting an event through
 * EventCenter with the holder's context.
 */
package com.taobao.android.detail.kit.view.holder.main;


import com.taobao.ju.android.detail.holder.PriceViewHolder;
import android.view.View;

import com.taobao.android.detail.sdk.event.basic.OpenSettingDialogEvent;
import com.taobao.android.trade.event.EventCenter;

class PriceLongClickListener
  implements View.OnLongClickListener
{
  final PriceViewHolder holder;

  PriceLongClickListener(PriceViewHolder paramPriceViewHolder)
  {
    holder = paramPriceViewHolder;
  }

  @Override
  public boolean onLongClick(View paramView)
  {
    OpenSettingDialogEvent localOpenSettingDialogEvent = new OpenSettingDialogEvent();
    EventCenter.post(this.holder.context, localOpenSettingDialogEvent);
    // Returning true consumes the long press, so no click fires after it.
    return true;
  }
}
