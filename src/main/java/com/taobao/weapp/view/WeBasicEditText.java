/*
 * Wraps an EditText so that it can switch to a shared icon font when attached and report focus,
 * blur, input and change events to one listener. onTextChanged forwards each real edit as onInput
 * and sets isChange. On blur the listener receives onBlur, then onChange only if something was
 * typed since the last blur, and the flag is cleared. Gaining focus shows the soft keyboard and
 * losing it hides it, but only while a listener is registered.
 */
package com.taobao.weapp.view;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.taobao.weapp.FontManager;

public class WeBasicEditText extends EditText {

    private String mTypeface;
    /**
     * True from the first reported edit until the next blur. It is only set while a listener is
     * attached, so edits made with no listener never produce onChange.
     */
    private boolean isChange ;
    private EditTextListener mEditTextListener;

    public interface EditTextListener {
        public void onFocus(EditText editText, String text);

        public void onBlur(EditText editText, String text);

        /**
         * 这个只代表有输入行为，不代表最终的结果。
         * 输入监听，包括全部的输入
         */
        public void onInput(EditText editText, String text, int start, int before, int end);

        /**
         * 在blur的时候，如果有改变，该字段才会被通知。
         */
        public void onChange(EditText editText, String text);
    }

    /**
     * Writes the same field as setListener, so whichever of the two is called last wins.
     */
    public void setEditTextListener(EditTextListener editTextListener) {
        mEditTextListener = editTextListener;
    }

    public WeBasicEditText(Context context, String typeface) {
        super(context);
        mTypeface = typeface;
        isChange = false;
    }

    public WeBasicEditText(Context context, AttributeSet attrs, String typeface) {
        super(context, attrs);
        mTypeface = typeface;
        isChange = false;

    }

    public WeBasicEditText(Context context, AttributeSet attrs, int defStyleAttr, String typeface) {
        super(context, attrs, defStyleAttr);
        mTypeface = typeface;
        isChange = false;
    }

    public void setListener(EditTextListener listener) {
        mEditTextListener = listener;
    }

    public void releaseListener() {
        mEditTextListener = null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        //判断是否需要使用iconfont字体
        if (TextUtils.equals(mTypeface, "iconfont") &&
            FontManager.getInstance().getTypeface() != null) {
            // Applies the icon font only when the font manager has one loaded. Turning off font
            // padding removes the extra spacing above and below the glyphs.
            this.setTypeface(FontManager.getInstance().getTypeface());
            this.setIncludeFontPadding(false);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);

        // Skips changes that neither remove nor add characters. For example, typing one character
        // gives before = 0 and after = 1, which is reported.
        if (mEditTextListener != null && (lengthBefore + lengthAfter > 0)) {
            mEditTextListener.onInput(this, text.toString(), start, lengthBefore, lengthAfter);
            isChange = true;
        }
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is shown or hidden only inside the listener checks, so without a listener
        // focus changes leave it alone.
        if (focused) {
            if (mEditTextListener != null) {
                mEditTextListener.onFocus(this, getEditableText().toString());
                String text = getEditableText().toString();
                imm.showSoftInput(this, 0);
            }
        } else {

            if (mEditTextListener != null) {
                mEditTextListener.onBlur(this, getEditableText().toString());
                imm.hideSoftInputFromWindow(this.getWindowToken(), 0);
                // onBlur always comes before onChange, and the flag is cleared before the callback
                // so the change is reported only once.
                if (isChange) {
                    isChange = false;
                    mEditTextListener.onChange(this, getEditableText().toString());
                }
            }
        }
    }
}
