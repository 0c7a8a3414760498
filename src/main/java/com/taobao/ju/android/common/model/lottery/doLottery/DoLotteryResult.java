/*
 * Result of a draw: code, string message map and level number.
 */
package com.taobao.ju.android.common.model.lottery.doLottery;

import java.util.HashMap;

public class DoLotteryResult {
	public int code;
	public HashMap<String,String> msg;
	public int levelNo;
}
