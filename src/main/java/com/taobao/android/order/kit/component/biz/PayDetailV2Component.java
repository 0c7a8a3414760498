/*
 * Shows an order's price details and, when there are any, its payment details as two stacked
 * groups of name/value rows separated by a divider. The constructor converts the 9 dp group
 * padding to pixels, and makeViewInternal caches the two containers and the divider.
 * bindPayDetailV2 clears both containers and fills them from the cell's V2 pay-detail data through
 * addPayDetailRows. It then sets padding and visibility according to whether payment rows exist.
 */
package com.taobao.android.order.kit.component.biz;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.android.order.kit.R;
import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.order.kit.component.base.AbsHolder;
import com.taobao.android.order.kit.render.ICellHolderFactory;
import com.taobao.android.order.kit.utils.OrderImageLoader;
import com.taobao.android.order.kit.utils.PriceUtils;
import com.taobao.android.order.kit.utils.Tools;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.biz.OrderPayDetailComponent;
import com.taobao.order.style.StyledItem;

import java.util.List;

public class PayDetailV2Component extends AbsHolder {

  private ViewGroup priceDetailContainer;
  private View divider;
  private ViewGroup payDetailContainer;
  private int paddingPx;

  @Override
  protected boolean bindDataInternal(Object value) {
    return bindPayDetailV2((OrderCell) value);
  }

  public PayDetailV2Component(Context context) {
    super(context);
    // applyDimension scales by display density: 9 dp becomes 9 px at density 1 and 27 px at
    // density 3, truncated to int.
    paddingPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
        9f,
        context.getResources().getDisplayMetrics());
  }

  @Override
  protected View makeViewInternal(ViewGroup parent) {
    ViewGroup rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(
      R.layout.order_detail_paydetail_v2, parent, false);
    priceDetailContainer = (ViewGroup) rootView.findViewById(R.id.order_price_detail_container);
    payDetailContainer = (ViewGroup) rootView.findViewById(R.id.order_pay_detail_container);
    divider = rootView.findViewById(R.id.order_pay_detail_divider);
    return rootView;
  }

  protected boolean bindPayDetailV2(OrderCell subCell) {
    // Returns false only when the component list is null. An empty price list still returns true
    // and leaves the price container empty.
    if (subCell.getComponentList() == null) {
      return false;
    }

    priceDetailContainer.removeAllViews();
    payDetailContainer.removeAllViews();

    OrderPayDetailComponent total = (OrderPayDetailComponent) subCell.getComponent(ComponentType.BIZ, ComponentTag.PAY_DETAIL_V2);

    List<StyledItem> orderPrices = total.getOrderPriceDetails();
    addPayDetailRows(priceDetailContainer, orderPrices);

    List<StyledItem> items = total.getPayDetails();
    // With payment rows, the price group drops its bottom padding so that the divider and payment
    // group follow it directly. Without them, the price group is padded on all four sides and the
    // divider and payment group are set to GONE.
    if (items != null && items.size() > 0) {
      addPayDetailRows(payDetailContainer, items);
      priceDetailContainer.setPadding(paddingPx, paddingPx, paddingPx, 0);
      divider.setVisibility(View.VISIBLE);
      payDetailContainer.setVisibility(View.VISIBLE);
    } else {
      priceDetailContainer.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
      payDetailContainer.setVisibility(View.GONE);
      divider.setVisibility(View.GONE);
    }

    return true;
  }

  private void addPayDetailRows(ViewGroup container, List<StyledItem> rows) {
    // Returns without doing anything on a null or empty list or a missing container, so callers
    // need no check of their own.
    if (rows == null || rows.isEmpty() || container == null) {
      return;
    }

    for (int i = 0; i < rows.size(); i++) {
      StyledItem row = rows.get(i);
      View itemView = LayoutInflater.from(getContext()).inflate(
          R.layout.order_detail_paydetail_item, container, false);
      TextView nameTv = (TextView) itemView
              .findViewById(R.id.tv_payinfo_name);
      this.setTextView(nameTv, row.name);
      TextView valueTv = (TextView) itemView
              .findViewById(R.id.tv_payinfo_value);
      this.setTextView(valueTv, row.value);
      // The row's CSS is applied to both texts before highlighting. For highlighted rows, the
      // price text and highlight color set below therefore replace what the CSS gave the value.
      Tools.applyCssStyle(nameTv, row.css);
      Tools.applyCssStyle(valueTv, row.css);
      if (row.highLight) {
        PriceUtils.setPriceText(valueTv, row.value, true);
        valueTv.setTextColor(mContext.getResources().getColor(
            R.color.order_detail_highlight_text_color));
      }
      AliImageView iconView = (AliImageView) itemView.findViewById(R.id.order_pay_detail_icon);

      String icon = row.icon;
      // The icon is loaded at the icon view's current width and height. Rows without an icon URL
      // hide the view.
      if (!TextUtils.isEmpty(icon)) {
        OrderImageLoader.getInstance().loadImageUrl(icon, iconView,
            iconView.getWidth(), iconView.getHeight(), false, 0);
        iconView.setVisibility(View.VISIBLE);
      } else {
        iconView.setVisibility(View.GONE);
      }

      // Inserting at index i into a freshly cleared container is the same as appending, so rows
      // keep list order.
      container.addView(itemView, i);
    }
  }

  public static class Factory implements ICellHolderFactory<PayDetailV2Component> {

    public Factory() {
    }

    public PayDetailV2Component create(Context context) {
      return new PayDetailV2Component(context);
    }
  }
}
