/*
 * Declares one injectable hook, bind, which receives a Context and a fastjson JSONObject; what it
 * does comes from the supplied implementation.
 */
package com.taobao.tao.purchase.definition;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.taobao.tao.purchase.inject.Definition;
import com.taobao.verify.Verifier;

public interface AlipayBinder extends Definition {
	Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

	void bind(Context context, JSONObject data);
}
