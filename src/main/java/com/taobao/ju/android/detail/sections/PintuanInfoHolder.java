/*
 * Shows the pintuan intro image across the screen and opens the rule page when it is tapped.
 * makeView builds a JuImageView with a PintuanRuleClickListener attached. fillData stores the
 * model for that listener, sizes the image and loads the image URL.
 */
package com.taobao.ju.android.detail.sections;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.android.detail.kit.view.holder.BaseViewHolder2;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.detail.vmodel.PintuanInfoViewModel;
import com.taobao.ju.android.sdk.util.DisplayUtil;

public class PintuanInfoHolder extends BaseViewHolder2<PintuanInfoViewModel> {
    private JuImageView imageView;

    public PintuanInfoViewModel mViewModel;
    public Context mContext;

    public PintuanInfoHolder(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected View makeView(Context context) {
        imageView = new JuImageView(mContext);
        imageView.setOnClickListener(new PintuanRuleClickListener(this));
        return imageView;
    }

    @Override
    protected void fillData(PintuanInfoViewModel viewModel) {
        mViewModel = viewModel;
        // The height uses integer arithmetic. For example, a 750 by 300 icon on a 1080-pixel
        // screen gets a height of 1080 * 300 / 750 = 432. If either icon size is not positive, the
        // existing layout params are kept.
        if (mViewModel.introIconWidth > 0 && mViewModel.introIconHeight > 0) {
            // full screen width, height kept in the icon's aspect ratio
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.width = DisplayUtil.getScreenWidth(mContext);
            layoutParams.height = layoutParams.width * mViewModel.introIconHeight / mViewModel.introIconWidth;
            imageView.setLayoutParams(layoutParams);
        }
        imageView.setImageUrl(mViewModel.introIcon);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
