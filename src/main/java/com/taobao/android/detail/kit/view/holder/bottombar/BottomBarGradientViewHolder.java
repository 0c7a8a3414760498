/*
 * Shows a bottom-bar icon over a background image styled from the view model. When both startColor
 * and endColor are set, the background is a two-colour oval gradient; otherwise it is a fixed
 * drawable. The holder is its own root view's touch listener. Pressing swaps the icon-font text to
 * iconHl and lifting restores icon, while clicks are still handled elsewhere.
 */
package com.taobao.android.detail.kit.view.holder.bottombar;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.kit.view.widget.base.DetailIconFontTextView;
import com.taobao.android.detail.sdk.utils.ColorUtils;
import com.taobao.android.detail.sdk.vmodel.bottombar.BottomBarIconViewModel;

/**
 * 带有渐变色背景效果的ViewHolder
 */
public class BottomBarGradientViewHolder extends BottomBarWgtViewHolder<BottomBarIconViewModel>
    implements View.OnTouchListener {

    private ImageView mBgIv;

    private DetailIconFontTextView mIconView;

    public BottomBarGradientViewHolder(Context context) {
        super(context);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        int action = event.getAction();
        // Only DOWN and UP change the glyph; other actions such as MOVE leave the current text as
        // it is.
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                String iconHl = mViewModel.iconHl;
                mIconView.setText(iconHl);
                break;

            case MotionEvent.ACTION_UP:
                String icon = mViewModel.icon;
                mIconView.setText(icon);
                break;
        }

        // Returning false passes the event on to the view's own onTouchEvent. The UP case is
        // reached only if that handling consumes the DOWN.
        return false;
    }

    @Override
    protected View getView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.detail_bottombar_gradient, null);

        mBgIv = rootView.findViewById(R.id.bottom_bar_gradient_bg);
        mIconView = rootView.findViewById(R.id.bottom_bar_gradient_icon);

        rootView.setOnTouchListener(this);

        return rootView;
    }

    @Override
    protected void fillData(BottomBarIconViewModel viewModel) {
        super.fillData(viewModel);

        if (viewModel != null) {
            // A disabled model turns off the whole root view, which blocks its clicks as well.
            mContentView.setEnabled(!viewModel.disabled);

            String icon = viewModel.icon;
            mIconView.setText(icon);
            // The icon is a font glyph, so the model's text serves as the readable description for
            // accessibility.
            mIconView.setContentDescription(viewModel.text);

            if (!TextUtils.isEmpty(viewModel.startColor) && !TextUtils.isEmpty(viewModel.endColor)) {
                // View.setBackground exists only from API 16, so older devices fall back to the
                // static drawable.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setShape(GradientDrawable.OVAL);
                    // GradientDrawable's default orientation is top to bottom, so startColor sits
                    // at the top and endColor at the bottom of the oval.
                    gradientDrawable.setColors(new int[]{ColorUtils.parseColor(viewModel.startColor), ColorUtils.parseColor(viewModel.endColor)});
                    mBgIv.setBackground(gradientDrawable);
                } else {
                    mBgIv.setBackgroundResource(R.drawable.bottom_bar_gradient_bg);
                }
            } else {
                // If either colour is missing or empty, the gradient is skipped in favour of the
                // packaged background.
                mBgIv.setBackgroundResource(R.drawable.bottom_bar_gradient_bg);
            }
        }
    }
}
