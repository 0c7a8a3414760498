/*
 * Receives a detail request's outcome: a TBDetailResultVO on success, or a data-less error notice.
 */
package com.taobao.wireless.detail.api;

import com.taobao.detail.clientDomain.TBDetailResultVO;
import com.taobao.verify.Verifier;

public interface DetailCallback {
	Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;
	void onApiSuccess(TBDetailResultVO result);
	void onApiError();
}
