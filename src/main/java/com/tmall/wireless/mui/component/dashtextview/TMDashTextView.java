/*
 * Builds, in code, a TextView centred on top of a full-width view whose background is a dash
 * drawable, styling the text from XML attributes when they are given. The text's background colour
 * is painted over the dash view behind it. The public setters only forward to that TextView.
 */
package com.tmall.wireless.mui.component.dashtextview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.ju.android.R;

/**
 * 虚线字体视图
 */
public class TMDashTextView extends RelativeLayout {

    /**
     * Created in initUI, which every constructor reaches, so the setters below can rely on it
     * being non-null.
     */
    private TextView textView;

    public TMDashTextView(Context context) {
        this(context, null);
    }

    public TMDashTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initUI(attrs);
    }

    public TMDashTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Only this constructor also puts the whole layout on a software layer; the dash view gets
        // its own software layer in initUI on every path.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        initUI(attrs);
    }

    /**
     * 初始化视图
     * @param attrs
     */
    private void initUI(AttributeSet attrs) {
        View dashView = new View(getContext());

        textView = new TextView(getContext());
        // Without attrs (code-only construction) the text view keeps TextView defaults for text,
        // colour, size and gravity.
        if (attrs != null) {
            TypedArray styledAttributes = getContext().obtainStyledAttributes(attrs, R.styleable.TMDashTextView);
            int textColor = styledAttributes.getColor(R.styleable.TMDashTextView_dtv_textColor, Color.BLACK);
            String textSting = styledAttributes.getString(R.styleable.TMDashTextView_dtv_text);
            // The default is 12dp already converted to pixels, which is why the size is applied
            // with COMPLEX_UNIT_PX below rather than sp.
            float textSize = styledAttributes.getDimension(R.styleable.TMDashTextView_dtv_textSize,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics()));
            textView.setText(textSting);
            textView.setTextColor(textColor);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            textView.setGravity(Gravity.CENTER);
            styledAttributes.recycle();
        }

        // 虚线背景需要软件绘制
        dashView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        dashView.setBackgroundResource(R.drawable.tm_mui_dash_dot);

        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        textView.setLayoutParams(layoutParams);
        // 10dp side padding extends the coloured background past the text on both sides.
        textView.setPadding(dp2Px(10), 0, dp2Px(10), 0);
        textView.setBackgroundColor(getResources().getColor(R.color.mui_c6));

        // Matches the parent width minus 20dp on each side.
        LayoutParams viewLayoutParam = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        viewLayoutParam.setMargins(dp2Px(20), 0, dp2Px(20), 0);
        dashView.setLayoutParams(viewLayoutParam);

        // RelativeLayout draws children in the order they are added, so the text and its
        // background are drawn over the dash view.
        addView(dashView);
        addView(textView);
    }

    /**
     * 设置文字
     * @param text
     */
    public void setText(CharSequence text){
        textView.setText(text);
    }

    /**
     * 设置字号
     * @param size
     */
    public void setTextSize(float size){
        textView.setTextSize(size);
    }

    /**
     * 设置字号
     * @param unit
     * @param size
     */
    public void setTextSize(int unit, float size){
        textView.setTextSize(unit, size);
    }

    /**
     * 设置字体颜色
     * @param color
     */
    public void setTextColor(int color){
        textView.setTextColor(color);
    }

    /**
     * 转换DP为像素
     * @param dip
     * @return 像素值
     */
    private int dp2Px(int dip) {
        // The cast truncates: 10dp at density 2.625 gives 26.25 and returns 26.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, getContext().getResources().getDisplayMetrics());
    }
}
