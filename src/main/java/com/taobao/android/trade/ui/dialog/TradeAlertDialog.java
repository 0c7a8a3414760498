/*
 * An alert dialog built on AbsTradeDialog whose content is a single text view holding a message.
 * The message can be a string, a string resource, or a string plus a grey trailing part, and
 * createContentView chooses among them when the view is built. Before the base class wires the
 * buttons, onCreateView fills in dismiss listeners for any button that has none.
 */
package com.taobao.android.trade.ui.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.ju.android.R;

public class TradeAlertDialog extends AbsTradeDialog {

    protected TextView messageView;
    protected int messageResId = -1;
    protected String message;
    protected Spannable spannableMessage;


    @Override
    protected View createContentView(ViewGroup parent) {
        messageView = new TextView(getActivity());
        messageView.setTextColor(getResources().getColor(R.color.TC_A_H));

        messageView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        // A styled message wins over a resource id, which wins over a plain string; if none is
        // set, the null message is passed to the view as is.
        if (spannableMessage != null) {
            messageView.setText(spannableMessage);
        }
        else {
            messageView.setText(messageResId != -1 ? getResources().getString(messageResId) : message);
        }

        return messageView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        OnClickListener listener = new AlertDismissListener(this);
        // The dialog can't be closed with back or an outside touch, and the default listeners are
        // set before super.onCreateView so that the base class attaches them.
        setCancelable(false);
        if (confirmListener == null) {
            setConfirmButtonClickListener(listener);
        }
        if (cancelListener == null) {
            setCancelButtonClickListener(listener);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessage(int messageResId) {
        this.messageResId = messageResId;
    }

    public void setMessage(String message, String content) {
        if(TextUtils.isEmpty(content)){
            this.message = message;
        }else {
            // Example: the message "Saved" with the content "2 items" gives "Saved(2 items)"; the
            // span runs from 5 to 14 and colours "(2 items)" light grey.
            String html = String.format("%s(%s)",message,content);
            spannableMessage = new SpannableString(html);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.rgb(219,219,219));

            spannableMessage.setSpan(colorSpan,message.length(),html.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
