/*
 * Builds one name/value row per pay-info entry of the cell's order-info data and appends the rows
 * to the root view. makeViewInternal inflates the container and reads the highlight and head text
 * colors, so it must run before bindOrderInfo. bindOrderInfo clears the container and inflates a
 * fresh row for each usable entry. Rows with copy enabled get a CopyClickListener that copies the
 * entry's value.
 */
package com.taobao.android.order.kit.component.biz;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.taobao.android.order.kit.R;
import com.taobao.android.order.kit.component.base.AbsHolder;
import com.taobao.android.order.kit.render.ICellHolderFactory;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.BaseComponent2;
import com.taobao.order.component.BaseComponent2.PayDesc;

import java.util.List;

/**
 * Lists the pay info entries of every order info data component as name/value rows. Each row can
 * have a copy button.
 */
public class OrderInfoComponent extends AbsHolder {

  private int headColor;
  private int highlightColor;

  @Override
  protected boolean bindDataInternal(Object value) {
    return bindOrderInfo((OrderCell) value);
  }

  public OrderInfoComponent(Context context) {
    super(context);
  }

  @Override
  protected View makeViewInternal(ViewGroup parent) {
    ViewGroup rootView = (ViewGroup) LayoutInflater.from(getContext())
        .inflate(R.layout.order_detail_orderinfo, parent, false);
    highlightColor = getContext().getResources()
                          .getColor(R.color.order_detail_highlight_text_color);
    headColor = getContext().getResources().getColor(R.color.order_detail_head_text_color);
    return rootView;
  }

  /**
   * Every bind rebuilds the rows from scratch. It returns false when the component list is null,
   * or as soon as an order-info component has no pay entries; in that case, rows already added
   * from earlier components in the list stay in place.
   */
  protected boolean bindOrderInfo(OrderCell subCell) {
    ((ViewGroup) mView).removeAllViews();

    List<BaseComponent2> componentList = subCell.getComponentList();
    if (componentList == null) {
      return false;
    }

    for (BaseComponent2 component : componentList) {
      if (component == null) {
        continue;
      }

      // Other component types in the list are ignored. When there are several order-info
      // components, their rows are appended one after another.
      if (component instanceof com.taobao.order.component.biz.OrderInfoComponent) {
        com.taobao.order.component.biz.OrderInfoComponent orderInfoData = (com.taobao.order.component.biz.OrderInfoComponent) component;
        // 是否有支付信息
        List<PayDesc> payInfos = orderInfoData.getExtraPayInfos();

        if (payInfos == null || payInfos.isEmpty()) {
          return false;
        }

        for (PayDesc payInfo : payInfos) {
          // Entries with an empty name or value are skipped, so a list made up only of such
          // entries still returns true and shows no rows.
          if (payInfo == null
              || TextUtils.isEmpty(payInfo.name)
              || TextUtils.isEmpty(payInfo.value)) {
            continue;
          }

          View itemView;
          TextView titleTv;
          TextView valueTv;
          Button copyTv;

          itemView = LayoutInflater.from(getContext()).inflate(R.layout.order_detail_orderinfo_item,
              null);
          titleTv = (TextView) itemView.findViewById(R.id.biz_label_desc_title);
          valueTv = (TextView) itemView.findViewById(R.id.biz_label_desc_value);
          copyTv = (Button) itemView.findViewById(R.id.biz_label_copy);
          titleTv.setText(payInfo.name);
          valueTv.setText(payInfo.value);
          // Both title and value take the highlight color for highlighted entries. Every other
          // entry gets the head color, which is set explicitly in both cases.
          if (payInfo.highLight) {
            titleTv.setTextColor(highlightColor);
            valueTv.setTextColor(highlightColor);
          } else {
            titleTv.setTextColor(headColor);
            valueTv.setTextColor(headColor);
          }

          // When copy is off, the button is hidden and its listener cleared, so only copyable
          // entries respond to taps.
          if (payInfo.copy) {
            copyTv.setVisibility(View.VISIBLE);

            copyTv.setOnClickListener(new CopyClickListener(this, payInfo));
          } else {
            copyTv.setVisibility(View.GONE);
            copyTv.setOnClickListener(null);
          }
          ((ViewGroup) mView).addView(itemView);
        }
      }
    }
    return true;
  }

  public static class Factory implements ICellHolderFactory<OrderInfoComponent> {
    public Factory() {}

    public OrderInfoComponent create(Context context) {
      return new OrderInfoComponent(context);
    }
  }

}
