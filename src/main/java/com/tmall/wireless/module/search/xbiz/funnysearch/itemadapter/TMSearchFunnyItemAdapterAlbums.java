/*
 * Renders an album card: a cover image scaled to the screen width, a horizontal strip of product
 * thumbnails, a title and a source line. findView captures the screen size and builds the
 * horizontally scrolling list and one shared click listener. bindData stores the card in mData,
 * which that listener reads, and gives the strip a fresh sub-adapter on each bind. Clicks on the
 * cover or on strip items send event 3101 with a tracking object, and every bind sends event 3102.
 */
package com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.common.util.TMDeviceUtil;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.BaseItemAdapter;
import com.tmall.wireless.module.search.xbiz.funnysearch.FunnySearchDataObject;
import com.tmall.wireless.module.search.xbiz.funnysearch.TMSearchGenericItemDecoration;
import com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter.subadapter.TMSearchAlbumSubAdapter;
import com.tmall.wireless.module.search.xbiz.funnysearch.uikit.CSImageLoader;
import com.tmall.wireless.module.search.xbiz.funnysearch.uikit.CSImageView;
import com.tmall.wireless.module.search.xbiz.funnysearch.ut.TMSearchFunnyUT;
import com.tmall.wireless.module.search.xutils.ScreenUtil;

public class TMSearchFunnyItemAdapterAlbums extends BaseItemAdapter<FunnySearchDataObject> {

    CSImageView mCoverImage;
    RecyclerView mItemImageList;
    TextView mTitle;
    TextView mSource;

    protected ITMUIEventListener mControllerListener;
    FunnySearchDataObject mData;
    View mContainer;
    /**
     * Shared by the cover and passed into each sub-adapter, so strip items and the cover report
     * clicks through the same path.
     */
    View.OnClickListener clickMoreListener;

    protected TMSearchFunnyItemAdapterAlbums(Context context) {
        super(context);
    }

    @Override
    public void findView(View containerView) {
        mControllerListener = mManager.getTriger(ITMUIEventListener.class);
        mScreenWidth = TMDeviceUtil.getScreenWidth();
        mScreenHeight = TMDeviceUtil.getScreenHeight();

        mContainer = containerView;

        mCoverImage = (CSImageView) mContainer.findViewById(R.id.tm_search_funny_cover_image);
        mTitle = (TextView) mContainer.findViewById(R.id.tm_search_funny_albums_title);
        mSource = (TextView) mContainer.findViewById(R.id.tm_search_funny_albums_source);
        mItemImageList = (RecyclerView) mContainer.findViewById(R.id.tm_search_funny_item_list);

        // Horizontal and not reversed, so thumbnails scroll sideways in data order.
        mItemImageList.setLayoutManager(new LinearLayoutManager(mContext,
                LinearLayoutManager.HORIZONTAL, false));
        int spaceHorizontal = ScreenUtil.dip2px(1.5f);
        mItemImageList.addItemDecoration(new TMSearchGenericItemDecoration(spaceHorizontal, 0,
                spaceHorizontal, 0));
        clickMoreListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int subIndex = -1;
                // Only a view tagged with a SubViewHolder yields an item index; otherwise subIndex
                // stays -1 and itemPos is left unset, so only card-level fields are reported.
                if (v.getTag() instanceof TMSearchAlbumSubAdapter.SubViewHolder) {
                    TMSearchAlbumSubAdapter.SubViewHolder subHolder = (TMSearchAlbumSubAdapter.SubViewHolder) v.getTag();
                    subIndex = subHolder.index;
                }
                TMSearchFunnyUT ut = new TMSearchFunnyUT();
                ut.tag = mData.funnyBean.actUrl;
                ut.cardId = String.valueOf(mData.funnyBean.actId);
                ut.cardPos = String.valueOf(mData.index);
                ut.cardType = String.valueOf(mData.funnyBean.moduleType);
                ut.actTag = mData.funnyBean.actTag;
                if (subIndex != -1) {
                    ut.itemPos = String.valueOf(subIndex);
                }
                mControllerListener.onTrigger(3101, ut);
            }
        };
    }

    @Override
    public int getLayoutId() {
        return R.layout.tm_search_funny_search_item_albums;
    }

    /**
     * Placeholders of 600 until findView replaces them with the real screen size; they set the
     * cover's load size and its scaled height.
     */
    int mScreenWidth = 600;
    int mScreenHeight = 600;

    @Override
    public void bindData(FunnySearchDataObject data, int position) {

        mData = data;

        CSImageLoader.loadImage(mContext, mCoverImage, data.funnyBean.actCover.url, mScreenWidth,
                mScreenHeight);

        boolean isFirstHasTitle = false;
        // The first product's title alone decides the strip height: 148dp when present, 111dp
        // otherwise, and the same flag is passed to the sub-adapter. An empty or null product
        // array hides the strip.
        if (data.funnyBean.productInfoDOs != null && data.funnyBean.productInfoDOs.length > 0) {
            String firstTitle = data.funnyBean.productInfoDOs[0].title;
            if (!TextUtils.isEmpty(firstTitle)) {
                isFirstHasTitle = true;
                mItemImageList.getLayoutParams().height = ScreenUtil.dip2px(148);
            } else {
                mItemImageList.getLayoutParams().height = ScreenUtil.dip2px(111);
            }
            // A new sub-adapter is created on every bind, so the strip is rebuilt from the card
            // being bound.
            mItemImageList.setAdapter(new TMSearchAlbumSubAdapter(mContext, data,
                    mControllerListener, clickMoreListener, isFirstHasTitle));
            mItemImageList.setVisibility(View.VISIBLE);
        } else {
            mItemImageList.setVisibility(View.GONE);
        }

        try {
            // 根据数据比例进行图片缩放
            int width = Integer.parseInt(data.funnyBean.actCover.width);
            int height = Integer.parseInt(data.funnyBean.actCover.height);
            if (width > 0 && height > 0) {
                // Keeps the cover's aspect ratio at full screen width. For example, a screen width
                // of 1080 and a 750x500 cover give 1080*500/750 = 720 pixels high.
                int newHeight = mScreenWidth * height / width;
                mCoverImage.setLayoutParams(new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, newHeight));
            }
        } catch (Throwable e) {
        }

        // Set again on each bind; the shared listener reads mData, so it reports the card bound
        // last.
        mCoverImage.setOnClickListener(clickMoreListener);
        mTitle.setText(data.funnyBean.actTitle);
        mSource.setText(data.funnyBean.source);

        mControllerListener.onTrigger(3102, mData);
    }

}
