/*
 * Handles failures passed to BasicExceptionHandler: a not-logged-in exception runs a one-shot
 * callback, an InvokeException is logged and shown as a toast, and any other exception is ignored
 * by this override.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.taobao.ju.android.common.exception.JuNotLogonException;
import com.taobao.ju.android.sdk.exception.BasicExceptionHandler;
import com.taobao.ju.android.sdk.exception.InvokeException;
import com.taobao.ju.android.sdk.utils.ToastUtil;

public class ErrorExceptionHandler extends BasicExceptionHandler {
	
    public final static String TAG = ErrorExceptionHandler.class.getName();
	
	/**
	 * Cleared after it runs, so it fires at most once until the caller sets it again; it only runs
	 * when the handler's context is an Activity.
	 */
	public Runnable onNotLogonRunnable;
	
	public ErrorExceptionHandler(Context context) {
		super(context);
	}

	@Override
	public void handle(Exception e) {
		if(e instanceof JuNotLogonException){
			if(onNotLogonRunnable != null && mContext instanceof Activity) {
				onNotLogonRunnable.run();
				onNotLogonRunnable = null;
			}
		}else if(e instanceof InvokeException){
	        LogUtil3.logError(TAG,e);
			ToastUtil.showToast(mContext,"亲，系统打盹了，请稍后重试下");
		}
	}
}
