/*
 * Dialog that routes its cancel and dismiss listeners through Messages aimed at a handler on the
 * main looper. The platform dialog sends those messages, and handleMessage casts the payload back
 * to the listener and calls it with this dialog. Setting a listener replaces the stored message;
 * passing null recycles the old message and clears the platform's message.
 */
package com.taobao.tao.util;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.taobao.util.SafeHandler;

public class Dialog extends android.app.Dialog implements Handler.Callback {
    
    private SafeHandler handler = new SafeHandler(Looper.getMainLooper(), this);
    
    /**
     * Separate what codes let handleMessage pick the right listener type before it casts msg.obj.
     */
    private static final int DISMISS = 0x43;
    private static final int CANCEL = 0x44;
    
    private Message mDismissMessage;
    private Message mCancelMessage;
    
	public Dialog(Context context, int themeResId) {
		super(context, themeResId);
	}
	
	@Override
    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
		 if (listener!= null) {
			 mCancelMessage = handler.obtainMessage(CANCEL, listener);
			 setCancelMessage(mCancelMessage);
		 } else {
			 if (mCancelMessage != null) {
				 mCancelMessage.recycle();
			 }
			 mCancelMessage = null;
			 setCancelMessage(null);
		 }
	}
	
	@Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
		 if (listener!= null) {
			 mDismissMessage = handler.obtainMessage(DISMISS, listener);
			 setDismissMessage(mDismissMessage);
		 } else {
			 if (mDismissMessage != null) {
				 mDismissMessage.recycle();
			 } 
			 mDismissMessage = null;
			 setDismissMessage(null);
		 }
	}

	/**
	 * Returns true for every what value, unknown codes included, so every message counts as
	 * handled.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		switch(msg.what) {
		case DISMISS:
			((DialogInterface.OnDismissListener) msg.obj).onDismiss(this);
			break;
		case CANCEL:
			((DialogInterface.OnCancelListener) msg.obj).onCancel(this);
			break;
		}
		return true;
	}
}
