/*
 * Shows and hides the soft keyboard through UiUtil and remembers whether it was shown, so that
 * hideKeyboard can tell the caller whether a show came before it.
 */
package com.alipay.android.app.template.util;

import android.view.View;
import android.widget.EditText;

import com.alipay.android.app.template.KeyboardType;
import com.alipay.android.app.template.TemplateKeyboardService;

/**
 *  控制键盘显示与隐藏
 */
final class KeyboardControl implements TemplateKeyboardService {

    /**
     * Set by showKeyboard, cleared by every hideKeyboard, and left alone by destroyKeyboard.
     */
    private boolean keyboardShown = false;

    KeyboardControl() {
        keyboardShown = false;
    }

    @Override
    public boolean showKeyboard(
    		EditText editText, 
	    	KeyboardType keyboardType, 
	    	View keyboardParent, 
	    	View gotoTop, 
	    	boolean isStealthy,
            int keyboardGravity) {
    	
    	// Only editText and keyboardGravity are used; keyboardType, keyboardParent, gotoTop and
    	// isStealthy are ignored, and the result is always true.
    	UiUtil.showKeybroad(editText, keyboardGravity);
        this.keyboardShown = true;
        return true;
    }
    
    @Override
    public boolean hideKeyboard(View mWebView) {
    	
    	// mWebView must not be null, since its window token and its context are read.
    	UiUtil.hideKeybroad(mWebView.getWindowToken(), mWebView.getContext());
    	boolean ret = this.keyboardShown;
        
        // 不管是否失败，都重置状态
    	this.keyboardShown = false;
        
        return ret;
    }

    @Override
    public void destroyKeyboard(View JSBridgeEnv) {
    }

}
