/*
 * Binds a list of gift components to rows of a list view, one component per position. getView
 * inflates a row only when none is recycled, caches its child views in a GiftViewHolder stored as
 * the row's tag, and attaches a GiftPickerClickListener given this adapter and the holder. Every
 * call then refills the row from the component at that position: picture, title, quantity, a
 * subtitle chosen by validity, and a checkbox that mirrors and toggles the component's selected
 * flag.
 */
package com.taobao.tao.purchase.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.tao.purchase.res.PurchaseResources;
import com.taobao.tao.purchase.ui.widget.ImageLoader2;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mbuy.sdk.co.business.GiftComponent;

import java.util.List;

/**
 * The list is kept by reference and not copied. A null list makes getCount throw.
 */
public class GiftPickerAdapter extends BaseAdapter {

    public Context context;
    /**
     * Read on every getCount and getView call, so changes to it reach the list view only after
     * notifyDataSetChanged.
     */
    public List<GiftComponent> list;
    
    public GiftPickerAdapter(Context context, List<GiftComponent> list) {
        // Boolean.FALSE unboxes to false, so this body never runs and only references the Verifier
        // class.
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they are not stable when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder and the row click listener are created only for new rows. Recycled rows keep
        // both, so neither may depend on position.
        if (convertView == null) {
            convertView = View.inflate(context, PurchaseResources.Layouts.purchase_gift_item, null);
            
            GiftViewHolder holder = new GiftViewHolder();
            holder.icon = (ImageView) convertView.findViewById(PurchaseResources.Ids.iv_item);
            holder.titleText = (TextView) convertView.findViewById(PurchaseResources.Ids.tv_title);
            holder.subtitleText = (TextView) convertView.findViewById(PurchaseResources.Ids.tv_subtitle);
            holder.quantityText = (TextView) convertView.findViewById(PurchaseResources.Ids.tv_quantity);
            holder.checkBox = (CheckBox) convertView.findViewById(PurchaseResources.Ids.cb_check);
            holder.checkBox.setButtonDrawable(PurchaseResources.Drawables.purchase_checkbox_bg);
            
            convertView.setTag(holder);
            convertView.setOnClickListener(new GiftPickerClickListener(this, holder));
        }

        final GiftComponent component = list.get(position);
        GiftViewHolder holder = (GiftViewHolder)convertView.getTag();
        // The requested image size is read from the icon's layout params, so the layout must give
        // them before binding.
        ImageLoader2.loadImage(component.getPictureUrl(), holder.icon.getLayoutParams().width,
                holder.icon.getLayoutParams().height, holder.icon);
        holder.titleText.setText(component.getTitle());
        // A quantity of 2 shows "x2".
        holder.quantityText.setText("x"+component.getQuantity());
        // INVISIBLE keeps the checkbox's space so rows stay aligned. The box is still checked from
        // isSelected.
        boolean valid = component.isValid();
        // A valid component gets the first subtitle, an invalid one the second.
        holder.subtitleText.setText(valid? "赠品" : "已领完");
        if (valid) {
            holder.checkBox.setVisibility(View.VISIBLE);
        } else {
            holder.checkBox.setVisibility(View.INVISIBLE);
        }
        // A recycled row still holds the listener bound to its previous component, so it must be
        // removed before setChecked or that component's flag would flip.
        holder.checkBox.setOnCheckedChangeListener(null);// 先释放，防止初始化状态的时候到触发onCheckedChanged事件
        holder.checkBox.setChecked(component.isSelected());
        // A fresh listener per bind captures this position's component.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // This flips the component's flag instead of copying isChecked. The two stay in
                // step only while each box change fires once.
                if (component.isValid()) {
                    // Invalid components keep their flag unchanged whatever the box does.
                    component.setSelected(!component.isSelected());
                }
            }
        });
        return convertView;
    }

    /**
     * Caches a row's child views so getView skips findViewById on recycled rows; it is stored as
     * the row's tag.
     */
    static class GiftViewHolder {
        ImageView icon;

        TextView titleText;

        TextView subtitleText;

        TextView quantityText;

        CheckBox checkBox;

        GiftViewHolder() {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
        }
    }

}
