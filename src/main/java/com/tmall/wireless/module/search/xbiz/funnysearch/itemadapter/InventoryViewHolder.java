/*
 * Binds an inventory card: up to three product images, a title, an optional source line and an
 * optional description. findView must run before bindData, because it looks up the views, fetches
 * the event listener from the manager and attaches one click listener to the whole card. bindData
 * stores the item in funnyItem, which that listener reads on each click, and then reports event
 * 3102 with the item itself.
 */
package com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.BaseItemAdapter;
import com.tmall.wireless.module.search.xbiz.funnysearch.FunnySearchPageItem;
import com.tmall.wireless.module.search.xbiz.funnysearch.uikit.CSImageView;
import com.tmall.wireless.module.search.xbiz.funnysearch.uikit.ImageLoader;

public class InventoryViewHolder extends BaseItemAdapter<FunnySearchPageItem> {

    /**
     * The length of this array fixes the number of image slots, and findView sizes images from it.
     */
    final int[] imageIds = {R.id.tm_search_funny_inventory_img1, R.id.tm_search_funny_inventory_img2, R.id.tm_search_funny_inventory_img3};
    CSImageView[] images;
    TextView title;
    TextView source;
    TextView description;
    FunnySearchPageItem funnyItem;
    protected ITMUIEventListener listener;

    protected InventoryViewHolder(Context context) {
        super(context);
    }

    @Override
    public void findView(View convertView) {
        // Fetched once per view. bindData and the click listener both call it without a check, so
        // it has to be non-null.
        listener = mManager.getTriger(ITMUIEventListener.class);
        images = new CSImageView[imageIds.length];
        for (int i = 0; i < images.length; i++)
            images[i] = (CSImageView) convertView.findViewById(imageIds[i]);
        title = (TextView) convertView.findViewById(R.id.tm_search_funny_inventory_title);
        source = (TextView) convertView.findViewById(R.id.tm_search_funny_inventory_source);
        description = (TextView) convertView.findViewById(R.id.tm_search_funny_inventory_description);
        // Created once per view, because it reads funnyItem when clicked rather than capturing an
        // item.
        convertView.setOnClickListener(new InventoryClickListener2(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.tm_search_funny_search_item_inventory;
    }

    @Override
    public void bindData(FunnySearchPageItem item, int position) {
        funnyItem = item;
        // Visits every slot; slots past the product count are hidden. productInfoDOs must be
        // non-null, because nothing here catches.
        for (int i = 0; i < images.length; i++) {
            // A missing product or image hides the slot and clears its tag, so nothing from an
            // earlier bind shows.
            if (i < item.funnyBean.productInfoDOs.length && item.funnyBean.productInfoDOs[i] != null
                    && item.funnyBean.productInfoDOs[i].img != null) {
                images[i].setVisibility(View.VISIBLE);
                // Each image is requested at 300 by 300, and the product is stored as the view's
                // tag.
                ImageLoader.loadImage(mContext, images[i], item.funnyBean.productInfoDOs[i].img,
                        300, 300);
                images[i].setTag(item.funnyBean.productInfoDOs[i]);
            } else {
                images[i].setVisibility(View.INVISIBLE);
                images[i].setTag(null);
            }
        }
        title.setText(item.funnyBean.actTitle);
        // Overwritten below: an empty source hides the view, and otherwise the text gets the fixed
        // prefix.
        source.setText(item.funnyBean.source);

        if (TextUtils.isEmpty(item.funnyBean.source)) {
            source.setVisibility(View.GONE);
        } else {
            source.setVisibility(View.VISIBLE);
            source.setText("来自" + item.funnyBean.source);
        }

        if (TextUtils.isEmpty(item.funnyBean.actDesc)) {
            description.setVisibility(View.GONE);
        } else {
            description.setVisibility(View.VISIBLE);
            description.setText(item.funnyBean.actDesc);
        }
        // Sent at the end of every bind, after all views are set.
        this.listener.onTrigger(3102, this.funnyItem);
    }
}
