/*
 * Renders a search card for a single product as a question-and-answer item: an image, a title, and
 * two text lines, each led by a small inline icon. findView caches the child views and fetches the
 * event listener from the manager, so it must run before bindData, which uses both. bindData fills
 * the views from the first entry of productInfoDOs and stores that entry as the root view's tag.
 * It also installs a click handler that reads the tag back and sends event 3100 with a
 * ClickTrackInfo, and it ends by sending 3102 with the bound item.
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
import com.tmall.wireless.module.search.xbiz.funnysearch.beans.FunnySearchItemInfoBean;
import com.tmall.wireless.module.search.xbiz.funnysearch.track.ClickTrackInfo;
import com.tmall.wireless.module.search.xbiz.funnysearch.uikit.CSImageView;
import com.tmall.wireless.module.search.xbiz.funnysearch.uikit.ImageLoader2;
import com.tmall.wireless.module.search.xutils.ScreenUtil;

public class FunnySingleProductQaAdapter extends BaseItemAdapter<FunnySearchItem> {

    View rootView;
    CSImageView postImage;
    TextView titleView;
    TextView askView;
    TextView answerView;
    protected ITMUIEventListener listener;

    protected FunnySingleProductQaAdapter(Context context) {
        super(context);
    }

    @Override
    public void findView(View rootView) {
        // The listener is looked up by interface type through the manager field inherited from
        // BaseItemAdapter; both click tracking and the bind report go through it.
        listener= mManager.getTriger(ITMUIEventListener.class);
        this.rootView = rootView;
        postImage = (CSImageView) rootView.findViewById(R.id.tm_search_funny_posts_img);
        titleView = (TextView) rootView.findViewById(R.id.tm_search_funny_posts_title);
        askView = (TextView) rootView.findViewById(R.id.tm_search_funny_posts_description_ask);
        answerView = (TextView) rootView.findViewById(R.id.tm_search_funny_posts_description_ask_2);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tm_search_funny_search_item_single_product_qa;
    }

    /**
     * Holds the last item passed to bindData. The click handler reads funnyBean and index from it
     * when the click happens, so a click reports the most recently bound card.
     */
    FunnySearchItem item;

    @Override
    public void bindData(FunnySearchItem data, int itemPosition) {
        // The whole bind sits inside one catch-all. If productInfoDOs is null or empty, indexing
        // [0] throws before any view is touched, so the views keep their previous content and the
        // 3102 report is skipped.
        try {
            item = data;
            // The image is requested at 300 by 300 from the first product only; other entries in
            // productInfoDOs are never shown.
            ImageLoader2.loadImage(mContext, postImage, data.funnyBean.productInfoDOs[0].img, 300, 300);
            titleView.setText(data.funnyBean.productInfoDOs[0].title);
            // The img tag's src is the drawable's resource id as text. The ImageGetter ignores
            // that string and returns the ask icon, so the tag only marks where the icon sits
            // before the content text.
            askView.setText(Html.fromHtml("<img src=\"" + R.drawable.tm_search_funny_ask + "\"/> " + data.funnyBean.productInfoDOs[0].content, new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String source) {
                    // The icon is a 13dp square. The wrapper and the inner drawable get the same
                    // bounds, so the span reserves exactly the icon's size in the line.
                    int width = ScreenUtil.dip2px(13);
                    AskIconDrawable result = new AskIconDrawable();
                    Drawable b = mContext.getResources().getDrawable(R.drawable.tm_search_funny_ask);
                    b.setBounds(0, 0, width, width);
                    result.setBounds(0, 0, width, width);
                    result.drawable = b;
                    return result;
                }
                // This wrapper has no bitmap of its own. Its bounds set the space it takes in the
                // text, and draw delegates to the held drawable after moving the canvas up 1.5dp
                // to line the icon up with the text.
                class AskIconDrawable extends BitmapDrawable {
                    protected Drawable drawable;
                    @Override
                    public void draw(Canvas canvas) {
                        if (drawable != null) {
                            canvas.translate(0,ScreenUtil.dip2px(-1.5f));
                            drawable.draw(canvas);
                        }
                    }
                }
            }, null));
            // Built the same way as the ask line, but with the answer icon and the product's
            // contentAdd text.
            answerView.setText(Html.fromHtml("<img src=\"" + R.drawable.tm_search_funny_answer + "\"/> " + data.funnyBean.productInfoDOs[0].contentAdd, new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String source) {
                    int width = ScreenUtil.dip2px(13);
                    AnswerIconDrawable result = new AnswerIconDrawable();
                    Drawable b = mContext.getResources().getDrawable(R.drawable.tm_search_funny_answer);
                    b.setBounds(0, 0, width, width);
                    result.setBounds(0, 0, width, width);
                    result.drawable = b;
                    return result;
                }
                class AnswerIconDrawable extends BitmapDrawable {
                    protected Drawable drawable;
                    @Override
                    public void draw(Canvas canvas) {
                        if (drawable != null) {
                            canvas.translate(0,ScreenUtil.dip2px(-1.5f));
                            drawable.draw(canvas);
                        }
                    }
                }
            }, null));
            // Storing the first product as the tag lets the click handler recover it from the
            // clicked view itself.
            rootView.setTag(item.funnyBean.productInfoDOs[0]);
            // A new click listener is set on every bind, replacing the one from the previous bind
            // on this view.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Object obj = v.getTag();
                        // Only a FunnySearchItemInfoBean tag leads to tracking; any other tag
                        // makes the click do nothing.
                        if (obj instanceof FunnySearchItemInfoBean){
                            ClickTrackInfo clickTrackInfo = new ClickTrackInfo();
                            clickTrackInfo.tag = obj;
                            clickTrackInfo.cardId = String.valueOf(item.funnyBean.actId);
                            clickTrackInfo.cardPos = String.valueOf(item.index);
                            clickTrackInfo.cardType = String.valueOf(item.funnyBean.moduleType);
                            clickTrackInfo.actTag = item.funnyBean.actTag;
                            // This is always "0" because only the first product is displayed.
                            clickTrackInfo.itemPos = "0";
                            listener.onTrigger(3100,clickTrackInfo);
                        }

                    }catch (Throwable e){}
                }
            });

            // report the bound card
            listener.onTrigger(3102,item);
        }catch (Throwable e){

        }
    }
}
