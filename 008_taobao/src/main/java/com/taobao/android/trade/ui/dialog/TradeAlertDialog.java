/*
 * Shows a simple alert whose content area is a single text view holding a message, and both
 * buttons dismiss the dialog unless the caller set its own listeners.
 */
package com.taobao.android.trade.ui.dialog;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.android.trade.uikit.R;

public class TradeAlertDialog  extends AbsTradeDialog {
    protected TextView messageView;
    protected int messageRes = -1;
    protected String messageText;

    @Override
    protected final View getContentView() {
        messageView = new TextView(getActivity());
        messageView.setTextColor(getResources().getColor(R.color.TC_A_H));
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16.0f);
        // A message resource id other than -1 wins over messageText. This runs inside the parent's
        // onCreateView, so setMessage must be called before the view is created.
        String message =  messageRes !=-1?getResources().getString(messageRes):messageText;
        messageView.setText(message);
        return messageView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //默认实现点击消失
        View.OnClickListener defaultButtonClickedListener=new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TradeAlertDialog.this.dismiss();
            }
        };
        // Back presses and touches outside do not close the dialog, so only the buttons end it.
        // The defaults are installed before super.onCreateView because that call is what attaches
        // the listeners to the buttons.
        setCancelable(false);
        if(mConfirmButtonClickedListener==null){
            setConfirmButtonClickListener(defaultButtonClickedListener);
        }
        if(mCancelButtonClickedListener==null){
            setCancelButtonClickListener(defaultButtonClickedListener);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void setMessage(String message){
        this.messageText = message;
    }

    public void setMessage(int messageRes){
        this.messageRes = messageRes;
    }
}
