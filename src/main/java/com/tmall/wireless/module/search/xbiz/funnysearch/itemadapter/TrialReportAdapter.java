/*
 * Binds one trial-report card: findView caches the child views and the event listener, then
 * bindData fills the cover, title and icon-prefixed description from the page item and attaches a
 * click handler. The bound item is kept in a field that TrialReportClickListener reads on click.
 * Each bind also fires event 3102 with the raw item.
 */
package com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.BaseItemAdapter;
import com.tmall.wireless.module.search.xbiz.funnysearch.FunnySearchPageItem;
import com.tmall.wireless.module.search.xbiz.funnysearch.uikit.CSImageView;
import com.tmall.wireless.module.search.xbiz.funnysearch.uikit.ImageLoader;

/**
 * 试用报告
 */

public class TrialReportAdapter extends BaseItemAdapter<FunnySearchPageItem> {
    protected ITMUIEventListener listener;
    CSImageView image;
    View itemView;
    TextView title;
    TextView description;

    protected TrialReportAdapter(Context context) {
        super(context);
    }

    @Override
    public void findView(View v) {
        // The listener is looked up here, so findView must run before bindData, which calls
        // listener.onTrigger.
        listener = mManager.getTriger(ITMUIEventListener.class);
        itemView = v;
        image = (CSImageView) v.findViewById(R.id.tm_search_funny_posts_img);
        title = (TextView) v.findViewById(R.id.tm_search_funny_posts_title);
        description = (TextView) v.findViewById(R.id.tm_search_funny_posts_description);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tm_search_funny_search_item_trial_report;
    }

    FunnySearchPageItem item;

    @Override
    public void bindData(FunnySearchPageItem bean, int position) {
        item = bean;
        ImageLoader.loadImage(mContext, image, item.funnyBean.actCover.url, 300, 300);
        // With source "abc" and actTitle "def", the title reads 【abc】def.
        title.setText("【" + item.funnyBean.source + "】" + item.funnyBean.actTitle);
        // The img src is ignored: TrialReportImageGetter returns the reference icon for it, and
        // that icon is placed before actDesc.
        Spanned text = Html.fromHtml("<img src=\"" + R.drawable.tm_search_funny_ref_text + "\"/> " +
                item.funnyBean.actDesc, new TrialReportImageGetter(this), null);
        description.setText(text);
        itemView.setOnClickListener(new TrialReportClickListener(this));
        listener.onTrigger(3102, item);
    }
}
