/*
 * Shows a question-and-answer card built from the first product of a FunnySearchDataObject.
 * findView must run first: it caches the image, title, ask and answer views and the event listener
 * taken from mManager, and bindData uses all of them. bindData loads the image and title and
 * renders content and contentAdd as HTML, each led by an inline icon. It then tags the card with
 * the product bean, installs a click listener that sends event 3100, and sends 3102. Exceptions in
 * binding and in clicks are caught and dropped.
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
import com.tmall.wireless.module.search.xbiz.funnysearch.beans.FunnySearchItemInfoBean;
import com.tmall.wireless.module.search.xbiz.funnysearch.uikit.CSImageLoader;
import com.tmall.wireless.module.search.xbiz.funnysearch.uikit.CSImageView;
import com.tmall.wireless.module.search.xbiz.funnysearch.ut.TMSearchFunnyUT;
import com.tmall.wireless.module.search.xutils.ScreenUtil;

/**
 * Card for the first entry of productInfoDOs: image, title, content after an ask icon, and
 * contentAdd after an answer icon.
 */
public class TMSearchFunnyItemAdapterSingleProductQA extends
        BaseItemAdapter<FunnySearchDataObject> {

    CSImageView img;

    TextView title;

    TextView description;

    TextView description2;

    View mContainer;

    /**
     * The card bound last. The click listener reads it when tapped, not when installed.
     */
    FunnySearchDataObject mData;

    /**
     * Taken from mManager in findView. It receives 3100 on clicks and 3102 on each bind that
     * completes.
     */
    protected ITMUIEventListener mControllerListener;

    protected TMSearchFunnyItemAdapterSingleProductQA(Context context) {
        super(context);
    }

    @Override
    public void findView(View view) {
        mControllerListener=mManager
                .getTriger(ITMUIEventListener.class);
        mContainer = view;
        img = (CSImageView) view.findViewById(R.id.tm_search_funny_posts_img);
        title = (TextView) view
                .findViewById(R.id.tm_search_funny_posts_title);
        // Holds the question text, content, after the ask icon.
        description = (TextView) view
                .findViewById(R.id.tm_search_funny_posts_description_ask);
        // Holds the answer text, contentAdd, after the answer icon.
        description2 = (TextView) view
                .findViewById(R.id.tm_search_funny_posts_description_ask_2);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tm_search_funny_search_item_single_product_qa;
    }

    @Override
    public void bindData(final FunnySearchDataObject data, int index) {
        // Any exception ends binding at that step. Later views keep stale values, and the tag,
        // click listener and 3102 event are skipped.
        try {
            mData = data;

            // Loads the first product's image at 300 by 300. An empty or null productInfoDOs
            // throws here, so none of the card's views is updated and they keep the previous
            // card's values.
            CSImageLoader.loadImage(mContext, img,
                    data.funnyBean.productInfoDOs[0].img, 300, 300);
            title.setText(data.funnyBean.productInfoDOs[0].title);
            // content is joined into the HTML string unescaped, so Html.fromHtml parses any markup
            // it holds. The resource id in src only marks where the icon goes, because the getter
            // below ignores source and always loads the ask icon.
            description.setText(Html.fromHtml("<img src=\""
                    + R.drawable.tm_search_funny_ask
                    + "\"/> "
                    + data.funnyBean.productInfoDOs[0].content, new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String source) {
                    // Square icon, 13 dp on each side.
                    int iconSize = ScreenUtil.dip2px(13f);
                    URLDrawable drawable = new URLDrawable();
                    int bottom = iconSize ;
                    Drawable d = mContext.getResources().getDrawable(
                            R.drawable.tm_search_funny_ask);
                    d.setBounds(0, 0, iconSize, bottom);
                    // The wrapper and the icon get the same 13 dp bounds, so the space reserved in
                    // the line matches the painted icon.
                    drawable.setBounds(0, 0, iconSize, bottom);
                    drawable.drawable = d;
                    return drawable;
                }

                // Wrapper whose draw is replaced, so only the held icon is painted, shifted up.
                // With no icon set it paints nothing.
                class URLDrawable extends BitmapDrawable {
                    protected Drawable drawable;

                    @Override
                    public void draw(Canvas canvas) {
                        if (drawable != null) {
                            // Lifts the icon 1.5 dp relative to its span.
                            canvas.translate(0,
                                    ScreenUtil.dip2px(-1.5f));
                            drawable.draw(canvas);
                        }
                    }
                }

            }, null));
            // Built like the ask line but with contentAdd and the answer icon. This getter also
            // ignores source.
            description2.setText(Html.fromHtml("<img src=\""
                    + R.drawable.tm_search_funny_answer
                    + "\"/> "
                    + data.funnyBean.productInfoDOs[0].contentAdd, new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String source) {
                    int iconSize = ScreenUtil.dip2px(13f);
                    URLDrawable drawable = new URLDrawable();
                    int bottom = iconSize;
                    Drawable d = mContext.getResources().getDrawable(
                            R.drawable.tm_search_funny_answer);
                    d.setBounds(0, 0, iconSize, bottom);
                    drawable.setBounds(0, 0, iconSize, bottom);
                    drawable.drawable = d;
                    return drawable;
                }

                class URLDrawable extends BitmapDrawable {
                    protected Drawable drawable;

                    @Override
                    public void draw(Canvas canvas) {
                        if (drawable != null) {
                            // Uses the same 1.5 dp lift as the ask icon, so the icons on both
                            // lines sit at the same height.
                            canvas.translate(0,
                                    ScreenUtil.dip2px(-1.5f));
                            drawable.draw(canvas);
                        }
                    }
                }

            }, null));
            // The click listener sends 3100 only while this tag is a FunnySearchItemInfoBean.
            mContainer.setTag(mData.funnyBean.productInfoDOs[0]);
            mContainer.setOnClickListener(new View.OnClickListener() {
                // Reads mData at click time, so it reports the latest bound card. itemPos is "0"
                // because only the first product is shown.
                @Override
                public void onClick(View view) {
                    // Catches failures from building the event or from the listener, so a tap
                    // never throws out of onClick.
                    try {
                        Object tag = view.getTag();
                        if (tag instanceof FunnySearchItemInfoBean) {
                            TMSearchFunnyUT ut = new TMSearchFunnyUT();
                            // The card fields come from the bean: cardId from actId, cardPos from
                            // index, cardType from moduleType.
                            ut.tag =tag;
                            ut.cardId=String.valueOf(mData.funnyBean.actId);
                            ut.cardPos=String.valueOf(mData.index);
                            ut.cardType=String.valueOf(mData.funnyBean.moduleType);
                            ut.actTag=mData.funnyBean.actTag;
                            ut.itemPos="0";
                            mControllerListener
                                    .onTrigger(
                                            3100, ut);
                        }
                    }catch(Throwable e){
                        
                    }
                }
            });
            // Sent with the bound card on every bind that reaches this point.
            mControllerListener.onTrigger(
                    3102,
                    mData);
        }catch(Throwable e){
            
        }
    }
}
