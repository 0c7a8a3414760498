/*
 * Binds an information card: a cover image, a title, and a description that starts with an inline
 * icon. findView looks up the views and fetches the ITMUIEventListener, and bindData must run
 * after it because it uses those fields. bindData also sets the card's click listener, which reads
 * mData when clicked and reports code 3101 with the card's actUrl. It ends by reporting 3102 with
 * the data object.
 */
package com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.BaseItemAdapter;
import com.tmall.wireless.module.search.xbiz.funnysearch.FunnySearchDataObject;
import com.tmall.wireless.module.search.xbiz.funnysearch.uikit.CSImageLoader;
import com.tmall.wireless.module.search.xbiz.funnysearch.uikit.CSImageView;
import com.tmall.wireless.module.search.xbiz.funnysearch.ut.TMSearchFunnyUT;
import com.tmall.wireless.module.search.xutils.ScreenUtil;

public class TMSearchFunnyItemAdapterInformation extends BaseItemAdapter<FunnySearchDataObject> {

	TextView title;
	TextView description;
	CSImageView img;

	FunnySearchDataObject mData;

	View mContainer;

	protected TMSearchFunnyItemAdapterInformation(Context context) {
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
	}

	@Override
	public int getLayoutId() {
		return R.layout.tm_search_funny_search_item_information;
	}

	@Override
	public void bindData(FunnySearchDataObject data, int position) {
		this.mData = data;
		CSImageLoader.loadImage(mContext, img, data.funnyBean.actCover.url, 300, 300);
		title.setText(data.funnyBean.actTitle);
		// The getter ignores its source argument and always returns the same icon drawable, so the
		// src value in the HTML below only marks where the icon goes.
		Html.ImageGetter imgGetter = new Html.ImageGetter() {
			@Override
			public Drawable getDrawable(String source) {
				int w, h;
				h = ScreenUtil.dip2px(13.0f);
				// The width is twice the height; if dip2px(13.0f) returns 39, the icon is 78 by 39
				// pixels.
				w = h << 1;
				URLDrawable urlDrawable = new URLDrawable();
				Drawable drawable = mContext.getResources().getDrawable(R.drawable.tm_search_funny_info);
				drawable.setBounds(0, 0, w, h);
				urlDrawable.setBounds(0, 0, w, h);
				urlDrawable.drawable = drawable;
				return urlDrawable;
			}

			// Wraps the icon so Html sizes the span from the bounds set above, while drawing is
			// handed to the held drawable.
			class URLDrawable extends BitmapDrawable {
				protected Drawable drawable;

				@Override
				public void draw(Canvas canvas) {
					if (drawable != null) {
						// Moves the icon up by 1.5dp from where the span places it.
						canvas.translate(0, ScreenUtil.dip2px(-1.5f));
						drawable.draw(canvas);
					}
				}
			}
		};
		description.setText(Html.fromHtml("<img src=\"" + R.drawable.tm_search_funny_info + "\"/> "
				+ data.funnyBean.actDesc, imgGetter, null));
		// Set again on every bind, replacing the previous listener; an exception while building
		// the report is swallowed.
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
