/*
 * Binds a video card: a full-width cover image sized to the cover's aspect ratio, a title, a
 * description, and a status text and icon picked by a numeric cover status. findView reads the
 * screen size, looks up the views and builds one click handler. bindData stores the current item,
 * loads the cover, attaches that handler to the cover image only and fires event 3102 with the
 * item. A cover click fires 3101 with the act URL and card fields, read from whatever item is
 * bound when the click happens.
 */
package com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.common.util.DeviceScreenUtil;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.BaseItemAdapter;
import com.tmall.wireless.module.search.xbiz.funnysearch.FunnySearchItem;
import com.tmall.wireless.module.search.xbiz.funnysearch.track.ClickTrackInfo;
import com.tmall.wireless.module.search.xbiz.funnysearch.uikit.CSImageView;
import com.tmall.wireless.module.search.xbiz.funnysearch.uikit.ImageLoader2;

import static com.tmall.wireless.search.R.drawable.*;
import static com.tmall.wireless.search.R.id.*;
import static com.tmall.wireless.search.R.layout.*;

/**
 * 视频item adapter
 *
 */
public class LiveVideoItemAdapter extends BaseItemAdapter<FunnySearchItem> {
    protected ITMUIEventListener listener;
    private FunnySearchItem item;

    private View root;
    private CSImageView coverImage;
    private View statusIcon;
    private TextView statusText;
    private TextView titleView;
    private TextView descView;
    private View.OnClickListener clickListener;
    /**
     * These 600 defaults apply only until findView replaces them with the device's screen
     * dimensions.
     */
    private int screenWidth = 600;
    private int screenHeight = 600;

    protected LiveVideoItemAdapter(Context context) {
        super(context);
    }

    @Override
    public void findView(View parent) {
        listener = mManager.getTriger(ITMUIEventListener.class);
        screenWidth = DeviceScreenUtil.getScreenWidth();
        screenHeight = DeviceScreenUtil.getScreenHeight();

        root = parent;
        coverImage = (CSImageView)root.findViewById(tm_search_funny_cover_image);
        titleView = (TextView)root.findViewById(tm_search_funny_video_title);
        descView = (TextView)root.findViewById(tm_search_funny_video_actdesc);
        statusText = (TextView)root.findViewById(tm_search_funny_play_status_text);
        statusIcon = root.findViewById(tm_search_funny_play_status_icon);

        // Built once and reused across binds; it reads the item field when clicked, so it reports
        // the most recently bound item.
        clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTrackInfo trackInfo = new ClickTrackInfo();
                trackInfo.tag = item.funnyBean.actUrl;
                trackInfo.cardId = String.valueOf(item.funnyBean.actId);
                trackInfo.cardPos = String.valueOf(item.index);
                trackInfo.cardType = String.valueOf(item.funnyBean.moduleType);
                trackInfo.actTag = item.funnyBean.actTag;
                listener.onTrigger(3101, trackInfo);

            }
        };
    }

    @Override
    public int getLayoutId() {
        return tm_search_funny_search_item_live_video;
    }

    @Override
    public void bindData(FunnySearchItem data, int position) {
        this.item = data;

        // Requests the cover at screen width by screen height; the view's own height is adjusted
        // just below.
        ImageLoader2.loadImage(mContext, coverImage, data.funnyBean.actCover.url, screenWidth,
                screenHeight);

        // Width and height arrive as strings; a non-numeric value throws, the exception is
        // swallowed and the cover keeps its current layout params.
        try {
            int w = Integer.parseInt(data.funnyBean.actCover.width);
            int h = Integer.parseInt(data.funnyBean.actCover.height);
            // Requiring both to be positive prevents a division by zero and a zero-height view.
            if (w > 0 && h > 0) {
                // Keeps the cover's aspect ratio at full screen width: a 1280 by 720 cover on a
                // 1080-wide screen gives 720 * 1080 / 1280 = 607 pixels, since integer division
                // drops the fraction.
                int height = (h * screenWidth) / w;
                // Width fills the parent and only the height is fixed.
                FrameLayout.LayoutParams coverLP = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
                coverImage.setLayoutParams(coverLP);
            }
        } catch (Throwable e) {
        }

        coverImage.setOnClickListener(clickListener);

        titleView.setText(data.funnyBean.actTitle);
        descView.setText(data.funnyBean.actDesc);

        statusText.setText(data.funnyBean.actCover.desc);

        // A status other than 1, 2 or 3 sets no icon, so the background from the previous bind
        // stays in place.
        if (data.funnyBean.actCover.status == 1) { // 1 播放前
            statusIcon.setBackgroundResource(tm_search_funny_video_status_button_icon_to_play);
        } else if (data.funnyBean.actCover.status == 2) { // 2 播放中
            statusIcon.setBackgroundResource(tm_search_funny_video_status_button_icon_playing);
        } else if (data.funnyBean.actCover.status == 3) { // 3
                                                            // 播放后
            statusIcon.setBackgroundResource(tm_search_funny_video_status_button_icon_played);
        }

        // Fired at the end of every bind, with the item as payload.
        listener.onTrigger(3102, this.item);
    }
}
