package com.taobao.android.detail.kit.view.holder.main;

import android.view.View;

import com.taobao.android.detail.sdk.event.basic.OpenSettingDialogEvent;
import com.taobao.android.trade.event.EventCenterCluster;

class PriceViewHolder$1
  implements View.OnLongClickListener
{
  final PriceViewHolder holder;

  PriceViewHolder$1(PriceViewHolder paramPriceViewHolder)
  {
    holder = paramPriceViewHolder;
  }

  @Override
  public boolean onLongClick(View paramView)
  {
    OpenSettingDialogEvent localOpenSettingDialogEvent = new OpenSettingDialogEvent();
    EventCenterCluster.post(this.holder.mContext, localOpenSettingDialogEvent);
    return true;
  }
}
