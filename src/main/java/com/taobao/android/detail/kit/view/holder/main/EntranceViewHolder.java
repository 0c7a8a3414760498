/*
 * Fills one promotional entrance row with these parts: a background image, a title that memo text
 * can replace with multi-colored segments, a level text, a subtitle, an optional left logo and
 * right icon (each an image or text), and a guide image shown once. getView inflates the layout
 * and caches the fixed children. fillData rebuilds both side containers, sets texts and
 * visibilities, then calls applyStyle. applyStyle themes the views and works out a row height, and
 * only then loads the logo and icon images at that height. The logo and icon URLs reach applyStyle
 * through each image view's tag.
 */
package com.taobao.android.detail.kit.view.holder.main;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.kit.theme.ThemeEngine;
import com.taobao.android.detail.kit.utils.DensityUtils;
import com.taobao.android.detail.kit.utils.ImageLoaderCenter;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.kit.view.widget.base.DetailIconFontTextView;
import com.taobao.android.detail.protocol.adapter.image.ImageSize;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.model.node.ResourceNode;
import com.taobao.android.detail.sdk.utils.ColorUtils;
import com.taobao.android.detail.sdk.vmodel.main.EntranceViewModel;
import com.tmall.stylekit.util.HackResourceUtils;
import com.tmall.stylekit.util.PreferencesUtils;

import java.util.ArrayList;

// 详情页营销区
public class EntranceViewHolder extends DetailViewHolder<EntranceViewModel> {

    /**
     * Inflated in getView and set to null again by onDestroy.
     */
    RelativeLayout mRootView;
    private DetailIconFontTextView entranceTitle;
    private AliImageView mBackgroundView;
    private DetailIconFontTextView entranceSubTitle;
    private LinearLayout entranceLeftView;
    /**
     * The four side children are recreated on every fillData, and on each side at most one of the
     * image or text view is non-null.
     */
    private AliImageView leftAliImageView;
    private DetailIconFontTextView leftTipTextView;
    private DetailIconFontTextView entranceLevel;
    private LinearLayout entranceRightView;
    private AliImageView rightAliImageView;
    private DetailIconFontTextView rightTipTextView;
    private LinearLayout entranceContentView;
    public AliImageView mGuideView;

    /**
     * Compared with viewModel.logoType, where text and iconfont both render as a text view; any
     * other value adds no child, but the left container is still shown.
     */
    private final int LOGO_TYPE_URL = 0;
    private final int LOGO_TYPE_TEXT = 1;
    private final int LOGO_TYPE_ICONFONT = 2;
    /**
     * Compared with viewModel.iconType; any other value leaves the right container visible but
     * empty.
     */
    private final int ICON_TYPE_URL = 0;
    private final int ICON_TYPE_TEXT = 1;
    /**
     * Built on the first applyStyle with that call's height and reused afterwards, so later theme
     * height changes do not reach logo or icon loading.
     */
    private ImageSize imageSize = null;
    /**
     * Reused list of memo color ranges, cleared before each rebuild of the memo title.
     */
    private ArrayList<FontInfo> mFonts = null;

    public EntranceViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View getView(Context context) {
        mRootView = (RelativeLayout) View.inflate(context,R.layout.detail_main_entrance,null);
        entranceTitle = (DetailIconFontTextView) mRootView.findViewById(R.id.entrance_tv_title);
        mBackgroundView = (AliImageView) mRootView.findViewById(R.id.entrance_background);
        entranceSubTitle = (DetailIconFontTextView) mRootView.findViewById(R.id.entrance_tv_subtitle);
        entranceLeftView = (LinearLayout) mRootView.findViewById(R.id.entrance_left_view);
        entranceLevel = (DetailIconFontTextView) mRootView.findViewById(R.id.entrance_tv_level);
        entranceRightView = (LinearLayout) mRootView.findViewById(R.id.entrance_right_view);
        entranceContentView = (LinearLayout) mRootView.findViewById(R.id.entrance_foreground);
        mGuideView = (AliImageView) mRootView.findViewById(R.id.entrance_guide);
        return mRootView;
    }

    @Override
    protected void fillData(final EntranceViewModel viewModel) {
        // Becomes true only after the whole valid-model branch has run.
        boolean hasData = false;
        if (viewModel != null && viewModel.isValid()) {
            //先获得view内容
            String title = viewModel.title;
            String subTitle = viewModel.subTitle;
            String icon = viewModel.icon;
            String logo = viewModel.logo;
            String bgUrl = viewModel.bgUrl;
            String level = viewModel.level;
            ArrayList<ResourceNode.SalePromotion.Memo> memoList = viewModel.memoList;
            String guideUrl = viewModel.guidePicUrl;
            // With no URL the background stays hidden, and applyStyle then skips resizing it.
            if (!TextUtils.isEmpty(bgUrl)) {
                ImageLoaderCenter.getLoader(mContext).loadImage(mBackgroundView, bgUrl);
                mBackgroundView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                mBackgroundView.setVisibility(View.VISIBLE);
            } else {
                mBackgroundView.setVisibility(View.GONE);
            }
            // Both sides are cleared and their references nulled before rebuilding, so applyStyle
            // never themes or loads a child left over from an earlier model.
            entranceLeftView.removeAllViews();
            leftAliImageView = null;
            leftTipTextView = null;
            entranceRightView.removeAllViews();
            rightAliImageView = null;
            rightTipTextView = null;
            //左侧icon
            if (!TextUtils.isEmpty(logo)) {
                switch (viewModel.logoType) {
                    case LOGO_TYPE_URL:
                        leftAliImageView = new AliImageView(mContext);
                        leftAliImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        leftAliImageView.setAdjustViewBounds(true);
                        // The URL is kept in the tag rather than loaded here, because applyStyle
                        // loads it once the row height is known.
                        leftAliImageView.setTag(logo);
                        entranceLeftView.addView(leftAliImageView);
                        break;
                    case LOGO_TYPE_TEXT:
                    case LOGO_TYPE_ICONFONT:
                        leftTipTextView = new DetailIconFontTextView(mContext);
                        leftTipTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                        leftTipTextView.setText(logo);
                        leftTipTextView.setGravity(Gravity.CENTER);
                        leftTipTextView.setTextColor(mContext.getResources().getColor(R.color.detail_666666));
                        entranceLeftView.addView(leftTipTextView);
                        break;
                }
                // Shown whenever logo is non-empty, even if logoType matched no case.
                entranceLeftView.setVisibility(View.VISIBLE);
            } else {
                entranceLeftView.setVisibility(View.GONE);
            }

            //右侧icon
            if (!TextUtils.isEmpty(icon)) {
                switch (viewModel.iconType) {
                    case ICON_TYPE_URL:
                        rightAliImageView = new AliImageView(mContext);
                        rightAliImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        rightAliImageView.setAdjustViewBounds(true);
                        entranceRightView.addView(rightAliImageView);
                        // Same deferred loading as the left logo: applyStyle reads this tag.
                        rightAliImageView.setTag(icon);
                        break;
                    case ICON_TYPE_TEXT:
                        rightTipTextView = new DetailIconFontTextView(mContext);
                        rightTipTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                        rightTipTextView.setText(icon);
                        rightTipTextView.setGravity(Gravity.CENTER);
                        rightTipTextView.setTextColor(mContext.getResources().getColor(R.color.detail_666666));
                        entranceRightView.addView(rightTipTextView);
                        break;
                }
                entranceRightView.setVisibility(View.VISIBLE);
            } else {
                entranceRightView.setVisibility(View.GONE);
            }
            //文本内容
            if (!TextUtils.isEmpty(title)) {
                entranceTitle.setText(title);
                entranceTitle.setVisibility(View.VISIBLE);
            } else {
                entranceTitle.setVisibility(View.GONE);
            }
            //优惠内容
            if (!TextUtils.isEmpty(level)) {
                entranceLevel.setText(level);
                entranceLevel.setVisibility(View.VISIBLE);
            } else {
                entranceLevel.setVisibility(View.GONE);
            }
            //次标题
            if (!TextUtils.isEmpty(subTitle)) {
                entranceSubTitle.setText(subTitle);
                entranceSubTitle.setVisibility(View.VISIBLE);


                // The cast assumes the subtitle's existing params are LinearLayout params; without
                // any, it falls back to wrap-content width and CommonUtils.getSize(42) height.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) entranceSubTitle.getLayoutParams();
                if (params == null) {
                    params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, CommonUtils.getSize(42));
                }
                // The right margin uses the smaller detail_d4 when the right icon is visible, and
                // detail_d10 otherwise, so this must run after the right side's visibility is set
                // above.
                params.setMargins(0, 0, (entranceRightView.getVisibility() == View.VISIBLE ? mContext.getResources().getDimensionPixelOffset(R.dimen.detail_d4) : mContext.getResources().getDimensionPixelOffset(R.dimen.detail_d10)), 0);
                entranceSubTitle.setLayoutParams(params);
            } else {
                entranceSubTitle.setVisibility(View.GONE);
            }
            //彩色字体的展示
            if (memoList != null && memoList.size() != 0) {

                StringBuffer content = new StringBuffer();
                if (mFonts == null) {
                    mFonts = new ArrayList<>();
                }
                mFonts.clear();
                // Each memo's text is appended and its range recorded, e.g. "Save " in red then
                // "10" with no color gives "Save 10" with ranges [0,5) colored and [5,7) left
                // plain.
                for (ResourceNode.SalePromotion.Memo memo : memoList) {
                    FontInfo fInfo = new FontInfo();
                    fInfo.start = content.length();
                    content.append(memo.text);
                    fInfo.end = content.length();
                    if (!TextUtils.isEmpty(memo.textColor)) {
                        fInfo.font = new ForegroundColorSpan(ColorUtils.parseColor(memo.textColor));
                    }
                    mFonts.add(fInfo);
                }

                SpannableString spannableString = new SpannableString(content.toString());
                for (FontInfo fInfo : mFonts) {
                    if (fInfo != null) {
                        if (fInfo.font != null) {
                            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either boundary from
                            // taking the color.
                            spannableString.setSpan(fInfo.font, fInfo.start, fInfo.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
                entranceTitle.setText(spannableString);
                entranceTitle.setVisibility(View.VISIBLE);
            }
            //漫游引导
            if (!TextUtils.isEmpty(guideUrl)) {
                // The key is per component key and rule id, so the guide shows at most once per
                // key across all binds.
                String key = "detail-" + viewModel.component.key + "-" + viewModel.component.ruleId;
                if (!PreferencesUtils.getBoolean(mContext, key)) {
                    mGuideView.setVisibility(View.VISIBLE);
                    // A local size with a fixed 30dp height; it shadows the imageSize field and
                    // leaves that field untouched.
                    ImageSize imageSize = new ImageSize();
                    imageSize.isFixHeight = true;
                    imageSize.isOriginalPic = true;
                    imageSize.height = DensityUtils.dip2px(mContext, 30);
                    ImageLoaderCenter.getLoader(mContext).loadImage(mGuideView, guideUrl, imageSize);
                    // Tapping only hides the guide for this bind; whether it shows again depends
                    // on the stored flag.
                    mGuideView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mGuideView.setVisibility(View.GONE);
                        }
                    });
                    // The flag is written when the guide is first shown, not when it is tapped, so
                    // it never reappears even if the user ignores it.
                    PreferencesUtils.putBoolean(mContext, key, true);
                }
            }
            hasData = true;

        }
        // A null or invalid model hides the root.
        if (!hasData) {
            mRootView.setVisibility(View.GONE);
            return;
        }
        // Made visible again because an earlier bind with an invalid model may have hidden the
        // root.
        mRootView.setVisibility(View.VISIBLE);

        // Runs after all children are built, since it themes the side views and loads their
        // images.
        applyStyle();


        // For this rule the root height scales with screen width at 30/375, e.g. 1080 px wide
        // gives 1080*30/375 = 86.4, truncated to 86 px. Because this runs after applyStyle it wins
        // over the theme, but only when the root already has layout params.
        if (TextUtils.equals(viewModel.component.ruleId,"TB_VIP_Banner")){
            ViewGroup.LayoutParams lp = mRootView.getLayoutParams();
            if (lp != null){
                lp.height = (int)(CommonUtils.screen_width * 30.0f / 375.0f);
                mRootView.setLayoutParams(lp);
            }
        }

    }

    /**
     * Single loading point for the logo and icon, which subclasses can override.
     */
    protected void loadImage(String url, ImageSize imageSize, AliImageView imageView) {
        ImageLoaderCenter.getLoader(mContext).loadImage(imageView, url, imageSize);
    }

    /**
     * One memo's character range [start, end) and its optional color; a null font means the range
     * gets no span.
     */
    class FontInfo {
        public int start;
        public int end;
        public CharacterStyle font;
    }

    /**
     * 对布局进行重新设置
     */
    private void applyStyle() {
        //应用样式
        ThemeEngine.renderView(entranceSubTitle, mViewModel, "EntranceSubTlt");
        ThemeEngine.renderView(entranceTitle, mViewModel, "EntranceTlt");
        ThemeEngine.renderView(entranceLevel, mViewModel, "EntranceLvl");
        ThemeEngine.renderView(mRootView, mViewModel, "Entrance");
        // fillData leaves at most one of each pair non-null, so the else-if themes whichever
        // exists.
        if (leftAliImageView != null) {
            ThemeEngine.renderView(leftAliImageView, mViewModel, "EntranceLg");
        } else if (leftTipTextView != null) {
            ThemeEngine.renderView(leftTipTextView, mViewModel, "EntranceLg");
        }
        if (rightAliImageView != null) {
            ThemeEngine.renderView(rightAliImageView, mViewModel, "EntranceIcon");
        } else if (rightTipTextView != null) {
            ThemeEngine.renderView(rightTipTextView, mViewModel, "EntranceIcon");
        }
        // The default is SIZE_42, replaced by the theme's "height" attribute of the "Entrance"
        // style; any error while converting it falls back to the default.
        int height = CommonUtils.SIZE_42;
        Object heightRemote = ThemeEngine.getViewStyleAttribute(mViewModel, "Entrance",
                "height");
        if (heightRemote != null) {
            try {
                height = HackResourceUtils.getDimensionPixelOffset(heightRemote
                        .toString());
            } catch (Throwable e) {
                height = CommonUtils.SIZE_42;
            }
        }
        //重新设置高度
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) entranceContentView.getLayoutParams();
        if (params == null) {
            params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
        }
        params.height = height;
        entranceContentView.setLayoutParams(params);
        if (mBackgroundView.getVisibility() == View.VISIBLE) {
            params = (RelativeLayout.LayoutParams) mBackgroundView.getLayoutParams();
            if (params == null) {
                params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
            }
            params.height = height;
            mBackgroundView.setLayoutParams(params);
        }

        // Created only once, so the first computed height sticks for all later logo and icon
        // loads.
        if (imageSize == null) {
            imageSize = new ImageSize();
            imageSize.isFixHeight = true;
            imageSize.height = height;
            imageSize.isOriginalPic = true;
        }

        // The tag holds the logo string set in fillData; any failure, such as a missing tag, is
        // swallowed and the logo simply stays unloaded.
        if (leftAliImageView != null) {
            try {
                String logo = leftAliImageView.getTag().toString();
                loadImage(logo, imageSize, leftAliImageView);
            } catch (Throwable e) {
            }
        }

        // Same deferred load for the right icon, with failures ignored.
        if (rightAliImageView != null) {
            try {
                String icon = rightAliImageView.getTag().toString();
                loadImage(icon, imageSize, rightAliImageView);
            } catch (Throwable e) {

            }
        }

    }
@Override
    public void onDestroy() {
        super.onDestroy();
    // Runs after the base cleanup; it detaches all children and drops the root reference.
    removeViewsInRootView();
}

    private void removeViewsInRootView() {
        if (mRootView != null){
            mRootView.removeAllViews();
            mRootView=null;
        }
    }

}
