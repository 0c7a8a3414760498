/*
 * Builds a dialog fragment with a title, a content area and confirm and cancel buttons, where
 * subclasses supply the content through getContentView. Callers set text, resource ids, visibility
 * flags and click listeners through the setters, which only store values in fields. onCreateView
 * later inflates the shared layout and applies them all at once. So a setter takes effect only
 * when it is called before the view is created; a later change is not shown until the view is
 * built again.
 */
package com.taobao.android.trade.ui.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taobao.android.trade.uikit.R;

public abstract class AbsTradeDialog  extends  DialogFragment{

    protected FrameLayout containerView;
    protected TextView confirmButton,cancelButton,titleView;
    /**
     * A value of -1 marks a resource id as unset; onCreateView checks for values above zero, so 0
     * is treated as unset too.
     */
    protected int confirmButtonTextRes = -1,cancelButtonTextRes = -1,titleRes = -1;
    protected String confirmButtonText,cancelButtonText,titleText;
    protected boolean displayConfirmButton = true,displayCancelButton= true;
    /**
     * Unlike the buttons, the title stays hidden unless setDisplayTitle(true) is called.
     */
    private boolean displayTitle = false;
    public View.OnClickListener mCancelButtonClickedListener;
    public View.OnClickListener mConfirmButtonClickedListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Drops the platform dialog title bar, since the layout draws its own title view; theme 0
        // lets the framework pick a theme suited to the style.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.trade_container_dialog, null);
        containerView = (FrameLayout) view.findViewById(R.id.fl_container);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        confirmButton = (TextView) view.findViewById(R.id.tv_confirm);
        cancelButton = (TextView) view.findViewById(R.id.tv_cancel);

        // The subclass view fills the width of the FrameLayout and takes its own height; a null
        // return leaves the container empty.
        View contentView = getContentView();
        if(contentView != null){
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            containerView.addView(contentView,params);
        }

        // A confirm or cancel resource id replaces any string set earlier, so for the buttons the
        // resource wins. For the title the order is reversed, because titleText is applied after
        // titleRes and overrides it when non-empty.
        if(confirmButtonTextRes > 0){
            confirmButtonText =  getResources().getString(confirmButtonTextRes);
        }
        if(cancelButtonTextRes > 0){
            cancelButtonText = getResources().getString(cancelButtonTextRes);
        }
        if(titleRes > 0){
            titleView.setText(titleRes);
        }
        if(!TextUtils.isEmpty(confirmButtonText)){
            confirmButton.setText(confirmButtonText);
        }
        if(!TextUtils.isEmpty(cancelButtonText)){
            cancelButton.setText(cancelButtonText);
        }
        if(!TextUtils.isEmpty(titleText)){
            titleView.setText(titleText);
        }
        // Listeners are passed on as stored, so a null field leaves that button without a handler.
        confirmButton.setOnClickListener(mConfirmButtonClickedListener);
        cancelButton.setOnClickListener(mCancelButtonClickedListener);
        confirmButton.setVisibility(displayConfirmButton? View.VISIBLE:View.GONE);
        cancelButton.setVisibility(displayCancelButton? View.VISIBLE:View.GONE);
        titleView.setVisibility(displayTitle? View.VISIBLE:View.GONE);
        return view;
    }

    /**
     * 库外继承AbsTradeDialog使用，返回自定义View作为contentView填充到父视图FrameLayout中
     */
    protected abstract View  getContentView();

    /**
     * 提供外部可调用的api
     */

    public void setTitle(int titleRes){
        this.titleRes = titleRes;
    }

    public void setTitle(String title){
        this.titleText = title;
    }

    public void setDisplayTitle(boolean isDisplay){
        this.displayTitle = isDisplay;
    }

    public void setConfirmButtonText(int confirmButtonTextRes){
        this.confirmButtonTextRes = confirmButtonTextRes;
    }

    public void setCancelButtonText(int cancelButtonTextRes){
        this.cancelButtonTextRes = cancelButtonTextRes;
    }

    public void setConfirmButtonText(String confirmButtonText){
        this.confirmButtonText = confirmButtonText;
    }

    public void setCancelButtonText(String cancelButtonText){
        this.cancelButtonText = cancelButtonText;
    }

    public void setConfirmButtonClickListener(View.OnClickListener confirmButtonClickListener){
       mConfirmButtonClickedListener=confirmButtonClickListener;
    }

    public void setCancelButtonClickListener(View.OnClickListener cancelButtonClickListener){
        mCancelButtonClickedListener=cancelButtonClickListener;
    }

    public void setDisplayConfirmButton(boolean isDisplay){
        this.displayConfirmButton = isDisplay;
    }

    public void setDisplayCancelButton(boolean isDisplay){
        this.displayCancelButton = isDisplay;
    }

}
