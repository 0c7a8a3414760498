/*
 * Binds a behavior card as a set of up to nine product images, one per entry in productInfoDOs.
 * Each image view gets its own click listener in findView; bindData stores the matching product
 * bean as that view's tag, and a click reports the bean with the card's id, position, type and tag
 * through event 3100. The funnyItem field is read at click time, so it reflects the latest bind.
 * bindData ends by sending 3102 with the item.
 */
package com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter;

import com.tmall.wireless.search.R;

import android.content.Context;
import android.view.View;

import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.BaseItemAdapter;
import com.tmall.wireless.module.search.xbiz.funnysearch.FunnySearchItem;
import com.tmall.wireless.module.search.xbiz.funnysearch.beans.FunnySearchItemInfoBean;
import com.tmall.wireless.module.search.xbiz.funnysearch.track.ClickTrackInfo;
import com.tmall.wireless.module.search.xbiz.funnysearch.uikit.CSImageView;
import com.tmall.wireless.module.search.xbiz.funnysearch.uikit.ImageLoader;

public class FunnyBehaviorAdapter extends BaseItemAdapter<FunnySearchItem> {

    /**
     * Order matters: index i here is slot i in bindData and matches productInfoDOs[i].
     */
    static final int[] behaviorImageIds = {
            R.id.tm_search_funny_behavior_img1, R.id.tm_search_funny_behavior_img2,
            R.id.tm_search_funny_behavior_img3, R.id.tm_search_funny_behavior_img4,
            R.id.tm_search_funny_behavior_img5, R.id.tm_search_funny_behavior_img6,
            R.id.tm_search_funny_behavior_img7, R.id.tm_search_funny_behavior_img8,
            R.id.tm_search_funny_behavior_img9
    };

    View view;

    CSImageView[] images;

    FunnySearchItem funnyItem;
    
    protected ITMUIEventListener listener;

    protected FunnyBehaviorAdapter(Context context) {
        super(context);
    }

    @Override
    public void findView(View view) {
        listener = this.mManager.getTriger(ITMUIEventListener.class);
        this.view = view;
        // One view per id; the array length fixes the card at nine slots whatever the product
        // count.
        images = new CSImageView[behaviorImageIds.length];
        for (int i = 0; i < behaviorImageIds.length; i++) {
            images[i] = (CSImageView) view.findViewById(behaviorImageIds[i]);
            images[i].setOnClickListener(new View.OnClickListener() {
                      
                @Override
                public void onClick(View v) {
                    Object tagInfo = v.getTag();
                    // Only slots bound to a product pass this check; hidden slots and slots with a
                    // null product have a null tag, so clicks on them send nothing.
                    if(tagInfo instanceof FunnySearchItemInfoBean) {                        
                          ClickTrackInfo tag = new ClickTrackInfo();
                          tag.tag = tagInfo;
                          tag.cardId = String.valueOf(funnyItem.funnyBean.actId);
                          tag.cardPos = String.valueOf(funnyItem.index);
                          tag.cardType = String.valueOf(funnyItem.funnyBean.moduleType);
                          tag.actTag = funnyItem.funnyBean.actTag;
                          // item position taken from the offset to the first image view id
                          tag.itemPos = String.valueOf(v.getId() - R.id.tm_search_funny_behavior_img1);
                          listener.onTrigger(3100, tag);
                    }
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.tm_search_funny_search_item_behavior;
    }

    @Override
    public void bindData(FunnySearchItem item, int position) {
        
        funnyItem = item;
        
        for (int i = 0; i < behaviorImageIds.length; i++) {
            // Slots beyond the product list get a null tag and are hidden.
            if (item.funnyBean.productInfoDOs != null && i < item.funnyBean.productInfoDOs.length) {
                images[i].setVisibility(View.VISIBLE);
                // A null entry keeps the slot visible but loads nothing and gets a null tag, so it
                // ignores clicks.
                if (item.funnyBean.productInfoDOs[i] != null) {
                    ImageLoader.loadImage(mContext, images[i], funnyItem.funnyBean.productInfoDOs[i].img,300,300);
                }
                images[i].setTag(item.funnyBean.productInfoDOs[i]);
            } else {
                images[i].setTag(null);
                // INVISIBLE rather than GONE keeps the empty slot's space, so the remaining slots
                // keep their positions.
                images[i].setVisibility(View.INVISIBLE);
            }
        }
        listener.onTrigger(3102, funnyItem);
    }

}
