/*
 * Alias of IMtopExtListener with no members of its own.
 */
package com.taobao.ju.android.common.base.mtopWrapper;

import com.taobao.ju.android.common.base.mtopExt.IMtopExtListener;

public interface INetListener extends IMtopExtListener {
	

}
