/*
 * Extension block of the hudong model, pairing a result code and message with display options.
 */
package com.taobao.ju.android.homepage.netmodel.model.hudong;

import java.io.Serializable;

public class HudongExtendTO implements Serializable {
	public HudongResultTO hudongResult; 
	public HudongOptStrTO optStr;
}
