/*
 * Declares a query client contract. initQuery takes an API name, version, SID, parameters and a
 * listener and returns a QueryClient, so executeQuery can be chained on it; cancelQuery aborts it.
 */
package com.taobao.tao.purchase.definition;

import android.content.Context;

import com.taobao.tao.purchase.inject.Definition;
import com.taobao.tao.purchase.network.QueryListener;
import com.taobao.verify.Verifier;

import java.util.Map;

public interface QueryClient extends Definition {
	Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

	QueryClient initQuery(Context context, String api, String version, String SID,
			Map<String, String> parameters, QueryListener listener);
	
	void executeQuery();
	
	void cancelQuery();
}
