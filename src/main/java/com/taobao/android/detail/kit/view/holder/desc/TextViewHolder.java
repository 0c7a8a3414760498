/*
 * Renders a plain styled text block from a TextDesc onto one TextView created with the holder.
 * createView returns that view, and updateView calls bindText. bindText sets the text, then
 * applies height, colors, font size and alignment only when the model gives usable values, so any
 * value left unset keeps whatever an earlier bind applied. shouldHide hides the block when the
 * text is null or empty.
 */
package com.taobao.android.detail.kit.view.holder.desc;

import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.android.detail.sdk.utils.ColorUtils;
import com.taobao.android.detail.sdk.vmodel.desc.BaseDesc;
import com.taobao.android.detail.sdk.vmodel.desc.TextDesc;

public class TextViewHolder extends AbstractDescHolder {

    /**
     * Field initializers run after the superclass constructor, so the activity the superclass
     * holds is used here.
     */
    TextView textView = new TextView(activity);

    public TextViewHolder(Activity activity) {
        super(activity);
    }

    @Override
    protected boolean shouldHide(BaseDesc data) {
        return isBlank((TextDesc) data);
    }

    @Override
    protected void updateView(BaseDesc data) {
        bindText((TextDesc) data);
    }

    @Override
    protected View createView(BaseDesc data) {
        return renderText((TextDesc) data);
    }

    /**
     * 渲染文字
     *
     * @param text 文字模型
     */
    protected View renderText(TextDesc text) {
        return textView;
    }

    /**
     * 绑定文字数据
     *
     * @param text 文字模型
     */
    protected void bindText(TextDesc text) {

        String content = text.text;
        String textColor = text.textColor;
        String bgColor = text.bgColor;
        int alignment = text.alignment;
        int textHeight = text.textHeight;
        final int fontSize = text.fontSize;

        textView.setText(content);
        // Positive heights are pixels, while -1 and -2 equal ViewGroup.LayoutParams MATCH_PARENT
        // and WRAP_CONTENT. Zero or any other negative value leaves the height unchanged.
        if (textHeight > 0 || textHeight == -1 || textHeight == -2) {
            final ViewGroup.LayoutParams origin = textView.getLayoutParams();
            // When the view has no params yet, the width defaults to MATCH_PARENT.
            ViewGroup.LayoutParams layoutParams = origin == null ? new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, textHeight) : origin;
            layoutParams.height = textHeight;
            textView.setLayoutParams(layoutParams);
        }

        if (!TextUtils.isEmpty(textColor)) {
            textView.setTextColor(ColorUtils.parseColor(textColor));
        }

        if (!TextUtils.isEmpty(bgColor)) {
            textView.setBackgroundColor(ColorUtils.parseColor(bgColor));
        }

        if (fontSize > 0) {
            // fontSize is applied as raw pixels, not scaled units.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
        }

        // 0 centers the text, 1 aligns it right and 2 aligns it left, the last two vertically
        // centered. Any other value keeps the previous gravity.
        switch (alignment) {
            case 0:
                textView.setGravity(Gravity.CENTER);
                break;
            case 1:
                textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                break;
            case 2:
                textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                break;
        }
    }

    protected boolean isBlank(TextDesc textDesc) {
        return TextUtils.isEmpty(textDesc.text);
    }

}
