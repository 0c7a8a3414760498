/*
 * Fills list rows from a list of PromotionOption entries, each row showing an optional icon, a
 * description and a value. getView inflates the row layout only when no recycled view arrives,
 * keeps the row's child views in a PromotionDetailHolder set as the view's tag, and reads that
 * holder back on reuse before binding the row's data.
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
import com.taobao.wireless.trade.mbuy.sdk.co.biz.PromotionOption;

import java.util.List;

public class ShopPromotionDetailAdapter extends BaseAdapter {

    private List<PromotionOption> options;

    public ShopPromotionDetailAdapter(List<PromotionOption> options) {
        super();
        this.options = options;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows.
        return options != null ? options.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return options.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PromotionOption itemObject = (PromotionOption) getItem(position);
        PromotionDetailHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.purchase_panel_shoppromotiondetail_item, parent, false);
            holder = new PromotionDetailHolder();
            holder.icon = (AliImageView) convertView.findViewById(R.id.iv_icon);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            holder.valueView = (TextView) convertView.findViewById(R.id.tv_value);
            holder.divider = convertView.findViewById(R.id.v_divider);
            convertView.setTag(holder);
        } else {
            holder = (PromotionDetailHolder) convertView.getTag();
        }

        // An empty icon URL hides the icon with GONE so it takes no space; otherwise the image is
        // loaded at the width and height set in the icon's layout params.
        if (!TextUtils.isEmpty(itemObject.getIcon())) {
            holder.icon.setVisibility(View.VISIBLE);
            int width = holder.icon.getLayoutParams().width;
            int height = holder.icon.getLayoutParams().height;
            ImageLoader2.loadImage(itemObject.getIcon(), width, height, holder.icon);
        } else {
            holder.icon.setVisibility(View.GONE);
        }
        holder.titleView.setText(itemObject.getDesc());
        holder.valueView.setText(itemObject.getValue());

        // The last row hides its divider but keeps its space; with three options only position 2
        // is INVISIBLE.
        holder.divider.setVisibility(position == options.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        return convertView;
    }

    /**
     * Lets each inflated row run findViewById only once.
     */
    class PromotionDetailHolder {
        AliImageView icon;
        TextView     titleView;
        TextView     valueView;
        View         divider;
    }

}
