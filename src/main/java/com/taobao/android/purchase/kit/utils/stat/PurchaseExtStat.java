/*
 * Declares the injectable statistics hook that receives a control event as a page name plus a
 * property map.
 */
package com.taobao.android.purchase.kit.utils.stat;

import com.taobao.tao.purchase.inject.Definition;
import com.taobao.verify.Verifier;

import java.util.HashMap;

public interface PurchaseExtStat extends Definition {

	/**
	 * The condition is always true, so the field always holds String.class.
	 */
	Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

	public void commitCtrlEvent(String pageName, HashMap<String, Object> properties);

	
}
