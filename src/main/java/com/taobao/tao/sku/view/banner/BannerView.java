/*
 * Binds the SKU banner layout. The constructor looks up six text views inside the given root,
 * routes clicks on the whole root to BannerClickListener and tints four of the views with the
 * current style colour. A presenter then pushes strings in through the setters, which mostly skip
 * the update when their view was not found. The title and main text are shown or hidden together,
 * depending on whether the text is empty.
 */
package com.taobao.tao.sku.view.banner;

import com.taobao.android.sku.R;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.tao.sku.presenter.banner.IBannerPresenter;
import com.taobao.tao.sku.util.SkuUtils;
import com.taobao.tao.sku.view.base.BaseSkuView;

public class BannerView extends BaseSkuView<IBannerPresenter> implements IBannerView {
    private View rootView;
    private TextView titleView;
    private TextView textView;
    private TextView subTextView;
    private TextView naviTextView;
    private TextView rightView;
    private TextView naviIconView;
    private Context context;

    public BannerView(Context context, RelativeLayout rootView) {
        this.context = context;
        this.rootView = rootView;

        titleView = (TextView) this.rootView.findViewById(R.id.tv_taosku_banner_title);
        textView = (TextView) this.rootView.findViewById(R.id.tv_taosku_banner_text);
        subTextView = (TextView) this.rootView.findViewById(R.id.tv_taosku_banner_subtext);
        naviTextView = (TextView) this.rootView.findViewById(R.id.btn_taosku_banner_navi_text);
        rightView = (TextView) this.rootView.findViewById(R.id.titv_taosku_banner_right);
        naviIconView = (TextView) this.rootView.findViewById(R.id.titv_taosku_banner_navi_icon);
        // A tap anywhere on the root, not only on the navigation label, goes to the main view's
        // recommend navigation.
        this.rootView.setOnClickListener(new BannerClickListener(this));

        applyStyleColor();
    }

    /**
     * Only the navigation text, right view, main text and navigation icon take the style colour;
     * the title and subtext keep their layout colours.
     */
    private void applyStyleColor() {
        int styleColor = SkuUtils.getCurrentStyleColor(context);

        naviTextView.setTextColor(styleColor);
        rightView.setTextColor(styleColor);
        textView.setTextColor(styleColor);
        naviIconView.setTextColor(styleColor);
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public void setBannerNaviText(String navi) {
        if (naviTextView != null){
            naviTextView.setText(navi);
        }
    }

    @Override
    public void setBannerIcon(String icon) {
        if (naviIconView != null){
            naviIconView.setText(icon);
        }
    }

    @Override
    public void setBannerSubText(String subtext) {
        if (subTextView != null){
            subTextView.setText(subtext);
        }
    }

    @Override
    public void setBannerText(String text) {
        // Null or empty text hides both the title and the text, so the title appears only next to
        // a non-empty text; for example, setBannerText("") collapses both views.
        if (subTextView != null && !TextUtils.isEmpty(text)){
            textView.setText(text);

            titleView.setVisibility(View.VISIBLE);
            textView.setVisibility(View.VISIBLE);
        } else{
            textView .setVisibility(View.GONE);
            titleView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setBannerTitle(String title) {
        if (titleView != null){
            titleView.setText(title);
        }
    }
}
