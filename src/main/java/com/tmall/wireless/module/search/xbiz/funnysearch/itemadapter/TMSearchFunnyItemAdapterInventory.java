/*
 * Binds an inventory card: up to three product images, a title, an optional source line and an
 * optional description. findView looks up the views, fetches the ITMUIEventListener and sets one
 * click listener on the whole card. That listener reads mData when clicked and reports code 3101
 * with the card's actUrl. bindData stores the data, fills the views and reports 3102 with the data
 * object, so findView must have run first.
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

public class TMSearchFunnyItemAdapterInventory extends BaseItemAdapter<FunnySearchDataObject> {

	/**
	 * Slot ids in display order; their count caps how many products are shown.
	 */
	final int[] ids = new int[] { R.id.tm_search_funny_inventory_img1, R.id.tm_search_funny_inventory_img2,
			R.id.tm_search_funny_inventory_img3 };

	CSImageView[] imageViews;
	TextView title;
	TextView source;
	TextView description;

	FunnySearchDataObject mData;

	protected TMSearchFunnyItemAdapterInventory(Context context) {
		super(context);
	}

	protected ITMUIEventListener mControllerListener;

	@Override
	public void findView(final View view) {
		mControllerListener = mManager.getTriger(ITMUIEventListener.class);
		imageViews = new CSImageView[ids.length];
		for (int i = 0; i < imageViews.length; i++) {
			imageViews[i] = (CSImageView) view.findViewById(ids[i]);
		}
		title = (TextView) view.findViewById(R.id.tm_search_funny_inventory_title);
		source = (TextView) view.findViewById(R.id.tm_search_funny_inventory_source);
		description = (TextView) view.findViewById(R.id.tm_search_funny_inventory_description);

		view.setOnClickListener(new View.OnClickListener() {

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
	}

	@Override
	public int getLayoutId() {
		return R.layout.tm_search_funny_search_item_inventory;
	}

	@Override
	public void bindData(FunnySearchDataObject data, int position) {
		this.mData = data;
		for (int i = 0; i < imageViews.length; i++) {
			// A slot is shown only when a product exists at that index and has an image; otherwise
			// its tag is cleared and it becomes invisible but keeps its space. With one product,
			// slot 0 shows it and slots 1 and 2 are hidden.
			if (i < data.funnyBean.productInfoDOs.length && data.funnyBean.productInfoDOs[i] != null
					&& data.funnyBean.productInfoDOs[i].img != null) {
				imageViews[i].setVisibility(View.VISIBLE);
				CSImageLoader.loadImage(mContext, imageViews[i], data.funnyBean.productInfoDOs[i].img, 300, 300);
				imageViews[i].setTag(data.funnyBean.productInfoDOs[i]);
			} else {
				imageViews[i].setTag(null);
				imageViews[i].setVisibility(View.INVISIBLE);
			}
		}
		title.setText(data.funnyBean.actTitle);
		source.setText(data.funnyBean.source);
		// An empty or null source hides the line entirely; otherwise the text set just above is
		// replaced by the source prefixed with 来自.
		if (TextUtils.isEmpty(data.funnyBean.source)) {
			source.setVisibility(View.GONE);
		} else {
			source.setVisibility(View.VISIBLE);
			source.setText("来自" + data.funnyBean.source);
		}
		// An empty description is set to GONE, so the layout closes the gap.
		if (TextUtils.isEmpty(data.funnyBean.actDesc)) {
			description.setVisibility(View.GONE);
		} else {
			description.setVisibility(View.VISIBLE);
			description.setText(data.funnyBean.actDesc);
		}
		mControllerListener.onTrigger(3102, mData);
	}
}
