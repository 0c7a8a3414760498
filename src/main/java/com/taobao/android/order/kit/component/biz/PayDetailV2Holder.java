/*
 * Shows a cell's pay-detail component as two stacked lists of styled rows, order price details
 * above and payment details below, separated by a divider. makeViewInternal caches the two
 * containers and the divider, and bindCell clears and refills them through addPayDetailItems.
 * Whether payment details exist decides if the lower list and divider are shown and how the upper
 * list is padded. Each row gets name and value text, CSS styling, optional price highlighting and
 * an optional icon.
 */
package com.taobao.android.order.kit.component.biz;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.order.kit.R;
import com.taobao.android.order.kit.component.base.AbsHolder;
import com.taobao.android.order.kit.render.ICellHolderFactory;
import com.taobao.android.order.kit.utils.OrderImageLoader;
import com.taobao.android.order.kit.utils.PriceUtils;
import com.taobao.android.order.kit.utils.Tools;
import com.taobao.order.style.StyledItem;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.biz.OrderPayDetailComponent;

import java.util.List;

public class PayDetailV2Holder extends AbsHolder {

    private ViewGroup priceDetailContainer;
    private ViewGroup payDetailContainer;
    private View divider;
    /**
     * 9 dp converted to pixels once in the constructor, for example 27 px at display density 3.0.
     */
    private int padding;

    public PayDetailV2Holder(Context context) {
        super(context);
        padding = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                9, context.getResources().getDisplayMetrics());
    }

    @Override
    protected View makeViewInternal(ViewGroup viewGroup) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.order_detail_paydetail_v2, viewGroup, false);
        priceDetailContainer = (ViewGroup)view.findViewById(R.id.order_price_detail_container);
        payDetailContainer = (ViewGroup)view.findViewById(R.id.order_pay_detail_container);
        divider = view.findViewById(R.id.order_pay_detail_divider);
        return view;
    }

    protected boolean bindCell(OrderCell cell) {
        if (cell.getComponentList() == null){
            return false;
        }

        // Both lists are cleared on every bind so rows from the previous cell never build up.
        priceDetailContainer.removeAllViews();
        payDetailContainer.removeAllViews();
        OrderPayDetailComponent component = (OrderPayDetailComponent)cell.getComponent(ComponentType.BIZ, ComponentTag.PAY_DETAIL_V2);

        List<StyledItem> priceDetails = component.getOrderPriceDetails();
        // Price details are passed even when empty; addPayDetailItems then returns without adding
        // anything.
        addPayDetailItems(priceDetailContainer, priceDetails);

        List<StyledItem> payDetails = component.getPayDetails();
        if (payDetails != null && payDetails.size() > 0){
            addPayDetailItems(payDetailContainer, payDetails);
            // With payment details, the upper list drops its bottom padding so the divider sits
            // right under its last row.
            priceDetailContainer.setPadding(padding, padding, padding, 0);
            divider.setVisibility(View.VISIBLE);
            payDetailContainer.setVisibility(View.VISIBLE);
        }else{
            // Without payment details, the upper list is padded on all four sides and the divider
            // and lower list are removed from layout.
            priceDetailContainer.setPadding(padding, padding, padding, padding);
            payDetailContainer.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }

        return true;
    }

    private void addPayDetailItems(ViewGroup container, List<StyledItem> payDetails) {
        // A null or empty list, or a missing container, leaves the container untouched.
        if (payDetails == null || payDetails.isEmpty() || container == null) {
            return;
        }
        int size = payDetails.size();
        for (int i = 0; i < size; i++) {
            StyledItem payDetail = payDetails.get(i);
            // Inflated against the container for its layout params but not attached, then added at
            // position i so rows keep the list order.
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.order_detail_paydetail_item, container, false);
            TextView payInfoName = (TextView) itemView.findViewById(R.id.tv_payinfo_name);
            setTextView(payInfoName, payDetail.name);

            TextView payinfoValue = (TextView) itemView.findViewById(R.id.tv_payinfo_value);
            setTextView(payinfoValue, payDetail.value);

            // The same CSS is applied to name and value before highlighting, so a highlighted
            // value ends up in the highlight color.
            Tools.applyCssStyle(payInfoName, payDetail.css);
            Tools.applyCssStyle(payinfoValue, payDetail.css);

            if (payDetail.highLight) {
                // Highlighted values are re-rendered as price text through PriceUtils, replacing
                // the plain text set above.
                PriceUtils.setPriceText(payinfoValue, payDetail.value, true);
                payinfoValue.setTextColor(mContext.getResources().getColor(R.color.order_detail_highlight_text_color));
            }

            AliImageView aliImageView = (AliImageView) itemView.findViewById(R.id.order_pay_detail_icon);
            String icon = payDetail.icon;
            // Rows without an icon URL hide the icon view with GONE; otherwise the image is loaded
            // at the view's current width and height.
            if (!TextUtils.isEmpty(icon)) {
                OrderImageLoader.getInstance().loadImageUrl(icon, aliImageView, aliImageView.getWidth(), aliImageView.getHeight(), false, 0);
                aliImageView.setVisibility(View.VISIBLE);
            }else{
                aliImageView.setVisibility(View.GONE);
            }

            container.addView(itemView, i);
        }
    }

    @Override
    protected boolean bindDataInternal(Object o) {
        return bindCell((OrderCell) o);
    }

    public static class PayDetailV2HolderFactory implements ICellHolderFactory<PayDetailV2Holder> {

        @Override
        public PayDetailV2Holder create(Context context) {
            return new PayDetailV2Holder(context);
        }
    }
}
