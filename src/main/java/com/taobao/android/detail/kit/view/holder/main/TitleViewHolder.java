/*
 * Renders the item title area: either the full title with keyword highlighting and an optional
 * subtitle, or a one-line short title above a colored line of key properties. There is also a
 * share button whose icon and label depend on the share type. fillData first resets the font sizes
 * and stores the model, which the click listeners read later. It then posts a message to its own
 * Handler, and once the text has been set, handleMessage checks whether the text fits and shrinks
 * the font if it does not. Share clicks and title long-clicks are passed on as events through
 * EventCenter.
 */
package com.taobao.android.detail.kit.view.holder.main;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.R;
import com.taobao.tao.sku.profile.PathTracker;
import com.taobao.android.detail.kit.utils.DetailUtils;
import com.taobao.android.detail.kit.utils.ImageLoaderCenter;
import com.taobao.android.detail.kit.utils.ViewUtils2;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.kit.view.widget.base.uikit.TIconFontTextView;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.ju.android.detail.event.ShareEvent;
import com.taobao.android.detail.sdk.event.title.TitleLongClickEvent;
import com.taobao.android.detail.sdk.model.node.Props2Node;
import com.taobao.android.detail.sdk.structure.DetailFeatures;
import com.taobao.ju.android.detail.vmodel.TitleViewModel;
import com.taobao.android.trade.event.EventCenter;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TitleViewHolder extends DetailViewHolder<TitleViewModel> implements Handler.Callback {
    private static final int WHAT_RESIZE_TITLE = 201;
    private static final int WHAT_RESIZE_PROPERTIES = 202;
    /**
     * The separator placed between property entries; getPropertiesText needs its length to place
     * the spans.
     */
    private static final String PROPERTY_SPLITTER = " | ";

    protected TextView tvTitle;
    protected TextView tvProperties;
    protected TextView subTitleTv;
    protected AliImageView imgLogo;
    protected LinearLayout llShare;
    protected TextView tvShareText;
    protected AliImageView imgShowGiftIcon;
    protected TIconFontTextView tvShareIcon;
    /**
     * Holds the time of the most recent share click, including ignored ones, for the 500ms
     * debounce.
     */
    public long mLastShareClicked = 0L;
    public TitleViewModel mViewModel;
    /**
     * Bound in the constructor to the constructing thread's Looper, with this holder as its
     * callback.
     */
    private Handler mHandler;


    public void setTitle(String title, String titleIcon) {
        setTitle(title, titleIcon, "");
    }

    public void setTitle(final String title, String titleIcon, String highLightTitle) {
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            String newTitle;
            if (TextUtils.isEmpty(titleIcon)) {
                newTitle = title;
                imgLogo.setVisibility(View.GONE);
            } else {
                ImageLoaderCenter.getLoader(mContext).loadImage(imgLogo, titleIcon);
                // The six leading spaces keep the start of the text clear where the logo image is
                // shown.
                newTitle = "      " + title;
                imgLogo.setVisibility(View.VISIBLE);
            }
            setHighLightTitle(newTitle, highLightTitle);

            // Any pending resize is removed before a new one is sent, so only one check is queued.
            // Because it is queued, the check runs after the current work, once the new text is in
            // place.
            if (mHandler != null) {
                mHandler.removeMessages(WHAT_RESIZE_TITLE);
                mHandler.sendEmptyMessage(WHAT_RESIZE_TITLE);
            }
        }
    }

    /**
     * Builds the text in one pass and colors it in a second pass; both passes skip the same
     * entries, so the span offsets match the text. The separator, each name and each value get
     * their own color.
     */
    private SpannableStringBuilder getPropertiesText(ArrayList<Props2Node.ImportantProp> importantProps) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        int start=0, end=0;
        ForegroundColorSpan colorSpan1, colorSpan2 , colorSpan3;
        for (int i = 0; i < importantProps.size(); i++) {
            Props2Node.ImportantProp prop = importantProps.get(i);
            // Entries missing a name or a value are left out. The separator check uses the index
            // and not the count, so if entry 0 is skipped the text begins with the separator.
            if (TextUtils.isEmpty(prop.name) || TextUtils.isEmpty(prop.value)){
                continue;
            }
            if (i != 0){
                ssb.append(PROPERTY_SPLITTER);
            }
            ssb.append(prop.name).append(prop.value);
        }

        start = 0;
        end = 0;
        // Traced: props ("Brand","X") and ("Size","L") give "BrandX | SizeL", with spans name 0-5,
        // value 5-6, separator 6-9, name 9-13 and value 13-14.
        for (int i = 0; i < importantProps.size(); i++) {
            Props2Node.ImportantProp prop = importantProps.get(i);
            if (TextUtils.isEmpty(prop.name) || TextUtils.isEmpty(prop.value)){
                continue;
            }
            if (i != 0){
                colorSpan1 = new ForegroundColorSpan(Color.parseColor("#D5D5D5"));
                end = start + PROPERTY_SPLITTER.length();
                ssb.setSpan(colorSpan1, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = end;
            }
            colorSpan2 = new ForegroundColorSpan(Color.parseColor("#999999"));
            end = start + prop.name.length();
            ssb.setSpan(colorSpan2, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = end;
            colorSpan3 = new ForegroundColorSpan(Color.parseColor("#333333"));
            end = start + prop.value.length();
            ssb.setSpan(colorSpan3, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = end;
        }

        return ssb;
    }

    /**
     * Each comma-separated keyword is compiled as a regular expression, and every match in the
     * title gets the theme color. Any Throwable, such as from a bad pattern, falls back to the
     * plain title.
     */
    private void setHighLightTitle(String title, String hightLightTitle) {
        if (tvTitle == null) {
            return;
        }
        if (!TextUtils.isEmpty(hightLightTitle)) {
            try {
                SpannableString ss = new SpannableString(title);
                String[] keyWordList = hightLightTitle.split(",");
                Pattern ptn;
                Matcher mc;
                int start, end;
                CharacterStyle highLightFont;
                for (String key:keyWordList) {
                    // Empty keywords are skipped; for example, the text between two adjacent
                    // commas is empty.
                    if (TextUtils.isEmpty(key)) {
                        continue;
                    }
                    ptn = Pattern.compile(key);
                    mc = ptn.matcher(ss);
                    while (mc.find()) {
                        start =mc.start();
                        end = mc.end();
                        highLightFont = new ForegroundColorSpan(mContext.getResources().getColor(R.color.detail_theme_color));
                        ss.setSpan(highLightFont, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                tvTitle.setText(ss);
            } catch (Throwable e){
                tvTitle.setText(title);
            }

        } else {
            tvTitle.setText(title);
        }
    }

    public TitleViewHolder(Context context) {
        super(context);
        mHandler = new Handler(this);
    }

    /**
     * Sets the default 14dp title and icon sizes again before each bind, undoing a 12dp shrink
     * left from an earlier model.
     */
    public void reset() {
        resizeTitle(14, 14);
    }

    @Override
    protected View getView(Context context) {
        LinearLayout mContainer = (LinearLayout) View.inflate(mContext, R.layout.detail_main_title, null);
        mContainer.setTag(this);

        tvTitle = (TextView) mContainer.findViewById(R.id.detail_main_title_text);
        tvProperties = (TextView) mContainer.findViewById(R.id.detail_main_properties);
        subTitleTv = (TextView) mContainer.findViewById(R.id.detail_main_subtitle_text);
        imgLogo = (AliImageView) mContainer.findViewById(R.id.detail_main_title_logo);
        // The logo carries the title view as a tag under the logo's own id key.
        imgLogo.setTag(R.id.detail_main_title_logo, tvTitle);
        tvTitle.setOnLongClickListener(mOnLongClickListener);
        llShare = (LinearLayout) mContainer.findViewById(R.id.detail_main_title_share);
        tvShareIcon = (TIconFontTextView) mContainer.findViewById(R.id.detail_main_title_share_icon);
        imgShowGiftIcon = (AliImageView)mContainer.findViewById(R.id.detail_main_show_gift);
        tvShareText = (TextView)mContainer.findViewById(R.id.detail_main_title_share_text);
        llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long cur = System.currentTimeMillis();
                // ignore repeated clicks within 500ms
                if (cur - mLastShareClicked < 500) {
                    mLastShareClicked = cur;
                    return;
                }
                mLastShareClicked = cur;
                // With no model bound yet, the event carries the default share type.
                if (mViewModel != null) {
                    EventCenter.post(mContext, new ShareEvent(mViewModel.iconType));
                } else {
                    EventCenter.post(mContext, new ShareEvent(TitleViewModel.ShareType.SHARE_TYPE_DEFAULT));
                }
                PathTracker.trackClickTitleShareView(mContext);
            }
        });
        // In the Tmall app build the divider is shown with a solid white background.
        if(DetailUtils.isTmallApp()) {
            View dividerView = mContainer.findViewById(R.id.detail_main_title_divider);
            dividerView.setVisibility(View.VISIBLE);
            dividerView.setBackgroundColor(0xFFFFFFFF);
        }
        return mContainer;
    }

    /**
     * Returns true whether or not a model is bound, so a long press is always used up, but the
     * event is posted only when a model exists.
     */
    private View.OnLongClickListener mOnLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            if (mViewModel != null) {
                TitleLongClickEvent event = new TitleLongClickEvent();
                event.anchor = tvTitle;
                event.itemId = mViewModel.itemId;
                event.title = mViewModel.title;
                EventCenter.post(mContext, event);
            }
            return true;
        }
    };

    /**
     * Shows the title on one line and queues a fit check on the properties line, not on the title.
     * fillData sets the properties text right after this call, and the queued message runs after
     * that.
     */
    public void setShortTitle(String title, String titleIcon) {
        tvTitle.setVisibility(View.VISIBLE);
        String newTitle;
        if (TextUtils.isEmpty(titleIcon)) {
            newTitle = title;
            imgLogo.setVisibility(View.GONE);
        } else {
            ImageLoaderCenter.getLoader(mContext).loadImage(imgLogo, titleIcon);
            newTitle = "      " + title;
            imgLogo.setVisibility(View.VISIBLE);
        }
        tvTitle.setMaxLines(1);
        tvTitle.setText(newTitle);
        if (mHandler != null) {
            mHandler.removeMessages(WHAT_RESIZE_PROPERTIES);
            mHandler.sendEmptyMessage(WHAT_RESIZE_PROPERTIES);
        }
    }

    @Override
    protected void fillData(TitleViewModel viewModel) {
        reset();
        mViewModel = viewModel;
        // The short title with properties is used only when the feature flag is on, the short
        // title is not empty and there is at least one important property; otherwise the full
        // title is shown.
        if (!DetailFeatures.showTmallTitle || TextUtils.isEmpty(mViewModel.shortTitle) ||
                mViewModel.importantProps == null || mViewModel.importantProps.size() == 0) {
            // highLightTitle is read from TitleViewModel itself, not from this model instance.
            setTitle(mViewModel.title, mViewModel.titleIcon, TitleViewModel.highLightTitle);

            if (viewModel.showSubTitle && !TextUtils.isEmpty(viewModel.subTitle)) {
                subTitleTv.setVisibility(View.VISIBLE);
                subTitleTv.setText(viewModel.subTitle);
            } else {
                subTitleTv.setVisibility(View.GONE);
            }
        } else {
            setShortTitle(mViewModel.shortTitle, mViewModel.titleIcon);

            tvProperties.setVisibility(View.VISIBLE);
            tvProperties.setText(getPropertiesText(mViewModel.importantProps));
        }
        // A share icon URL replaces the glyph and label with the loaded image; otherwise the glyph
        // and its color come from iconType.
        if(!TextUtils.isEmpty(viewModel.shareIcon)) {
            tvShareText.setVisibility(View.GONE);
            tvShareIcon.setVisibility(View.GONE);
            imgShowGiftIcon.setVisibility(View.VISIBLE);
            ImageLoaderCenter.getLoader(mContext).loadImage(imgShowGiftIcon, viewModel.shareIcon);
        }else {
            imgShowGiftIcon.setVisibility(View.GONE);
            tvShareText.setVisibility(View.VISIBLE);
            tvShareIcon.setVisibility(View.VISIBLE);
            // Label, glyph and content description change only when shareName is not empty;
            // otherwise the views keep their earlier text.
            if (!TextUtils.isEmpty(viewModel.shareName)) {
                tvShareText.setText(viewModel.shareName);
                if (viewModel.iconType == TitleViewModel.ShareType.SHARE_TYPE_DEFAULT) {
                    tvShareIcon.setText(mContext.getString(R.string.taodetail_iconfont_share));
                    tvShareIcon.setTextColor(mContext.getResources().getColor(R.color.detail_title_share));
                } else if (viewModel.iconType == TitleViewModel.ShareType.SHARE_TYPE_PRESENT) {
                    tvShareIcon.setText(mContext.getString(R.string.taodetail_iconfont_share_gift));
                    tvShareIcon.setTextColor(mContext.getResources().getColor(R.color.detail_orange));
                } else if (viewModel.iconType == TitleViewModel.ShareType.SHARE_TYPE_GIFT) {
                    tvShareIcon.setText(mContext.getString(R.string.taodetail_iconfont_share_present));
                    tvShareIcon.setTextColor(mContext.getResources().getColor(R.color.detail_orange));
                    tvShareText.setTextColor(mContext.getResources().getColor(R.color.detail_orange));
                } else if (viewModel.iconType == TitleViewModel.ShareType.SHARE_TYPE_AWARD) {
                    tvShareIcon.setText(mContext.getString(R.string.taodetail_iconfont_share_money_bag_fill));
                    tvShareIcon.setTextColor(mContext.getResources().getColor(R.color.detail_light_orange));
                }
                llShare.setContentDescription(viewModel.shareName);
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        boolean re = false;
        switch (msg.what) {
            case WHAT_RESIZE_TITLE:
                // When ViewUtils2.checkIntegrity reports false, the title drops to 12dp while the
                // icon stays at 14. Only this case returns true.
                if (!ViewUtils2.checkIntegrity(tvTitle)) {
                    resizeTitle(12, 14);
                }
                re = true;
                break;
            case WHAT_RESIZE_PROPERTIES:
                // When the properties line does not fit, it drops to 10dp; this case returns
                // false.
                if (!ViewUtils2.checkIntegrity(tvProperties)) {
                    resizeProperties(10);
                }
                break;
            default:
                break;
        }
        return re;
    }

    /**
     * The icon height is changed only when the logo already has layout params; it is cast to
     * RelativeLayout params, so the logo must sit in a RelativeLayout.
     */
    private void resizeTitle(int titleSize, int titleIconSize) {

        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, titleSize);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)imgLogo.getLayoutParams();
        if (params != null) {
            params.height = CommonUtils.getSize(titleIconSize);
        }
    }

    private void resizeProperties(int titleSize) {
        tvProperties.setTextSize(TypedValue.COMPLEX_UNIT_DIP, titleSize);
    }

}
