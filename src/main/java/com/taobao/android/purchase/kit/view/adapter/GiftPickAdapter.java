/*
 * Lists gifts as rows with a checkbox, picture, title, quantity and a price that is always the
 * currency symbol followed by "0.00". getView inflates a row and fills its GiftPickViewHolder
 * once. On every call it sets the checkbox from the gift's selected flag and hands off to
 * bindView, which fills the text, loads the image and shows the checkbox only for valid gifts.
 * Selection state is read from the Gift objects; this adapter attaches no click handling.
 */
package com.taobao.android.purchase.kit.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.protocol.inject.hooks.ImageLoader2;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.Gift;

import java.util.List;

public class GiftPickAdapter extends BaseAdapter {

    private Context context;
    private List<Gift> gifts;

    public GiftPickAdapter(Context context, List<Gift> gifts) {
        this.context = context;
        this.gifts = gifts;
    }

    @Override
    public int getCount() {
        // A null gift list is reported as zero rows, so no row is requested for it.
        return (gifts != null) ? gifts.size() : 0;
    }

    @Override
    public Gift getItem(int position) {
        return gifts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final GiftPickViewHolder holder;
        if (null == convertView) {
            holder = new GiftPickViewHolder();
            // Views are looked up only when a row is first inflated; the holder keeps them for
            // recycled rows.
            convertView = LayoutInflater.from(context).inflate(R.layout.purchase_panel_gift_item, null);
            convertView.setTag(holder);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.item_check);
            holder.iconView = (AliImageView) convertView.findViewById(R.id.item_image);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            holder.extraView = (TextView) convertView.findViewById(R.id.item_extra);
            holder.quantityView = (TextView) convertView.findViewById(R.id.item_quantity);
            holder.priceView = (TextView) convertView.findViewById(R.id.item_price);
        }else {
            holder = (GiftPickViewHolder)convertView.getTag();
        }

        // The checked state is reapplied on every bind so that a recycled row never keeps the
        // previous gift's tick.
        holder.checkBox.setChecked(getItem(position).isSelected());
        bindView(holder, position);

        return convertView;
    }

    private void bindView(GiftPickViewHolder holder, int position) {
        Gift data = getItem(position);
        if (null != data) {
            boolean isValid = data.isValid();
            holder.titleView.setText(data.getTitle());
            holder.priceView.setText(data.getCurrencySymbol() + "0.00");
            holder.quantityView.setText("x" + data.getQuantity());

            ImageLoader2.loadImage(data.getPictureUrl(), holder.iconView);

            // The extra label reads "赠品" (gift) for valid gifts and "已领完" (all claimed) for the
            // rest.
            holder.extraView.setText(isValid ? "赠品" : "已领完");

            if (isValid) {
                holder.checkBox.setVisibility(View.VISIBLE);
            }else {
                // Invalid gifts use INVISIBLE rather than GONE, so the checkbox keeps its space
                // and the row stays aligned with valid rows.
                holder.checkBox.setVisibility(View.INVISIBLE);
            }

        }
    }

    static class GiftPickViewHolder {
        private CheckBox checkBox;
        private AliImageView iconView;
        private TextView titleView;
        private TextView extraView;
        private TextView quantityView;
        private TextView priceView;
    }

}
