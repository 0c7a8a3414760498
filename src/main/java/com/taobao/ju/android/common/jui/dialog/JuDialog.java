/*
 * Builds a modal dialog from a fixed layout with a title, a text message, a frame for a caller's
 * own view and a row holding a cancel and a positive button. The constructor inflates the layout
 * and caches each child view once, and the setters then fill in and reveal those views. Most
 * setters return the dialog itself, so calls can be chained before show(). showAlert strings these
 * steps together into a one-button alert.
 */
package com.taobao.ju.android.common.jui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.ju.android.R;

public class JuDialog extends Dialog {

    private TextView  mJuDialogTitle;
    private TextView  mCustomMessage;
    private FrameLayout mJuDialogCustomView;

    private LinearLayout mButtonsLayout;
    private TextView  mCancel;
    private TextView  mPositive;
    private boolean   isShowing = false;

    /**
     * Protected so subclasses such as QRShareDialog can inflate their own views with it; it stays
     * null when the dialog is built with a null context.
     */
    protected Context mContext;

    public JuDialog(Context context) {
        // The style and window animation come from app resources, and super must run before
        // anything else in a Java constructor.
        super(context, R.style.JhsJuiJuDialog);
        // With a null context no layout is set and the view fields stay null, so the null-guarded
        // setters below then do nothing.
        if (context != null) {
            mContext = context;
            // setContentView has to come before initDialog, because findViewById only searches the
            // content view that is already set.
            setContentView(R.layout.jhs_jui_dialog);
            getWindow().setWindowAnimations(R.style.JhsJuiAnimationFade);
            initDialog();
        }
        
    }

    /**
     * Looks each child up by id once and keeps the reference, so the setters never search the view
     * tree again.
     */
    private void initDialog() {
        if (mContext != null) {
            mJuDialogTitle = (TextView) findViewById(R.id.jhs_jui_dialog_title);
            mCustomMessage = (TextView) findViewById(R.id.jhs_jui_custom_message);
            mJuDialogCustomView = (FrameLayout) findViewById(R.id.jhs_jui_dialog_custom_view);
            mButtonsLayout = (LinearLayout) findViewById(R.id.jhs_jui_dialog_buttons);
            mCancel = (TextView) findViewById(R.id.jhs_jui_dialog_cancel);
            mPositive = (TextView) findViewById(R.id.jhs_jui_dialog_positive);
        }
    }

    public void setCancelButton(CharSequence title, final View.OnClickListener listener) {
        // A null or empty title keeps whatever text the layout already gives the button; showing
        // the button also reveals the shared button row.
        if (mCancel != null) {
            if (!TextUtils.isEmpty(title)) {
                mCancel.setText(title);
            }
            mButtonsLayout.setVisibility(View.VISIBLE);
            mCancel.setVisibility(View.VISIBLE);
            // The wrapper dismisses first and only then forwards the click, so a null listener
            // gives a button that just closes the dialog; calling again replaces the earlier
            // handler.
            mCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (listener != null) {
                        listener.onClick(v);
                    }
                }
            });
        }
    }

    public void setPositiveButton(CharSequence title, final View.OnClickListener listener) {
        // Works like setCancelButton: an empty title keeps the layout text, and a click dismisses
        // before the caller's listener runs.
        if (mPositive != null) {
            if (!TextUtils.isEmpty(title)) {
                mPositive.setText(title);
            }
            mButtonsLayout.setVisibility(View.VISIBLE);
            mPositive.setVisibility(View.VISIBLE);
            mPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (listener != null) {
                        listener.onClick(v);
                    }
                }
            });
        }
    }

    public void setPositiveButtonBackgroundColor(int color) {
        if (mPositive != null) {
            // The color is a packed ARGB int, as View.setBackgroundColor takes it, not a resource
            // id.
            mPositive.setBackgroundColor(color);
        }
    }

    public void setCancelButtonBackgroundColor(int color) {
        if (mCancel != null) {
            mCancel.setBackgroundColor(color);
        }
    }

    public JuDialog setCustomMessage(String msg) {
        // A null or empty message leaves the message view as it was and hidden if it was hidden,
        // but the dialog is still returned for chaining.
        if (mCustomMessage != null&& !TextUtils.isEmpty(msg)) {
            mCustomMessage.setText(msg);
            mCustomMessage.setVisibility(View.VISIBLE);
        }
        return this;
    }

   
    public JuDialog setCustomView(View contentView) {
        if (mJuDialogCustomView != null && contentView != null) {
            // Clearing the frame first means it holds at most one caller view, so a second call
            // swaps the content instead of stacking it.
            mJuDialogCustomView.removeAllViews();
            mJuDialogCustomView.setVisibility(View.VISIBLE);
            mJuDialogCustomView.addView(contentView);
        }
        return this;
    }



    /**
     * An overload taking String, unlike Dialog's own setTitle, so it can return the dialog; it
     * reveals the title view even for an empty title.
     */
    public JuDialog setTitle(String title) {
        mJuDialogTitle.setVisibility(View.VISIBLE);
        mJuDialogTitle.setText(title);
        return this;
    }

    public static void showAlert(Context context, String title, String message){
        JuDialog dialog = new JuDialog(context);
        // The confirm button gets a null listener, so pressing it only dismisses the alert.
        dialog.setPositiveButton(context.getText(R.string.jhs_jui_confirm), null);
        dialog.setTitle(title)
        .setCustomMessage(message)
        .show();
    }

}
