/*
 * Binds a single-product card from the item's first product: its image, its title, a quoted
 * content line framed by two inline icons, and its price. findView only looks up the views, and
 * bindData does all the work inside one try block. An item without products, or any other failure,
 * stops the bind where it fails, leaves the views partly updated and skips event 3102. A click on
 * the card fires event 3100 with the product bean stored in the root's tag and item position 0.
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

import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.BaseItemAdapter;
import com.tmall.wireless.module.search.xbiz.funnysearch.FunnySearchItem;
import com.tmall.wireless.module.search.xbiz.funnysearch.beans.FunnySearchItemInfoBean;
import com.tmall.wireless.module.search.xbiz.funnysearch.track.ClickTrackInfo;
import com.tmall.wireless.module.search.xbiz.funnysearch.uikit.CSImageView;
import com.tmall.wireless.module.search.xbiz.funnysearch.uikit.ImageLoader2;
import com.tmall.wireless.module.search.xutils.ScreenUtil;

import static com.tmall.wireless.search.R.drawable.*;
import static com.tmall.wireless.search.R.id.*;
import static com.tmall.wireless.search.R.layout.*;

/**
 * “好货”item: 布局
 *
 */
public class SingleProductItemAdapter extends BaseItemAdapter<FunnySearchItem> {
    protected ITMUIEventListener listener;
    View root;
    CSImageView image;
    TextView titleView;
    TextView descView;
    TextView priceView;
    FunnySearchItem item;

    protected SingleProductItemAdapter(Context context) {
        super(context);
    }

    @Override
    public void findView(View root) {
        listener = mManager.getTriger(ITMUIEventListener.class);
        this.root = root;
        image = (CSImageView)root.findViewById(tm_search_funny_posts_img);
        titleView = (TextView)root.findViewById(tm_search_funny_posts_title);
        descView = (TextView)root.findViewById(tm_search_funny_posts_description);
        priceView = (TextView)root.findViewById(tm_search_funny_posts_price);
    }

    @Override
    public int getLayoutId() {
        return tm_search_funny_search_item_single_product_better_goods;
    }

    @Override
    public void bindData(FunnySearchItem data, int position) {
        // Everything below depends on productInfoDOs[0]; a null or empty array throws at the first
        // use and the catch at the end ends the bind.
        try {
            this.item = data;
            ImageLoader2.loadImage(mContext, image, data.funnyBean.productInfoDOs[0].img, 300, 300);
            titleView.setText(data.funnyBean.productInfoDOs[0].title);

            // This getter reads its source argument as a drawable resource id, so each img tag
            // below picks its own icon.
            Html.ImageGetter imgGetter1 = new Html.ImageGetter() {

                @Override
                public Drawable getDrawable(String arg0) {
                    Drawable drawable;

                    // Icons are 12 dp wide at a 36:24 ratio: if 12 dp is 36 px, the height is 36 *
                    // 24 / 36 = 24 px.
                    int drawable_width = ScreenUtil.dip2px(12.0f);
                    OffsetIconDrawable offsetDrawable = new OffsetIconDrawable();
                    int drawable_height = drawable_width * 24 / 36;
                    // parseInt expects the decimal resource id that the HTML below writes; a
                    // non-numeric source throws and the outer catch ends the bind.
                    drawable = mContext.getResources().getDrawable(Integer.parseInt(arg0));
                    if(drawable!=null){
                        drawable.setBounds(0, 0, drawable_width, drawable_height);
                        offsetDrawable.setBounds(0, 0, drawable_width, drawable_height);
                        offsetDrawable.drawable = drawable;
                    }else{
                        // No wrapper is returned when the resource yields no drawable.
                        offsetDrawable = null;
                    }
                    return offsetDrawable;
                }
                // Wrapper that draws the real icon shifted upward; it draws nothing until its
                // drawable field is set.
                class OffsetIconDrawable extends BitmapDrawable {

                    protected Drawable drawable;
                    @Override
                    public void draw(Canvas canvas) {
                        if (drawable != null) {
                            // Raises each icon by 6 dp relative to its text line.
                            canvas.translate(0, ScreenUtil.dip2px(-6f));
                            drawable.draw(canvas);
                        }
                    }
                }


            };

            // The content sits between an opening and a closing icon, each named by resource id; a
            // null content is appended as the text null.
            descView.setText(Html.fromHtml("<img src=\"" + tm_search_funny_ref_text + "\"/> "
                    + data.funnyBean.productInfoDOs[0].content + "<img src=\"" + tm_search_funny_ref_text_end + "\"/> ",
                    imgGetter1, null));

            // The tag lets the click handler read the product back; the handler fires only when
            // the tag is a product bean.
            root.setTag(item.funnyBean.productInfoDOs[0]);
            root.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        Object tag = v.getTag();
                        if (tag instanceof FunnySearchItemInfoBean) {
                            ClickTrackInfo trackInfo = new ClickTrackInfo();
                            trackInfo.tag = tag;
                            trackInfo.cardId = String.valueOf(item.funnyBean.actId);
                            trackInfo.cardPos = String.valueOf(item.index);
                            trackInfo.cardType = String.valueOf(item.funnyBean.moduleType);
                            trackInfo.actTag = item.funnyBean.actTag;
                            // The card shows only the first product, so the position sent is 0.
                            trackInfo.itemPos = "0";
                            listener.onTrigger(3100, trackInfo);
                        }
                    } catch (Throwable e) {
                    }
                }
            });

            // A null or empty price clears the view so an earlier item's price cannot remain;
            // otherwise a price of 99.00 renders as a smaller currency sign, a space, then 99.00.
            if (!TextUtils.isEmpty(item.funnyBean.productInfoDOs[0].price)) {
                priceView.setText(Html.fromHtml("<small>￥</small> "
                        + item.funnyBean.productInfoDOs[0].price));
            } else {
                priceView.setText("");
            }
            // Sent only when every step above succeeded.
            listener.onTrigger(3102, this.item);
        } catch (Throwable e) {
        }
    }
}
