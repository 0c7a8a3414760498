/*
 * Declares no members of its own; implementing it gives access to every IBaseConstants constant.
 */
package com.taobao.ju.android.sdk;

public interface IConstants extends IBaseConstants {
	
}
