/*
 * Declares an injectable source of two identifiers: getUtdid needs a Context, while getUserId
 * takes no arguments.
 */
package com.taobao.tao.purchase.definition;

import android.content.Context;

import com.taobao.tao.purchase.inject.Definition;
import com.taobao.verify.Verifier;

public interface MiscInfo extends Definition {
	Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

	String getUtdid(Context context);
	
	String getUserId();
}
