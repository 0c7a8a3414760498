/*
 * Binds a video card: a cover image sized to the screen width, a title, a description, and a play
 * status text with an icon. findView fetches the ITMUIEventListener, reads the screen size and
 * looks up the views. bindData then loads the cover, sets its height from the cover's aspect ratio
 * and picks the status icon. Only the cover image is clickable: its listener reads mData at click
 * time and reports code 3101 with the card's actUrl. Every bind also reports 3102 with the data
 * object.
 */
package com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.common.util.TMDeviceUtil;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.BaseItemAdapter;
import com.tmall.wireless.module.search.xbiz.funnysearch.FunnySearchDataObject;
import com.tmall.wireless.module.search.xbiz.funnysearch.uikit.CSImageLoader;
import com.tmall.wireless.module.search.xbiz.funnysearch.uikit.CSImageView;
import com.tmall.wireless.module.search.xbiz.funnysearch.ut.TMSearchFunnyUT;

public class TMSearchFunnyItemAdapterLiveVideo extends BaseItemAdapter<FunnySearchDataObject> {

    protected TMSearchFunnyItemAdapterLiveVideo(Context context) {
        super(context);
    }

    protected ITMUIEventListener mControllerListener;

    private View mContainer;
    private CSImageView mCoverImage;
    private TextView mTitle, mActDesc, mDescPlayStatus;
    private View mDescPlayStatusIcon;
    public FunnySearchDataObject mData;
    /**
     * These hold 600 by 600 until findView replaces them with the device's screen size. They are
     * also passed to the image loader as the requested size.
     */
    private int mScreenWidth = 600;
    private int mScreenHieght = 600;

    @Override
    public void findView(final View view) {
        mControllerListener = mManager.getTriger(ITMUIEventListener.class);
        mScreenWidth = TMDeviceUtil.getScreenWidth();
        mScreenHieght = TMDeviceUtil.getScreenHeight();

        mContainer = view;
        mCoverImage = (CSImageView) mContainer.findViewById(R.id.tm_search_funny_cover_image);
        mTitle = (TextView) mContainer.findViewById(R.id.tm_search_funny_video_title);
        mActDesc = (TextView) mContainer.findViewById(R.id.tm_search_funny_video_actdesc);
        mDescPlayStatus = (TextView) mContainer.findViewById(R.id.tm_search_funny_play_status_text);
        mDescPlayStatusIcon = mContainer.findViewById(R.id.tm_search_funny_play_status_icon);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tm_search_funny_search_item_live_video;
    }

    @Override
    public void bindData(FunnySearchDataObject data, int position) {
        this.mData = data;
        CSImageLoader.loadImage(mContext, mCoverImage, data.funnyBean.actCover.url, mScreenWidth, mScreenHieght);
        try {
            // Width and height arrive as strings. A parse failure or a missing cover is swallowed,
            // and the image then keeps the layout params it already had.
            int width = Integer.parseInt(data.funnyBean.actCover.width), height = Integer
                    .parseInt(data.funnyBean.actCover.height);
            if (width > 0 && height > 0) {
                // Scales the height to the screen width while keeping the cover's ratio. A 750 by
                // 500 cover on a 1080-pixel-wide screen gets 1080 * 500 / 750 = 720 pixels;
                // multiplying before dividing keeps the integer result precise.
                height = mScreenWidth * height / width;
                mCoverImage.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));
            }
        } catch (Throwable e) {
        }

        mCoverImage.setOnClickListener(clickPlayListener);
        mTitle.setText(data.funnyBean.actTitle);
        mActDesc.setText(data.funnyBean.actDesc);
        mDescPlayStatus.setText(data.funnyBean.actCover.desc);
        // Status 1, 2 and 3 choose the to-play, playing and played icons; any other value leaves
        // the icon's background unchanged.
        if (data.funnyBean.actCover.status == 1) {
            mDescPlayStatusIcon.setBackgroundResource(R.drawable.tm_search_funny_video_status_button_icon_to_play);
        } else if (data.funnyBean.actCover.status == 2) {
            mDescPlayStatusIcon.setBackgroundResource(R.drawable.tm_search_funny_video_status_button_icon_playing);
        } else if (data.funnyBean.actCover.status == 3) {
            mDescPlayStatusIcon.setBackgroundResource(R.drawable.tm_search_funny_video_status_button_icon_played);
        }
        // 上报曝光
        mControllerListener.onTrigger(3102, mData);
    }

    /**
     * Created once per adapter and attached again on each bind. It reads mData at click time, so
     * it reports the most recently bound card.
     */
    private View.OnClickListener clickPlayListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            TMSearchFunnyUT ut = new TMSearchFunnyUT();
            ut.tag = mData.funnyBean.actUrl;
            ut.cardId = String.valueOf(mData.funnyBean.actId);
            ut.cardPos = String.valueOf(mData.index);
            ut.cardType = String.valueOf(mData.funnyBean.moduleType);
            ut.actTag = mData.funnyBean.actTag;
            mControllerListener.onTrigger(3101, ut);
        }
    };
}
