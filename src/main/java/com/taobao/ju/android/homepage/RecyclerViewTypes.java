/*
 * Maps the integer codes carried by homepage data to the ItemViewType each recycler row uses. get
 * and getEmpty read the same codes but return different instances: get gives the filled cards and
 * grid cells, while getEmpty gives the single-column or placeholder variants, and both fall back
 * to UNKNOW. Every type except the box is a shared static instance, while getBox builds a new
 * BoxViewType per model and uses the model's key as its view type.
 */
package com.taobao.ju.android.homepage;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.common.widget.recycler.ItemViewType;
import com.taobao.ju.android.homepage.model.boxlist.Response;
import com.taobao.ju.android.homepage.viewholder.BoxViewHolder;
import com.taobao.phenix.intf.Phenix;

public class RecyclerViewTypes {
    /**
     * goodsSingle and goodsGrid inflate the same layout but carry view types 1 and 11 and build
     * different holders: GoodsViewType overrides pictures and clicks, and GoodsGridViewType does
     * not.
     */
    private static ItemViewType goodsSingle =
            new GoodsViewType(1, 1, HomepageResources.LayoutRes.jhs_recycler_item_goods);
    private static ItemViewType brandHorizontal =
            new BrandHorizontalViewType(2, 2, HomepageResources.LayoutRes.jhs_recycler_brand_horizontal_n);
    private static ItemViewType goodsGrid =
            new GoodsGridViewType(11, 1, HomepageResources.LayoutRes.jhs_recycler_item_goods);
    private static ItemViewType brandGrid =
            new BrandHorizontalFactory(12, 2, HomepageResources.LayoutRes.jhs_recycler_brand_horizontal_n);
    private static ItemViewType singlePicture =
            new SinglePictureFactory(16, 1, HomepageResources.LayoutRes.jhs_home_recycler_item_single_picture);
    public static ItemViewType OPTION_HEADER =
            new OptionHeaderFactory(21, 2, HomepageResources.LayoutRes.jhs_home2_item_option_header);
    public static ItemViewType OPTION_FOOTER =
            new OptionFooterFactory(22, 2, HomepageResources.LayoutRes.jhs_home2_item_option_footer);
    public static ItemViewType NAV =
            new NavFactory(23, 2, HomepageResources.LayoutRes.jhs_home2_item_nav);
    /**
     * The first constructor argument is the recycler view type and differs from the lookup code:
     * codes 20, 21 and 22 give view types 24, 25 and 26 through getEmpty and 27, 28 and 29 through
     * get, which keeps placeholder and filled cards apart.
     */
    public static ItemViewType EmptyBestPrice =
            new BestPriceFactory(24, 2, HomepageResources.LayoutRes.jhs_home_recycler_item_card_default);
    public static ItemViewType EmptyHot =
            new EmptyHotViewType(25, 2, HomepageResources.LayoutRes.jhs_home_recycler_item_card_default);
    public static ItemViewType EmptyQualityLife =
            new EmptyQualityLifeViewType(26, 2, HomepageResources.LayoutRes.jhs_home_recycler_item_card_default);
    private static ItemViewType bestPrice =
            new BestPriceViewType(27, 2, HomepageResources.LayoutRes.jhs_home_recycler_item_bestprice);
    private static ItemViewType hot =
            new HotViewType(28, 2, HomepageResources.LayoutRes.jhs_home_recycler_item_card_hot);
    private static ItemViewType qualityLife =
            new QualityLifeViewType(29, 2, HomepageResources.LayoutRes.jhs_home_recycler_item_qualitylife);

    /**
     * Fallback for any code that neither lookup knows, including 0 and negative values.
     */
    public static ItemViewType UNKNOW =
            new UnknownViewType(100, 2, HomepageResources.LayoutRes.jhs_home_recycler_item_unknow);

    /**
     * Example: getEmpty(18) returns goodsSingle while get(18) returns singlePicture; here codes 1
     * and 18 both give goodsSingle.
     */
    public static ItemViewType getEmpty(int viewType) {
        if (viewType == 1) {
            return goodsSingle;
        } else if (viewType == 2) {
            return brandHorizontal;
        } else if (viewType == 18) {
            return goodsSingle;
        } else if (viewType == 20) {
            return EmptyBestPrice;
        } else if (viewType == 21) {
            return EmptyHot;
        } else if (viewType == 22) {
            return EmptyQualityLife;
        } else {
            return UNKNOW;
        }
    }

    /**
     * Each call returns the same shared instance for a given code, so any state on these objects
     * is shared by every row of that type.
     */
    public static ItemViewType get(int viewType) {
        if (viewType == 1) {
            return goodsGrid;
        } else if (viewType == 2) {
            return brandGrid;
        } else if (viewType == 18) {
            return singlePicture;
        } else if (viewType == 20) {
            return bestPrice;
        } else if (viewType == 21) {
            return hot;
        } else if (viewType == 22) {
            return qualityLife;
        } else {
            return UNKNOW;
        }
    }

    public static class BoxViewType extends ItemViewType {
        public Response.Model model;

        public BoxViewType(int type, int spanSize, int layoutId, Response.Model model) {
            super(type, spanSize, layoutId);
            this.model = model;
        }

        @Override
        public BoxViewHolder getViewHolder(Context context, ViewGroup parent, View view) {
            // Resizing runs only when the model has a positive page width and height, which also
            // keeps the division below from dividing by zero.
            if (model != null && model.pageHeight > 0 && model.pageWidth > 0) {
                int pageHeight = model.pageHeight;
                int pageWidth = model.pageWidth;
                View defaultView = view.findViewById(HomepageResources.IdRes.jhs_home_item_box_default);
                if (defaultView != null) {
                    ViewGroup.LayoutParams layoutParams = defaultView.getLayoutParams();
                    // Scales the design height to the screen width while keeping the aspect ratio:
                    // with pageHeight 300, pageWidth 750 and a 1080-pixel screen, the height is
                    // 300 * 1080 / 750 = 432. Multiplying before dividing keeps the integer result
                    // from losing precision.
                    int height = pageHeight * com.taobao.ju.android.sdk.util.ScreenUtil.getScreenWidth(context) / pageWidth;
                    layoutParams.height = height;
                    layoutParams.width = com.taobao.ju.android.sdk.util.ScreenUtil.getScreenWidth(context);
                    defaultView.setLayoutParams(layoutParams);
                }
                // The background image is fetched only when resizing ran and defaultBg is
                // non-empty; ImageLoadListener2 receives this view type and the default view.
                if (!TextUtils.isEmpty(model.defaultBg)) {
                    Phenix.instance().load(model.defaultBg)
                            .succListener(new ImageLoadListener2(this, defaultView))
                            .fetch();
                }
            }
            // A holder is returned whether or not the model allowed resizing.
            return new BoxViewHolder(context, view);
        }
    }

    /**
     * model must be non-null because its key is read directly; each call creates a new
     * BoxViewType.
     */
    public static ItemViewType getBox(Response.Model model) {
        return new BoxViewType(model.getKey(), 2, HomepageResources.LayoutRes.jhs_home2_item_box, model);
    }
}
