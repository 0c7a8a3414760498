/*
 * Renders a trial-report card: a cover image, a title built from the card's source and actTitle,
 * and a description led by a small inline reference icon. findView caches the views and the event
 * listener, which bindData then relies on. bindData fills the views from card-level fields of
 * funnyBean rather than from any product entry. It then sets a click handler that sends event 3101
 * with the card's actUrl as the tag, and finally sends 3102 with the bound item.
 */
package com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter;

import com.tmall.wireless.search.R;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.BaseItemAdapter;
import com.tmall.wireless.module.search.xbiz.funnysearch.FunnySearchItem;
import com.tmall.wireless.module.search.xbiz.funnysearch.track.ClickTrackInfo;
import com.tmall.wireless.module.search.xbiz.funnysearch.uikit.CSImageView;
import com.tmall.wireless.module.search.xbiz.funnysearch.uikit.ImageLoader2;
import com.tmall.wireless.module.search.xutils.ScreenUtil;

public class FunnyTrialReportAdapter extends BaseItemAdapter<FunnySearchItem> {

    View rootView;
    CSImageView postImage;
    TextView titleView;
    TextView descriptionView;
    protected ITMUIEventListener listener;

    protected FunnyTrialReportAdapter(Context context) {
        super(context);
    }

    @Override
    public void findView(View rootView) {
        listener= mManager.getTriger(ITMUIEventListener.class);
        this.rootView = rootView;
        postImage = (CSImageView) rootView.findViewById(R.id.tm_search_funny_posts_img);
        titleView = (TextView) rootView.findViewById(R.id.tm_search_funny_posts_title);
        descriptionView = (TextView) rootView.findViewById(R.id.tm_search_funny_posts_description);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tm_search_funny_search_item_trial_report;
    }

    /**
     * The click handler reads this field when clicked, so it reports the card bound most recently.
     */
    FunnySearchItem item;

    @Override
    public void bindData(FunnySearchItem data, int itemPosition) {
        // The bind has no catch, so a null funnyBean or actCover throws out of bindData before any
        // view is set.
        item = data;
        ImageLoader2.loadImage(mContext, postImage, data.funnyBean.actCover.url, 300, 300);
        // The title puts the source in 【】 brackets followed by actTitle. For example, source "A"
        // and title "B" give "【A】B", and a null source shows as "null".
        titleView.setText("【" + data.funnyBean.source + "】" + data.funnyBean.actTitle);
        descriptionView.setText(Html.fromHtml("<img src=\"" + R.drawable.tm_search_funny_ref_text + "\"/> " + data.funnyBean.actDesc, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                // The icon is 12dp wide with a height of width*24/36, a 36:24 ratio. At a density
                // where 12dp is 36px the height is 24px; integer division truncates, so a 37px
                // width also gives 24.
                int width = ScreenUtil.dip2px(12);
                RefIconDrawable result = new RefIconDrawable();
                int height = width * 24 / 36;
                Drawable b = mContext.getResources().getDrawable(R.drawable.tm_search_funny_ref_text);
                b.setBounds(0, 0, width, height);
                result.setBounds(0, 0, width, height);
                result.drawable = b;
                return result;
            }
            // Draws the reference icon 6dp above where the span places it, while the bounds set in
            // getDrawable fix the space it takes in the line.
            class RefIconDrawable extends BitmapDrawable {
                protected Drawable drawable;
                @Override
                public void draw(Canvas canvas) {
                    if (drawable != null) {
                        canvas.translate(0,ScreenUtil.dip2px(-6));
                        drawable.draw(canvas);
                    }
                }
            }

        }, null));
       // This click checks no view tag and always reports. It passes actUrl as the tag and leaves
       // itemPos unset.
       rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ClickTrackInfo clickTrackInfo = new ClickTrackInfo();
                    clickTrackInfo.tag = item.funnyBean.actUrl;
                    clickTrackInfo.cardId = String.valueOf(item.funnyBean.actId);
                    clickTrackInfo.cardPos = String.valueOf(item.index);
                    clickTrackInfo.cardType = String.valueOf(item.funnyBean.moduleType);
                    clickTrackInfo.actTag = item.funnyBean.actTag;
                    listener.onTrigger(3101,clickTrackInfo);
                }catch (Throwable e){}
            }
        });
        // report the bound card
        listener.onTrigger(3102,item);
    }
}
