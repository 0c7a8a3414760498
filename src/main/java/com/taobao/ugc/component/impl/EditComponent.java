/*
 * Text input component for the publishing form. setContext binds the style first and then the
 * data. bindStyle turns the style JSON into an EditStyle that sets the length filter, hint,
 * colors, line limits, letter counter and focus behaviour, and bindData fills in the initial text.
 * The component is its own TextWatcher, so every change refreshes the "n / max" counter. isValid
 * enforces minLength, and publish merges the text into the shared data. A global layout listener
 * on the Activity's decor view is added at construction and removed in onDestory.
 */
package com.taobao.ugc.component.impl;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.ugc.component.AndroidContext;
import com.taobao.android.ugc.component.BaseComponent;
import com.taobao.android.ugc.component.IComponentContext;
import com.taobao.android.ugc.component.OnPublishListener;
import com.taobao.ugc.R;
import com.taobao.ugc.component.ComponentBinder;
import com.taobao.ugc.component.input.data.EditData;
import com.taobao.ugc.component.input.style.EditStyle;
import com.taobao.ugc.framework.UGCContainerActivity;
import com.taobao.ugc.log.AppLogger;
import com.taobao.ugc.utils.ToastUtils;
import com.taobao.ugc.utils.ViewPropertyUtils;

public class EditComponent extends BaseComponent implements TextWatcher, ComponentBinder<EditStyle> {

	private EditText editText;
	private View rootView;
	private TextView voiceView;
	private TextView letterCountView;
	private EditStyle editStyle;
	/**
	 * Read from the AndroidContext on focus, only when voice input is on and the context is a
	 * UGCContainerActivity; otherwise it keeps its previous value.
	 */
	private String trackId;
	/**
	 * Set true by showSpeechBoard and showKeyBoardAndSpeech, and false by hideSpeechBoard and
	 * hideKeyBoard.
	 */
	private boolean speechBoardShown = false;

	public EditComponent(AndroidContext context) {
		super(context);
		initViews();
	}

	private void initTrackId(Context context) {
		Context ctx = getContext();
		if (ctx instanceof UGCContainerActivity) {
			UGCContainerActivity activity = (UGCContainerActivity) ctx;
			activity.getFragmentView();
			trackId = getAndroidContext().getTrackId();

		}

	}

	private void initViews() {
		rootView = LayoutInflater.from(getContext()).inflate(R.layout.ugc_edit_component, null);

		editText = (EditText) rootView.findViewById(R.id.ugc_edit);
		registerLayoutListener();
		letterCountView = (TextView) rootView.findViewById(R.id.ugc_letter_hint);
		editText.addTextChangedListener(this);
	}

	/**
	 * Set only when the context is an Activity; onDestory checks it for null before removing the
	 * listener.
	 */
	private View decorView;
	/**
	 * 当键盘弹出隐藏的时候会 调用此方法。
	 */
	private ViewTreeObserver.OnGlobalLayoutListener l = new ViewTreeObserver.OnGlobalLayoutListener() {
		@Override
		public void onGlobalLayout() {
			AppLogger.d("SSSS", "onGlobalLayout");
			InputMethodManager im = (InputMethodManager) getContext().getApplicationContext()
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			// Works only while the field has focus. The gap between the root view height and the
			// bottom of the visible frame approximates the keyboard height, for example 1920 -
			// 1200 = 720.
			if (editText != null && editText.hasFocus()) {
				int bottom = getVisibleFrameBottom();
				int softInputHeight = Math.abs((decorView.getRootView().getHeight() - bottom));
			}
		}
	};

	private void registerLayoutListener() {
		AppLogger.d("SSSS", "setListenerToRootView");
		Context ctx = getContext();
		if (ctx instanceof Activity) {
			decorView = ((Activity) ctx).getWindow().getDecorView();
			decorView.getViewTreeObserver().addOnGlobalLayoutListener(l);
		}

	}

	/**
	 * Casts the context to Activity. Its only caller is the layout listener, which is registered
	 * only for an Activity context.
	 */
	private int getVisibleFrameBottom() {
		Rect r = new Rect();
		Activity activity = (Activity) getContext();
		activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
		return r.bottom;
	}

	@Override
	public void onDestory() {
		super.onDestory();
		if (decorView != null) {
			// removeOnGlobalLayoutListener exists from API 16 on; older releases only offer
			// removeGlobalOnLayoutListener.
			if (Build.VERSION.SDK_INT >= 16) {
				decorView.getViewTreeObserver().removeOnGlobalLayoutListener(l);
			} else {
				decorView.getViewTreeObserver().removeGlobalOnLayoutListener(l);
			}

		}
	}

	public void showSpeechBoard() {
		if (this.editText != null) {
			this.speechBoardShown = true;
			// Setting the selection to its own start collapses any selected range into a cursor.
			this.editText.setSelection(this.editText.getSelectionStart());
		}
	}

	public void showKeyBoardAndSpeech() {
		if (this.editText != null) {
			this.speechBoardShown = true;
			this.editText.setSelection(this.editText.getSelectionStart());
			InputMethodManager im = (InputMethodManager) getContext().getApplicationContext()
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			// 得到InputMethodManager的实例
			im.showSoftInput(editText, 0);
		}
	}

	private void showInputMethod() {
		InputMethodManager im = (InputMethodManager) getContext().getApplicationContext().getSystemService(
				Context.INPUT_METHOD_SERVICE);
		// 得到InputMethodManager的实例
		im.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
	}

	public void hideSpeechBoard() {
		this.speechBoardShown = false;
	}

	public void hideKeyBoard() {
		this.speechBoardShown = false;
		InputMethodManager im = (InputMethodManager) getContext().getApplicationContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// This toggles the keyboard rather than simply hiding it; HIDE_NOT_ALWAYS lets the hide
		// apply unless the keyboard was forced open.
		im.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}

	@Override
	public void setContext(IComponentContext context) {
		super.setContext(context);
		// The style must be bound before the data: setting text fires onTextChanged, which reads
		// editStyle, and so do isValid and getInputText.
		bindStyle(JSON.parseObject(context.getStyleJSONString(), EditStyle.class));
		bindData(context.getDataJSONObject());
	}

	public void bindData(JSONObject data) {
		if (data != null) {
			EditData editData = JSON.parseObject(data.toString(), EditData.class);
			if (editData != null) {
				ViewPropertyUtils.setText(editText, editData.text);
				editText.setSelection(editText.getSelectionStart());
			}
		}
	}

	public void bindStyle(EditStyle style) {
		if (style == null) {
			// Falling back to EditStyle defaults means editStyle is never null after a bind.
			style = new EditStyle();
		}
		editStyle = style;
		editText.setEnabled(editStyle.enabled);
		// Each bind replaces every existing input filter with a new length filter; inserts that
		// find no room at all are rejected and show the at-most toast.
		MaxLengthFilter lengthFilter = new MaxLengthFilter(editStyle.maxLength);
		lengthFilter.setLengthExceedListener(new OnLengthExceedListener() {

			@Override
			public void onLengthExceed() {
				ToastUtils.showToast(
						getContext(),
						String.format(getContext().getString(R.string.ugc_at_most_add_word),
								editStyle.maxLength));
			}
		});
		InputFilter[] filters = { lengthFilter };
		editText.setFilters(filters);
		String hint = style.placeHolder;
		editText.setHint(TextUtils.isEmpty(hint) ? "" : hint);
		ViewPropertyUtils.setTextColor(editText, style.textColor);
		ViewPropertyUtils.setTextFont(editText, style.font);
		ViewPropertyUtils.setBackgroundColor(editText, style.backgroundColor);
		editText.setMinLines(style.minLines);

		// The counter starts at 0 even when bindData will later fill in text; the onTextChanged
		// fired by that setText corrects it.
		letterCountView.setVisibility(style.letterHint ? View.VISIBLE : View.GONE);
		letterCountView.setText("0 / " + editStyle.maxLength);

		editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					editText.requestFocus();
					if (editStyle.voiceInput) {
						initTrackId(getContext());
					}
				}
			}
		});

		if (editStyle.voiceInput && editStyle.voiceHint) {
			voiceView = (TextView) rootView.findViewById(R.id.ugc_voice);
		} else {
			voiceView = (TextView) rootView.findViewById(R.id.ugc_voice);
		}

		int maxLine = style.maxLines;
		// A maxLines value of 0 counts as unset and leaves the EditText's own line limit in place.
		if (maxLine != 0) {
			editText.setMaxLines(maxLine);
		}
		editText.setGravity(EditStyle.parseGravity(style.textAlignment));

		if (style.autoFocus) {
			editText.requestFocus();
			editText.setFocusableInTouchMode(true);
			// The keyboard request is posted 250 ms after focus is requested and is not made
			// directly.
			editText.postDelayed(new Runnable() {
				@Override
				public void run() {
					showInputMethod();
				}
			}, 250);
		}

	}

	@Override
	public boolean isBeEdited() {
		// With trim on, text made only of whitespace counts as not edited.
		return !TextUtils.isEmpty(getInputText());
	}

	@Override
	public void publish(OnPublishListener listener) {
		EditData editData = new EditData();
		editData.text = getInputText();
		// The EditData is serialized and parsed back into a JSONObject so it can be merged into
		// the shared data; success is reported synchronously.
		mComponentContext.mergeDataJSONObject(JSON.parseObject(JSON.toJSONString(editData)));
		AppLogger.i(JSON.toJSONString(editData));
		listener.onSuccess(null);
	}

	@Override
	public boolean isValid() {
		boolean valid = false;
		// Example: with minLength 10 and 7 characters after optional trimming, the error is set on
		// the field, the field takes focus, and false is returned.
		if (getInputText().length() < editStyle.minLength) {
			showError(String.format(getContext().getString(R.string.ugc_at_least_add_word), editStyle.minLength));
		} else {
			valid = true;
		}
		return valid;
	}

	@Override
	public View getView() {
		return rootView;
	}

	@Override
	public Object getExtraObject() {
		// Returns the raw text, untrimmed, unlike getInputText.
		return editText.getText().toString();
	}

	private void showError(String error) {
		editText.setError(error);
		editText.requestFocus();
	}

	private String getInputText() {
		return editStyle.trim ? editText.getText().toString().trim() : editText.getText().toString();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		String txt = s.toString();
		// Counts UTF-16 chars of the untrimmed text, so one emoji stored as a surrogate pair
		// counts as 2. Example: "hello" with a maximum of 140 shows "5 / 140".
		letterCountView.setText(txt.length() + " / " + editStyle.maxLength);
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	/**
	 * An input filter that caps the total length at maxLength. It rejects an insert when there is
	 * no room left and otherwise truncates the insert to the room available.
	 */
	public static class MaxLengthFilter implements InputFilter {
		private final int maxLength;

		private OnLengthExceedListener lengthExceedListener;

		public void setLengthExceedListener(OnLengthExceedListener lengthExceedListener) {
			this.lengthExceedListener = lengthExceedListener;
		}

		public MaxLengthFilter(int max) {
			maxLength = max;
		}

		@Override
		public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
			// keep is the room left once the replaced range is removed. Example: max 10, dest
			// length 8 and 2 chars replaced gives 10 - (8 - 2) = 4.
			int keep = maxLength - (dest.length() - (dend - dstart));
			// With no room, the whole insert is dropped and the listener fires; partial truncation
			// below does not fire it.
			if (keep <= 0) {
				if (lengthExceedListener != null) {
					lengthExceedListener.onLengthExceed();
				}
				return "";
			} else if (keep >= end - start) {
				// Null tells the framework to accept the source unchanged.
				return null;
			} else {
				// Turns the count into an end index in source. If the cut would end on a high
				// surrogate, it backs off one char and returns empty when nothing is left.
				// Example: start 0, keep 3, high surrogate at index 2 gives the first 2 chars.
				keep += start;
				// never cut a surrogate pair in half
				if (Character.isHighSurrogate(source.charAt(keep - 1))) {
					--keep;
					if (keep == start) {
						return "";
					}
				}
				return source.subSequence(start, keep);
			}
		}

		public int getMax() {
			return maxLength;
		}

	}

	/**
	 * Callback that MaxLengthFilter fires only when an insert is dropped entirely.
	 */
	public static interface OnLengthExceedListener {
		public void onLengthExceed();
	}

}
