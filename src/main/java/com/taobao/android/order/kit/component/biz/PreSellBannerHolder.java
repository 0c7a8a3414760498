/*
 * Renders the pre-sell deposit banner of an order cell. makeViewInternal inflates the layout and
 * caches its child views. bindBanner, reached through bindDataInternal, fills those views from the
 * PRE_SELL_BANNER business component, and buildRichText turns the description and its style rules
 * into spans. Clicks go to a PreSellBannerClickListener that holds this holder and the bound
 * component. Binding writes into the cached fields, so it must follow makeViewInternal.
 */
package com.taobao.android.order.kit.component.biz;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.order.kit.R;
import com.taobao.android.order.kit.component.base.AbsHolder;
import com.taobao.android.order.kit.render.ICellHolderFactory;
import com.taobao.android.order.kit.utils.OrderImageLoader;
import com.taobao.android.order.kit.utils.Tools;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.biz.BannerComponent;

import java.util.List;

/**
 * 预售定金条;
 * <p/>
 * 点击banner跳转对应链接;
 */
public class PreSellBannerHolder extends AbsHolder {

    /**
     * Root of the inflated layout; it carries the banner's click listener.
     */
    private ViewGroup bannerView;
    /**
     * Background container. It gets a rounded, outlined drawable only when the title color parses.
     */
    private ViewGroup bannerBg;
    private AliImageView bannerIcon;
    private TextView bannerTitle;
    private TextView bannerDesc;
    /**
     * Thumbnail row. It is rebuilt on each bind that supplies thumbnails and never holds more than
     * three images.
     */
    private LinearLayout thumbnailsView;
    private AliImageView bannerArrow;

    public PreSellBannerHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeViewInternal(ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.order_list_pre_sell_banner, parent, false);
        bannerView = (ViewGroup) view;
        bannerBg = (ViewGroup) view.findViewById(R.id.pre_sell_banner_bg);
        bannerIcon = (AliImageView) view.findViewById(R.id.pre_sell_banner_icon);
        bannerTitle = (TextView) view.findViewById(R.id.pre_sell_banner_title);
        bannerDesc = (TextView) view.findViewById(R.id.pre_sell_banner_desc);
        thumbnailsView = (LinearLayout) view.findViewById(R.id.pre_sell_banner_thumbnails);
        bannerArrow = (AliImageView) view.findViewById(R.id.pre_sell_banner_arrow);
        return view;
    }

    @Override
    protected boolean bindDataInternal(Object data) {
        return bindBanner((OrderCell) data);
    }

    /**
     * Returns true whenever cell and context exist, even if the cell has no pre-sell banner.
     * Title, description and arrow are only ever set, never cleared, so an empty field keeps what
     * an earlier bind left there. The click listener is cleared when the banner has no URL.
     */
    protected boolean bindBanner(OrderCell cell) {
        boolean isSuccess = false;
        if (cell != null && getContext() != null) {
            isSuccess = true;
            BannerComponent banner = (BannerComponent) cell.getComponent(ComponentType.BIZ, ComponentTag.PRE_SELL_BANNER);
            if (banner != null) {
                String icon = banner.getIcon();
                if (!TextUtils.isEmpty(icon)) {
                    bannerIcon.setVisibility(View.VISIBLE);
                    OrderImageLoader.getInstance().loadImageUrl(icon, bannerIcon, false);
                } else {
                    bannerIcon.setVisibility(View.GONE);
                }

                String title = banner.getTitle();
                if (!TextUtils.isEmpty(title)) {
                    bannerTitle.setText(title);
                }

                String titleColor = banner.getTitleColor();
                if (!TextUtils.isEmpty(titleColor)) {
                    // Color.parseColor throws IllegalArgumentException on a format it doesn't
                    // know. The catch then leaves both the title color and the background as they
                    // were, because nothing is set before the parse succeeds.
                    try {
                        int dyColor = Color.parseColor(titleColor);
                        bannerTitle.setTextColor(dyColor);
                        GradientDrawable gd = new GradientDrawable();
                        // The corners use a 2dp radius, but the stroke is 1 raw pixel, not dp,
                        // drawn in the title color.
                        gd.setCornerRadius(Tools.dp2px(mContext, 2.0F));
                        gd.setStroke(1, dyColor);
                        // 默认背景为白色
                        gd.setColor(Color.parseColor("#ffffff"));
                        bannerBg.setBackgroundDrawable(gd);
                    } catch (Exception e) {

                    }
                }

                String desc = banner.getDesc();
                List<BannerComponent.RichText> richTextList = banner.getRichText();
                if (!TextUtils.isEmpty(desc)) {
                    // desc is non-empty at this point. With no rich-text rules, buildRichText
                    // returns it unchanged.
                    CharSequence builder = buildRichText(desc, richTextList);
                    Tools.fillView(bannerDesc, builder, new Tools.TextViewFiller());
                }

                List<String> thumbnails = banner.getThumbnails();
                if (thumbnails != null && !thumbnails.isEmpty()) {
                    // Old thumbnails are removed only when the new list is non-empty. A banner
                    // without thumbnails leaves the previous row in place.
                    thumbnailsView.removeAllViews();
                    for (String url : thumbnails) {
                        if (!TextUtils.isEmpty(url)) {
                            AliImageView imageView = new AliImageView(getContext());
                            // Each thumbnail is a 25dp square with a 3dp right margin.
                            int size = Tools.dp2px(mContext, 25.0F);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                            params.setMargins(0, 0, Tools.dp2px(mContext, 3.0F), 0);
                            imageView.setLayoutParams(params);
                            OrderImageLoader.getInstance().loadImageUrl(url, imageView, false);
                            thumbnailsView.addView(imageView);
                        }

                        // The cap is checked after every URL, including skipped empty ones, and it
                        // counts the images actually added. For example, the URLs a, "", b, c, d
                        // add a, b and c, then stop.
                        if (thumbnailsView.getChildCount() >= 3) {
                            break;
                        }
                    }
                }

                String arrowUrl = banner.getArrowUrl();
                if (!TextUtils.isEmpty(arrowUrl)) {
                    OrderImageLoader.getInstance().loadImageUrl(arrowUrl, bannerArrow, false);
                }

                if (!TextUtils.isEmpty(banner.getUrl())) {
                    // With no target URL the listener is cleared, so the banner is not clickable.
                    bannerView.setOnClickListener(new PreSellBannerClickListener(this, banner));
                } else {
                    bannerView.setOnClickListener(null);
                    // setOnClickListener(null) does not undo clickability, so the root is made
                    // non-clickable explicitly.
                    bannerView.setClickable(false);
                }
            }
        }
        return isSuccess;
    }

    /**
     * 处理富文本;
     */
    private CharSequence buildRichText(String desc, List<BannerComponent.RichText> richTexts) {
        // Returns the plain desc unless there is at least one rule; in that case it returns a
        // SpannableString, even if no rule matched.
        CharSequence result = desc;
        if (!TextUtils.isEmpty(desc)) {
            if (richTexts != null && richTexts.size() > 0) {
                SpannableString spannableString = new SpannableString(desc);
                for (BannerComponent.RichText rt : richTexts) {
                    if (rt == null || TextUtils.isEmpty(rt.richStr)) {
                        continue;
                    }
                    // indexOf styles only the first occurrence of each richStr. For desc "Pay 10
                    // now, 10 later" and richStr "10", start is 4 and end is 6, and the second
                    // "10" stays plain.
                    int start = desc.indexOf(rt.richStr);
                    if (start >= 0) {
                        int end = start + rt.richStr.length();

                        // Strike-through and bold flags must be exactly the string "true"; values
                        // like "True" or "1" are ignored.
                        if (rt.css != null && "true".equals(rt.css.strikeThrough)) {
                            // 删除线;
                            spannableString.setSpan(new StrikethroughSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }

                        if (rt.css != null && "true".equals(rt.css.bold)) {
                            // 加粗;
                            spannableString.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }

                        if (rt.css != null && !TextUtils.isEmpty(rt.css.color)) {
                            // 设置颜色;
                            try {
                                // A color string that fails to parse is dropped silently; the
                                // other spans of the same rule still apply.
                                int color = Color.parseColor(rt.css.color);
                                spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            } catch (Exception e) {

                            }
                        }

                        if (rt.css != null && !TextUtils.isEmpty(rt.css.fontSize)) {
                            // 字体大小;
                            String fontSize = rt.css.fontSize;
                            try {
                                // fontSize must be a plain integer. It is applied in dp because
                                // the span's dip flag is true, and a value like "14px" fails to
                                // parse and is skipped.
                                int size = Integer.parseInt(fontSize);
                                spannableString.setSpan(new AbsoluteSizeSpan(size, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            } catch (Exception e) {
                            }
                        }
                    }
                }
                result = spannableString;
            }
        }
        return result;
    }

    public static class PreSellBannerHolderFactory implements ICellHolderFactory<PreSellBannerHolder> {

        @Override
        public PreSellBannerHolder create(Context context) {
            return new PreSellBannerHolder(context);
        }

    }
}
