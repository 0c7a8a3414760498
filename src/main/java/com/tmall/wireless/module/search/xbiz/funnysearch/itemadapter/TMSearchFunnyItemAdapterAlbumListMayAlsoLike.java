/*
 * Renders a card with up to three product thumbnails, a title and an optional description, and
 * reports clicks and binds to a controller listener. findView must run first: it looks up the
 * views, fetches the listener and installs the card-wide click handler. That handler reads the
 * mData that bindData stores later. A click sends event 3101 with a tracking object built from the
 * card's fields, and each bind sends event 3102 with the bound data.
 */
package com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.BaseItemAdapter;
import com.tmall.wireless.module.search.xbiz.funnysearch.FunnySearchDataObject;
import com.tmall.wireless.module.search.xbiz.funnysearch.uikit.CSImageLoader;
import com.tmall.wireless.module.search.xbiz.funnysearch.uikit.CSImageView;
import com.tmall.wireless.module.search.xbiz.funnysearch.ut.TMSearchFunnyUT;

public class TMSearchFunnyItemAdapterAlbumListMayAlsoLike extends
        BaseItemAdapter<FunnySearchDataObject> {

    /**
     * Slot order of the thumbnail views; its length caps how many products are shown.
     */
    static final int[] ids = new int[] { R.id.tm_search_funny_inventory_img1,
            R.id.tm_search_funny_inventory_img2, R.id.tm_search_funny_inventory_img3 };
    CSImageView[] imageViews;
    View container;
    FunnySearchDataObject mData;
    TextView title;
    TextView description;
    protected ITMUIEventListener mControllerListener;

    protected TMSearchFunnyItemAdapterAlbumListMayAlsoLike(Context context) {
        super(context);
    }

    @Override
    public void findView(View containerView) {
        container = containerView;
        // Taken from the adapter's manager; both the click handler and bindData call it, so it
        // must be set before either runs.
        mControllerListener = mManager.getTriger(ITMUIEventListener.class);

        imageViews = new CSImageView[ids.length];
        for (int i = 0; i < imageViews.length; i++) {
            imageViews[i] = (CSImageView) containerView.findViewById(ids[i]);
        }
        title = (TextView) containerView.findViewById(R.id.tm_search_funny_inventory_title);
        description = (TextView) containerView
                .findViewById(R.id.tm_search_funny_inventory_description);
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any throwable is swallowed so the click just does nothing, for example when
                // mData is still null because a click arrives before any bind.
                try {
                    // Only cards with a non-empty action URL report a click.
                    if (!TextUtils.isEmpty(mData.funnyBean.actUrl)) {
                        TMSearchFunnyUT ut = new TMSearchFunnyUT();
                        ut.tag = mData.funnyBean.actUrl;
                        ut.cardId = String.valueOf(mData.funnyBean.actId);
                        ut.cardPos = String.valueOf(mData.index);
                        ut.cardType = String.valueOf(mData.funnyBean.moduleType);
                        ut.actTag = mData.funnyBean.actTag;
                        mControllerListener.onTrigger(3101,
                                ut);
                    }
                } catch (Throwable e) {
                    // do nothing
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.tm_search_funny_search_item_album_list_may_also_like;
    }

    @Override
    public void bindData(FunnySearchDataObject data, int position) {
        mData = data;
        // Fills the first min(3, product count) slots. For example, two products fill img1 and
        // img2 and leave img3 as it was, and a slot whose product or image is null is likewise
        // left untouched.
        for (int i = 0; i < imageViews.length; i++) {
            if (i >= data.funnyBean.productInfoDOs.length) {
                break;
            }
            if (data.funnyBean.productInfoDOs[i] != null && data.funnyBean.productInfoDOs[i].img != null) {
                CSImageLoader.loadImage(mContext, imageViews[i],
                        data.funnyBean.productInfoDOs[i].img, 300, 300);
                imageViews[i].setTag(data.funnyBean.productInfoDOs[i]);
            }
        }
        title.setText(data.funnyBean.actTitle);
        // The description is hidden when it is empty or null, so the layout collapses instead of
        // showing a blank line.
        if (TextUtils.isEmpty(data.funnyBean.actDesc)) {
            description.setVisibility(View.GONE);
        } else {
            description.setVisibility(View.VISIBLE);
            description.setText(data.funnyBean.actDesc);
        }

        mControllerListener.onTrigger(3102, mData);
    }

}
