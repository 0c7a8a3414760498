/*
 * Shows up to nine product images in a fixed grid of slots for a behavior card. findView finds
 * each slot view once and gives it its own BehaviorClickListener. bindData fills slot i from
 * product i, hides the remaining slots and keeps the item for those listeners to read. Each bind
 * ends by reporting the item with code 3102.
 */
package com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter;

import android.content.Context;
import android.view.View;

import com.taobao.ju.android.R;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.BaseItemAdapter;
import com.tmall.wireless.module.search.xbiz.funnysearch.FunnySearchPageItem;
import com.tmall.wireless.module.search.xbiz.funnysearch.uikit.CSImageView;
import com.tmall.wireless.module.search.xbiz.funnysearch.uikit.ImageLoader;

public class BehaviorItemAdapter extends BaseItemAdapter<FunnySearchPageItem> {

    /**
     * Slot order here sets product order: slot i shows productInfoDOs[i], and products past the
     * ninth are not shown.
     */
    static final int[] behaviorImageIds = {
            R.id.tm_search_funny_behavior_img1,
            R.id.tm_search_funny_behavior_img2,
            R.id.tm_search_funny_behavior_img3,
            R.id.tm_search_funny_behavior_img4,
            R.id.tm_search_funny_behavior_img5,
            R.id.tm_search_funny_behavior_img6,
            R.id.tm_search_funny_behavior_img7,
            R.id.tm_search_funny_behavior_img8,
            R.id.tm_search_funny_behavior_img9,
    };

    protected ITMUIEventListener eventListener;
    CSImageView[] imageViews;
    View rootView;
    FunnySearchPageItem item;

    protected BehaviorItemAdapter(Context context) {
        super(context);
    }

    @Override
    public void findView(View rootView) {
        eventListener = mManager.getTriger(ITMUIEventListener.class);
        this.rootView = rootView;
        // The array is sized from the id table, so adding an id adds a slot. The layout must hold
        // a CSImageView for every id, or the cast or the listener setup fails.
        imageViews = new CSImageView[behaviorImageIds.length];
        for (int i = 0; i < behaviorImageIds.length; ++i) {
            imageViews[i] = (CSImageView) rootView.findViewById(behaviorImageIds[i]);
            imageViews[i].setOnClickListener(new BehaviorClickListener(this));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.tm_search_funny_search_item_behavior;
    }

    @Override
    public void bindData(FunnySearchPageItem item, int position) {
        this.item = item;
        for (int i = 0; i < behaviorImageIds.length; i++) {
            // Slots with no product get a null tag so their clicks report nothing. Their image is
            // not reloaded; the slot is hidden instead.
            if (item.funnyBean.productInfoDOs == null
                    || i >= item.funnyBean.productInfoDOs.length) {
                imageViews[i].setTag(null);
                imageViews[i].setVisibility(View.INVISIBLE);
            } else {
                imageViews[i].setVisibility(View.VISIBLE);
                // Every slot requests its image at 300 by 300.
                ImageLoader.loadImage(mContext, imageViews[i], this.item.funnyBean.productInfoDOs[i].img, 300, 300);
                // BehaviorClickListener reads this tag as the clicked product.
                imageViews[i].setTag(item.funnyBean.productInfoDOs[i]);
            }
        }
        eventListener.onTrigger(3102, this.item);
    }

}
