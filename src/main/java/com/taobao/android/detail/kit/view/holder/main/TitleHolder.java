/*
 * Renders the item title block. It shows either a full title with an optional logo and highlighted
 * words, or a one-line short title above a coloured property line. Below that come an optional
 * subtitle and a share button whose icon and colours follow the share type. bindViewModel first
 * resets the sizes, then stores the model, which both listener classes read. It picks the
 * short-title layout only when DetailFeatures.showTmallTitle is set and both a short title and
 * properties are present. After the text is set, a message is posted to the holder's own Handler,
 * and handleMessage later checks with ViewUtils2.checkIntegrity whether the text fits, shrinking
 * the font if it does not. Every setter uses views found in createRootView, so that must run
 * first.
 */
package com.taobao.android.detail.kit.view.holder.main;


import com.taobao.android.detail.kit.R;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.utils.AppUtils;
import com.taobao.android.detail.kit.utils.ImageLoaders;
import com.taobao.android.detail.kit.utils.ViewUtils2;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.kit.view.widget.base.uikit.TIconFontTextView;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.model.node.Props2Node;
import com.taobao.android.detail.sdk.structure.DetailFeatures;
import com.taobao.ju.android.detail.vmodel.TitleViewModel;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressWarnings("deprecation")
public class TitleHolder extends DetailViewHolder<TitleViewModel> implements Handler.Callback {

    protected TextView titleText;
    protected TextView subTitleText;
    protected TextView propertiesText;
    protected AliImageView logo;
    protected AliImageView giftLogo;

    protected LinearLayout shareLayout;
    protected TextView shareText;
    protected TIconFontTextView shareIcon;
    /**
     * TitleShareClickListener reads and writes this to drop repeated taps; 0 lets the first tap
     * through.
     */
    long lastClickTime = 0;

    /**
     * Null until the first bind; both listener classes check it before use.
     */
    TitleViewModel viewModel;

    public TitleHolder(Context context) {
        super(context);
    }

    /**
     * An empty highlight string sends applyTitle down its plain-text path.
     */
    public void setTitle(String title, String logoUrl) {
        setTitle(title, logoUrl, "");
    }

    public void setTitle(final String title, String logoUrl, final String highLightTitle) {
        // An empty title hides only the title text. The logo's visibility is left as it was, and
        // no size check is queued.
        if (TextUtils.isEmpty(title)) {
            titleText.setVisibility(View.GONE);
            return;
        }

        titleText.setVisibility(View.VISIBLE);

        String newTitle = title;

        if (TextUtils.isEmpty(logoUrl)) {
            logo.setVisibility(View.GONE);
        } else {
            ImageLoaders.getLoader(context).loadImage(logo, logoUrl);

            // The six padding spaces are part of the text that applyTitle searches, so highlight
            // matches are found in the padded string.
            newTitle = "      " + title;
            logo.setVisibility(View.VISIBLE);
        }

        applyTitle(newTitle, highLightTitle);

        // The pending message is removed first, so repeated calls queue only one check. The check
        // runs on a later turn of the looper, not inline.
        if (handler != null) {
            handler.removeMessages(DETECT_TITLE_INTEGRITY);
            handler.sendEmptyMessage(DETECT_TITLE_INTEGRITY);
        }

    }

    /**
     * Builds the text "name+value | name+value" and skips items with an empty name or value. The
     * second loop must use the same skip and separator conditions so that its offsets match the
     * text. For the items (A,1) and (B,22) the text is "A1 | B22": A [0,1) is #999999, 1 [1,2) is
     * #333333, " | " [2,5) is #D5D5D5, B [5,6) is #999999, and 22 [6,8) is #333333.
     */
    private SpannableStringBuilder buildProperties(ArrayList<Props2Node.PropItem> propsItems) {

        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = 0; i < propsItems.size(); i++) {
            Props2Node.PropItem item = propsItems.get(i);
            if (!TextUtils.isEmpty(item.name) && !TextUtils.isEmpty(item.value)) {
                if (i != 0) {
                    builder.append(" | ");
                }
                builder.append(item.name).append(item.value);
            }
        }

        // index walks the builder in the same order the first loop appended to it.
        int index = 0;
        for (int i = 0; i < propsItems.size(); i++) {
            Props2Node.PropItem item = propsItems.get(i);
            if (!TextUtils.isEmpty(item.name) && !TextUtils.isEmpty(item.value)) {
                if (i != 0) {
                    ForegroundColorSpan graySpan1 = new ForegroundColorSpan(Color.parseColor("#D5D5D5"));
                    builder.setSpan(graySpan1, index, index + " | ".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    index = index + " | ".length();
                }

                ForegroundColorSpan graySpan2 = new ForegroundColorSpan(Color.parseColor("#999999"));
                builder.setSpan(graySpan2, index, index + item.name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                index = index + item.name.length();

                ForegroundColorSpan blackSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
                builder.setSpan(blackSpan, index, index + item.value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                index = index + item.value.length();
            }
        }
        return builder;
    }

    private void applyTitle(String title, String highLightTitle) {
        if (titleText == null) {
            return;
        }

        if (!TextUtils.isEmpty(highLightTitle)) {
            try {
                SpannableString spannableString = new SpannableString(title);
                // The highlight string is split on commas, and each entry is searched as a
                // pattern. Empty entries are skipped, every match gets its own theme-colour span,
                // and overlapping entries stack spans.
                String[] highLightTextList = highLightTitle.split(",");
                for (String highLightText : highLightTextList) {
                    if (!TextUtils.isEmpty(highLightText)) {
                        //借用正则做的高亮实现。高亮文字里有特殊字符时可能抛异常，由下方catch退回普通标题
                        Pattern pattern = Pattern.compile(highLightText);
                        Matcher matcher = pattern.matcher(spannableString);
                        while (matcher.find()) {
                            int start = matcher.start();
                            int end = matcher.end();
                            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.detail_theme_color)), start, end,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
                titleText.setText(spannableString);
            } catch (Throwable e) {
                titleText.setText(title);
            }
        } else {
            titleText.setText(title);
        }
    }

    /**
     * Field initializers run on construction. Handler(Callback) binds to the constructing thread's
     * Looper, so the holder must be created on a thread that has one.
     */
    private View.OnLongClickListener longClickListener = new TitleLongClickListener(this);

    private Handler handler = new Handler(this);

    /**
     * 201 makes handleMessage check the title, and 202 makes it check the property line.
     */
    private static final int DETECT_TITLE_INTEGRITY = 201;

    private static final int DETECT_PROPERTIES_INTEGRITY = 202;

    @Override
    protected View createRootView(Context context) {

        LinearLayout layout = (LinearLayout) View.inflate(this.context, R.layout.detail_main_title, null);
        // Tagging the root with the holder lets the holder be reached from its root view.
        layout.setTag(this);

        titleText = (TextView) layout.findViewById(R.id.detail_main_title_text);
        propertiesText = (TextView) layout.findViewById(R.id.detail_main_properties);
        subTitleText = (TextView) layout.findViewById(R.id.detail_main_subtitle_text);
        logo = (AliImageView) layout.findViewById(R.id.detail_main_title_logo);
        logo.setTag(R.id.detail_main_title_logo, titleText);
        titleText.setOnLongClickListener(longClickListener);

        shareLayout = (LinearLayout) layout.findViewById(R.id.detail_main_title_share);
        shareIcon = (TIconFontTextView) layout.findViewById(R.id.detail_main_title_share_icon);
        giftLogo = (AliImageView) layout.findViewById(R.id.detail_main_show_gift);
        shareText = (TextView) layout.findViewById(R.id.detail_main_title_share_text);
        shareLayout.setOnClickListener(new TitleShareClickListener(this));

        // Only in the Tmall app is the divider shown, with a white background.
        if (AppUtils.isTmallApp()) {
            View dividerView = layout.findViewById(R.id.detail_main_title_divider);
            dividerView.setVisibility(View.VISIBLE);
            dividerView.setBackgroundColor(Color.WHITE);
        }

        return layout;
    }

    /**
     * Runs at the start of every bind so that a title shrunk by an earlier check returns to 14dp.
     */
    public void reset() {
        applyTitleSizes(14, 14);
    }

    /**
     * Unlike setTitle, this does not hide on an empty title, applies no highlighting and limits
     * the title to one line.
     */
    public void setShortTitle(final String title, String logoUrl){
        titleText.setVisibility(View.VISIBLE);

        String newTitle = title;

        if (TextUtils.isEmpty(logoUrl)) {
            logo.setVisibility(View.GONE);
        } else {
            ImageLoaders.getLoader(context).loadImage(logo, logoUrl);

            newTitle = "      " + title;
            logo.setVisibility(View.VISIBLE);
        }
        titleText.setMaxLines(1);
        titleText.setText(newTitle);
        // The queued check measures propertiesText. It runs after bindViewModel has set the
        // property text, because the message is handled later.
        if (handler != null) {
            handler.removeMessages(DETECT_PROPERTIES_INTEGRITY);
            handler.sendEmptyMessage(DETECT_PROPERTIES_INTEGRITY);
        }

    }

    @Override
    protected void bindViewModel(TitleViewModel viewModel) {
        reset();
        this.viewModel = viewModel;
        if(DetailFeatures.showTmallTitle &&
                ( !TextUtils.isEmpty(this.viewModel.shortTitle) && this.viewModel.importantProps!= null && this.viewModel.importantProps.size() != 0)){
            setShortTitle(this.viewModel.shortTitle, this.viewModel.titleIcon);
            propertiesText.setVisibility(View.VISIBLE);
            SpannableStringBuilder properties = buildProperties(this.viewModel.importantProps);
            propertiesText.setText(properties);
        }else {
            // The highlight words come from the static TitleViewModel.highLightTitle, not from the
            // bound model.
            setTitle(this.viewModel.title, this.viewModel.titleIcon, TitleViewModel.highLightTitle);
            if (viewModel.showSubTitle && !TextUtils.isEmpty(viewModel.subTitle)){
                subTitleText.setVisibility(View.VISIBLE);
                subTitleText.setText(viewModel.subTitle);
            }else {
                subTitleText.setVisibility(View.GONE);
            }
        }

        // A share icon URL replaces the text and icon-font pair with a loaded image.
        if (!TextUtils.isEmpty(viewModel.shareIcon)) {
            shareText.setVisibility(View.GONE);
            shareIcon.setVisibility(View.GONE);
            giftLogo.setVisibility(View.VISIBLE);
            ImageLoaders.getLoader(context).loadImage(giftLogo, viewModel.shareIcon);
        } else {
            giftLogo.setVisibility(View.GONE);
            shareText.setVisibility(View.VISIBLE);
            shareIcon.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(viewModel.shareName)) {
                shareText.setText(viewModel.shareName);

                // Each share type picks its glyph and colour. Only SHARE_TYPE_GIFT also colours
                // the share text orange.
                if (viewModel.iconType == TitleViewModel.ShareType.SHARE_TYPE_DEFAULT) {
                    shareIcon.setText(context.getString(R.string.taodetail_iconfont_share));
                    shareIcon.setTextColor(context.getResources().getColor(R.color.detail_title_share));
                } else if (viewModel.iconType == TitleViewModel.ShareType.SHARE_TYPE_PRESENT) {
                    shareIcon.setText(context.getString(R.string.taodetail_iconfont_share_gift));
                    shareIcon.setTextColor(context.getResources().getColor(R.color.detail_orange));
                } else if (viewModel.iconType == TitleViewModel.ShareType.SHARE_TYPE_GIFT) {
                    shareIcon.setText(context.getString(R.string.taodetail_iconfont_share_present));
                    shareIcon.setTextColor(context.getResources().getColor(R.color.detail_orange));
                    shareText.setTextColor(context.getResources().getColor(R.color.detail_orange));
                } else if (viewModel.iconType == TitleViewModel.ShareType.SHARE_TYPE_AWARD) {
                    shareIcon.setText(context.getString(R.string.taodetail_iconfont_share_money_bag_fill));
                    shareIcon.setTextColor(context.getResources().getColor(R.color.detail_light_orange));
                }
                // The share name becomes the accessibility label of the whole share area.
                shareLayout.setContentDescription(viewModel.shareName);
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // The title case returns true. The properties case falls through to false, which lets the
        // Handler's own handleMessage also run; for a plain Handler that does nothing.
        switch (msg.what) {
            case DETECT_TITLE_INTEGRITY:
                boolean result = ViewUtils2.checkIntegrity(titleText);
                if (!result) {
                    // An overflowing title drops to 12dp, while the logo stays at the same 14 that
                    // reset uses.
                    applyTitleSizes(12, 14);
                }
                return true;
            case DETECT_PROPERTIES_INTEGRITY:
                boolean detect = ViewUtils2.checkIntegrity(propertiesText);
                if(!detect){
                    setPropertiesTextSize(10);
                }
                break;
            default:
                break;
        }
        return false;
    }

    private void applyTitleSizes(int titleSize, int logoSize) {
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, titleSize);
        // The logo must sit in a RelativeLayout for this cast. Only its height changes, through
        // CommonUtils.getSize.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) logo.getLayoutParams();
        // Without layout params the logo size is left unchanged.
        if (layoutParams != null) {
            layoutParams.height = CommonUtils.getSize(logoSize);
        }
    }

    private void setPropertiesTextSize(int altSize){
        propertiesText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, altSize);
    }
}
