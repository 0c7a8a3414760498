/*
 * Base for full-screen popup pages. The constructor inflates the given layout, lets the subclass
 * fill the top bar in initActionBar, wires the back and save buttons to onClick, and wraps
 * everything in a focusable PopupWindow. show only animates the window up from the bottom, so
 * subclasses bind their Component first. Save calls onSave. The back button dismisses and posts
 * onCancel, while the back key dismisses and posts onDismiss, so the two routes reach separate
 * hooks.
 */
package com.taobao.tao.purchase.ui.period;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.taobao.tao.purchase.res.R;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;

public abstract class BasePopup implements View.OnClickListener {
	protected PopupWindow popupWindow;
	protected Context context;
	protected View contentView;
	protected RelativeLayout topBar;
	protected RelativeLayout bottomBar;
	protected View backButton;
	protected Button saveButton;
	
	public BasePopup(Context c, int layoutId) {
		//使用popwindow来实现自定义titlebar
		this.context=c;
		//初始化视图
		contentView=View.inflate(context, layoutId, null);
		topBar=(RelativeLayout) contentView.findViewById(R.id.rl_top_bar_container);
		bottomBar=(RelativeLayout) contentView.findViewById(R.id.ll_bottom_bar);
		
		// Called from the base constructor, before any subclass field initializer or constructor
		// body runs, so overrides may use only the base fields assigned above it.
		initActionBar();
		
		backButton=topBar.findViewById(R.id.btn_back);
		// The back button is optional in the layout; the save button below is not, since
		// setOnClickListener is called on it unchecked.
		if(backButton != null) {
		    backButton.setOnClickListener(this);
		}
		
		
		saveButton=(Button) contentView.findViewById(R.id.btn_save);
		saveButton.setOnClickListener(this);
		
		// The final true makes the window focusable, which it needs in order to receive the back
		// key.
		popupWindow=new PopupWindow(contentView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,true);
		
		//响应返回按钮
		contentView.setFocusable(true);
		// Focus in touch mode lets the content view hold focus after taps, so the key listener
		// still receives the back key.
		contentView.setFocusableInTouchMode(true);
		contentView.setOnKeyListener(new BackKeyListener(this));
	}
	//控件内容由调用者设置
	public void show(View parent,Component co){
		popupWindow.setAnimationStyle(android.R.style.Animation_Translucent);
		popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
	}
	
	@Override
	public void onClick(View v) {
		if(v == saveButton){
            onSave();
        }else if (v==backButton) {
			popupWindow.dismiss();
			// Posted so that onCancel runs on a later message-loop turn, after this click handler
			// has returned.
			Handler h = new Handler();
			h.post(new CancelRunnable(this));
		}
		
	}

	/**
	 * 初始化上方ActionBar。
	 */
	protected abstract void initActionBar();
	
	protected void onSave(){

	}
	
	protected void onCancel(){
        
    }
	protected void onDismiss(){
        
    }
}
