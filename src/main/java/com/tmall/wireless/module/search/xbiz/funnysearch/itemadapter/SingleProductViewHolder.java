/*
 * Binds a single-product card from the first entry of productInfoDOs: an image, a title, a
 * description framed by two inline icons, and a price. findView caches the views and the event
 * listener. bindData then tags the card with the product, attaches the click listener that reads
 * that tag, and reports event 3102.
 */
package com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.BaseItemAdapter;
import com.tmall.wireless.module.search.xbiz.funnysearch.FunnySearchPageItem;
import com.tmall.wireless.module.search.xbiz.funnysearch.uikit.CSImageView;
import com.tmall.wireless.module.search.xbiz.funnysearch.uikit.ImageLoader;

public class SingleProductViewHolder extends BaseItemAdapter<FunnySearchPageItem> {

    TextView title;
    TextView description;
    TextView price;
    CSImageView image;
    View itemView;
    FunnySearchPageItem funnyItem;
    protected ITMUIEventListener listener;

    protected SingleProductViewHolder(Context context) {
        super(context);
    }

    @Override
    public void findView(View convertView) {
        listener = mManager.getTriger(ITMUIEventListener.class);
        itemView = convertView;
        image = (CSImageView) convertView.findViewById(R.id.tm_search_funny_posts_img);
        title = (TextView) convertView.findViewById(R.id.tm_search_funny_posts_title);
        description = (TextView) convertView.findViewById(R.id.tm_search_funny_posts_description);
        price = (TextView) convertView.findViewById(R.id.tm_search_funny_posts_price);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tm_search_funny_search_item_single_product_better_goods;
    }

    @Override
    public void bindData(FunnySearchPageItem item, int position) {
        // Not to check data,But avoid some unexpected crash.
        try{
            // Set first, so if a later step fails, funnyItem already holds the new item. The
            // remaining views keep the previous bind's values, and no 3102 event is sent.
            funnyItem = item;
            ImageLoader.loadImage(mContext, image, item.funnyBean.productInfoDOs[0].img,
                    300, 300);
            title.setText(item.funnyBean.productInfoDOs[0].title);
            // Each src is a drawable resource id that PriceImageGetter parses back and scales, so
            // the content sits between an opening icon and a closing icon.
            description.setText(Html.fromHtml(
                    "<img src=\""
                            + R.drawable.tm_search_funny_ref_text
                            + "\"/> "
                            + item.funnyBean.productInfoDOs[0].content
                            + "<img src=\""
                            + R.drawable.tm_search_funny_ref_text_end
                            + "\"/> "
                    , new PriceImageGetter(this), null));
            // SingleProductClickListener reports only clicks whose view tag is a product bean, so
            // this tag is what lets a click be tracked.
            itemView.setTag(funnyItem.funnyBean.productInfoDOs[0]);
            itemView.setOnClickListener(new SingleProductClickListener(this));
            if(!TextUtils.isEmpty(funnyItem.funnyBean.productInfoDOs[0].price)){
                // Prefixes the price with a smaller currency sign. An empty or null price clears
                // the text, so a recycled view shows no old price.
                price.setText(Html.fromHtml("<small>￥</small> " + funnyItem.funnyBean.productInfoDOs[0].price));
            } else {
                price.setText("");
            }
            this.listener.onTrigger(3102, this.funnyItem);
        }catch (Throwable t){}
    }
}
