/*
 * Binds one search result card for a single product, always taken from the first entry of
 * funnyBean.productInfoDOs. findView must run first: it grabs the four views and the controller
 * listener from mManager, and bindData and the click handler then use them. bindData fills the
 * image, title, quoted description and price, and tags the root view with the product bean. It
 * then installs a click handler that reports event 3100, and finally reports event 3102 with the
 * whole data object. Any throwable during binding or clicking is caught and dropped.
 */
package com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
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
import com.tmall.wireless.module.search.xutils.ScreenUtil;

public class TMSearchFunnyItemAdapterSingleProductBetterGoods extends
        BaseItemAdapter<FunnySearchDataObject> {

    CSImageView img;

    TextView title;

    TextView description;

    TextView price;

    View mContainer;

    /**
     * Holds the latest bound object. The click handler reads it at click time, not when the
     * handler is installed, so it reports the card's current fields.
     */
    FunnySearchDataObject mData;

    protected ITMUIEventListener mControllerListener;

    protected TMSearchFunnyItemAdapterSingleProductBetterGoods(Context context) {
        super(context);
    }

    @Override
    public void findView(View view) {
        // Fetched once per view, and every trigger below goes through this listener.
        mControllerListener=mManager
                .getTriger(ITMUIEventListener.class);
        mContainer = view;
        img = (CSImageView) view.findViewById(R.id.tm_search_funny_posts_img);
        title = (TextView) view
                .findViewById(R.id.tm_search_funny_posts_title);
        description = (TextView) view
                .findViewById(R.id.tm_search_funny_posts_description);
        price = (TextView) view.findViewById(R.id.tm_search_funny_posts_price);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tm_search_funny_search_item_single_product_better_goods;
    }

    @Override
    public void bindData(final FunnySearchDataObject data, int index) {
        // If productInfoDOs is null or empty, index 0 throws here. The catch then ends the bind
        // with the views left as they were and without sending event 3102.
        try {
            mData = data;
            CSImageLoader.loadImage(mContext, img,
                    data.funnyBean.productInfoDOs[0].img, 300, 300);
            title.setText(data.funnyBean.productInfoDOs[0].title);
            // Each img tag's src is a drawable resource id written as decimal text, so the
            // ImageGetter below can turn it back into an int. The content sits between an opening
            // icon and a closing icon.
            description.setText(Html.fromHtml(
                    "<img src=\"" + R.drawable.tm_search_funny_ref_text
                            + "\"/> "
                            + data.funnyBean.productInfoDOs[0].content
                            + "<img src=\""
                            + R.drawable.tm_search_funny_ref_text_end + "\"/> ",
                    new Html.ImageGetter() {
                        @Override
                        public Drawable getDrawable(String source) {
                            int iconSize = ScreenUtil.dip2px(12f);
                            URLDrawable drawable = new URLDrawable();
                            // Icons are 12dp wide and two thirds as tall: if 12dp is 36px, bottom
                            // is 36*24/36 = 24px. Integer math floors, so if 12dp is 31px, bottom
                            // is 20.
                            int bottom = iconSize * 24 / 36;
                            // the img source is a drawable resource id
                            Drawable d = mContext.getResources().getDrawable(
                                    Integer.parseInt(source));
                            if (d != null) {
                                d.setBounds(0, 0, iconSize, bottom);
                                // Bounds go on both the wrapper and the real drawable. The
                                // ImageSpan that Html builds sizes the line from the wrapper's
                                // bounds, while the inner drawable is the one actually painted.
                                drawable.setBounds(0, 0, iconSize, bottom);
                                drawable.drawable = d;
                            } else {
                                drawable = null;
                            }
                            return drawable;
                        }

                        // Wrapper that draws the held drawable shifted up by 6dp, lifting the icon
                        // relative to its text line. With no drawable held, it draws nothing.
                        class URLDrawable extends BitmapDrawable {
                            protected Drawable drawable;

                            @Override
                            public void draw(Canvas canvas) {
                                if (drawable != null) {
                                    canvas.translate(0,
                                            ScreenUtil.dip2px(-6f));
                                    drawable.draw(canvas);
                                }
                            }
                        }

                    }, null));

            // The click handler reads the product from this tag rather than from a captured
            // variable.
            mContainer.setTag(mData.funnyBean.productInfoDOs[0]);
            // A new listener replaces the previous one on every bind.
            mContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Object tag = view.getTag();
                        if (tag instanceof FunnySearchItemInfoBean) {
                            // Event 3100 carries the product bean plus card id, position, type and
                            // actTag. itemPos is always "0" since only one product is shown.
                            TMSearchFunnyUT ut = new TMSearchFunnyUT();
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
            // A null or empty price clears the text so an earlier bind's price is not left on
            // screen. Otherwise a small yuan sign is placed before the price.
            if (!TextUtils.isEmpty(mData.funnyBean.productInfoDOs[0].price)) {
                price.setText(Html.fromHtml("<small>￥</small> " + mData.funnyBean.productInfoDOs[0].price));
            } else {
                price.setText("");
            }
            // Sent only on a bind that reaches this point, after all views are filled.
            mControllerListener.onTrigger(
                    3102, mData);
        }catch(Throwable e){
            
        }

    }

}
