/*
 * A text button for one property value that tracks two flags, selected and selectable. It shows
 * one of three looks (selected, normal or disabled), with updateState setting the text color,
 * background drawable and accessibility description together. setSelected and setCanSelect each
 * overwrite the look with the state they imply, so whichever is called last decides what is shown.
 * The selected background can be swapped through ColorStyleProvider during construction; the other
 * colors and drawables are fixed resources.
 */
package com.taobao.tao.sku.view.property.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.sku.R;
import com.taobao.tao.detail.util.AppContext;
import com.taobao.tao.sku.style.ColorStyle;
import com.taobao.tao.sku.style.ColorStyleProvider;

public class PropValueView extends TextView {


	/**
	 * Only stored and returned; nothing in this class draws it.
	 */
	private String imageurl;
	/**
	 * Cached caption used as the prefix of each state's content description. Until setText runs,
	 * the description is just the state suffix.
	 */
	private String text = "";
	/**
	 * Last text color applied through setColor. init fills it from a resource but does not apply
	 * it.
	 */
	private int color;

	private final String mSelectContentDesc = "已选择";
	private final String mCanNotSelectContentDesc = "不可选择";

	private int txtColorNor, txtColorSel, txtColorDisable;
	private int bgNor, bgSel, bgDisable;

	/**
	 * These constants serve only as the switch keys of updateState.
	 */
	private final int SELECTED_STATE = 1;
	private final int NOR_STATE = 2;
	private final int DISABLE_STATE = 3;

	public PropValueView(Context context) {
		super(context);

		init(context);
	}

	public PropValueView(Context context, AttributeSet attrs) {
		super(context, attrs);

		init(context);
	}

	public PropValueView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);


		init(context);
	}

	/**
	 * Shared by all three constructors.
	 */
	private void init(Context context) {
		color = context.getResources().getColor(R.color.taosku_4e);

		txtColorNor = getResources().getColor(R.color.taosku_text_nor_fg);
		txtColorSel = getResources().getColor(R.color.taosku_white);
		txtColorDisable =  getResources().getColor(R.color.taosku_9);

		bgSel = R.drawable.taosku_prop_selected_bg;
		bgNor = R.drawable.taosku_prop_bg_nor;
		bgDisable = R.drawable.taosku_prop_disable_bg;

		setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

		// Minimums are converted from dp, e.g. a density of 2.0 gives 60 px height and 96 px
		// width.
		setMinHeight((int) (30 * AppContext.screen_density));
		setMinWidth((int)(48 * AppContext.screen_density));
		setPadding(AppContext.SIZE_10, 0, AppContext.SIZE_10, 0);
		setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
		setGravity(Gravity.CENTER);

		// Long captions wrap to two lines and are then shortened in the middle.
		setMaxLines(2);
		setEllipsize(TextUtils.TruncateAt.MIDDLE);

		// Runs last so it can replace the default selected background set above.
		loadColorStyle();
	}

	private String mPropValueCaption="";
	private String mPropValueId;

	public String getPropValueCaption() {
		return mPropValueCaption;
	}

	public void setPropValueCaption(String caption) {
		mPropValueCaption=caption;
	}

	public String getPropValueId() {
		return mPropValueId;
	}

	public void setPropValueId(String propValueId) {
		mPropValueId=propValueId;
	}

	private boolean isSelected = false;
	/**
	 * Both flags start false, and no state look is applied until setSelected or setCanSelect is
	 * called.
	 */
	private boolean canSelect = false;

	@Override
	public boolean isSelected() {
		return isSelected;
	}

	@Override
	public void setSelected(boolean selected) {
		this.isSelected=selected;
		if(selected){
			updateState(SELECTED_STATE);
		} else {
			updateState(NOR_STATE);
		}
	}

	private void loadColorStyle() {
		ColorStyle colorStyle = ColorStyleProvider.getColorStyle();
		// A null style keeps the default selected background assigned in init.
		if(colorStyle != null){
			// generalStyle: 1 = Tmall, 3 = JHS, anything else uses the default style
			switch (colorStyle.generalStyle){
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

	private void updateState(int state){
		// A value other than the three constants changes nothing.
		switch (state){
			case SELECTED_STATE:
				setColor(txtColorSel);
				setBackgroundResource(bgSel);
				setContentDescription(text + mSelectContentDesc);
				break;
			case NOR_STATE:
				setColor(txtColorNor);
				setBackgroundResource(bgNor);
				setContentDescription(text);
				break;
			case DISABLE_STATE:
				setColor(txtColorDisable);
				setBackgroundResource(bgDisable);
				setContentDescription(text + mCanNotSelectContentDesc);
				break;
		}
	}
	
	public boolean isCanSelect() {
		return canSelect;
	} 
	
	public void setCanSelect(boolean can) {
		// Enabling resets to the normal look but leaves isSelected alone. For example, a selected
		// view given setCanSelect(true) looks normal while isSelected() still returns true.
		this.canSelect = can;
		if (can) {
			updateState(NOR_STATE);
		} else {
			updateState(DISABLE_STATE);
		}
	}

	public String getImageUrl() {
		return imageurl;
	}

	public void setImageUrl(String url) {
		this.imageurl=url;
	}

	@Override
	public String getText() {
		return text;
	}

	public void setText(String text) {
		// Only this String overload updates the cached caption used in descriptions.
		this.text=text;
		super.setText(text);
	}
	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color=color;
		setTextColor(color);
	}

}
