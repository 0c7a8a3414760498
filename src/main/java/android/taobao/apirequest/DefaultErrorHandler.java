/*
 * Abstract error handler that can run as a Runnable: run only calls the subclass's handlerError,
 * so the handler can be posted to a thread or executor.
 */
package android.taobao.apirequest;

import com.taobao.verify.Verifier;

/**
 * 默认网络错误处理类
 *
 */
@Deprecated
public abstract class DefaultErrorHandler implements IErrorHandler, Runnable{

	public DefaultErrorHandler() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}
	@Override
	public void run(){
		this.handlerError();
	}
	
	@Override
	public abstract void handlerError();
}
