/*
 * Shows one cart banner row, either as an image or as a text line with optional icon, highlights,
 * colour and "show detail" link. The row stays hidden while the user's dismissal cooldown runs.
 * bindData first checks isDisturbExpired against the close time that onClick stores when the close
 * button is pressed. It then picks the image path when the component has a picture, the text path
 * when it has text, and hides the row otherwise. onApplyStyle records the styled arrow visibility
 * and right padding, which bindTextBanner later reads. Every clickable view carries its target URL
 * as a view tag, and onClick opens it and posts tracking.
 */
package com.alibaba.android.cart.kit.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.cart.kit.ResourceIds.DrawableRes2;
import com.alibaba.android.cart.kit.ResourceIds.IdRes;
import com.alibaba.android.cart.kit.ResourceIds.LayoutRes;
import com.alibaba.android.cart.kit.core.BaseCartCore;
import com.alibaba.android.cart.kit.core.ICartAdapterView;
import com.alibaba.android.cart.kit.core.IViewHolderFactory;
import com.alibaba.android.cart.kit.core.ViewHolder;
import com.alibaba.android.cart.kit.protocol.image.ImageLoader2;
import com.alibaba.android.cart.kit.protocol.navi.NaviRouter;
import com.alibaba.android.cart.kit.track.TrackEventBuilder;
import com.alibaba.android.cart.kit.track.UserTrackKey;
import com.alibaba.android.cart.kit.track.UserTracker;
import com.alibaba.android.cart.kit.utils.CartActivityUtils;
import com.alibaba.android.cart.kit.utils.ImageUtils;
import com.alibaba.android.cart.kit.utils.LayoutUtils;
import com.alibaba.android.cart.kit.utils.StyleUtils;
import com.alibaba.android.cart.kit.view.IconFontTextView;
import com.alibaba.fastjson.JSONArray;
import com.taobao.wireless.trade.mcart.sdk.co.biz.BannerComponent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BannerViewHolder extends ViewHolder implements View.OnClickListener {

    /**
     * Every holder this factory builds is tied to BannerComponent data.
     */
    public static final IViewHolderFactory<View, BannerComponent, BannerViewHolder> FACTORY = new IViewHolderFactory<View, BannerComponent, BannerViewHolder>() {
        @Override
        public BannerViewHolder create(Context context, BaseCartCore<?, ? extends ICartAdapterView<?>> engine) {
            return new BannerViewHolder(context, engine, BannerComponent.class);
        }
    };

    private View bannerLayout;
    private View textBannerView;
    private View showDetailText;
    private View divideView;
    private ImageView bannerIcon;
    private ImageView bannerImage;
    private TextView activityText;
    private ImageButton closeButton;
    private View bottomDivider;
    private View showDetailTip;
    private IconFontTextView activityArrow;

    /**
     * 标记是否有箭头范围区域
     */
    private boolean arrowVisible = false;
    /**
     * Right padding of activityText as left by styling, recorded in onApplyStyle. clearTextPadding
     * zeroes it and restoreTextPadding puts this value back. If styling never ran, the value is 0
     * and a restore leaves no padding.
     */
    private int textPaddingRight = 0;

    /**
     * 标记是否埋了曝光点
     */
    private boolean exposureTracked = false;

    @Override
    protected void onBind(Object data) {
        // The cast fails for any object that is not a BannerComponent. bindData itself reads the
        // component through mData.
        bindData((BannerComponent) data);
    }

    public BannerViewHolder(@NonNull Context context, BaseCartCore engine, Class dataClass) {
        super(context, engine, dataClass, BannerViewHolder.class);
    }

    @Override
    protected View onCreateView(@Nullable ViewGroup parent) {
        return mLayoutInflater.inflate(LayoutRes.ack_banner, parent, false);
    }

    @Override
    protected void onViewCreated(@NonNull View convertView) {
        bannerLayout = mRootView.findViewById(IdRes.layout_banner);
        closeButton = (ImageButton) mRootView.findViewById(IdRes.imagebutton_close_banner);
        textBannerView = mRootView.findViewById(IdRes.ll_text_banner_view);
        showDetailText = mRootView.findViewById(IdRes.tv_banner_show_detail);
        divideView = mRootView.findViewById(IdRes.divide_view);
        bannerIcon = (ImageView) mRootView.findViewById(IdRes.iv_banner_icon);
        bannerImage = (ImageView) mRootView.findViewById(IdRes.imageview_banner);
        activityText = (TextView) mRootView.findViewById(IdRes.textview_cart_activity);
        bottomDivider = convertView.findViewById(IdRes.banner_bottom_divider);
        showDetailTip = convertView.findViewById(IdRes.banner_show_detail_tip);
        activityArrow = (IconFontTextView) convertView.findViewById(IdRes.banner_cartActivityContentArrow);

        // All four listeners lead into onClick, which dispatches on the view id.
        closeButton.setOnClickListener(this);
        showDetailText.setOnClickListener(this);
        bannerImage.setOnClickListener(this);
        activityText.setOnClickListener(this);
    }

    /**
     * Order of decisions: an active cooldown hides the row; otherwise a non-empty picture wins
     * even when text is also present; text comes next; with neither, the row is hidden. The same
     * getUrl value becomes the click target in both banner forms.
     */
    protected void bindData(BannerComponent data) {
        if(!isDisturbExpired()) {
            setHolderShowing(false);
        } else {
            setHolderShowing(true);
            if (!TextUtils.isEmpty(((BannerComponent) mData).getPic())) {
                bindImageBanner(((BannerComponent) mData).getPic(), ((BannerComponent) mData).getUrl());
            } else if(!TextUtils.isEmpty(((BannerComponent) mData).getText())) {
                bindTextBanner(((BannerComponent) mData).getText(), ((BannerComponent) mData).getUrl(),
                        ((BannerComponent) mData).getIconUrl());
            } else {
                setHolderShowing(false);
            }
        }
    }

    /**
     * Returns true, meaning the row may show, when no close time is stored or the stored text
     * cannot be parsed. Otherwise it returns true only once the elapsed milliseconds exceed
     * textDisturbCloseSeconds * 1000. Example: closed at 10:00:00 with 3600 seconds; at 10:30:00
     * the elapsed 1,800,000 ms is not above 3,600,000, so the banner stays hidden.
     */
    private boolean isDisturbExpired() {

        boolean result = true;
        String closeDateText = CartActivityUtils.getActivityTextCloseDate(mContext);

        if (!TextUtils.isEmpty(closeDateText)) {

            try {

                Date curDate = new Date();
                // The pattern must match the one onClick uses when writing the close time, or
                // parsing fails and the cooldown is ignored.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                Date closeDate = sdf.parse(closeDateText);
                long disturbCloseSeconds = ((BannerComponent) mData).getTextDisturbCloseSeconds();

                // disturbCloseSeconds is a long, so the multiplication by 1000 is done in long
                // arithmetic.
                result = (curDate.getTime() - closeDate.getTime()) > disturbCloseSeconds * 1000;
            } catch (ParseException e) {
                // ignore
            }

        }

        return result;
    }

    /**
     * 绑定图片banner
     */
    private void bindImageBanner(String url, String gotoUrl) {

        if (bannerImage != null) {
            // 埋点
            if (!exposureTracked) {
                trackExposure();
                exposureTracked = true;
            }

            ImageLoader2.loadImage(url, bannerImage);
            // The image is sized by aspect ratio from dimensions parsed out of the picture URL,
            // using the view's current width.
            int[] imageSize = ImageUtils.parseImageDimenFromUrl(url);
            LayoutUtils.setRatioWidthLayoutParams(bannerImage, bannerImage.getWidth(), imageSize);

            bannerImage.setFocusable(true);
            bannerImage.setClickable(true);
            bannerImage.setOnClickListener(this);
            // onClick reads this tag as the navigation target, so a null or empty gotoUrl makes
            // image taps do nothing.
            bannerImage.setTag(gotoUrl);

            bannerImage.setVisibility(View.VISIBLE);
            textBannerView.setVisibility(View.GONE);
            // The image form shows no close icon. The text form sets the icon again, so switching
            // between forms on a recycled holder stays consistent.
            closeButton.setImageDrawable(null);
        }

    }

    /**
     * 绑定文字banner
     */
    private void bindTextBanner(String text, String gotoUrl, String iconUrl) {

        if (!exposureTracked) {
            trackExposure();
            exposureTracked = true;
        }

        if (TextUtils.isEmpty(iconUrl)) {
            bannerIcon.setVisibility(View.GONE);
        } else {
            bannerIcon.setVisibility(View.VISIBLE);
            ImageLoader2.loadImage(iconUrl, bannerIcon);
        }

        // Clearing the picture stops a reused holder from keeping a previous image banner.
        bannerImage.setImageDrawable(null);
        bannerImage.setVisibility(View.GONE);
        // The close icon must be set before the colour block below, because that block tints
        // whatever drawable the button holds at that moment.
        closeButton.setImageResource(DrawableRes2.ack_icon_banner_close);
        textBannerView.setVisibility(View.VISIBLE);

        // Color.parseColor throws on an unrecognised colour string. The catch then leaves the
        // text, arrow and close icon in their earlier colours.
        if (mData != null && !TextUtils.isEmpty(((BannerComponent) mData).getTextColor())) {
            try {
                int color = Color.parseColor(((BannerComponent) mData).getTextColor());
                activityText.setTextColor(color);
                activityArrow.setTextColor(color);

                Drawable drawable = closeButton.getDrawable();
                if (drawable != null) {
                    drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        if (!TextUtils.isEmpty(text)) {

            SpannableString richText = new SpannableString(text);

            if (mData != null && ((BannerComponent) mData).getFields() != null) {
                // Each string in the component's "highlightList" field is coloured wherever it
                // occurs in the banner text. The colour comes from the "HltClr" style attribute of
                // banner_cartActivityContent.
                JSONArray highlightArr = ((BannerComponent) mData).getFields().getJSONArray("highlightList");

                if (highlightArr != null && !highlightArr.isEmpty()) {

                    String highlightColorStr = StyleUtils.getViewStyleAttribute("banner_cartActivityContent", "HltClr");
                    try {
                        // With no highlight colour styled, no spans are added. One unparsable
                        // colour skips all highlighting through the catch below.
                        if (!TextUtils.isEmpty(highlightColorStr)) {
                            int highlightColor = Color.parseColor(highlightColorStr);
                            int size = highlightArr.size();

                            for (int i = 0; i < size; i++) {
                                String lightText = highlightArr.getString(i);
                                // 空字符串会导致死循环，跳过
                                if (TextUtils.isEmpty(lightText)) {
                                    continue;
                                }
                                int index = 0;

                                // 高亮文本中每一处出现的位置
                                while (true) {
                                    // Each search resumes at the end of the previous match, so
                                    // matches never overlap. Example: text "a300b300" with "300"
                                    // gives spans [1,4) and [5,8), and the next search returns -1.
                                    index = text.indexOf(lightText, index);

                                    if (index != -1) {
                                        int start = index;
                                        int end = index + lightText.length();
                                        index = end;
                                        richText.setSpan(new ForegroundColorSpan(highlightColor), start, end, Spannable
                                            .SPAN_EXCLUSIVE_EXCLUSIVE);
                                    } else {
                                        break;
                                    }
                                }

                            }
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }

                }
            }

            activityText.setText(richText);
        }

        // Without a target URL, the divider, detail link and arrow are hidden and the text's right
        // padding is zeroed, so the text can use the full width.
        if (TextUtils.isEmpty(gotoUrl)) {
            divideView.setVisibility(View.GONE);
            showDetailText.setVisibility(View.GONE);
            clearTextPadding();
            activityArrow.setVisibility(View.GONE);
        } else {
            // 存在gotoUrl时，点击跳转到gotoUrl页面
            divideView.setVisibility(View.VISIBLE);
            showDetailText.setVisibility(View.VISIBLE);
            // The arrow is toggled only when styling left it visible. Otherwise its styled state
            // is kept as is.
            if (arrowVisible) {
                // A text whose last character is '>' already draws its own arrow. Example: "More>"
                // has length 5 and lastIndexOf('>') of 4, so the icon is hidden and the padding
                // cleared.
                if (!TextUtils.isEmpty(text) && text.lastIndexOf(">") == text.length() - 1) {
                    // ">" 在banner里，取消padding
                    clearTextPadding();
                    activityArrow.setVisibility(View.GONE);
                } else {
                    restoreTextPadding();
                    activityArrow.setVisibility(View.VISIBLE);
                }
            }
        }

        // onClick reads these tags, so the detail label and the text navigate to the same URL.
        showDetailText.setTag(gotoUrl);
        activityText.setTag(gotoUrl);
    }

    private void restoreTextPadding() {
        activityText.setPadding(activityText.getPaddingLeft(), activityText.getPaddingTop(),
                    textPaddingRight, activityText.getPaddingBottom());
    }

    private void clearTextPadding() {
        activityText.setPadding(activityText.getPaddingLeft(), activityText.getPaddingTop(),
            0, activityText.getPaddingBottom());
    }

    /**
     * The tracking event carries the whole bound component as parameters.
     */
    private void trackExposure() {
        UserTracker.postEvent(TrackEventBuilder.Builder
                .page(mEngine, UserTrackKey.UT_BANNER_EXPOSURE)
                .putParam(mData)
                .build());
    }

    @Override
    protected void onApplyStyle() {
        super.onApplyStyle();

        StyleUtils.renderSingleView(bannerLayout, "banner_layout");
        StyleUtils.renderSingleView(textBannerView, "banner_textBannerView");

        StyleUtils.renderSingleView(bottomDivider, "banner_bottomDivider");
        StyleUtils.renderSingleView(showDetailTip, "banner_showDetailTip");
        StyleUtils.renderSingleView(activityText, "banner_cartActivityContent");
        StyleUtils.renderSingleView(activityArrow, "banner_cartActivityContentArrow");

        // These values must be recorded after renderSingleView, because they capture the styled
        // state that bindTextBanner relies on.
        arrowVisible = activityArrow.getVisibility() == View.VISIBLE;
        textPaddingRight = activityText.getPaddingRight();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == IdRes.imagebutton_close_banner) {
            // The row is hidden at once. The current time is saved in the same pattern that
            // isDisturbExpired parses, which starts the cooldown for later binds.
            setHolderShowing(false);
            CartActivityUtils.setActivityTextCloseDate(mContext,
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()));

            UserTracker.postEvent(TrackEventBuilder.Builder
                    .page(mEngine, UserTrackKey.UT_BANNER_CLOSE_BUTTON_CLICK)
                    .putParam(mData)
                    .build());
        } else {
            if (id == IdRes.imageview_banner
                    || id == IdRes.textview_cart_activity
                    || id == IdRes.tv_banner_show_detail) {
                // Every click target stores a String tag during binding. An empty or null tag
                // makes the click a no-op, with no tracking.
                String url = (String) v.getTag();
                if (!TextUtils.isEmpty(url)) {
                    NaviRouter.openUrl(mContext, url, null);
                    UserTracker.postEvent(TrackEventBuilder.Builder
                            .page(mEngine, UserTrackKey.UT_BANNER_GOTO_URL)
                            .putParam(mData)
                            .putExtraByKeyValue("url", url)
                            .build());
                }
            }
        }
    }
}
