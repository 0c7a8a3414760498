/*
 * Supplies the URIs a connection receiver scans, in order, for proxy settings.
 */
package com.taobao.android.trade.cart.utils;

import android.net.Uri;

import com.taobao.verify.Verifier;

public interface ApnUriGetter {

	Class _inject_field__ =  Boolean.TRUE ? String.class : Verifier.class ;
	
	Uri[] getUriList();

}
