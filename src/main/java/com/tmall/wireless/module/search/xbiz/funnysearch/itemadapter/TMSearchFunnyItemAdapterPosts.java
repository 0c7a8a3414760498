/*
 * Binds a post card: a cover image, a title, a description and an optional source line. findView
 * looks up the views and fetches the ITMUIEventListener. bindData needs those fields: it fills
 * them, attaches the card's click listener and reports code 3102 with the data object. A click
 * reads mData at that moment and reports 3101 with the card's actUrl.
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

public class TMSearchFunnyItemAdapterPosts extends BaseItemAdapter<FunnySearchDataObject> {

	TextView title;
	TextView description;
	CSImageView img;

	TextView source;
	View sourceContainer;

	FunnySearchDataObject mData;

	View mContainer;

	protected TMSearchFunnyItemAdapterPosts(Context context) {
		super(context);
	}

	protected ITMUIEventListener mControllerListener;

	@Override
	public void findView(View view) {
		mControllerListener = mManager.getTriger(ITMUIEventListener.class);
		mContainer = view;
		img = (CSImageView) view.findViewById(R.id.tm_search_funny_posts_img);
		title = (TextView) view.findViewById(R.id.tm_search_funny_posts_title);
		description = (TextView) view.findViewById(R.id.tm_search_funny_posts_description);
		source = (TextView) view.findViewById(R.id.tm_search_funny_posts_source);
		sourceContainer = view.findViewById(R.id.tm_search_funny_posts_source_container);
	}

	@Override
	public int getLayoutId() {
		return R.layout.tm_search_funny_search_item_posts;
	}

	@Override
	public void bindData(FunnySearchDataObject data, int position) {
		this.mData = data;
		// The cover URL is read from actCover, so bindData expects a non-null actCover; the loader
		// is asked for 300 by 300.
		CSImageLoader.loadImage(mContext, img, data.funnyBean.actCover.url, 300, 300);
		title.setText(data.funnyBean.actTitle);
		description.setText(data.funnyBean.actDesc);
		// An empty or null source hides its container with INVISIBLE, so the card keeps its
		// height; otherwise the source is shown prefixed with 来自.
		if (TextUtils.isEmpty(data.funnyBean.source)) {
			sourceContainer.setVisibility(View.INVISIBLE);
		} else {
			source.setText("来自" + data.funnyBean.source);
			sourceContainer.setVisibility(View.VISIBLE);
		}
		// Replaced on each bind. An exception while building the report is swallowed, so a click
		// with incomplete data does nothing.
		mContainer.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					TMSearchFunnyUT ut = new TMSearchFunnyUT();
					ut.tag = mData.funnyBean.actUrl;
					ut.cardId = String.valueOf(mData.funnyBean.actId);
					ut.cardPos = String.valueOf(mData.index);
					ut.cardType = String.valueOf(mData.funnyBean.moduleType);
					ut.actTag = mData.funnyBean.actTag;
					mControllerListener.onTrigger(3101, ut);
				} catch (Throwable e) {
				}
			}
		});

		mControllerListener.onTrigger(3102, mData);
	}
}
