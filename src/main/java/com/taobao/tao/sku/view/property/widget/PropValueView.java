/*
 * Renders one selectable property value (a tag) as a text label with an optional color swatch, and
 * switches it between selected, normal and disabled looks. Callers fill in text, desc and
 * colorPropValue, then drive the look through setSelected and setCanSelect, which both funnel into
 * updateState. updateState repaints the text color, background and accessibility description,
 * refreshes the swatch, and opens or closes a FloatWindow showing desc. isShowDesc is the state
 * shared between opening and closing that window, and detaching from the window also closes it.
 */
package com.taobao.tao.sku.view.property.widget;

import com.taobao.android.sku.R;

import com.taobao.tao.sku.config.SkuConfigs;
import com.taobao.tao.sku.config.SkuColorStyle;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.model.node.SkuBaseNode;
import com.taobao.android.detail.sdk.utils.ColorUtils;
import com.taobao.tao.sku.widget.FloatWindow;

/**
 * 单个标签view
 * 
 */
public class PropValueView extends RelativeLayout {
    /**
     * State codes passed to updateState; any other value hits the default branch and changes
     * nothing.
     */
    protected final int SELECTED_STATE = 1;
    protected final int NOR_STATE = 2;
    private final int DISABLE_STATE = 3;
    private static final String SELECT_CONTENT_DESC = "已选择";
    private static final String CANNOT_SELECT_CONTENT_DESC = "不可选择";

    /**
     * Text colors are resolved once in init and applied by setColor on each state change.
     */
    private int txtColorNor;
    private int txtColorSel;
    private int txtColorDisable;
    /**
     * These hold drawable resource ids, not colors; they go to setBackgroundResource.
     */
    private int bgSel;
    private int bgNor;
    private int bgDisable;

    private boolean isSelected = false;
    /**
     * canSelect is public, but writing it directly does not repaint; only setCanSelect updates the
     * look.
     */
    public boolean canSelect = false;
    private Context mContext;
    //属性值描述，用于FloatWindow显示
    public String desc;
    //属性值名称，显示用名称
    private String text = "";
    private String imageurl;
    //属性值id
    private String mPropValueId;
    //颜色分类属性值
    public String colorPropValue;
    //属性值名
    private String mPropValueCaption = "";
    //属性值颜色
    private int color;
    //属性值信息
    public SkuBaseNode.SkuPropertyValue propertyValue;

    /**
     * True only after popDescWindow actually showed a window, so dismissDescWindow calls
     * FloatWindow.dismiss only after this view opened one.
     */
    private boolean isShowDesc = false;
    protected ImageView ivColorProperty;
    protected TextView tvDescProperty;

    /**
     * initView must run before init, because init configures tvDescProperty, which initView looks
     * up; reversing the order would hit a null field.
     */
    public PropValueView(Context context) {
        super(context);
        initView();
        init(context);
    }

    public PropValueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        init(context);
    }

    public PropValueView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
        init(context);
    }

    private void initView() {
        View viewRoot = LayoutInflater.from(getContext()).inflate(R.layout.taosku_prop_value_view, this);
        ivColorProperty = (ImageView) viewRoot.findViewById(R.id.iv_color_property);
        tvDescProperty = (TextView) viewRoot.findViewById(R.id.tv_property_desc);
    }

    private void init(Context context) {
        this.mContext = context;
        // This initial color is overwritten by setColor on every state update.
        color = mContext.getResources().getColor(R.color.taosku_4e);
        txtColorNor = getResources().getColor(R.color.taosku_text_nor_fg);
        txtColorSel = getResources().getColor(R.color.taosku_white);
        txtColorDisable = getResources().getColor(R.color.taosku_9);

        // Defaults; loadColorStyle at the end of init may replace bgSel.
        bgSel = R.drawable.taosku_prop_selected_bg;
        bgNor = R.drawable.taosku_prop_bg_nor;
        bgDisable = R.drawable.taosku_prop_disable_bg;

        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // Minimum size is 30 x 48 dp converted by screen_density, e.g. density 3 gives 90 x 144
        // px; long names wrap to two lines and are cut in the middle.
        tvDescProperty.setMinHeight((int) (30 * CommonUtils.screen_density));
        tvDescProperty.setMinWidth((int) (48 * CommonUtils.screen_density));
        tvDescProperty.setPadding(CommonUtils.SIZE_10, 0, CommonUtils.SIZE_10, 0);
        tvDescProperty.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);

        tvDescProperty.setGravity(Gravity.CENTER);
        tvDescProperty.setMaxLines(2);
        tvDescProperty.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        loadColorStyle();
    }

    public String getPropValueCaption() {
        return mPropValueCaption;
    }

    public void setPropValueCaption(String mPropValueCaption) {
        this.mPropValueCaption = mPropValueCaption;
    }


    public String getPropValueId() {
        return mPropValueId;
    }


    public void setPropValueId(String mPropValueId) {
        this.mPropValueId = mPropValueId;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    /**
     * The look reflects whichever of setSelected or setCanSelect ran last: setSelected(false)
     * paints the normal state even when canSelect is false, so a disabled look holds only if
     * setCanSelect(false) runs afterwards.
     */
    @Override
    public void setSelected(boolean selected) {
        isSelected = selected;

        if (isSelected) {
            updateState(SELECTED_STATE);
        } else {
            updateState(NOR_STATE);
        }
    }

    /**
     * Only bgSel is affected: generalStyle 3 and 1 pick alternate selected backgrounds, any other
     * value the default, and a null style keeps what init set.
     */
    private void loadColorStyle(){
        SkuColorStyle colorStyle = SkuConfigs.getColorStyle();
        if (null != colorStyle) {
            switch (colorStyle.generalStyle) {
                case 3:
                    bgSel = R.drawable.taosku_prop_selected_jhs_bg;
                    break;

                case 1:
                    bgSel = R.drawable.taosku_prop_selected_tmall_bg;
                    break;

                default:
                    bgSel = R.drawable.taosku_prop_selected_bg;
                    break;
            }
        }
    }

    /**
     * Each branch sets the text color, background, accessibility description, float window and
     * swatch; text, desc and colorPropValue are read at this moment, so set them before changing
     * state.
     */
    protected void updateState(int state) {
        switch (state) {
            case SELECTED_STATE:
                setColor(txtColorSel);
                this.setBackgroundResource(bgSel);
                setContentDescription(text);
                popDescWindow();
                setColorPropView();
                break;

            case NOR_STATE:
                setColor(txtColorNor);
                this.setBackgroundResource(bgNor);
                setContentDescription(text);
                dismissDescWindow();
                setColorPropView();
                break;

            case DISABLE_STATE:
                setColor(txtColorDisable);
                this.setBackgroundResource(bgDisable);
                // The disabled description is the label with the CANNOT_SELECT_CONTENT_DESC text
                // appended directly, with no separator.
                setContentDescription(text + CANNOT_SELECT_CONTENT_DESC);
                dismissDescWindow();
                setColorPropView();
                break;

            default:
                break;
        }
    }

    /**
     * Does nothing when desc is empty or the root view is not a FrameLayout; otherwise the window
     * is anchored to this view and hosted in the activity's content container.
     */
    private void popDescWindow() {
        if (!TextUtils.isEmpty(desc)) {

            //浮窗挂在根view的content容器上
            View parentView = getRootView();
            if (null != parentView && parentView instanceof FrameLayout) {
                FrameLayout decorView = (FrameLayout) parentView.findViewById(android.R.id.content);
                FloatWindow.make(decorView, this, desc).show();
                isShowDesc = true;
            }
        }
    }

    private void dismissDescWindow() {
        // Skipped when desc is empty or this view never showed a window, so unselecting a tag
        // without a window leaves any other window open.
        if (!TextUtils.isEmpty(desc) && isShowDesc) {
            isShowDesc = false;
            FloatWindow.dismiss();
        }
    }

    public boolean isCanSelect() {
        return canSelect;
    }

    public void setCanSelect(boolean canSelect) {
        this.canSelect = canSelect;
        if (canSelect) {
            updateState(NOR_STATE);
        } else {
            updateState(DISABLE_STATE);
        }
    }

    public String getImageUrl() {
        return imageurl;
    }

    public void setImageUrl(String url) {
        this.imageurl = url;
    }

    public String getText() {
        return text;
    }

    /**
     * The stored text feeds content descriptions, which refresh only on the next updateState.
     */
    public void setText(String name) {
        this.text = name;
        tvDescProperty.setText(name);
    }

    /**
     * The swatch shows only when colorPropValue is non-empty and the image background is a
     * GradientDrawable whose fill can be recolored; otherwise it is hidden.
     */
    public void setColorPropView() {
        if (!TextUtils.isEmpty(colorPropValue)
                && ivColorProperty.getBackground() instanceof GradientDrawable) {

            ivColorProperty.setVisibility(VISIBLE);
            ((GradientDrawable) ivColorProperty.getBackground()).setColor(ColorUtils.parseColor(colorPropValue));
        } else {
            ivColorProperty.setVisibility(GONE);
        }
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setColorPropValue(String colorPropValue) {
        this.colorPropValue = colorPropValue;
    }

    public String getColorPropValue() {
        return colorPropValue;
    }

    public SkuBaseNode.SkuPropertyValue getPropertyValue() {
        return propertyValue;
    }

    public void setPropertyValue(SkuBaseNode.SkuPropertyValue propertyValue) {
        this.propertyValue = propertyValue;
    }

    public int getColor() {
        return color;
    }

    /**
     * Besides storing the value, this recolors the label immediately.
     */
    public void setColor(int color) {
        this.color = color;
        tvDescProperty.setTextColor(color);
    }

    /**
     * Closes a window this view still shows, so it does not outlive the view.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        dismissDescWindow();
    }
}
