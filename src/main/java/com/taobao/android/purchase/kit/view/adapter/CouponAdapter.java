/*
 * Renders coupon options as rows of an Android list, each showing an optional icon, the store
 * name, the type and the value. getCount, getItem and getView all read the list passed to the
 * constructor. getView inflates a row only when the list offers no recycled view, and keeps the
 * looked-up child views in a holder stored on the row's tag so reused rows skip the lookups.
 */
package com.taobao.android.purchase.kit.view.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.protocol.inject.hooks.ImageLoader2;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.CouponOption;

import java.util.List;

public class CouponAdapter extends BaseAdapter {

    private List<CouponOption> options;

    public CouponAdapter(List<CouponOption> options) {
        this.options = options;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getItem and getView are only reached with a non-null
        // list and an index below its size.
        return options != null ? options.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return options.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CouponOption option = (CouponOption) getItem(position);
        CouponViewHolder viewHolder;
        if (convertView == null) {
            // The parent is passed for layout params, but attachment is left to the list view,
            // which adds the row itself.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.purchase_panel_coupon_item, parent, false);
            viewHolder = new CouponViewHolder();
            viewHolder.icon = (AliImageView) convertView.findViewById(R.id.iv_icon);
            viewHolder.title = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.value = (TextView) convertView.findViewById(R.id.tv_value);
            viewHolder.desc = (TextView) convertView.findViewById(R.id.tv_desc);
            viewHolder.divider = convertView.findViewById(R.id.v_divider);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CouponViewHolder) convertView.getTag();
        }

        // The icon's visibility is set on every bind because a recycled row may have hidden it for
        // an earlier option; a null or empty icon collapses the space.
        if (!TextUtils.isEmpty(option.getIcon())) {
            viewHolder.icon.setVisibility(View.VISIBLE);
            ImageLoader2.loadImage(option.getIcon(), viewHolder.icon);
        } else {
            viewHolder.icon.setVisibility(View.GONE);
        }

        // Each text view shows a field other than its id suggests: the value view gets the type
        // and the desc view gets the value.
        viewHolder.title.setText(option.getStoreName());
        viewHolder.value.setText(option.getType());
        viewHolder.desc.setText(option.getValue());

        // Only the last row hides its divider, for example position 2 of three options, and
        // INVISIBLE keeps the row height equal to the others.
        viewHolder.divider.setVisibility(position == options.size() - 1 ? View.INVISIBLE : View.VISIBLE);

        return convertView;
    }

    class CouponViewHolder {
        AliImageView icon;
        TextView title;
        TextView value;
        TextView desc;
        View divider;
    }
}
