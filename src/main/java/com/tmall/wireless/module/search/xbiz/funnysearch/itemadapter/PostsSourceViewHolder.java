/*
 * Binds a posts card with one cover image, a title, a description and an optional source line.
 * findView caches the views and the event listener. bindData then fills the views, attaches a
 * fresh click listener to the whole card and reports event 3102 with the item.
 */
package com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.BaseItemAdapter;
import com.tmall.wireless.module.search.xbiz.funnysearch.FunnySearchPageItem;
import com.tmall.wireless.module.search.xbiz.funnysearch.uikit.CSImageView;
import com.tmall.wireless.module.search.xbiz.funnysearch.uikit.ImageLoader;

public class PostsSourceViewHolder extends BaseItemAdapter<FunnySearchPageItem> {

	TextView title;
	TextView description;
	TextView sourceText;
	CSImageView image;
	View itemView;
	View sourceContainer;
	FunnySearchPageItem funnyItem;
	protected ITMUIEventListener listener;

	protected PostsSourceViewHolder(Context context) {
		super(context);
	}

	@Override
	public void findView(View convertView) {
		// Must be set before bindData, which calls it without a check.
		listener = mManager.getTriger(ITMUIEventListener.class);
		itemView = convertView;
		image = (CSImageView) convertView.findViewById(R.id.tm_search_funny_posts_img);
		title = (TextView) convertView.findViewById(R.id.tm_search_funny_posts_title);
		description = (TextView) convertView.findViewById(R.id.tm_search_funny_posts_description);
		sourceText = (TextView) convertView.findViewById(R.id.tm_search_funny_posts_source);
		sourceContainer = convertView.findViewById(R.id.tm_search_funny_posts_source_container);
	}

	@Override
	public int getLayoutId() {
		return R.layout.tm_search_funny_search_item_posts;
	}

	@Override
	public void bindData(FunnySearchPageItem item, int position) {

		funnyItem = item;
		// The cover is requested at 300 by 300. A null actCover throws here, since nothing in
		// bindData catches.
		ImageLoader.loadImage(mContext, image, item.funnyBean.actCover.url,
                300, 300);
		title.setText(item.funnyBean.actTitle);
		description.setText(item.funnyBean.actDesc);

		if (TextUtils.isEmpty(item.funnyBean.source)) {
			// INVISIBLE rather than GONE keeps the container's space, so the card's layout stays
			// the same with or without a source.
			sourceContainer.setVisibility(View.INVISIBLE);
		} else {
			sourceText.setText("来自" + item.funnyBean.source);
			sourceContainer.setVisibility(View.VISIBLE);
		}

		// A new listener is made on every bind. It reads funnyItem when clicked, so it reports the
		// item last bound.
		itemView.setOnClickListener(new PostsSourceClickListener(this));
		this.listener.onTrigger(3102, this.funnyItem);
	}
}
