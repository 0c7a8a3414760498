/*
 * Renders a section title row with optional colors, a subtitle link and a logo image, all from one
 * inflated layout whose child views are looked up once in the constructor. fillData applies title
 * color, line color and the title, then parseParams reapplies them together with background color,
 * link and logo. When link text is present, the link is wired by adding an OpenUrlEvent to the
 * model's events and rerunning bindAction, which relies on bindData having already set mViewModel.
 */
package com.taobao.android.detail.kit.view.holder.desc;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Iterator;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.kit.view.widget.base.uikit.TIconFontTextView;
import com.taobao.android.detail.protocol.adapter.helper.ImageLoadingOptions;
import com.taobao.android.detail.protocol.adapter.image.ImageSize;
import com.taobao.android.detail.sdk.event.basic.OpenUrlEvent;
import com.taobao.android.detail.sdk.utils.ColorUtils;
import com.taobao.android.detail.sdk.vmodel.desc.DivisionTitleViewModel;
import com.taobao.android.trade.protocol.ImageResult;
import com.taobao.android.trade.protocol.ImageLoadListener;

public class DivisionTitleViewHolder extends DescViewHolder<DivisionTitleViewModel> {

    private TextView tvTitle;
    private RelativeLayout mRootView;
    private View line;
    private TextView tvSubTitle;
    private TIconFontTextView moreTv;

    public AliImageView ivLogo;

    public DivisionTitleViewHolder(Activity context) {
        super(context);
        mRootView = (RelativeLayout) View.inflate(context, R.layout.detail_desc_division_title, null);
        tvTitle = (TextView)mRootView.findViewById(R.id.container_title);
        ivLogo = (AliImageView) mRootView.findViewById(R.id.iv_logo);
        line = mRootView.findViewById(R.id.container_line);
        tvSubTitle = (TextView)mRootView.findViewById(R.id.container_sub_title);
        // Icon-font view shown beside the subtitle only when link text is present.
        moreTv = (TIconFontTextView)mRootView.findViewById(R.id.more_sub_title);
    }

    @Override
    protected View getView(DivisionTitleViewModel viewModel) {
        return mRootView;
    }

    @Override
    protected void fillData(DivisionTitleViewModel viewModel) {
        //标题颜色
        String title_color = viewModel.titleColor;
        // Empty color strings leave the current color untouched, so a color from an earlier bind
        // persists.
        if(!TextUtils.isEmpty(title_color)){
            tvTitle.setTextColor(ColorUtils.parseColor(title_color));
        }
        String line_color = viewModel.lineColor;
        if (!TextUtils.isEmpty(line_color)){
            line.setBackgroundColor(ColorUtils.parseColor(line_color));
        }

        String title = viewModel.title;
        if (!TextUtils.isEmpty(title)){
            tvTitle.setText(title);
        }
        parseParams(viewModel);
    }

    private void parseParams(DivisionTitleViewModel descViewModel) {
        String title_color = descViewModel.titleColor;
        if(!TextUtils.isEmpty(title_color)){
            tvTitle.setTextColor(ColorUtils.parseColor(title_color));
        }

        String bgColor = descViewModel.backgroundColor;
        if(!TextUtils.isEmpty(bgColor)){
            mRootView.setBackgroundColor(ColorUtils.parseColor(bgColor));
        }

        String line_color = descViewModel.lineColor;
        if (!TextUtils.isEmpty(line_color)){
            line.setBackgroundColor(ColorUtils.parseColor(line_color));
        }

        String linkText = descViewModel.linkText;
        if (!TextUtils.isEmpty(linkText)){
            moreTv.setVisibility(View.VISIBLE);
            // Fixed icon-font glyph shown next to the link text.
            moreTv.setText("\ud05a");
            tvSubTitle.setVisibility(View.VISIBLE);
            tvSubTitle.setText(linkText);
            String urlString = descViewModel.linkUrl;
            // Replaces any OpenUrlEvent in the model's own event list, so rebinding keeps just one.
            // bindAction is rerun because bindData's pass ran before this event existed.
            for (Iterator<?> it = mViewModel.events.iterator(); it.hasNext(); ) {
                if (it.next() instanceof OpenUrlEvent) {
                    it.remove();
                }
            }
            mViewModel.events.add(new OpenUrlEvent(urlString));
            bindAction(mViewModel);
        }else{
            // Without link text both link views are hidden.
            moreTv.setVisibility(View.GONE);
            tvSubTitle.setVisibility(View.GONE);
        }

        String title = descViewModel.title;
        // Set unconditionally, so a null or empty title clears any text instead of keeping the
        // previous one.
        tvTitle.setText(title);

        String logo = descViewModel.logo;
        if (!TextUtils.isEmpty(logo)) {
            ivLogo.setVisibility(View.VISIBLE);
            // The requested image size is the logo's layout params width and height.
            int width = ivLogo.getLayoutParams().width;
            int height = ivLogo.getLayoutParams().height;
            ImageLoadListener loadImgCallback = new ImageLoadListener() {
                @Override
                public void onSuccess(ImageResult imageLoadEvent) {

                }

                public void onFailure(ImageResult imageLoadEvent) {
                    // A failed load hides the logo so no empty slot is left.
                    ivLogo.setVisibility(View.GONE);
                }
            };
            loadImage(ivLogo, logo, new ImageSize(width, height), loadImgCallback, (ImageLoadingOptions) null);
        } else {
            // No logo hides the image view, undoing a previous bind that showed one.
            ivLogo.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean isInValid(DivisionTitleViewModel viewModel) {
        // Never hidden, so bindData always shows this row.
        return false;
    }

}
