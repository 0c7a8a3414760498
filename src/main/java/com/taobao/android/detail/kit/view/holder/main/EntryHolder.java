/*
 * Fills an inflated entrance row from an EntranceViewModel. The row has a background image, an
 * optional logo on the left, an optional icon on the right, a title and a subtitle, and the title
 * can be replaced by coloured memo text. createView must run first, because bindData uses the
 * views it looks up. bindData rebuilds the left and right child views on every call and then calls
 * renderStyles. renderStyles applies named DetailRenderer styles and takes a row height from the
 * "Entrance" style. It sizes the foreground and background to that height, and only then loads the
 * logo and icon images from the URLs kept in their view tags.
 */
package com.taobao.android.detail.kit.view.holder.main;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.kit.style.DetailRenderer;
import com.taobao.android.detail.kit.utils.ImageLoaderHelper;
import com.taobao.android.detail.kit.view.holder.BaseViewHolder2;
import com.taobao.android.detail.kit.view.widget.base.DetailIconFontTextView;
import com.taobao.android.detail.protocol.adapter.image.ImageSize;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.model.node.ResourceNode;
import com.taobao.android.detail.sdk.utils.ColorUtils;
import com.taobao.android.detail.sdk.vmodel.main.EntranceViewModel;
import com.tmall.stylekit.screen.ResourceUtils;

import java.util.ArrayList;

public class EntryHolder extends BaseViewHolder2<EntranceViewModel> {

    RelativeLayout entranceView;
    private AliImageView backgroundImage;
    private TextView titleView;
    private TextView subTitleView;
    private AliImageView logoImage;
    private AliImageView iconImage;
    private DetailIconFontTextView logoText;
    private DetailIconFontTextView iconText;
    private LinearLayout leftView;
    private LinearLayout rightView;
    private LinearLayout foregroundView;

    /**
     * Compared against model.logoType: types 1 and 2 build the same centred text view, and any
     * other value adds no child while the left area is still made visible.
     */
    private final int logoTypeImage = 0;
    private final int logoTypeText = 1;
    private final int logoTypeIconFont = 2;

    /**
     * Compared against model.iconType: 0 builds an image, 1 builds a text view, and any other
     * value leaves rightView empty but visible.
     */
    private final int iconTypeImage = 0;
    private final int iconTypeText = 1;

    /**
     * Created on the first renderStyles call and reused afterwards, so its fixed height comes from
     * that first call even if later models style a different height.
     */
    private ImageSize imageOptions = null;

    public EntryHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView(Context context) {
        // Inflated without a parent; the cast requires the layout's root to be a RelativeLayout.
        this.entranceView = (RelativeLayout) View.inflate(context, R.layout.detail_main_entrance, null);
        this.titleView = (TextView) this.entranceView.findViewById(R.id.entrance_tv_title);

        this.backgroundImage = (AliImageView) this.entranceView.findViewById(R.id.entrance_background);
        this.subTitleView = (TextView) this.entranceView.findViewById(R.id.entrance_tv_subtitle);
        this.leftView = (LinearLayout) this.entranceView.findViewById(R.id.entrance_left_view);
        this.rightView = (LinearLayout) this.entranceView.findViewById(R.id.entrance_right_view);
        this.foregroundView = (LinearLayout) this.entranceView.findViewById(R.id.entrance_foreground);

        return this.entranceView;
    }

    @Override
    protected void bindData(EntranceViewModel model) {
        // A null or invalid model hides the whole row; a later valid model shows it again.
        if (model != null && model.isValid()) {
            entranceView.setVisibility(View.VISIBLE);
            String title = model.title;
            String subTitle = model.subTitle;
            String icon = model.icon;
            String logo = model.logo;
            String bgUrl = model.bgUrl;
            ArrayList<ResourceNode.EntranceInfo.MemoText> memoList = model.memoList;

            // An empty or null bgUrl hides the background, which also makes renderStyles skip
            // resizing it.
            if (!TextUtils.isEmpty(bgUrl)) {
                ImageLoaderHelper.getLoader(mContext).loadImage(backgroundImage, bgUrl);
                backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                backgroundImage.setVisibility(View.VISIBLE);
            } else {
                backgroundImage.setVisibility(View.GONE);
            }

            // logo
            leftView.removeAllViews();
            // Cleared so renderStyles only styles and loads the views built for this model, not
            // ones left from the previous bind.
            logoImage = null;
            logoText = null;
            if (!TextUtils.isEmpty(logo)) {
                switch (model.logoType) {
                    case logoTypeImage:
                        logoImage = new AliImageView(mContext);
                        logoImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        logoImage.setAdjustViewBounds(true);
                        // The URL is parked in the tag because loading is deferred to
                        // renderStyles, after the row height is known.
                        logoImage.setTag(logo);
                        leftView.addView(logoImage);
                        break;
                    case logoTypeText:
                    case logoTypeIconFont:
                        logoText = new DetailIconFontTextView(mContext);
                        logoText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                        logoText.setText(logo);
                        logoText.setGravity(Gravity.CENTER);
                        int c = mContext.getResources().getColor(R.color.detail_666666);
                        logoText.setTextColor(c);
                        leftView.addView(logoText);
                        break;
                }
                leftView.setVisibility(View.VISIBLE);
            } else {
                leftView.setVisibility(View.GONE);
            }


            // icon
            rightView.removeAllViews();
            iconImage = null;
            iconText = null;
            if (!TextUtils.isEmpty(icon)) {
                switch (model.iconType) {
                    case iconTypeImage:
                        iconImage = new AliImageView(mContext);
                        iconImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        iconImage.setAdjustViewBounds(true);
                        rightView.addView(iconImage);
                        iconImage.setTag(icon);
                        break;
                    case iconTypeText:
                        iconText = new DetailIconFontTextView(mContext);
                        iconText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                        iconText.setText(icon);
                        iconText.setGravity(Gravity.CENTER);
                        iconText.setTextColor(mContext.getResources().getColor(R.color.detail_666666));
                        rightView.addView(iconText);
                        break;
                }
                rightView.setVisibility(View.VISIBLE);
            } else {
                rightView.setVisibility(View.GONE);
            }

            // title
            if (!TextUtils.isEmpty(title)) {
                titleView.setText(title);
                titleView.setVisibility(View.VISIBLE);
            } else {
                titleView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(subTitle)) {
                subTitleView.setText(subTitle);
                subTitleView.setVisibility(View.VISIBLE);
                // The cast assumes the subtitle sits in a LinearLayout; if it has no params yet,
                // new ones use a height of CommonUtils.getSize(42).
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) subTitleView.getLayoutParams();
                if (lp == null) {
                    lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, CommonUtils.getSize(42));
                }

                // The right margin reads rightView's visibility, so the icon block above must run
                // first: a shown icon gives the smaller detail_d4 gap, no icon gives detail_d10.
                lp.setMargins(0, 0,
                        rightView.getVisibility() == View.VISIBLE ? mContext.getResources().getDimensionPixelOffset(R.dimen.detail_d4)
                                : mContext.getResources().getDimensionPixelOffset(R.dimen.detail_d10)
                        , 0);
                subTitleView.setLayoutParams(lp);
            } else {
                subTitleView.setVisibility(View.GONE);
            }

            // Memo runs override the title set above and force the title visible, even when
            // model.title is empty.
            if (memoList != null && memoList.size() != 0) {
                StringBuffer sb = new StringBuffer();
                if (spans == null) {
                    spans = new ArrayList<SpanInfo>();
                }
                spans.clear();
                // Each run's text is appended and its range recorded; for example runs "Hi" in red
                // and "there" with no colour give [0,2) red and [2,7) with no span. A null text
                // appends the characters "null".
                for (ResourceNode.EntranceInfo.MemoText textRun : memoList) {
                    SpanInfo info = new SpanInfo();
                    info.start = sb.length();
                    sb.append(textRun.text);
                    info.end = sb.length();
                    if (!TextUtils.isEmpty(textRun.textColor)) {
                        info.span = new ForegroundColorSpan(ColorUtils.parseColor(textRun.textColor));
                    }
                    spans.add(info);
                }
                SpannableString ss = new SpannableString(sb.toString());
                for (SpanInfo span : spans) {
                    if (span != null && span.span != null) {
                        // Runs without a colour keep a null span and are skipped; an empty run
                        // gives start equal to end.
                        ss.setSpan(span.span, span.start, span.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                titleView.setText(ss);
                titleView.setVisibility(View.VISIBLE);
            }
            // Must come after the logo and icon fields are set, since renderStyles chooses which
            // views to style and load from them.
            renderStyles();
        } else {
            // entranceView is null after onDestroy, hence the check before hiding.
            if (this.entranceView != null) {
                this.entranceView.setVisibility(View.GONE);
            }
        }
    }


    /**
     * The single path renderStyles uses to load logo and icon images with the fixed-height
     * imageOptions.
     */
    protected void loadImageWithOptions(final String url, final ImageSize options, final AliImageView view) {
        ImageLoaderHelper.getLoader(mContext).loadImage(view, url, options);
    }

    private void renderStyles() {
        // Each view is styled under its own key; the logo and icon get a style only if this bind
        // created an image or text view for them.
        DetailRenderer.renderView(subTitleView, mViewModel, "EntranceSubTlt");
        DetailRenderer.renderView(titleView, mViewModel, "EntranceTlt");
        DetailRenderer.renderView(entranceView, mViewModel, "Entrance");
        if (logoImage != null) {
            DetailRenderer.renderView(logoImage, mViewModel, "EntranceLg");
        } else if (logoText != null) {
            DetailRenderer.renderView(logoText, mViewModel, "EntranceLg");
        }
        if (iconImage != null) {
            DetailRenderer.renderView(iconImage, mViewModel, "EntranceIcon");
        } else if (iconText != null) {
            DetailRenderer.renderView(iconText, mViewModel, "EntranceIcon");
        }
        // The height defaults to CommonUtils.SIZE_42; a present attribute is converted with
        // ResourceUtils, and any failure in that conversion falls back to SIZE_42.
        Object h = DetailRenderer.getViewStyleAttribute(mViewModel, "Entrance", "height");
        int height = CommonUtils.SIZE_42;
        if (h != null) {
            try {
                height = ResourceUtils.getDimensionPixelOffset(h.toString());
            } catch (Throwable e) {
                height = CommonUtils.SIZE_42;
            }
        }
        // 设置总高度
        RelativeLayout.LayoutParams flp = (RelativeLayout.LayoutParams) foregroundView.getLayoutParams();
        if (flp == null) {
            flp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
        }
        flp.height = height;
        foregroundView.setLayoutParams(flp);
        // 设置背景高度
        if (backgroundImage.getVisibility() == View.VISIBLE) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) backgroundImage.getLayoutParams();
            if (lp == null) {
                lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
            }
            lp.height = height;
            backgroundImage.setLayoutParams(lp);
        }

        if (imageOptions == null) {
            imageOptions = new ImageSize();
            imageOptions.isFixHeight = true;
            imageOptions.height = height;
        }
        // The tag was set in bindData whenever logoImage exists; errors are swallowed so a failed
        // logo load does not stop the icon load below.
        if (logoImage != null) {
            try {
                loadImageWithOptions(logoImage.getTag().toString(), imageOptions, logoImage);
            } catch (Throwable e) {
            }
        }
        // Loads the icon URL from the tag with the same options as the logo, so both images share
        // one fixed height.
        if (iconImage != null) {
            try {
                loadImageWithOptions(iconImage.getTag().toString(), imageOptions, iconImage);
            } catch (Throwable e) {
            }
        }
    }

    /**
     * Reused across binds and cleared before each memo list, so it only holds the runs of the most
     * recent memo bind.
     */
    private ArrayList<SpanInfo> spans = null;

    /**
     * Half-open character range [start, end) into the joined memo text, with span null when the
     * run had no colour.
     */
    class  SpanInfo{
        public CharacterStyle span;
        public int start;
        public int end;
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first, then the row's children are dropped.
        super.onDestroy();
        clearViews();
    }

    /**
     * Empties the root and nulls the field; a later invalid bind is guarded by the null check in
     * bindData.
     */
    private void clearViews(){
        if (this.entranceView != null){
            this.entranceView.removeAllViews();
            this.entranceView = null;
        }
    }
}
