/*
 * Base for the trade dialogs: a DialogFragment with a title, a content area filled by the
 * subclass, and confirm and cancel buttons. The setters only store titles, button texts, listeners
 * and visibility flags; onCreateView reads them when the view is built. They must therefore be
 * called before the dialog is shown, and later calls don't change a view that already exists.
 */
package com.taobao.android.trade.ui.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taobao.ju.android.R;

public abstract class AbsTradeDialog extends DialogFragment {

    protected FrameLayout container;
    protected TextView titleView;
    protected TextView confirmButton;
    protected TextView cancelButton;

    protected String titleText;
    protected String confirmText;
    protected String cancelText;
    /**
     * -1 means unset; onCreateView only uses resource ids greater than zero.
     */
    protected int confirmTextResId = -1;
    protected int cancelTextResId = -1;
    protected int titleResId = -1;
    protected OnClickListener confirmListener;
    protected OnClickListener cancelListener;
    protected boolean displayConfirmButton = true;
    protected boolean displayCancelButton = true;
    /**
     * The title stays hidden by default, even when title text is set, until setDisplayTitle(true)
     * is called.
     */
    public boolean displayTitle = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE drops the window's own title bar, leaving the layout's title view; theme
        // 0 keeps the default theme for that style.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.trade_container_dialog, null);

        this.container = (FrameLayout) rootView.findViewById(R.id.fl_container);
        titleView = (TextView) rootView.findViewById(R.id.tv_title);
        confirmButton = (TextView) rootView.findViewById(R.id.tv_confirm);
        cancelButton = (TextView) rootView.findViewById(R.id.tv_cancel);

        // The subclass builds its content once the views are found; a null result leaves the
        // container empty, otherwise the content fills the width and wraps its height.
        View contentView = createContentView(this.container);
        if (contentView != null) {
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            this.container.addView(contentView, params);
        }
        // A button resource id overwrites any string given to the setter, so for buttons the id
        // wins; for the title the order is reversed, because a non-empty titleText is applied
        // after titleResId.
        if (confirmTextResId > 0) {
            confirmText = getResources().getString(confirmTextResId);
        }
        if (cancelTextResId > 0) {
            cancelText = getResources().getString(cancelTextResId);
        }
        if (titleResId > 0) {
            titleView.setText(titleResId);
        }

        if (!TextUtils.isEmpty(confirmText)) {
            confirmButton.setText(confirmText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            cancelButton.setText(cancelText);
        }
        if (!TextUtils.isEmpty(titleText)) {
            titleView.setText(titleText);
        }

        // A null listener leaves the button without a click action.
        confirmButton.setOnClickListener(confirmListener);
        cancelButton.setOnClickListener(cancelListener);

        confirmButton.setVisibility(displayConfirmButton ? View.VISIBLE : View.GONE);
        cancelButton.setVisibility(displayCancelButton ? View.VISIBLE : View.GONE);
        titleView.setVisibility(displayTitle ? View.VISIBLE : View.GONE);

        return rootView;
    }

    public void setTitle(int rId) {
        titleResId = rId;
    }

    public void setTitle(String title) {
        titleText = title;
    }

    public void setDisplayTitle(boolean display) {
        displayTitle = display;
    }

    abstract protected View createContentView(ViewGroup parent);

    public void setConfirmButtonText(int rid) {
        confirmTextResId = rid;
    }

    public void setCancelButtonText(int rid) {
        cancelTextResId = rid;
    }

    public void setConfirmButtonText(String confirmText) {
        this.confirmText = confirmText;
    }

    public void setCancelButtonText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setConfirmButtonClickListener(OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setCancelButtonClickListener(OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setDisplayConfirmButton(boolean displayConfirmButton) {
        this.displayConfirmButton = displayConfirmButton;
    }

    public void setDisplayCancelButton(boolean displayCancelButton) {
        this.displayCancelButton = displayCancelButton;
    }

}
