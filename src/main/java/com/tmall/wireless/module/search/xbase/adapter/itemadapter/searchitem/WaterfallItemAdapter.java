/*
 * Binds one product card in the two-column waterfall result list. findView caches the child views,
 * sizes the square main image from the screen width, and connects the four single-line icon and
 * description rows to adapters kept as fields. bindData then fills the image, title, price, sales
 * and icon rows from a SearchItemDO, hides views whose data is empty, and sets click, long-click
 * and exposure tracking. Clicks go through the ITMUIEventListener obtained from the manager. The
 * title text may be rewritten later by an icon-loading callback, which checks the title's tag to
 * confirm the view still belongs to the same item.
 */
package com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem;

import com.tmall.wireless.search.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.common.util.DeviceScreenUtil;
import com.tmall.wireless.common.util.log.ChunkedLog;
import com.tmall.wireless.module.search.dataobject.SearchItemDO;
import com.tmall.wireless.module.search.ui.SingleLineLayout;
import com.tmall.wireless.module.search.ui.TMSearchImageView;
import com.tmall.wireless.module.search.ui.mutitext.IconImageSpan;
import com.tmall.wireless.module.search.ui.mutitext.TitlePreIconListUtil;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.BaseItemAdapter;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem.singlelineadapter.SmallIconListAdapter;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem.singlelineadapter.StandardCatListAdapter;
import com.tmall.wireless.module.search.xbase.adapter.click.TriggerClickListener;
import com.tmall.wireless.module.search.xutils.DeviceInfo;
import com.tmall.wireless.module.search.xutils.userTrack.SearchUserTrack;

import java.util.Arrays;
import java.util.HashMap;

public class WaterfallItemAdapter extends BaseItemAdapter<SearchItemDO> {

    private int imageSize;
    private int longImageHeight;
    private ITMUIEventListener eventListener;
    private View itemView;

    private SingleLineLayout topIconList;
    /**
     * Each SingleLineLayout has its own adapter field, created once with the adapter and refilled
     * on each bind.
     */
    private SmallIconListAdapter topIconAdapter = new SmallIconListAdapter();

    public View itemWaterfall;

    public TMSearchImageView itemImage;
    public TMSearchImageView atmosphereImg;

    public TextView titleWaterfall;
    public TextView dsrClickActiver;
    private TextView originalPriceView;

    public TextView priceWaterfall;
    public TextView saleWaterfall;

    public View u2iBottomTag;// 显示猜你喜欢

    private SingleLineLayout descList;
    private StandardCatListAdapter descAdapter = new StandardCatListAdapter(true);

    private SingleLineLayout bottomIconList;
    private SmallIconListAdapter bottomIconAdapter = new SmallIconListAdapter();

    private SingleLineLayout benefitIconList;
    private SmallIconListAdapter benefitIconAdapter = new SmallIconListAdapter();

    /**
     * Screen density is read in findView and used to pick the price text size; it stays 1.0 until
     * then.
     */
    float density = 1.0f;

    protected WaterfallItemAdapter(Context context) {
        super(context);
    }

    @Override
    public void findView(View parent) {
        this.itemView = parent;
        // The listener is fetched only once, and only when a manager is set; while it is null, the
        // detail button does nothing and long presses are not consumed.
        if (eventListener == null && mManager != null) {
            eventListener = mManager.getTriger(ITMUIEventListener.class);
        }
        // The main image side is half of the screen width left after three default margins: for
        // example, (1080 - 3 x 24) / 2 = 504 px. The long image height is 1.5 times that, 756 px.
        imageSize = (DeviceScreenUtil.getScreenWidth()
                - 3 * mContext.getResources().getDimensionPixelSize(R.dimen.tm_search_dimen_default_margin_new)) / 2;
        longImageHeight = imageSize * 3 / 2;
        density = DeviceInfo.getDENSITY(mContext);
        atmosphereImg = (TMSearchImageView) parent.findViewById(R.id.tm_search_water_style_item_atmosphere);// 气氛图
        itemWaterfall = parent.findViewById(R.id.pic_mode_item_waterfall);
        itemImage = (TMSearchImageView) parent.findViewById(R.id.pic_mode_icon_waterfall);
        titleWaterfall = (TextView) parent.findViewById(R.id.pic_mode_title_waterfall);
        saleWaterfall = (TextView) parent.findViewById(R.id.pic_mode_sale_waterfall);
        priceWaterfall = (TextView) parent.findViewById(R.id.pic_mode_price_promp_waterfall);
        originalPriceView = (TextView) parent.findViewById(R.id.pic_mode_original_price_waterfall);
        // The strike-through flag is added once here, so every bind shows the original price
        // crossed out.
        originalPriceView.setPaintFlags(originalPriceView.getPaintFlags()
                | Paint.STRIKE_THRU_TEXT_FLAG);
        ViewGroup.LayoutParams imageParams = itemImage.getLayoutParams();
        // The image starts square; bindData changes only its height, for long pictures.
        imageParams.width = imageParams.height = imageSize;
        itemImage.setLayoutParams(imageParams);

        u2iBottomTag = parent.findViewById(R.id.view_u2i);
        dsrClickActiver = (TextView) parent.findViewById(R.id.dsr_click_activer);
         topIconList = (SingleLineLayout) parent.findViewById(R.id.tm_search_item_top_icon_list);
         // Dividers are enabled but fully transparent, so they only act as spacing between icons.
         topIconList.setDividerEnable(true);
         topIconList.setDividerColor(0x00000000);
         topIconList.setDividerPadding(parent.getResources().getDimensionPixelSize(R.dimen.tm_search_2dp));
         topIconList.setDividerWidth(parent.getResources().getDimensionPixelSize(R.dimen.tm_search_1dp));
         topIconList.setAdapter(topIconAdapter);

        bottomIconList = (SingleLineLayout) parent
                .findViewById(R.id.tm_search_result_waterfall_item_bottom_icon_list);
        bottomIconList.setDividerEnable(true);
        bottomIconList.setDividerWidth(parent.getResources().getDimensionPixelSize(R.dimen.tm_search_5dp));
        bottomIconList.setDividerColor(0x00000000);
        bottomIconList.setAdapter(bottomIconAdapter);

        benefitIconList = (SingleLineLayout) parent
                .findViewById(R.id.tm_search_result_waterfall_item_benefit_icon_list);
        benefitIconList.setDividerEnable(true);
        benefitIconList.setDividerWidth(parent.getResources().getDimensionPixelSize(R.dimen.tm_search_5dp));
        benefitIconList.setDividerColor(0x00000000);
        benefitIconList.setAdapter(benefitIconAdapter);

        descList = (SingleLineLayout) parent.findViewById(R.id.desc_list);
        // Unlike the icon rows, the description row draws visible dividers in the theme divider
        // colour.
        descList.setDividerEnable(true);
        descList.setDividerHeight(mContext.getResources().getDimensionPixelSize(R.dimen.tm_search_23dp));
        descList.setDividerColor(parent.getResources().getColor(
                R.color.tm_search_color_divider));
        descList.setDividerPadding(parent.getResources()
                .getDimensionPixelSize(R.dimen.tm_search_10dp));
        descList.setAdapter(descAdapter);

    }

    @Override
    public int getLayoutId() {
        return R.layout.tm_search_waterfall_item;
    }

    @Override
    public void bindData(final SearchItemDO item, final int position) {

        if (!TextUtils.isEmpty(item.chaopinVPic)) {
            // 控制气氛图的显示
            atmosphereImg.setVisibility(View.VISIBLE);
            atmosphereImg.setImageUrl(item.chaopinVPic);
        } else {
            if (atmosphereImg.getVisibility() != View.GONE) {
                atmosphereImg.setVisibility(View.GONE);
            }
        }

        String imageUrl = "";
        // Items with a long picture get the 1.5x height and that URL; the others fall back to the
        // square size and picUrl. Layout params are only re-applied when the height actually
        // differs, because recycled views keep the height from their previous item.
        if (!TextUtils.isEmpty(item.longPic)) {
            ViewGroup.LayoutParams params = itemImage.getLayoutParams();
            if (params.height != longImageHeight) {
                params.height = longImageHeight;
                itemImage.setLayoutParams(params);
            }
            imageUrl = item.longPic;
            itemImage.setImageUrl(imageUrl);
            ChunkedLog.debug("SearchImageLong", item.longPic);
        } else {
            ViewGroup.LayoutParams params = itemImage.getLayoutParams();
            if (params.height != imageSize) {
                params.height = imageSize;
                itemImage.setLayoutParams(params);
            }
            imageUrl = item.picUrl;
            itemImage.setImageUrl(imageUrl);
            ChunkedLog.debug("SearchImageNormal", imageUrl);

        }
        titleWaterfall.setText(TextUtils.isEmpty(item.title) ? "" : Html.fromHtml(item.title));
        // The item is stored as the title's tag so the icon callback can tell whether the view has
        // since been rebound to another item.
        titleWaterfall.setTag(item);
        //设置标题图标
        TitlePreIconListUtil.getTitlePreIconBitmap(mContext, item.titlePreIconList, 12, 5, new TitlePreIconListUtil.ParseLisenter() {

            @Override
            public void onSuccess(Bitmap bitmap) {
                // The icon is dropped if the title now belongs to another item, or if a recommend,
                // description or distance prefix is to be shown, since those branches write the
                // title text themselves.
                if (titleWaterfall.getTag() != item || !TextUtils.isEmpty(item.recommend)
                        || !TextUtils.isEmpty(item.recommendDescription)
                        || !TextUtils.isEmpty(item.poiDistance)) {
                    return;
                }
                int w = bitmap.getWidth();
                int h = bitmap.getHeight();
                //设置标题图标高度
                int size = mContext.getResources().getDimensionPixelSize(R.dimen.tm_search_14dp) - 4;    
                // Both factors scale the bitmap to a height of size while keeping its aspect
                // ratio. With size 38 and a 60 x 30 bitmap, hf = 38 / 30 = 1.27; size * w / h = 76
                // in integer math, so wf = 76 / 60 = 1.27.
                float hf = (float) size / h;
                float wf = (float) (size * w / h) / w;
                Matrix matrix = new Matrix();
                matrix.postScale(wf, hf); //长和宽放大缩小的比例
                Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
                IconImageSpan textSpan = new IconImageSpan(mContext, resizeBmp, ImageSpan.ALIGN_BASELINE);
                // The leading x is a placeholder character that the span on index 0 to 1 draws as
                // the icon, and the space separates it from the title.
                SpannableString ss = new SpannableString("x "
                 + Html.fromHtml(item.title));
                 ss.setSpan(textSpan, 0, 1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                 titleWaterfall.setText(ss);
            }

            @Override
            public void onFailed() {
                
            }
        });

        // This captures the title text set so far. Only the first of recommend,
        // recommendDescription and poiDistance that is present rewrites it, because each branch
        // clears showTitle.
        String titleStr = titleWaterfall.getText().toString();
        StringBuilder sb = new StringBuilder();
        boolean showTitle = true;

        if (showTitle && !TextUtils.isEmpty(item.recommend)) {
            // The recommend tag is shown in brackets and a fixed colour before the plain title
            // text, which loses any HTML styling it had.
            sb.append("<font color='" + "#C2813F"
                    + "'>").append("[").append(item.recommend).append("]")
                    .append("</font>").append(titleStr);
            Spanned htmlstr = Html.fromHtml(sb.toString());
            titleWaterfall.setText(htmlstr);
            showTitle = false;
        }
        if (showTitle
                && !TextUtils.isEmpty(item.recommendDescription)) {
            sb.append("<font color='" + "#DD2727"
                    + "'>").append("[").append(item.recommendDescription)
                    .append("]").append("</font>").append(titleStr);
            Spanned htmlstr = Html.fromHtml(sb.toString());
            titleWaterfall.setText(htmlstr);
            showTitle = false;
        }

        if (showTitle && !TextUtils.isEmpty(item.poiDistance)) {// 标题地标
            // Replaces the title with a location icon, the distance and the title text, in two
            // fixed colours.
            setTitleWithLocationTag(titleWaterfall, R.drawable.tm_search_item_location_icon,
                    item.poiDistance, titleWaterfall.getText().toString(),
                    0xffc27840, 0xff333333);
        }

        if (density < 2.0f) {
            priceWaterfall.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
        } else {
            priceWaterfall.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);
        }
        // A missing showPrice is shown as empty, and the span on character 0 to 1 is only set
        // when there is at least one character.
        SpannableString price = new SpannableString(item.showPrice == null ? "" : item.showPrice);
        if (price.length() > 0) {
            price.setSpan(new RelativeSizeSpan(0.8f),0, 1, 0);
        }
        priceWaterfall.setText(price);

        if (!TextUtils.isEmpty(item.originalPrice)) {
            originalPriceView.setVisibility(View.VISIBLE);
            // The original price gets a currency sign prepended and is struck through by the flag
            // set in findView.
            CharSequence text = "\uffe5" + item.originalPrice;
            originalPriceView.setText(text);
        } else {
            originalPriceView.setVisibility(View.GONE);
        }

        if (item.u2iFlag) {
            u2iBottomTag.setVisibility(View.VISIBLE);
        } else {
            u2iBottomTag.setVisibility(View.GONE);
        }

         if (TextUtils.isEmpty(item.selled)) {
         saleWaterfall.setVisibility(View.GONE);
         } else {
         saleWaterfall.setVisibility(View.VISIBLE);
         saleWaterfall.setText(item.selled);
         }

        // A new click listener is set on every bind so it always carries the current item; it
        // marks the item visited before the shared trigger handling runs.
        itemView.setOnClickListener(new WaterfallClickListener(titleWaterfall, item, eventListener));
        // The tag on the detail button points at this adapter, not at the item.
        dsrClickActiver.setTag(this);
        if (item.userRate != null) {
            dsrClickActiver.setVisibility(View.VISIBLE);
        } else {
            dsrClickActiver.setVisibility(View.GONE);
        }
        dsrClickActiver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eventListener != null) {
                    // The detail button and a long press on the card both log a tracking event and
                    // fire the same trigger 2104 with the item, but only when a listener exists.
                    SearchUserTrack.commitClickEvent("show_key_info", item.rn, null);
                    eventListener.onTrigger(2104, item);
                }
            }
        });
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (eventListener != null) {
                    SearchUserTrack.commitClickEvent("long_click_show_key_info",
                            item.rn, null);
                    eventListener.onTrigger(2104, item);
                    // The long press is consumed only when the listener handled it.
                    return true;
                }
                return false;

            }
        });
        // Each icon row is hidden when its list is null or empty, and its adapter only gets a new
        // list when the row is shown.
        if (item.topIconList == null || item.topIconList.isEmpty()) {
            topIconList.setVisibility(View.GONE);
        } else {
            topIconList.setVisibility(View.VISIBLE);
            this.topIconAdapter.setList(item.topIconList);
        }
        
        if (item.bottomIconList == null || item.bottomIconList.isEmpty()) {
            bottomIconList.setVisibility(View.GONE);
        } else {
            bottomIconList.setVisibility(View.VISIBLE);
            this.bottomIconAdapter.setList(item.bottomIconList);
        }
        
        if (item.benefitIconList == null || item.benefitIconList.isEmpty()) {
            benefitIconList.setVisibility(View.GONE);
        } else {
            benefitIconList.setVisibility(View.VISIBLE);
            this.benefitIconAdapter.setList(item.benefitIconList);
        }
        
        // The standard category array is wrapped as a fixed-size list backed by the array for the
        // description adapter.
        if (item.apiStandardCatItemList == null || item.apiStandardCatItemList.length <= 0) {
            descList.setVisibility(View.GONE);
        } else {
            descList.setVisibility(View.VISIBLE);
            descAdapter.setList(Arrays.asList(item.apiStandardCatItemList));
        }
        
        // Every bind commits an exposure event with the item id and rn.
        HashMap<String,String> exposureParams = new HashMap<String, String>();
        exposureParams.put("item_id", item.itemId);
        exposureParams.put("rn", item.rn);
        commitExposureEvent(exposureParams);

    }

    /**
     * Builds the title as HTML: an img whose source is the drawable resource id, the distance in
     * small coloured text, a non-breaking space, then the name. The ImageGetter parses the id back
     * from the source and loads that drawable at its intrinsic size.
     */
    private void setTitleWithLocationTag(TextView title, final int picRes,
            String distance, String name, int distanceColor, int nameColor) {
        Html.ImageGetter imgGetter = new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                int id = Integer.parseInt(source);
                Drawable d = mContext.getResources().getDrawable(id);
                d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                return d;
            }
        };
        StringBuilder sbHtmlText = new StringBuilder();
        sbHtmlText.append("<img src='" + picRes + "' />");
        sbHtmlText.append("<small><font color='" + distanceColor + "'>"
                + distance + "</font></small>");
        sbHtmlText.append("&nbsp;");
        sbHtmlText.append("<font color='" + nameColor + "'>" + name + "</font>");
        Spanned spanned = Html.fromHtml(sbHtmlText.toString(), imgGetter, null);
        title.setText(spanned);
    }

    /**
     * Marks the item as visited, then hands the click to TriggerClickListener, which was built
     * with the same item and listener.
     */
    static final class WaterfallClickListener extends
            TriggerClickListener {

        private TextView title;
        private SearchItemDO item;

        public WaterfallClickListener(TextView title, SearchItemDO item,
                ITMUIEventListener eventListener) {
            super(item, eventListener);
            this.title = title;
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            this.item.isVisted = true;
            super.onClick(v);
        }

    }

}
