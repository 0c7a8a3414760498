/*
 * Shows a trade banner as either a full-width image or a colored text strip, and hides it for a
 * set number of days after the user closes it. updateView chooses the image path when a picture
 * URL exists and the banner is not suppressed, and otherwise tries the text path. Exposure,
 * clicks, close taps and image loading all go through the optional BannerEvent listener. A close
 * tap saves the banner URL and time to DeckerPreferences. shouldShowBanner reads them back on
 * later binds. The view fields are only set in makeView, so getView must run before bindData.
 */
package com.taobao.trade.decker.view.holder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.trade.decker.DeckerIds;
import com.taobao.trade.decker.component.BannerComponent;
import com.taobao.trade.decker.util.DeckerPreferences;
import com.taobao.trade.decker.util.DisplayUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 交易 banner 视图
 */
public class TradeBannerViewHolder extends BaseViewHolder2<BannerComponent> 
    implements View.OnClickListener {
    /**
     * Set on the first exposure report and never reset, so each holder reports exposure at most
     * once.
     */
    private boolean exposed; // banner 是否已曝光
    private View bannerLayout;
    private ImageButton closeButton; // banner 关闭按钮
    private View textContainer; // 文本banner所在的layout
    private AliImageView iconView; // banner图标
    private AliImageView bannerImage; //图片banner
    private TextView activityText; // 文本banner
    private BannerEvent bannerEvent;

    public TradeBannerViewHolder(Context context) {
        super(context);
        exposed = false;
    }

    @Override
    public View makeView() {
        rootView = View.inflate(context, DeckerIds.LayoutIds.trade_docker_banner, null);
        // Fills the view fields that onClick and updateView use.
        initViews();
        return rootView;
    }
    
    private void initViews() {
        bannerLayout = rootView.findViewById(DeckerIds.ViewIds.layout_banner);
        
        // 关闭按钮
        closeButton = (ImageButton) rootView.findViewById(DeckerIds.ViewIds.iv_close_banner);
        closeButton.setOnClickListener(this);

        // banner 文本
        textContainer = rootView.findViewById(DeckerIds.ViewIds.ll_text_banner_view);
        // banner 文本前的 icon
        iconView = (AliImageView) rootView.findViewById(DeckerIds.ViewIds.iv_banner_icon);

        // banner 图片
        bannerImage = (AliImageView) rootView.findViewById(DeckerIds.ViewIds.iv_banner);
        bannerImage.setOnClickListener(this);

        // banner 的文字
        activityText = (TextView) rootView.findViewById(DeckerIds.ViewIds.tv_activity_text);
        activityText.setOnClickListener(this);
    }

    public void setBannerEvent(BannerEvent bannerEvent) {
        this.bannerEvent = bannerEvent;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Reads mComponent on every click, so clicks rely on bindData having run.
        final String url = mComponent.getUrl();
        // 关闭按钮
        if (id == DeckerIds.ViewIds.iv_close_banner){
            bannerLayout.setVisibility(View.GONE);
            // The saved URL and timestamp identify this banner for shouldShowBanner on later
            // binds, including across app restarts.
            DeckerPreferences.setActivityUrl(context, url);
            // The pattern must match the one isExpired parses with, or the stored date cannot be
            // read back.
            DeckerPreferences.setActivityCloseDate(context, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            if (bannerEvent != null) {
                bannerEvent.onCloseButtonClick();
            }

        } else if (id == DeckerIds.ViewIds.iv_banner || id == DeckerIds.ViewIds.tv_activity_text){
            // 点击了banner
            if (bannerEvent != null && !TextUtils.isEmpty(url)) {
                bannerEvent.onBannerClick(url);
            }
        }
    }

    @Override
    protected void updateView() {
        String url = mComponent.getUrl();
        String pic = mComponent.getPic();

        // When the image path is suppressed or has no picture, the text path checks
        // shouldShowBanner again and also needs non-empty text.
        if (!TextUtils.isEmpty(pic) && shouldShowBanner(url)) {
            showImageBanner(pic, url);
        } else {
            showTextBannerOrHide();
        }
    }

    /**
     * 显示Image的banner
     */
    private void showImageBanner(String pic, String url) {
        // Without a listener, no exposure is reported and no sizing or loading happens, but the
        // image view is still made visible below.
        if (bannerEvent != null) {
            if (!exposed) {
                bannerEvent.onBannerExposure(url);
                exposed = true;
            }
            int width = DisplayUtils.getScreenWidth(context);
            // The height follows the height-to-width rate. For example, width 1080 and rate 0.2
            // give 216 px, while a missing rate gives 0, which hides the banner.
            int height = (int) (width * mComponent.getRate());
            ViewGroup.LayoutParams params = bannerImage.getLayoutParams();
            params.width = width;
            params.height = height;
            if (height == 0) {// 不显示banner
                bannerLayout.setVisibility(View.GONE);
                // Returns before the close button and the visibility settings below are applied.
                return;
            }
            bannerImage.setLayoutParams(params);
            // 加载图片
            bannerEvent.onLoadImg(pic,bannerImage, width, height);
        }

        bannerImage.setContentDescription(mComponent.getContentDesc());
        bannerImage.setOnClickListener(this);
        bannerImage.setTag(url);
        bannerImage.setVisibility(View.VISIBLE);
        
        textContainer.setVisibility(View.GONE);
        bannerLayout.setVisibility(View.VISIBLE);

        setCloseButtonVisible(mComponent.enableClose());
    }

    /**
     * 显示文字banner，不满足显示条件时隐藏banner
     */
    private void showTextBannerOrHide() {
        String url = mComponent.getUrl();
        String icon = mComponent.getIcon();
        String text = mComponent.getText();

        // 关闭后未超过设定天数或没有文字时不显示
        if (!shouldShowBanner(url) || TextUtils.isEmpty(text)) {
            bannerLayout.setVisibility(View.GONE);
        } else {
            showTextBanner(text, url, icon);

            setCloseButtonVisible(mComponent.enableClose());
        }
        
    }

    /**
     * 显示文本banner
     */
    private void showTextBanner(String text, String url, String icon) {
        if (!exposed && bannerEvent != null) {
            bannerEvent.onBannerExposure(url);
            exposed = true;
        }

        // An empty icon hides the icon view; a non-empty one goes to the listener at 44 by 44.
        if (TextUtils.isEmpty(icon)) {
            iconView.setVisibility(View.GONE);
        } else {
            if (bannerEvent != null) {
                bannerEvent.onLoadImg(icon, iconView, 44, 44);
            }
        }

        // A color is applied only when given. A malformed value falls back to the default through
        // DisplayUtils.parseColor; for example, "zz" gives the yellow default.
        if (!TextUtils.isEmpty(mComponent.getTextBgColor())) {
            int bgColor = Color.parseColor("#FFE7B3");// 默认黄色
            bgColor = DisplayUtils.parseColor(mComponent.getTextBgColor(), bgColor);
            textContainer.setBackgroundColor(bgColor);
        }

        if (!TextUtils.isEmpty(mComponent.getTextColor())) {
            int textColor = Color.parseColor("#666666");// 默认灰色666666
            textColor = DisplayUtils.parseColor(mComponent.getTextColor(), textColor);
            activityText.setTextColor(textColor);
        }

        bannerImage.setVisibility(View.GONE);
        textContainer.setVisibility(View.VISIBLE);
        activityText.setText(text);
        activityText.setTag(url);

        bannerLayout.setVisibility(View.VISIBLE);
    }
    
    /**
     * 设置是否显示关闭按钮
     * 
     * @param show01
     *            true:显示，false:不显示
     */
    private void setCloseButtonVisible(boolean show01) {
        if (show01) {
            closeButton.setVisibility(View.VISIBLE);
        } else {
            closeButton.setVisibility(View.GONE);
        }
    }

    /**
     * 判断是否要显示 banner
     * 
     * @return true 可以显示;false 不能显示
     */
    private boolean shouldShowBanner(String url) {
        // 点击过关闭按钮时，判断是否已超过不显示的天数
        String dateTemp = DeckerPreferences.getActivityCloseDate(context);
        // An empty close date means no banner has been closed, so the banner is shown.
        if (!TextUtils.isEmpty(dateTemp)) {
            // 如果是同一个banner
            String urlSaved = DeckerPreferences.getActivityUrl(context);
            // urlSaved defaults to an empty string, so equals cannot fail. A banner with a
            // different or null URL is shown even after another banner was closed.
            if (urlSaved.equals(url)) {
                return isExpired(dateTemp);
            }
        }

        return true;
    }

    private boolean isExpired(String dateStr) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date closeDate = format.parse(dateStr);
            // The close window is textCloseDays converted to milliseconds. For example, with 3
            // days the window is 259,200,000 ms, so a banner closed two days ago stays hidden.
            // With 0 days the banner returns once any time has passed.
            return 
                (new Date().getTime() - closeDate.getTime()) > 
                (mComponent.getTextCloseDays() * 24L * 3600L * 1000L) // 时间间隔（单位：毫秒）
            ;
        } catch (ParseException e) {
        }
        // A stored date that cannot be parsed keeps the closed banner hidden.
        return false;
    }

    /**
     * banner 事件回调
     */
    public interface BannerEvent {

        /**
         * banner 曝光时回调
         */
        void onBannerExposure(String url);

        /**
         * 点击了banner的回调
         */
        void onBannerClick(String url);

        /**
         * 点击了关闭按钮回调
         */
        void onCloseButtonClick();

        /**
         * 加载图片
         */
        void onLoadImg(String url, AliImageView view, int width, int height);

    }



}
