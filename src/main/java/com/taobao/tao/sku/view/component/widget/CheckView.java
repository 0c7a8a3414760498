/*
 * A selectable chip: a text view bound to one element whose selected flag it reads and flips
 * directly, so the element holds the selection state. updateUI sets the colors, background and
 * accessibility description from that flag. An optional sub-text view, shared with other chips,
 * shows the element's sub-text. bindData must run with a non-null element before click, checkOff
 * or isChecked, because those read the element without a null check.
 */
package com.taobao.tao.sku.view.component.widget;

import com.taobao.android.sku.R;

import com.taobao.tao.sku.config.SkuConfigs;
import com.taobao.tao.sku.config.SkuColorStyle;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.model.sku.BaseSkuInputComponent;
public class CheckView extends TextView {
    
    /**
     * Appended to the element text in the content description when the chip is selected, so screen
     * readers announce the state.
     */
    private static final String SELECT_CONTENT_DESC = "已选择";
    
    private int txtColorNor;
    private int txtColorSel;
    private int bgNor;
    private int bgSel;
    
    private BaseSkuInputComponent.Element mElement;
    private TextView mSubText;
    
    public CheckView(Context context) {
        super(context);
        init(context);
    }
    
    private void init(Context context) {
        txtColorNor = getResources().getColor(R.color.taosku_text_nor_fg);
        txtColorSel = getResources().getColor(R.color.taosku_white);
        // 设置TextView属性
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // The minimum size is converted from dp using the screen density; for example, a density
        // of 2.0 gives at least 60 by 96 pixels.
        setMinHeight((int) (30 * CommonUtils.screen_density));
        setMinWidth((int) (48 * CommonUtils.screen_density));
        setPadding(CommonUtils.SIZE_10, 0, CommonUtils.SIZE_10, 0);
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        setGravity(Gravity.CENTER);
        // Long labels wrap to two lines, and beyond that the middle is replaced by an ellipsis.
        setMaxLines(2);
        setEllipsize(TextUtils.TruncateAt.MIDDLE);
        setPadding(CommonUtils.SIZE_10, 0, CommonUtils.SIZE_10, 0);
        
        loadColorStyle();
    }
    
    /**
     * With a null element or empty text, the chip gets no label and no styling, but the element is
     * still stored.
     */
    public void bindData(BaseSkuInputComponent.Element element) {
        mElement = element;
        if (mElement != null && !TextUtils.isEmpty(mElement.text)) {
            setText(mElement.text);
            updateUI();
        }
    }
    
    
    /**
     * Only a selected element writes to the sub-text view; an unselected one leaves it untouched.
     * This matters because all chips of a widget share one view.
     */
    public void setSubText(TextView view) {
        
        mSubText = view;
        if (mSubText != null && mElement != null && mElement.selected) {
            if (!TextUtils.isEmpty(mElement.subText)) {
                mSubText.setText(mElement.subText);
                mSubText.setVisibility(VISIBLE);
            } else {
                // Hiding uses INVISIBLE and only from VISIBLE, so a view that is still GONE keeps
                // taking no space.
                if (mSubText.getVisibility() == VISIBLE) {
                    mSubText.setVisibility(INVISIBLE);
                }
            }
        }
        
    }
    
    /**
     * Flips the element's flag, then refreshes the sub-text from the element whether the chip
     * turned on or off, and returns the new state.
     */
    public boolean click() {
        if (mElement.selected) {
            checkOff();
        } else {
            mElement.selected = true;
            updateUI();
        }
        if (mSubText != null) {
            if (!TextUtils.isEmpty(mElement.subText)) {
                mSubText.setText(mElement.subText);
                mSubText.setVisibility(VISIBLE);
            } else {
                if (mSubText.getVisibility() == VISIBLE) {
                    mSubText.setVisibility(INVISIBLE);
                }
            }
        }
        return mElement.selected;
    }
    
    /**
     * Does nothing if the chip is already off, which avoids a needless redraw.
     */
    public void checkOff() {
        if (mElement.selected) {
            mElement.selected = false;
            updateUI();
        }
    }
    
    public boolean isChecked() {
        return mElement.selected;
    }
    
    /**
     * The defaults are set first so that a missing color style still leaves valid backgrounds.
     * Styles 1 and 3 pick alternate selected backgrounds; any other style uses the default.
     */
    private void loadColorStyle() {
        
        bgNor = R.drawable.taosku_prop_bg_nor;
        bgSel = R.drawable.taosku_prop_selected_bg;
        
        SkuColorStyle colorStyle = SkuConfigs.getColorStyle();
        if (colorStyle != null) {
            int generalStyle = colorStyle.generalStyle;
            switch (generalStyle) {
                case 1:
                    bgSel = R.drawable.taosku_prop_selected_tmall_bg;
                    break;
                case 3:
                    bgSel = R.drawable.taosku_prop_selected_jhs_bg;
                    break;
                default:
                    bgSel = R.drawable.taosku_prop_selected_bg;
                    break;
            }
        }
    }
    
    /**
     * Skipped for a null element or empty text, the same condition bindData uses.
     */
    private void updateUI() {
        
        if (mElement != null && !TextUtils.isEmpty(mElement.text)) {
            String name = mElement.text;
            if (mElement.selected) {
                setTextColor(txtColorSel);
                setBackgroundResource(bgSel);
                setContentDescription(name + SELECT_CONTENT_DESC);
            } else {
                setTextColor(txtColorNor);
                setBackgroundResource(bgNor);
                setContentDescription(name);
            }
        }
    }
}
