/*
 * Declares one method, syncRequest, mapping a Unit to a TBDetailResultVO; implementations decide
 * how the request is made.
 */
package com.taobao.wireless.detail.api;

import com.taobao.detail.clientDomain.TBDetailResultVO;
import com.taobao.detail.domain.base.Unit;
import com.taobao.verify.Verifier;

public interface DetailApiRequestor {
	Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;
	public TBDetailResultVO syncRequest(Unit unit);
}
