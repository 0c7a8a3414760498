/*
 * Renders a grid of up to nine product thumbnails and reports which one was tapped. findView wires
 * a click handler on each image. bindData tags each image with its product or with null, and the
 * handler only reports taps on images whose tag is a product bean. A reported tap sends event 3100
 * with the bean, the card fields and the item position, and each bind also sends event 3102.
 */
package com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter;

import android.content.Context;
import android.view.View;

import com.taobao.ju.android.R;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.BaseItemAdapter;
import com.tmall.wireless.module.search.xbiz.funnysearch.FunnySearchDataObject;
import com.tmall.wireless.module.search.xbiz.funnysearch.beans.FunnySearchItemInfoBean;
import com.tmall.wireless.module.search.xbiz.funnysearch.uikit.CSImageLoader;
import com.tmall.wireless.module.search.xbiz.funnysearch.uikit.CSImageView;
import com.tmall.wireless.module.search.xbiz.funnysearch.ut.TMSearchFunnyUT;

public class TMSearchFunnyItemAdapterBehavior extends BaseItemAdapter<FunnySearchDataObject>
   {

    /**
     * Nine slot ids in display order; the product at array index i is bound to slot i.
     */
    static final int[] ids = new int[] { R.id.tm_search_funny_behavior_img1,
            R.id.tm_search_funny_behavior_img2, R.id.tm_search_funny_behavior_img3,
            R.id.tm_search_funny_behavior_img4, R.id.tm_search_funny_behavior_img5,
            R.id.tm_search_funny_behavior_img6, R.id.tm_search_funny_behavior_img7,
            R.id.tm_search_funny_behavior_img8, R.id.tm_search_funny_behavior_img9 };
    CSImageView[] csImageViews;
    protected ITMUIEventListener mControllerListener;
    View container;
    FunnySearchDataObject mData;

    protected TMSearchFunnyItemAdapterBehavior(Context context) {
        super(context);
    }

    @Override
    public void findView(View containerView) {
        mControllerListener = mManager.getTriger(ITMUIEventListener.class);

        container = containerView;
        csImageViews = new CSImageView[ids.length];
        for (int i = 0; i < ids.length; i++) {
            csImageViews[i] = (CSImageView) containerView.findViewById(ids[i]);
            // One listener per image; it reads mData at click time, so it reports the card bound
            // last.
            csImageViews[i].setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Object t = v.getTag();
                    if (t instanceof FunnySearchItemInfoBean) {
                        TMSearchFunnyUT ut = new TMSearchFunnyUT();
                        ut.tag = t;
                        ut.cardId = String.valueOf(mData.funnyBean.actId);
                        ut.cardPos = String.valueOf(mData.index);
                        ut.cardType = String.valueOf(mData.funnyBean.moduleType);
                        ut.actTag = mData.funnyBean.actTag;
                        // itemPos is the clicked view's id minus the first image's id, not the
                        // loop index.
                        ut.itemPos = String.valueOf(v.getId()
                                - R.id.tm_search_funny_behavior_img1);

                        mControllerListener.onTrigger(
                                3100, ut);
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
    public void bindData(FunnySearchDataObject data, int position) {

        mData = data;

        // bind view item data
        for (int i = 0; i < ids.length; i++) {
            // Slots with no product get a null tag, which fails the instanceof check, so tapping
            // them sends nothing. For example, four products leave slots 5 to 9 inactive.
            if (data.funnyBean.productInfoDOs == null
                    || i >= data.funnyBean.productInfoDOs.length) {
                csImageViews[i].setTag(null);
            } else {
                CSImageLoader.loadImage(mContext, csImageViews[i], mData.funnyBean.productInfoDOs[i].img, 300, 300);
                csImageViews[i].setTag(data.funnyBean.productInfoDOs[i]);
            }
        }
        // Sent once per bind, after every slot has been tagged.
        mControllerListener.onTrigger(3102, mData);
    }

}
