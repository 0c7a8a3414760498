/*
 * Binds an information card: a cover image, a title, and a description led by a small inline icon.
 * The description is built as HTML whose img tag is resolved by HtmlImageGetter. findView must run
 * first to cache the views and the event listener.
 */
package com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.BaseItemAdapter;
import com.tmall.wireless.module.search.xbiz.funnysearch.FunnySearchPageItem;
import com.tmall.wireless.module.search.xbiz.funnysearch.uikit.CSImageView;
import com.tmall.wireless.module.search.xbiz.funnysearch.uikit.ImageLoader;

public class PostsViewHolder extends BaseItemAdapter<FunnySearchPageItem> {

    TextView title;
    TextView description;
    CSImageView image;
    View itemView;
    FunnySearchPageItem funnyItem;
    protected ITMUIEventListener listener;

    protected PostsViewHolder(Context context) {
        super(context);
    }

    @Override
    public void findView(View convertView) {
        listener = mManager.getTriger(ITMUIEventListener.class);
        itemView = convertView;
        image = (CSImageView) convertView.findViewById(R.id.tm_search_funny_posts_img);
        title = (TextView) convertView.findViewById(R.id.tm_search_funny_posts_title);
        description = (TextView) convertView.findViewById(R.id.tm_search_funny_posts_description);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tm_search_funny_search_item_information;
    }

    @Override
    public void bindData(FunnySearchPageItem item, int position) {
        funnyItem = item;
        ImageLoader.loadImage(mContext, image, item.funnyBean.actCover.url,
                300, 300);
        title.setText(item.funnyBean.actTitle);
        // The src holds the drawable's resource id as a number, but HtmlImageGetter ignores it and
        // returns its own icon. The space after the tag separates the icon from the text.
        description.setText(Html.fromHtml(
                "<img src=\""
                + R.drawable.tm_search_funny_info
                + "\"/> "
                + item.funnyBean.actDesc, new HtmlImageGetter(this), null));
        // Replaced on each bind; the listener reads funnyItem when clicked.
        itemView.setOnClickListener(new PostsClickListener(this));
        // Reported after the views are filled, with the bound item itself rather than a TrackInfo.
        this.listener.onTrigger(3102, this.funnyItem);
    }
}
