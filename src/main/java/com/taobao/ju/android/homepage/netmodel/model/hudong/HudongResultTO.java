/*
 * Result code and message nested inside the hudong extension block.
 */
package com.taobao.ju.android.homepage.netmodel.model.hudong;

import java.io.Serializable;

public class HudongResultTO implements Serializable {
	public String code; 
	public String message;
}
