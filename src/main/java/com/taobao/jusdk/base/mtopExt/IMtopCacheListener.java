/*
 * Adds to the MtopExt callbacks one reporting whether asynchronous work succeeded.
 */
package com.taobao.jusdk.base.mtopExt;

import com.taobao.jusdk.base.exception.GenericException;

public interface IMtopCacheListener extends IMtopExtListener {
	void onDoAsyncFinished(int requestType, Object reqContext, boolean isSuccess) throws GenericException;
}
