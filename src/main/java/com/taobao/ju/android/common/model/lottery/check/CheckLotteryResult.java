/*
 * Serializable lottery-check result with a code, a type, a string-to-string message map and a
 * second count.
 */
package com.taobao.ju.android.common.model.lottery.check;

import java.io.Serializable;
import java.util.HashMap;

public class CheckLotteryResult implements Serializable {
	
	private static final long serialVersionUID = 1L;
	public int code;
	public int type;
	public HashMap<String,String> msg;
	public int second;
}
