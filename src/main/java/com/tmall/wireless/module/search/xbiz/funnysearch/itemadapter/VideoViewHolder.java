/*
 * Binds a video card: a cover scaled to the screen width, a title, a description, and a
 * play-status text and icon. findView reads the screen size, caches the views and the event
 * listener, and creates the one click listener that bindData attaches to the cover. bindData must
 * follow findView; it loads the cover, resizes it from the cover's stated width and height, and
 * reports event 3102.
 */
package com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.common.util.DeviceScreenUtil;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.BaseItemAdapter;
import com.tmall.wireless.module.search.xbiz.funnysearch.FunnySearchPageItem;
import com.tmall.wireless.module.search.xbiz.funnysearch.uikit.CSImageView;
import com.tmall.wireless.module.search.xbiz.funnysearch.uikit.ImageLoader;

public class VideoViewHolder extends BaseItemAdapter<FunnySearchPageItem> {

	private CSImageView cover;
	private TextView title;
	private TextView description;
	private TextView statusText;
    private View statusIcon;
	private View itemView;

	FunnySearchPageItem funnyItem;
	protected ITMUIEventListener listener;

	/**
	 * Placeholders until findView replaces them with the device screen size.
	 */
	private int screenWidth = 600;
	private int screenHeight = 600;

	private View.OnClickListener clickListener;

	protected VideoViewHolder(Context context){
		super(context);
	}

	@Override
	public void findView(View convertView) {
        listener = mManager.getTriger(ITMUIEventListener.class);

        screenWidth = DeviceScreenUtil.getScreenWidth();
		screenHeight = DeviceScreenUtil.getScreenHeight();

        itemView = convertView;
		cover = (CSImageView) itemView.findViewById(R.id.tm_search_funny_cover_image);
		title = (TextView) itemView.findViewById(R.id.tm_search_funny_video_title);
		description = (TextView) itemView.findViewById(R.id.tm_search_funny_video_actdesc);
        statusText = (TextView) itemView.findViewById(R.id.tm_search_funny_play_status_text);
        statusIcon = itemView.findViewById(R.id.tm_search_funny_play_status_icon);

		clickListener = new VideoClickListener(this);
	}

	@Override
	public int getLayoutId() {
		return R.layout.tm_search_funny_search_item_live_video;
	}

	@Override
	public void bindData(FunnySearchPageItem bean, int position) {
		funnyItem = bean;

		// The screen size is passed where the other cards pass 300 by 300.
		ImageLoader.loadImage(mContext, cover, funnyItem.funnyBean.actCover.url, screenWidth,
                screenHeight);

		try {
			// Width and height arrive as strings. A missing or non-numeric value is caught below,
			// and the cover keeps its current layout params.
			int width = Integer.parseInt(funnyItem.funnyBean.actCover.width);
			int height = Integer.parseInt(funnyItem.funnyBean.actCover.height);
			if (width > 0 && height > 0) {
				// Keeps the cover's aspect ratio at full screen width: a 750 by 420 cover on a
				// screen 1080 wide gets 420*1080/750 = 604 pixels.
				int h = height * screenWidth / width;
				cover.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, h));
			}
		} catch (Throwable t) {}

        // Only the cover takes clicks, not the whole card.
        cover.setOnClickListener(clickListener);
		title.setText(funnyItem.funnyBean.actTitle);
		description.setText(funnyItem.funnyBean.actDesc);

		statusText.setText(bean.funnyBean.actCover.desc);
        /**
         * 播放状态 1待播放 2播放中 3已完播
         */
        if (bean.funnyBean.actCover.status == 1) {
            statusIcon.setBackgroundResource(R.drawable.tm_search_funny_video_status_button_icon_to_play);
        } else if (bean.funnyBean.actCover.status == 2) {
            statusIcon.setBackgroundResource(R.drawable.tm_search_funny_video_status_button_icon_playing);
        } else if (bean.funnyBean.actCover.status == 3) {
            statusIcon.setBackgroundResource(R.drawable.tm_search_funny_video_status_button_icon_played);
        }

		this.listener.onTrigger(3102, this.funnyItem);
	}

}
