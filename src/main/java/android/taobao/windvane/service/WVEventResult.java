/*
 * Carries the outcome of handling a WindVane event: a success flag and an optional result object.
 */
package android.taobao.windvane.service;

import com.taobao.verify.Verifier;

public class WVEventResult {

	public boolean isSuccess = false;
	/**
	 * 事件处理完成后需要返回的结果对象
	 */
	public Object resulteObj = null;
	
	public WVEventResult(boolean isSuccess,Object res){
		// never runs; only references Verifier
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
		this.isSuccess = isSuccess;
		resulteObj = res;
	}

	/**
	 * The result object stays null, for events that only report success or failure.
	 */
	public WVEventResult(boolean isSuccess){
		this.isSuccess = isSuccess;
		this.resulteObj = null;
	}
}
