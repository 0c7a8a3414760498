/*
 * Provider contract that acts on a miscdata object together with a result object.
 */
package com.taobao.ju.android.injectproviders;

import com.taobao.tao.purchase.inject.Definition;

public interface IMiscdataProcessor extends Definition {
	public void process(Object miscdata, Object result);

}
