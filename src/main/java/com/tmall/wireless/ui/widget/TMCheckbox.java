/*
 * Wraps a platform CheckBox in a RelativeLayout whose size is fixed by the checkbox width and
 * height declared in XML, plus padding, and widens the touch area into that padding. Construction
 * reads the attributes, builds and adds the child, and then posts the touch-delegate setup so that
 * it runs later rather than during construction, when the child has no bounds yet. The checked
 * state, enabled state and change listener are all forwarded to the child.
 */
package com.tmall.wireless.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.TouchDelegate;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import com.tmall.wireless.search.R;

public class TMCheckbox extends RelativeLayout {
	private CheckBox checkBox;
	/**
	 * Resource id from the button attribute, or -1 when none is given. When set, it is shown as
	 * the child's background instead of its button image.
	 */
	private int buttonResid;

	//checkbox 宽、高
	private float checkBoxWidth;
	private float checkBoxHeight;

	public TMCheckbox(Context context) {
		this(context, null);
	}

	public TMCheckbox(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TMCheckbox(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(attrs);
	}

	private void init(AttributeSet attrs) {
		if (attrs != null) {
			TypedArray typedArray = null;
      try {
        typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TMCheckbox);
        buttonResid = typedArray.getResourceId(R.styleable.TMCheckbox_button, -1);
        checkBoxWidth = typedArray.getDimension(R.styleable.TMCheckbox_layout_width,
            -1);
        checkBoxHeight = typedArray.getDimension(R.styleable.TMCheckbox_layout_height,
            -1);
      } finally {
        if (typedArray != null) {
          typedArray.recycle();
        }
      }
		}
    // With null attrs both fields stay 0 rather than -1, so no exception is thrown and the view
    // measures to its padding alone.
    if (checkBoxWidth == -1 || checkBoxHeight == -1) {
			throw new RuntimeException("The width or height of checkbox has not been set!");
		}
		checkBox = new CheckBox(getContext());
		// The child fills this layout's area inside the padding, which onMeasure fixes at the
		// declared checkbox size.
		RelativeLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		params.addRule(CENTER_IN_PARENT, TRUE);
		checkBox.setLayoutParams(params);
		if (buttonResid != -1) {
			/**
			 * 去掉系统checkbox自带的按钮图，改用背景资源显示
			 */
			checkBox.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
			checkBox.setBackgroundResource(buttonResid);
		}
		addView(checkBox);
		/**
		 * 按padding扩充点击区域
		 */
		post(new Runnable() {
			@Override
			public void run() {
				// Grows the child's hit rectangle by each side's padding. For example, a 40x40
				// child with 10px padding all round gets a 60x60 touch area covering this whole
				// view, and touches there are forwarded to the child.
				Rect bounds = new Rect();
				checkBox.getHitRect(bounds);
				bounds.top -= getPaddingTop();
				bounds.bottom += getPaddingBottom();
				bounds.left -= getPaddingLeft();
				bounds.right += getPaddingRight();
        setTouchDelegate(new TouchDelegate(bounds, checkBox));
			}
		});
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Ignores the parent's specs and always measures exactly the declared size plus padding.
		// For example, a width of 48.6px with 8px left and right padding gives 64px, because the
		// cast drops the fraction.
		super.onMeasure(
				MeasureSpec.makeMeasureSpec((int) checkBoxWidth + getPaddingLeft() + getPaddingRight(),
						MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec((int) checkBoxHeight + getPaddingTop() + getPaddingBottom(),
						MeasureSpec.EXACTLY));
	}

	public void setChecked(boolean checked) {
		checkBox.setChecked(checked);
	}

	public boolean isChecked() {
		return checkBox.isChecked();
	}

  @Override
	public void setEnabled(boolean enabled) {
		// Both the wrapper and the child are toggled, so the child stops taking clicks and draws
		// its disabled state together with the wrapper.
		super.setEnabled(enabled);
		checkBox.setEnabled(enabled);
	}

	public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
		checkBox.setOnCheckedChangeListener(listener);
	}
}
