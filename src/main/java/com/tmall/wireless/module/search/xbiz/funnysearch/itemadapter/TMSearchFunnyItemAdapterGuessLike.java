/*
 * Binds a card built from a FunnySearchDataObject into a layout holding up to three product
 * images, a title and an optional description. findView runs first: it looks up the views, fetches
 * the ITMUIEventListener from mManager and attaches the click listeners once. bindData then stores
 * the current data in mData, which those listeners read only when a click happens. Clicking an
 * image reports code 3100 with that image's product and slot. Clicking the card reports 3101 with
 * the card's actUrl, and every bind reports 3102 with the data object.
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
import com.tmall.wireless.module.search.xbiz.funnysearch.beans.FunnySearchItemInfoBean;
import com.tmall.wireless.module.search.xbiz.funnysearch.uikit.CSImageLoader;
import com.tmall.wireless.module.search.xbiz.funnysearch.uikit.CSImageView;
import com.tmall.wireless.module.search.xbiz.funnysearch.ut.TMSearchFunnyUT;

/**
 * 猜,你喜欢,相关专辑，相关内容
 */
public class TMSearchFunnyItemAdapterGuessLike extends BaseItemAdapter<FunnySearchDataObject> {

	/**
	 * The three image slot ids in slot order; the array's length fixes how many images a card can
	 * show, so products beyond the third are ignored.
	 */
	static final int[] ids = new int[] { R.id.tm_search_funny_inventory_img1, R.id.tm_search_funny_inventory_img2,
			R.id.tm_search_funny_inventory_img3 };

	View container;
	CSImageView[] imageViews;
	TextView title;
	TextView description;

	FunnySearchDataObject mData;

	protected TMSearchFunnyItemAdapterGuessLike(Context context) {
		super(context);
	}

	protected ITMUIEventListener mControllerListener;

	@Override
	public void findView(final View view) {
		mControllerListener = mManager.getTriger(ITMUIEventListener.class);
		container = view;
		imageViews = new CSImageView[ids.length];
		for (int i = 0; i < imageViews.length; i++) {
			// A final copy made on each pass, so each listener reports its own slot, 0 to 2,
			// rather than the loop's last value.
			final int posIndex = i;
			imageViews[i] = (CSImageView) view.findViewById(ids[i]);
			imageViews[i].setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Object t = v.getTag();
					// Slots that bindData leaves empty carry a null tag, which fails this check,
					// so only a slot showing a product sends an event.
					if (t instanceof FunnySearchItemInfoBean) {
						TMSearchFunnyUT ut = new TMSearchFunnyUT();
						ut.tag = t;
						ut.cardId = String.valueOf(mData.funnyBean.actId);
						ut.cardPos = String.valueOf(mData.index);
						ut.cardType = String.valueOf(mData.funnyBean.moduleType);
						ut.actTag = mData.funnyBean.actTag;
						ut.itemPos = String.valueOf(posIndex);
						mControllerListener.onTrigger(3100, ut);
					}
				}
			});
		}
		title = (TextView) view.findViewById(R.id.tm_search_funny_inventory_title);
		description = (TextView) view.findViewById(R.id.tm_search_funny_inventory_description);
		container.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					// With an empty or null actUrl the click does nothing; an exception from
					// missing data is swallowed.
					if (!TextUtils.isEmpty(mData.funnyBean.actUrl)) {
						TMSearchFunnyUT ut = new TMSearchFunnyUT();
						ut.tag = mData.funnyBean.actUrl;
						ut.cardId = String.valueOf(mData.funnyBean.actId);
						ut.cardPos = String.valueOf(mData.index);
						ut.cardType = String.valueOf(mData.funnyBean.moduleType);
						ut.actTag = mData.funnyBean.actTag;
						mControllerListener.onTrigger(3101, ut);
					}
				} catch (Throwable e) {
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
		this.mData = data;
		for (int i = 0; i < imageViews.length; i++) {
			// Every slot is reset first because views are reused. For example, with two products
			// slots 0 and 1 show them, and slot 2 stays invisible but keeps its space in the
			// layout.
			imageViews[i].setTag(null);
			imageViews[i].setVisibility(View.INVISIBLE);
			if (i < data.funnyBean.productInfoDOs.length) {
				if (data.funnyBean.productInfoDOs[i] != null && data.funnyBean.productInfoDOs[i].img != null) {
					imageViews[i].setVisibility(View.VISIBLE);
					CSImageLoader.loadImage(mContext, imageViews[i], data.funnyBean.productInfoDOs[i].img, 300, 300);
					imageViews[i].setTag(data.funnyBean.productInfoDOs[i]);
				}
			}
		}
		title.setText(data.funnyBean.actTitle);
		if (TextUtils.isEmpty(data.funnyBean.actDesc)) {
			description.setVisibility(View.GONE);
		} else {
			description.setVisibility(View.VISIBLE);
			description.setText(data.funnyBean.actDesc);
		}
		mControllerListener.onTrigger(3102, mData);
	}
}
