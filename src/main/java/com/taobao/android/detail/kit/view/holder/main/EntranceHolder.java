/*
 * Builds an entrance bar and fills it from an EntranceModel. createRootView inflates the layout
 * and caches its child views. On each bind, bindData removes the logo and icon views left from the
 * last bind, creates new image or text views for the left and right areas, and sets the title,
 * level, subtitle and memo text. It then shows a guide image once per preference key and calls
 * applyStyles. applyStyles themes the views, sets the foreground and background height from the
 * theme, and only then loads the logo and icon images from the URLs kept in each view's tag.
 */
package com.taobao.android.detail.kit.view.holder.main;


import com.taobao.android.detail.kit.R;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.theme.ThemeStyler;
import com.taobao.android.detail.kit.utils.DensityUtils;
import com.taobao.android.detail.kit.utils.ImageLoaders;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.kit.view.widget.base.DetailIconFontTextView;
import com.taobao.android.detail.protocol.adapter.image.ImageSize;
import com.taobao.android.detail.protocol.config.SizeConfig;
import com.taobao.android.detail.sdk.model.node.ResourceNode;
import com.taobao.android.detail.sdk.utils.ColorUtils;
import com.taobao.android.detail.sdk.vmodel.main.EntranceModel;
import com.tmall.stylekit.util.StyleDimensionParser;
import com.tmall.stylekit.util.StylePreferences;

import java.util.ArrayList;

public class EntranceHolder extends DetailViewHolder<EntranceModel> {
    /**
     * Root of the inflated layout; clearViews sets it to null in onDestroy.
     */
    RelativeLayout entranceView;
    private DetailIconFontTextView titleView;
    private DetailIconFontTextView subTitleView;
    private LinearLayout leftView;
    private LinearLayout rightView;
    /**
     * These four are recreated on every bind: after removeLogoAndIcon and the two switches, at
     * most one logo view and at most one icon view is non-null, and applyStyles relies on this to
     * pick which view to style and load.
     */
    private DetailIconFontTextView iconText;
    private AliImageView iconImage;
    private DetailIconFontTextView logoText;
    private AliImageView logoImage;
    private DetailIconFontTextView levelView;
    private AliImageView backgroundImage;
    private LinearLayout foregroundView;

    /**
     * Package-visible so EntranceGuideClickListener can hide it.
     */
    AliImageView guideImage;

    /**
     * Values of vmodel.logoType. Both text values render the same way; any other value adds no
     * view but still shows the left area.
     */
    private final int LOGO_TYPE_IMAGE = 0;
    private final int LOGO_TYPE_TEXT = 1;
    private final int LOGO_TYPE_TEXT_ALT = 2;
    /**
     * Values of vmodel.iconType. Any other value leaves the right area visible but empty.
     */
    private final int ICON_TYPE_IMAGE = 0;
    private final int ICON_TYPE_TEXT = 1;

    public EntranceHolder(Context context) {
        super(context);
    }

    @Override
    protected View createRootView(Context context) {
        // The layout is inflated with a null parent, so its layout params may be null until the
        // view is attached; the TB_VIP_Banner branch in bindData checks for that.
        entranceView = (RelativeLayout)View.inflate(context, R.layout.detail_main_entrance, null);
        titleView = (DetailIconFontTextView) entranceView.findViewById(R.id.entrance_tv_title);
        backgroundImage = (AliImageView) entranceView.findViewById(R.id.entrance_background);
        subTitleView = (DetailIconFontTextView) entranceView.findViewById(R.id.entrance_tv_subtitle);
        leftView = (LinearLayout) entranceView.findViewById(R.id.entrance_left_view);
        levelView = (DetailIconFontTextView) entranceView.findViewById(R.id.entrance_tv_level);
        rightView = (LinearLayout) entranceView.findViewById(R.id.entrance_right_view);
        foregroundView = (LinearLayout) entranceView.findViewById(R.id.entrance_foreground);
        guideImage = (AliImageView) entranceView.findViewById(R.id.entrance_guide);
        return entranceView;
    }

    @Override
    protected void bindData(EntranceModel vmodel) {
        // A missing or invalid model hides the bar and removes its logo and icon views.
        if (vmodel == null || !vmodel.isValid()) {
            entranceView.setVisibility(View.GONE);
            removeLogoAndIcon();
            return;
        }
        entranceView.setVisibility(View.VISIBLE);
        // The views from the previous bind must be removed first, or each rebind would add another
        // child to leftView and rightView.
        removeLogoAndIcon();

        String title = vmodel.title;
        String subTitle = vmodel.subTitle;
        String icon = vmodel.icon;
        String logo = vmodel.logo;
        String bgUrl = vmodel.bgUrl;
        String level = vmodel.level;
        ArrayList<ResourceNode.MemoNodeGroup.MemoNode> memoList = vmodel.memoList; // 新的备注内容
        String guidePicUrl = vmodel.guidePicUrl; // 新手引导图片

        // 背景处理,没有背景则隐藏
        if (!TextUtils.isEmpty(bgUrl)) {
            ImageLoaders.getLoader(context).loadImage(backgroundImage, bgUrl);
            backgroundImage.setScaleType(ScaleType.CENTER_CROP);
            backgroundImage.setVisibility(View.VISIBLE);
        } else {
            backgroundImage.setVisibility(View.GONE);
        }

        // LOGO处理，云器里是左侧区域，有可能是文本或者图标，如果有logo，就走图片或者文字
        // 如果没有logo, 则整个左侧不显示
        if (!TextUtils.isEmpty(logo)) {
            switch (vmodel.logoType) {
                case LOGO_TYPE_IMAGE:
                    logoImage = new AliImageView(context);
                    logoImage.setScaleType(ScaleType.CENTER_CROP);
                    logoImage.setAdjustViewBounds(true);
                    // Only the URL is stored here; the image loads in applyStyles once the bar
                    // height, and so imageOptions, is known.
                    logoImage.setTag(logo);
                    leftView.addView(logoImage);
                    break;
                case LOGO_TYPE_TEXT:
                case LOGO_TYPE_TEXT_ALT:
                    logoText = new DetailIconFontTextView(context);
                    logoText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                    logoText.setText(logo);
                    logoText.setGravity(Gravity.CENTER);
                    logoText.setTextColor(context.getResources().getColor(R.color.detail_666666));
                    leftView.addView(logoText);
                    break;
            }
            leftView.setVisibility(View.VISIBLE);
        } else {
            leftView.setVisibility(View.GONE);
        }


        // 右侧，图标，默认是iconfont，但是不排除有些情况是图片的
        // 如果没有，则整个右侧不显示
        if (!TextUtils.isEmpty(icon)) {

            switch (vmodel.iconType) {
                case ICON_TYPE_IMAGE:
                    iconImage = new AliImageView(context);
                    iconImage.setScaleType(ScaleType.CENTER_CROP);
                    iconImage.setAdjustViewBounds(true);
                    rightView.addView(iconImage);
                    iconImage.setTag(icon);
                    break;
                case ICON_TYPE_TEXT:
                    iconText = new DetailIconFontTextView(context);
                    iconText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                    iconText.setText(icon);
                    iconText.setGravity(Gravity.CENTER);
                    iconText.setTextColor(context.getResources().getColor(R.color.detail_666666));
                    rightView.addView(iconText);
                    break;
            }
            rightView.setVisibility(View.VISIBLE);
        } else {
            rightView.setVisibility(View.GONE);
        }

        // 标题
        // 隐藏处理
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }

        // 等级
        if (!TextUtils.isEmpty(level)) {
            levelView.setText(level);
            levelView.setVisibility(View.VISIBLE);
        } else {
            levelView.setVisibility(View.GONE);
        }

        // sub title
        // 隐藏处理
        if (!TextUtils.isEmpty(subTitle)) {
            subTitleView.setText(subTitle);
            subTitleView.setVisibility(View.VISIBLE);

            // 判断右边icon是否有，没有的话，让这里多一点空间
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) subTitleView.getLayoutParams();

            if (null == params) {
                params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        SizeConfig.getSize(42));
            }

            // The right margin depends on rightView's visibility, which is set in the icon block,
            // so this block must stay after it: detail_d4 when the icon area shows, detail_d10
            // when it is hidden.
            params.setMargins(
                    0,
                    0,
                    rightView.getVisibility() == View.VISIBLE ?
                            context.getResources().getDimensionPixelOffset(R.dimen.detail_d4) :
                            context.getResources().getDimensionPixelOffset(R.dimen.detail_d10),
                    0);
            subTitleView.setLayoutParams(params);

        } else {
            subTitleView.setVisibility(View.GONE);
        }

        // 如果有新的备注内容，用之
        if (null != memoList && memoList.size() != 0) {
            // Joins the text of every node and records each node's start and end in the joined
            // text. A node with a textColor gets a ForegroundColorSpan over its range. For
            // example, nodes "A" and "BC" give "ABC" with ranges 0–1 and 1–3.
            StringBuffer memo = new StringBuffer();
            if (null == memoSpans) {
                memoSpans = new ArrayList<MemoSpanInfo>();
            }
            // memoSpans is kept between binds, so it is cleared to stop ranges from the previous
            // model being applied.
            memoSpans.clear();
            for (ResourceNode.MemoNodeGroup.MemoNode node : memoList) {
                MemoSpanInfo info = new MemoSpanInfo();
                info.start = memo.length();
                memo.append(node.text);
                info.end = memo.length();
                if (!TextUtils.isEmpty(node.textColor)) {
                    info.span = new ForegroundColorSpan(ColorUtils.parseColor(node.textColor));
                }
                memoSpans.add(info);
            }
            SpannableString span = new SpannableString(memo.toString());
            for (MemoSpanInfo info : memoSpans) {
                if (null != info && null != info.span) {
                    span.setSpan(info.span, info.start, info.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            // The memo replaces any title text set above and shows the title even when
            // vmodel.title was empty.
            titleView.setText(span);
            titleView.setVisibility(View.VISIBLE);
        }

        // 新手引导处理
        if (!TextUtils.isEmpty(guidePicUrl)) {
            // For component key k and ruleId r the key is "detail-k-r"; once this flag is set, the
            // guide is not shown again for that pair.
            String key = "detail-" + vmodel.component.key + "-" + vmodel.component.ruleId;
            boolean guideShowed = StylePreferences.getBoolean(context, key);
            if (!guideShowed) {
                guideImage.setVisibility(View.VISIBLE);
                ImageSize size = new ImageSize();
                size.isFixHeight = true;
                size.isOriginalPic = true;
                size.height = DensityUtils.dip2px(context, 30);
                ImageLoaders.getLoader(context).loadImage(guideImage, guidePicUrl, size);
                guideImage.setOnClickListener(new EntranceGuideClickListener(this));
                // The flag is written when the guide is shown, not when it is tapped, so the guide
                // appears on a single bind per key.
                StylePreferences.putBoolean(context, key, true);
            }
        }

        // Must come after the logo, icon and background steps, because it loads the logo and icon
        // images and checks the background's visibility.
        applyStyles();

        // For ruleId TB_VIP_Banner, the root height scales with screen width at 30 per 375; for
        // example, a 750-pixel-wide screen gives 30 × 750 / 375 = 60 pixels.
        if (TextUtils.equals(vmodel.component.ruleId, "TB_VIP_Banner")) {
            ViewGroup.LayoutParams params = entranceView.getLayoutParams();
            if (null != params) {
                double realHeight = 30.0f * SizeConfig.screen_width / 375.0f;
                params.height = (int) realHeight;
                entranceView.setLayoutParams(params);
            }
        }
    }

    /**
     * Protected hook that applyStyles uses for the logo and icon images, so a subclass can change
     * how they load.
     */
    protected void loadImage(String url, ImageSize size,
                             AliImageView imageView) {
        ImageLoaders.getLoader(context).loadImage(imageView, url, size);
    }

    // 应用样式
    private void applyStyles() {
        // Each part is themed under its own style name from the bound data. The logo and icon each
        // use one name, whichever view type was created.
        ThemeStyler.renderView(subTitleView, data, "EntranceSubTlt");
        ThemeStyler.renderView(titleView, data, "EntranceTlt");
        ThemeStyler.renderView(levelView, data, "EntranceLvl");
        ThemeStyler.renderView(entranceView, data, "Entrance");

        if (logoImage != null) {
            ThemeStyler.renderView(logoImage, data, "EntranceLg");
        } else if (logoText != null) {
            ThemeStyler.renderView(logoText, data, "EntranceLg");
        }

        if (iconImage != null) {
            ThemeStyler.renderView(iconImage, data, "EntranceIcon");
        } else if (iconText != null) {
            ThemeStyler.renderView(iconText, data, "EntranceIcon");
        }

        // 强制设置高度
        Object heightStr = ThemeStyler.getViewStyleAttribute(data, "Entrance", "height");
        int height = SizeConfig.SIZE_42;
        if(null != heightStr){
            try {
                height = StyleDimensionParser.getDimensionPixelOffset(heightStr.toString());
            } catch (Throwable e){
                // 解析失败时使用默认高度
            }
        }
        // The cast requires foregroundView to sit in a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)foregroundView.getLayoutParams();
        if(null == params){
            params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        params.height = height;
        foregroundView.setLayoutParams(params);

        // The background is resized only when a bgUrl made it visible in bindData.
        if(backgroundImage.getVisibility() == View.VISIBLE){
            params = (RelativeLayout.LayoutParams)backgroundImage.getLayoutParams();
            if(null == params){
                params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            }
            params.height = height;
            backgroundImage.setLayoutParams(params);
        }

        // imageOptions is built once and then kept, so later binds load images with the height
        // from the first call, even if the theme later gives a different height.
        if(null == imageOptions){
            imageOptions = new ImageSize();
            imageOptions.isFixHeight = true;
            imageOptions.height = height;
            imageOptions.isOriginalPic = true;
        }
        if(logoImage != null){
            try {
                // The tag holds the logo URL set in bindData; any Throwable from reading the tag
                // or loading the image is ignored.
                loadImage(logoImage.getTag().toString(), imageOptions, logoImage);
            } catch(Throwable e){}
        }
        if(iconImage != null){
            try {
                // Same as for the logo, using the icon URL stored in the tag.
                loadImage(iconImage.getTag().toString(), imageOptions, iconImage);
            } catch(Throwable e){}
        }
    }

    /**
     * Character range of one memo node in the joined memo text, with its color span, or null when
     * the node had no color.
     */
    private class MemoSpanInfo{
        public int start;
        public int end;
        public CharacterStyle span;
    }
    private ImageSize imageOptions = null;

    // previous span list
    private ArrayList<MemoSpanInfo> memoSpans = null;

    /**
     * Drops the root view after the superclass teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        clearViews();
    }

    /**
     * Detaches whichever logo and icon views exist and nulls all four fields, so later steps only
     * see views created by the current bind.
     */
    private void removeLogoAndIcon() {
        if (logoImage != null) leftView.removeView(logoImage);
        if (logoText != null) leftView.removeView(logoText);
        if (iconImage != null) rightView.removeView(iconImage);
        if (iconText != null) rightView.removeView(iconText);
        logoImage = null;
        logoText = null;
        iconImage = null;
        iconText = null;
    }

    /**
     * Removes every child of the root and sets entranceView to null.
     */
    private void clearViews() {
        if (entranceView != null) {
            entranceView.removeAllViews();
            entranceView = null;
        }
    }
}
