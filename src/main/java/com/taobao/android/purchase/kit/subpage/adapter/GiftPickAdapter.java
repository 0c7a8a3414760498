/*
 * Supplies list rows for the gifts of one GiftComponent, each with a checkbox, picture, title,
 * fixed price text, quantity and a status label. Row views are inflated once and then reused
 * through a holder stored in the view tag. getView sets the checkbox from the gift's selected
 * flag, and bindView fills the remaining fields and shows or hides the checkbox by validity. The
 * constructor runs injection first, so the image manager is ready before any row is bound.
 */
package com.taobao.android.purchase.kit.subpage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.subpage.PageContainer;
import com.taobao.android.trade.protocol.ImageLoadOptions;
import com.taobao.android.trade.protocol.ImageManager;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.Injected;
import com.taobao.tao.purchase.inject.Injector;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.GiftComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.Gift;

import java.util.List;

/**
 * Lists the gifts of one GiftComponent. The gift list is read from the component on every
 * call, so changes to it show after notifyDataSetChanged.
 */
public class GiftPickAdapter extends BaseAdapter {

    /**
     * Filled by Injector.inject in the constructor; bindView calls get() on it for every row it
     * binds.
     */
    @ExternalInject
    public Injected<ImageManager> imageManager;

    private Context             context;
    private GiftComponent   actComponent;
    private PageContainer       pageContainer;

    /**
     * Starts false in the constructor and changes only through setIsMaxGiftNumEqualToOne, which
     * also stores the page container.
     */
    private boolean             isMaxGiftNumEqualToOne;

    /**
     * 构造方法，初始化上下文数据
     */
    public GiftPickAdapter(Context context, GiftComponent actComponent) {
        // Must run before any getView call, because bindView dereferences imageManager while
        // binding each row.
        Injector.inject(this);
        isMaxGiftNumEqualToOne = false;

        this.context = context;
        this.actComponent = actComponent;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.widget.Adapter#getCount()
     */
    @Override
    public int getCount() {
        // Stays zero when either the component or its gift list is null, so the list shows no rows
        // instead of failing.
        int size = 0;
        if (actComponent != null) {
            List<Gift> allGifts = actComponent.getGifts();

            size = allGifts == null ? 0 : allGifts.size();
        }
        return size;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.widget.Adapter#getItem(int)
     */
    @Override
    public Gift getItem(int position) {
        // Returns null when the component or the list is null; otherwise List.get throws for any
        // position outside 0 to size minus 1.
        Gift gift = null;

        if (actComponent != null) {
            List<Gift> allGifts = actComponent.getGifts();

            if (allGifts != null) {
                gift = allGifts.get(position);
            }
        }
        return gift;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.widget.Adapter#getItemId(int)
     */
    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow a gift when the list order changes.
        return position;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.widget.Adapter#getView(int, android.view.View,
     * android.view.ViewGroup)
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GiftPickViewHolder holder = null;
        if (convertView == null) {
            // Inflating with a null parent means the layout's root layout parameters are not
            // resolved against the list at inflation time.
            convertView = LayoutInflater.from(context).inflate(R.layout.purchase_page_gift_item, null);

            holder = new GiftPickViewHolder();
            // The holder is tagged once per inflated row so the recycled branch can fetch the
            // child views without calling findViewById again.
            convertView.setTag(holder);
            // 初始化view
            holder.check = (CheckBox) convertView.findViewById(R.id.item_check);
            holder.image = (AliImageView) convertView.findViewById(R.id.item_image);
            holder.title = (TextView) convertView.findViewById(R.id.item_title);
            holder.extra = (TextView) convertView.findViewById(R.id.item_extra);
            holder.quantity = (TextView) convertView.findViewById(R.id.item_quantity);
            holder.price = (TextView) convertView.findViewById(R.id.item_price);

        } else {
            holder = (GiftPickViewHolder) convertView.getTag();
        }
        // Set on every bind, recycled rows included, so a reused row never keeps the previous
        // gift's check state.
        boolean selected = getItem(position).isSelected();
        holder.check.setChecked(selected);
        bindView(holder, position);

        return convertView;
    }

    /**
     * 绑定数据
     */
    private void bindView(GiftPickViewHolder holder, int position) {
        Gift gift = getItem(position);
        // A null gift leaves the row's views as they were.
        if (gift != null) {
            boolean isValid = gift.isValid();
            holder.title.setText(gift.getTitle());
            // The price text is the same fixed string for every gift.
            holder.price.setText("  0.00");

            holder.quantity.setText("x" + gift.getQuantity());
            ImageLoadOptions options = new ImageLoadOptions.Builder().setBizId(24).build();
            imageManager.get().loadImage(gift.getPictureUrl(), holder.image, options);
            // Label and checkbox both follow isValid; INVISIBLE keeps the checkbox's space, so
            // rows for gifts that cannot be picked stay aligned with the others.
            holder.extra.setText(isValid ? "赠品" : "已领完");
            if (isValid) {
                holder.check.setVisibility(View.VISIBLE);
            } else {
                holder.check.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Both values are replaced together, so every call also overwrites the stored page container.
     */
    public void setIsMaxGiftNumEqualToOne(PageContainer pageContainer, boolean isMaxGiftNumEqualToOne) {
        this.pageContainer = pageContainer;
        this.isMaxGiftNumEqualToOne = isMaxGiftNumEqualToOne;
    }

    /**
     * 视图相关的对象封装类
     */
    static class GiftPickViewHolder {
        private CheckBox   check;
        private AliImageView image;
        private TextView   title;
        private TextView   extra;
        private TextView   quantity;
        private TextView   price;
    }
}
