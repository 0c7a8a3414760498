/*
 * Bottom-bar icon button on a round gradient. bindView sets the icon font text, content
 * description, enabled state and background from the GradientModel. A touch listener swaps the
 * icon to its highlighted form while the finger is down.
 */
package com.taobao.android.detail.kit.view.holder.bottombar;


import com.taobao.android.detail.kit.R;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.taobao.android.detail.kit.view.widget.base.DetailIconFontTextView;
import com.taobao.android.detail.sdk.utils.ColorUtils;
import com.taobao.android.detail.sdk.vmodel.widget.GradientModel;

public class GradientViewHolder extends BottomBarBaseViewHolder<GradientModel> implements View.OnTouchListener{
    private ImageView gradientBg;
    private DetailIconFontTextView iconView;
    public GradientViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View createRootView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.detail_bottombar_gradient, null);
        gradientBg = (ImageView) rootView.findViewById(R.id.bottom_bar_gradient_bg);

        iconView = (DetailIconFontTextView) rootView.findViewById(R.id.bottom_bar_gradient_icon);
        rootView.setOnTouchListener(this);
        return rootView;
    }

    @Override
    protected void bindView(GradientModel model) {
        super.bindView(model);
        if (model != null) {
            // rootView is the view returned by createRootView, since the base makeView stores it.
            rootView.setEnabled(!model.disabled);
            String iconStr = model.icon;
            iconView.setText(iconStr);
            iconView.setContentDescription(model.text);
            if (!TextUtils.isEmpty(model.startColor) && !TextUtils.isEmpty(model.endColor)){
                // View.setBackground exists only from API 16, so older devices get the fixed
                // drawable instead of the model colors.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    GradientDrawable grad = new GradientDrawable();
                    // An oval whose colors run from start to end in GradientDrawable's default
                    // top-to-bottom orientation.
                    grad.setShape(GradientDrawable.OVAL);
                    // Colors are parsed only when neither string is empty; an empty one selects
                    // the fixed drawable.
                    int startColor = ColorUtils.parseColor(model.startColor);
                    int endColor = ColorUtils.parseColor(model.endColor);
                    grad.setColors(new int[]{startColor, endColor});
                    gradientBg.setBackground(grad);
                }else{
                    gradientBg.setBackgroundResource(R.drawable.bottom_bar_gradient_bg);
                }
            }else{
                gradientBg.setBackgroundResource(R.drawable.bottom_bar_gradient_bg);
            }
        }
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                // Touch-down shows iconHl, and touch-up restores icon from the most recently bound
                // model.
                String iconHl = data.iconHl;
                iconView.setText(iconHl);
                break;
            case MotionEvent.ACTION_UP:
                String icon = data.icon;
                iconView.setText(icon);
                break;
        }
        // Returning false leaves the event unconsumed, so the root view's other touch handling,
        // such as clicks, still runs.
        return false;
    }
}
