/*
 * Turns a template element into an editable single-line field whose behaviour depends on its view
 * type. A month field opens a year/month picker on click instead of taking input. A num field gets
 * a card-number key listener. Password and payword fields add watchers that work with the window's
 * password service. inflateView creates the EditText and loads the clear icon; fillElementView
 * then wires listeners, hint, value, input type, focus and any stored selection. Each text change
 * reaches afterTextChanged, which runs the oninput script or callback once per distinct text and
 * refreshes the clear icon, which onTouch hit-tests to empty the field.
 */
package com.alipay.android.app.template.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.app.resource.ResourceLookup;
import com.alipay.android.app.template.ScriptPropertyType;
import com.alipay.android.app.template.TScriptConfigHelper;
import com.alipay.android.app.template.TemplatePasswordService;
import com.alipay.android.app.template.TemplateWindow;
import com.alipay.android.app.template.YearMonthPickerDialog;
import com.alipay.android.app.template.util.CardNoKeyListener;
import com.alipay.android.app.template.util.TemplateLayoutParams;
import com.alipay.android.app.template.util.UiUtil;
import com.alipay.android.app.template.view.LayoutType;
import com.alipay.android.app.template.view.ViewType;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * TextWatcher implement is for call TemplateWindow.callJsMethod method
 * */
public class TEditText extends TLabel implements TextWatcher {

	/**
	 * The same object as mTextView once inflateView has run; destroy sets both to null.
	 */
	protected EditText			editText;
	/**
	 * Set by requestFocus or by the parsed focus flag; fillElementView takes focus from it only
	 * when no ancestor uses LayoutType.NONE.
	 */
	private boolean				focusRequested;
	/**
	 * Picker state for month fields. getValue reads startDate only when it has four characters,
	 * showYearMonthPicker parses both strings as integers to preset the dialog, and a tap on the
	 * clear icon resets both to empty.
	 */
	String startDate = "";
	String endDate = "";
	/**
	 * Name of a script function set through setOninput; used only when the parsed onInputScript is
	 * empty.
	 */
	private String				onInputCallback						= "";
	private Drawable            clearIcon                           = null;
	private boolean             clearIconVisible             = false;
	/**
	 * Blocks re-entry into the oninput dispatch while a script runs, so a script that rewrites the
	 * text does not trigger itself again.
	 */
	private boolean             dispatchingText              = false;
	/**
	 * Kept so a second click while the picker is showing does not open another one.
	 */
	private Dialog              pickerDialog                = null;

	/**
	 * Clear icon bounds in view coordinates, recomputed on each touch while the icon is visible
	 * and read by the hit test in onTouch.
	 */
	private int iconLeft;
	private int iconRight;
	private int iconTop;
	private int iconBottom;
	/**
	 * Script-set selection, where -1 means unset; it is applied only when end is greater than
	 * start and start is at least 0.
	 */
	private int selectionStartIndex = -1;
	private int selectionEndIndex = -1;

	/**
	 * Pairs the view used for keyboard calls with whether that view belongs to a dialog, as built
	 * by getKeyboardTarget.
	 */
	class KeyboardTarget {
		View view;
		boolean isDialog;
	}

	public TEditText(TemplateLayoutParams layoutParams, TemplateWindow window) {
		super(layoutParams, window);
	}

	@Override
	void inflateView(Activity context) {
		editText = new EditText(context);
		// mTextView must point at the EditText so TLabel's shared code works on this field;
		// mLastText starts from the parsed text so afterTextChanged reacts only to real changes.
		mTextView = editText;
		mProparser.view = mTextView;
		mLastText = mProparser.text;

		int id = ResourceLookup.getResourceId(context, "template_clean_icon",
				"drawable", "com.alipay.android.app.dev.demo");
		clearIcon = UiUtil.getPaddingDrawable(Color.WHITE, id, context.getResources());
	}

	/**
	 * Payword and disabled fields never get the icon here. Otherwise the clear icon is the right
	 * compound drawable only while the field has text, and the touch listener is attached so
	 * onTouch can catch taps on it.
	 */
	private void updateClearIcon() {
		if (mProparser.viewType != ViewType.payword && !mProparser.isDisabled) {
			if (TextUtils.isEmpty(editText.getText())
					|| (clearIcon == null)) {// Empty string or icon is null

				clearIconVisible = false;
				editText.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                        null);
				return;
			}
			clearIconVisible = true;
			editText.setOnTouchListener(this);
			editText.setCompoundDrawablesWithIntrinsicBounds(null, null, clearIcon, null);
		}
	}

	@Override
	public void fillElementView(Activity context) {
		editText.setBackgroundDrawable(null);
		editText.setCursorVisible(true);
        try {
            // Reflectively sets TextView's private cursor drawable resource to 0; any exception is
            // swallowed, so the field still works where that member is absent.
            Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
            f.setAccessible(true);
            f.set(mTextView, 0);
        } catch (Exception e) {
        }

		super.fillElementView(context);
		// Month fields are neither focusable nor typed into; a click reaches onClick, which opens
		// the year/month picker.
		if (mProparser.viewType == ViewType.month) {
			editText.setCursorVisible(false);
			editText.setFocusable(false);
			editText.setClickable(true);
			editText.setOnClickListener(this);
		} else {
			if (mProparser.viewType == ViewType.num && editText != null) {
				editText.setKeyListener(CardNoKeyListener.getInstance());
			}
			editText.setFocusable(!mProparser.isDisabled);
			editText.setOnTouchListener(this);
			// The click and focus listeners are attached only when the window provides a template
			// keyboard service.
			if (mWindow.getTemplateKeyboardService() != null) {
				editText.setOnClickListener(new EditTextClickListener(this));
				editText.setOnFocusChangeListener(new EditTextFocusListener(this));
			}

			updateClearIcon();
		}
		editText.setSingleLine();
		editText.setHorizontallyScrolling(true);
		editText.getViewTreeObserver().addOnGlobalLayoutListener(this);

		// Set hint text value
		if (!TextUtils.isEmpty(mProparser.hint)) {
			mTextView.setHint(markUp(mProparser.hint));
		}

		if (!TextUtils.isEmpty(mProparser.value))
			mTextView.setText(markUp(mProparser.value));

		if (mProparser.viewType == ViewType.password) {
			editText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
			editText.setTransformationMethod(PasswordTransformationMethod
					.getInstance());
		}

		// Watchers are added only when the window has a password service; password uses
		// TPasswordTextWatcher and payword uses TSimplePasswordTextWatcher.
		if ((mProparser.viewType == ViewType.password || mProparser.viewType == ViewType.payword)
				&& mWindow.getTemplatePasswordService() != null) {
			if (mProparser.viewType == ViewType.password) {
				mTextView.addTextChangedListener(new TPasswordTextWatcher(this));
			} else {
				mTextView.addTextChangedListener(new TSimplePasswordTextWatcher(this));
			}
		}

		mTextView.addTextChangedListener(this);
		// The flag persists, so focus requested by script before this fill still takes effect
		// here.
		focusRequested = (focusRequested || mProparser.isFocus);
		// only take focus when no ancestor uses LayoutType.NONE
		if (focusRequested && hasFlowLayout()) {
			requestFocus();
		}

		// Disabled fields end with no compound drawable and the icon marked hidden, so onTouch
		// ignores the icon area.
		if (mProparser.isDisabled) {
			clearIconVisible = false;
			editText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		}

		// set safe input if don't use system keyboard
		if (!mWindow.isDefaultKeyboard()
				&& !UiUtil.isUseDefaultKeyboard(getElementType(),
						mProparser.keyboard)) {
			UiUtil.setSafeKeyboardSoftInput(context, editText);
		}

		// Applies a selection that script stored before the view was filled.
		if (selectionEndIndex > selectionStartIndex && selectionStartIndex >= 0){
			editText.setSelection(selectionStartIndex, selectionEndIndex);
		}
	}

	/**
	 * Returns true only when this element and every ancestor have a layout type other than
	 * LayoutType.NONE; the walk stops at the first NONE ancestor, leaving parent non-null and the
	 * result false.
	 */
	private boolean hasFlowLayout() {
	    boolean ret = false;
	    if (mProparser.layoutType != LayoutType.NONE) {
	        TElement parent = getParentElement();
            while (parent != null) {
                if (parent.getProparser().layoutType == LayoutType.NONE) {
                    break;
                }
                parent = parent.getParentElement();
            }
            if (parent == null) {
                ret = true;
            }
	    }
	    return ret;
	}

	/**
	 * When the window uses the system keyboard, or this element's type and keyboard attribute ask
	 * for it, the template keyboard is hidden if active and the system keyboard is shown, after
	 * 600 ms if fillView has not yet run. Otherwise the system keyboard is hidden and the template
	 * keyboard is shown on the body content, the full-screen keyboard parent or the dialog layout.
	 * Before fillView that is deferred 600 ms through a posted task; afterwards it waits 200 ms
	 * only if a system keyboard was just hidden.
	 */
	void showKeyboard2() {
		if (mWindow == null || mProparser.isDisabled){// 设置disable时不自动获取焦点
			return;
		}
		if (mWindow.isDefaultKeyboard()
				|| (!mWindow.isDefaultKeyboard() && UiUtil.isUseDefaultKeyboard(getElementType(),
						mProparser.keyboard))) {
			if (!mWindow.isDefaultKeyboard()) {
				mWindow.getTemplateKeyboardService().hideKeyboard(getKeyboardTarget().view);
			}
			int delay = 600;
			if (mWindow.isExecutedFillView()) {
				delay = 0;
			}
			mWindow.getDefaultKeyboardService().showKeyboard(editText, null, null, null, false, delay);
		} else {
		    boolean needAddKeyboard = false;
		    KeyboardTarget kbTarget = getKeyboardTarget();
			View tv = kbTarget.view;
			boolean isDialog = kbTarget.isDialog;
			boolean hide = mWindow.getDefaultKeyboardService().hideKeyboard(tv);

            // A keyboard needs adding to the content view only for a body that is neither a dialog
            // nor full screen.
            if (!isDialog && !mWindow.getBodyElement().isFullscreen()) {
                needAddKeyboard = true;
            }

			View content = null;
			if (!isDialog) {
				if (mWindow.getBodyElement().isFullscreen()) {
					content = mWindow.getKeyboardParentView();
				} else {
					content = tv.findViewById(android.R.id.content);
				}
			} else {// dialog
				content = tv.findViewById(ResourceLookup
						.getId("dialog_linear_layout"));
			}

            if (!mWindow.isExecutedFillView()) {
                editText.postDelayed(
                        new EditTextShowKeyboardTask(this, content, needAddKeyboard, tv, isDialog), 600);
            } else {
				int delay = 0;
				if (hide) {
					delay = 200;
				}
				// When no keyboard is added, a null content view is replaced by the main layout
				// through resolveKeyboardParent.
				View view = needAddKeyboard ? content : resolveKeyboardParent(content, tv);
				mWindow.getTemplateKeyboardService().showKeyboard(editText, UiUtil
								.getKeyboardType(getElementType()), tv,
								view, isDialog, delay);
				if (UiUtil.isGTP8600()) {
					editText.postDelayed(new EditTextHideKeyboardTask(this), 200);
				}
			}
		}
	}

	/**
	 * When content is null, finds the main layout under tv, stores it as the window's keyboard
	 * parent and returns the window's keyboard parent view; otherwise returns content unchanged.
	 * The cast requires that layout to be a LinearLayout.
	 */
	final View resolveKeyboardParent(View content, View tv) {
		if (content == null) {
			int resId = ResourceLookup.getResourceId(mWindow.getContext(),
					"flybird_main_layout", "id",
					"com.alipay.android.app");
			LinearLayout root = (LinearLayout) tv
					.findViewById(resId);
			mWindow.setKeyboardParent(root);
			content = mWindow.getKeyboardParentView();
		}
		return content;
	}

	/**
	 * Walks up to the nearest body or dialog ancestor. For a dialog with a current root layout the
	 * target is that layout with isDialog true; otherwise it is the activity's decor view. A body
	 * or dialog ancestor must exist, since e is dereferenced after the loop.
	 */
	final KeyboardTarget getKeyboardTarget() {
		KeyboardTarget kbTarget = new KeyboardTarget();
		TElement e = getParentElement();
		while (e != null) {
			ViewType type = e.getElementType();
			if (type == ViewType.body || type == ViewType.dialog) {
				break;
			}
			e = e.getParentElement();
		}

        boolean dialog = false;
        View dialogView = null;
		if (e.getElementType() == ViewType.dialog) {
			TDialog dialogElement = (TDialog) e;
			dialogView = dialogElement.getCurrentRootLayout();
			dialog = (dialogView != null);
		}

		View tv = !dialog ? mWindow.getContext().getWindow().getDecorView() : dialogView;
		kbTarget.view = tv;
		kbTarget.isDialog = dialog;
		return kbTarget;
	}

	@Override
	protected void setEnabled(boolean b) {
		if (!b) {
			editText.setKeyListener(null);
			clearIconVisible = false;
			editText.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
					null);
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (clearIconVisible && (clearIcon != null)) {
			int ww = getWidth();
			int hh = getHeight();
			int iconW = clearIcon.getIntrinsicWidth();
			int iconH = clearIcon.getIntrinsicHeight();
			iconLeft = ww - iconW - (iconW / 4);
			iconTop = (hh - iconH) / 2;
			iconRight = iconLeft + iconW;
			iconBottom = iconTop + iconH;
		}

		// iconLeft stays 0 until the bounds are first computed, which keeps the hit test off.
		if (iconLeft > 0 && clearIconVisible) {
			float x = event.getX();
			float y = event.getY();
			if ((x >= iconLeft && x <= iconRight) // inside horizontally
					&& (y >= iconTop && y <= iconBottom)) {// inside vertically
				if (event.getAction() == MotionEvent.ACTION_UP){// clear icon has
																		// been clicked
						startDate = endDate = "";
					// setText runs afterTextChanged, which fires oninput for the new empty text
					// and hides the icon.
					editText.setText("");
				}
				return true;
			}
		}
		return super.onTouch(v, event);
	}

	@Override
	public void onClick(View v) {
		if (mProparser.viewType == ViewType.month) {
			showYearMonthPicker();
			mWindow.hiddenKeyboardService(getKeyboardTarget().view, true);
		} else {
			super.onClick(v);
		}
	}

	/**
	 * Presets the dialog from the stored dates when startDate is non-empty, so both strings must
	 * then parse as integers, and otherwise from the current date. The shown dialog is kept so
	 * repeated clicks are ignored while it is open.
	 */
	private void showYearMonthPicker() {
		if (pickerDialog != null && pickerDialog.isShowing()) {
			return;
		}

		YearMonthPickerDialog datePickerUtil = new YearMonthPickerDialog(
				"有效期", mWindow.getContext());

		datePickerUtil.setPositiveListener(new BackClickListener(this, datePickerUtil));
		datePickerUtil.setNegativeListener(new EditTextDismissListener(this));

		if (startDate != null && startDate.length() > 0) {
			datePickerUtil.setStartPickDate(Integer.valueOf(startDate),
					Integer.valueOf(endDate));
		} else {
			datePickerUtil.setCurrentDate();
		}
		pickerDialog = datePickerUtil.show();
	}

	@Override
	public void requestFocus(){
		if (!mProparser.isDisabled){
			focusRequested = true;
			if (mWindow.isExecutedOnload()) {
				editText.requestFocus();
				showKeyboard2();
			}
		}
	};

	@Override
	public void clearFocus() {
		mWindow.hiddenKeyboardService(getKeyboardTarget().view, true);
	}

	@Override
	public String getValue() {
		String value = null;
		if (mProparser.viewType == ViewType.month
				&& !TextUtils.isEmpty(startDate)
				&& startDate.length() == 4) {
			value = endDate + startDate.substring(2, 4);
		} else {

			TemplatePasswordService passwordService = mWindow
					.getTemplatePasswordService();
			if (passwordService != null
					&& mProparser.viewType == ViewType.password) {
				value = passwordService.getText(this.hashCode());

			} else {
				value = super.getValue();
			}
		}
		return value;
	}

	@Override
	protected void setDefaultBackground() {
	}

	@Override
	public void putJsConfig(TScriptConfigHelper scriptConfig, String key)
			throws NoSuchMethodException {
		super.putJsConfig(scriptConfig, key);

		Class<? extends TEditText> clazz = getClass();
		scriptConfig.putFieldConfig(key, "selectionStart",
				clazz.getMethod("getSelectionStart"),
				clazz.getMethod("setSelectionStart", int.class));

		scriptConfig.putFieldConfig(key, "selectionEnd",
				clazz.getMethod("getSelectionEnd"),
				clazz.getMethod("setSelectionEnd", int.class));

		scriptConfig.putMethodConfig(key, "setSelectionRange",
				clazz.getMethod("setSelectionRange", int.class, int.class));

		Method setHolder = clazz.getMethod("setPlaceHolder", String.class);
		Method getHolder = clazz.getMethod("getPlaceHolder");
		scriptConfig.putFieldConfig(key, "placeholder", getHolder, setHolder);

		scriptConfig.putFieldConfig(key, "oninput", null,
				clazz.getMethod("setOninput", String.class));

		Method inputMethod = clazz.getMethod("input");
		scriptConfig.putMethodConfig(key, "input", inputMethod);

        Method encryptValue = clazz.getMethod("encryptedValue");
        scriptConfig.putFieldConfig(key, "encryptValue", encryptValue, null);
	}

	/**
	 * getter & setter of field & method
	 */

	public String encryptedValue() {
		String encryptValue;

        TemplatePasswordService passwordService = mWindow.getTemplatePasswordService();
        if (passwordService != null
                && (mProparser.viewType == ViewType.payword || mProparser.viewType == ViewType.password)) {
            encryptValue = passwordService.getText(this.hashCode());
        } else {
            encryptValue = getValue();
        }
		return encryptValue;
	}

	/**
	 * Lets script fire the oninput handler without a text change; unlike afterTextChanged it
	 * neither compares with mLastText nor sets dispatchingText.
	 */
	public void input() {
		runOnInputScript();
	}

	public void setOninput(String funcName) {
		onInputCallback = funcName;
	}

	public String getPlaceHolder() {
		return mProparser.hint;
	}

	/**
	 * The hint is stored for fillElementView and pushed to the view only after onload; the live
	 * update uses the raw string, without markUp.
	 */
	public void setPlaceHolder(String placeHolder) {
		mProparser.hint = placeHolder;
		if (mWindow.isExecutedOnload()) {
			editText.setHint(placeHolder);
		}
	}

	/**
	 * Stores the index; the selection is applied only after onload and when the pair forms a range
	 * with end above start and start at least 0, so start and end can be set in either order.
	 */
	public void setSelectionStart(int index) {
		selectionStartIndex = index;
		if (editText != null && mWindow.isExecutedOnload() && selectionEndIndex > selectionStartIndex && selectionStartIndex >= 0) {
			editText.setSelection(selectionStartIndex, selectionEndIndex);
		}
	}

	public void setSelectionEnd(int index) {
		selectionEndIndex = index;
		if (editText != null && mWindow.isExecutedOnload() && selectionEndIndex > selectionStartIndex && selectionStartIndex >= 0) {
			editText.setSelection(selectionStartIndex, selectionEndIndex);
		}
	}

	public int getSelectionStart() {
		return selectionStartIndex;
	}

	public int getSelectionEnd() {
		return selectionEndIndex;
	}

	@Override
	public void setValue(String value) {
		if (TextUtils.equals(value, "undefined")) {
			return;
		}
		mLastText = value;

		super.setValue(value);
	}

	@Override
	protected int getDefaultGravity() {
		return Gravity.LEFT | Gravity.CENTER_VERTICAL;
	}

	/**
	 * Unlike the single setters, this stores nothing until the view exists, and after onload it
	 * applies any unequal pair without checking order or sign; EditText.setSelection throws for
	 * indexes outside the text.
	 */
	public void setSelectionRange(int selectionStart, int selectionEnd) {
		if (editText != null) {
			selectionStartIndex = selectionStart;
			selectionEndIndex = selectionEnd;
			if (mWindow.isExecutedOnload()){
				if (selectionStart != selectionEnd){
					editText.setSelection(selectionStart, selectionEnd);
				}
			}
		}
	}

	////////////////////////implement of TextWatcher///////////////////////

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (mWindow == null || mProparser == null) {
			return;
		}
		if (!dispatchingText) {
			if ((s != null) && (!TextUtils.equals(mLastText, s.toString()))) {
				mLastText = s.toString();
				dispatchingText = true;
				if (!TextUtils.isEmpty(mProparser.onInputScript)) {
					mWindow.executePropertyScript(mProparser.onInputScript, ScriptPropertyType.oninput);
				} else if (!TextUtils.isEmpty(onInputCallback)) {
					mWindow.callJsMethod(onInputCallback, null);
				}
				dispatchingText = false;
			}
		}
		updateClearIcon();
	}

    private void runOnInputScript() {
        if (!TextUtils.isEmpty(mProparser.onInputScript)) {
            mWindow.executePropertyScript(mProparser.onInputScript, ScriptPropertyType.oninput);
        } else if (!TextUtils.isEmpty(onInputCallback)) {
            mWindow.callJsMethod(onInputCallback, null);
        }
    }

	@Override
	public void destroy() {
		// remove password value corresponding to this control when destroying it
		TemplatePasswordService passwordService = mWindow
				.getTemplatePasswordService();
		if (passwordService != null) {
			passwordService.clear(this.hashCode());
		}
		this.editText = null;
		this.mTextView = null;
		clearIcon = null;
		super.destroy();
	}
}
