/*
 * Listener for multi-task requests: a data callback as each task completes, plus progress updates
 * per API.
 */
package android.taobao.apirequest;

import com.taobao.verify.Verifier;

public interface MultiTaskAsyncDataListener {
	public Class _inject_field__ = Boolean.TRUE ? String.class : Verifier.class;

	/**
	 * 每完成一个任务，会有一次回调
	 */
	public void onDataArrive(Object id, ApiResult ret);

	/**
	 * 任务进度
	 */
	public void onProgress(Object id, String api, int size, int current);

}
