/*
 * Shows an activity card built from funnyBean's own fields rather than from its products. findView
 * must run first to cache the image, title and description views and the event listener from
 * mManager. bindData loads actCover, writes the source-prefixed title and writes actDesc after a
 * quote icon. It then installs a click listener that sends 3101 with actUrl and finally sends
 * 3102. Nothing in bindData is caught, while click failures are dropped.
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

/**
 * Card built from the activity fields of funnyBean (actCover, source, actTitle, actDesc) instead
 * of productInfoDOs.
 */
public class TMSearchFunnyItemAdapterTrialReport extends
        BaseItemAdapter<FunnySearchDataObject> {

    CSImageView img;

    TextView title;

    TextView description;

    View mContainer;

    /**
     * The card bound last. Clicks read its fields when tapped.
     */
    FunnySearchDataObject mData;

    protected ITMUIEventListener mControllerListener;

    protected TMSearchFunnyItemAdapterTrialReport(Context context) {
        super(context);
    }

    @Override
    public void findView(View view) {
        mControllerListener=mManager
                .getTriger(ITMUIEventListener.class);
        // The whole card view is the click target.
        mContainer = view;
        img = (CSImageView) view.findViewById(R.id.tm_search_funny_posts_img);
        title = (TextView) view
                .findViewById(R.id.tm_search_funny_posts_title);
        description = (TextView) view
                .findViewById(R.id.tm_search_funny_posts_description);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tm_search_funny_search_item_trial_report;
    }

    /**
     * Unlike the product cards, nothing here is caught, so an exception from a missing field
     * reaches the caller.
     */
    @Override
    public void bindData(final FunnySearchDataObject data, int index) {
        mData = data;

        // A null actCover makes this field access throw, so the rest of the bind does not run,
        // including the click listener and 3102.
        CSImageLoader.loadImage(mContext, img, data.funnyBean.actCover.url,
                300, 300);
        // The source is shown in 【】 brackets before the title.
        title.setText("【" + data.funnyBean.source + "】" + data.funnyBean.actTitle);
        // Only an opening quote icon is added, with no closing one. actDesc is joined unescaped,
        // so its markup is parsed, and a null actDesc shows as the text null.
        description.setText(Html.fromHtml("<img src=\""
                + R.drawable.tm_search_funny_ref_text + "\"/> "
                + data.funnyBean.actDesc, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                // The getter ignores source and always loads the opening quote icon, 12 dp wide.
                int iconSize = ScreenUtil.dip2px(12f);
                URLDrawable drawable = new URLDrawable();
                // Same 3:2 quote icon as the product card: 36 px wide gives 24 px high.
                int bottom = iconSize * 24 / 36;
                Drawable d = mContext.getResources().getDrawable(
                        R.drawable.tm_search_funny_ref_text);
                d.setBounds(0, 0, iconSize, bottom);
                drawable.setBounds(0, 0, iconSize, bottom);
                drawable.drawable = d;
                return drawable;
            }

            // Paints only the held icon, after the shift. The wrapper itself draws nothing.
            class URLDrawable extends BitmapDrawable {
                protected Drawable drawable;

                @Override
                public void draw(Canvas canvas) {
                    if (drawable != null) {
                        // Uses the same 6 dp lift as the product card's quote icon.
                        canvas.translate(0, ScreenUtil.dip2px(-6f));
                        drawable.draw(canvas);
                    }
                }
            }

        }, null));

        // Fires on every click with actUrl as the tag and event 3101. No tag check is made and no
        // itemPos is set.
        mContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    TMSearchFunnyUT ut = new TMSearchFunnyUT();
                    // The tag is the actUrl string rather than a product bean.
                    ut.tag = mData.funnyBean.actUrl;
                    ut.cardId = String.valueOf(mData.funnyBean.actId);
                    ut.cardPos = String.valueOf(mData.index);
                    ut.cardType = String.valueOf(mData.funnyBean.moduleType);
                    ut.actTag = mData.funnyBean.actTag;
                    mControllerListener
                            .onTrigger(
                                    3101,
                                    ut);
                } catch (Throwable e) {

                }
            }
        });
        // Reached only when every step above succeeded, since no catch guards this method.
        mControllerListener.onTrigger(
                3102,
                mData);

    }

}
