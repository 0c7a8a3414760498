package com.taobao.jusdk.base.mtopExt;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * Called with the response and its request context once asynchronous processing ends.
 */
public interface IAsyncFinishedListener {
	
	/**
	 * 当异步处理完成时调用
	 * @param mtopResponse
	 * @param context
	 */
	void onAsyncFinished(MtopResponse mtopResponse, IRequestContext context);
}
