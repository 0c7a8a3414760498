/*
 * Timing record for one cashier action, filled through the on* hooks as the action goes on and
 * written by format as fourteen values. The hooks share startTime: onActionStart, onSend and
 * onNetCoast restart it, and onPreTime and onConvertTime store the milliseconds since the latest
 * restart. A static counter numbers instances, so array containers list events in the order they
 * were created.
 */
package com.alipay.android.msp.framework.statistics.logfield;

import android.os.SystemClock;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LogFieldEvent extends LogField {
	/**
	 * Minus one means no hook has started timing yet, and the elapsed-time hooks then store a
	 * dash.
	 */
	private long startTime = -1;
	private String actionType = fieldValue;
	private String actionCode = fieldValue;
	private String actionInfo = fieldValue;
	private String preTime = fieldValue;
	private String sendInfo = fieldValue;
	private String recvInfo = fieldValue;
	private String netCoast = fieldValue;
	private String convertTime = fieldValue;
	private String serverCoast = fieldValue;
	private String showWinName = fieldValue;
	private String parseTime = fieldValue;
	private String fillDate = fieldValue;
	private String showTime = fieldValue;
	private String timestamp = "";

	/**
	 * Shared by every instance, and only reset sets it back to zero.
	 */
	private static int eventCounter = 0;
	private int sequenceNo = 0;

	public LogFieldEvent() {
		super("event");
		supportArray = true;
		eventCounter++;
		sequenceNo = eventCounter;

		Date date = new Date();
		SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm:ss:SSS");
		timestamp = sdf1.format(date);
	}

	@Override
	public int order() {
		return sequenceNo;
	}

	public static void reset() {
		eventCounter = 0;
	}

	public LogFieldEvent(String actionType, String actionCode, String actionData) {
		this();
		this.actionType = actionType;
		this.actionCode = actionCode;
		this.actionInfo = actionData;
		// The counter is raised again after this(), so each event built with this constructor uses
		// up two sequence numbers.
		eventCounter++;
		sequenceNo = eventCounter;
	}

	public void onActionStart(String actionType, String actionCode, String actionData) {
		this.actionType = actionType;
		this.actionCode = actionCode;
		this.actionInfo = actionData;
		this.startTime = SystemClock.elapsedRealtime();
	}

	public void onSend(String sendInfo) {
		this.sendInfo = sendInfo;
		this.startTime = SystemClock.elapsedRealtime();
	}

	public void onRecv(String recvInfo) {
		this.recvInfo = recvInfo;
	}
	
	public void onShowWinName(String winName) {
		this.showWinName = filter(winName);
	}

	public void onPreTime() {
		if(startTime == -1){
			preTime = fieldValue;
		}else{
			// Example: onSend at 5000 ms and onPreTime at 5120 ms store "120".
			this.preTime = (SystemClock.elapsedRealtime() - startTime) + "";
		}
	}

	public void onParseTime(String parseTime) {
		this.parseTime = parseTime;
	}

	public void onFillDate(String fillDate) {
		this.fillDate = fillDate;
	}

	public void onShowTime(String showTime) {
		this.showTime = showTime;
	}

	public void onNetCoast(String netCoast) {
		this.netCoast = netCoast;
		this.startTime = SystemClock.elapsedRealtime();
	}

	public void onServerCoast(String serverCoast) {
		this.serverCoast = serverCoast;
	}

	public void onConvertTime() {
		if(startTime == -1){
			convertTime = fieldValue;
		}else {
			this.convertTime = (SystemClock.elapsedRealtime() - startTime) + "";
		}
	}

	public void onUpdateActionInfo(String actionInfo) {
		this.actionInfo = actionInfo;
	}

	@Override
	public String format() {
		// Strips the prefix from the stored fields themselves. replace removes every occurrence,
		// not only the leading one.
		if (actionType.startsWith("QUICKPAY@")) {
			actionType = actionType.replace("QUICKPAY@", "");
		}
		if (showWinName.startsWith("QUICKPAY@")) {
			showWinName = showWinName.replace("QUICKPAY@", "");
		}
		return joinValues(actionType, actionCode, actionInfo, preTime, sendInfo,
				recvInfo, netCoast, serverCoast,
				showWinName, convertTime, parseTime, fillDate, showTime, timestamp);
	}

	@Override
	public String getDefault() {
		// Fourteen dashes, one for each value in format.
		return dashes(14);
	}

	@Override
	public String getPrefix() {
		return "";
	}

	/**
	 * Returns true when the chosen field equals a dash. An unknown position leaves data as a dash
	 * and also returns true, while a null field returns false.
	 */
	public boolean isFieldDataInvalid(int positionNum) {
		String data = "-";
		switch (positionNum) {
			case PARSE_TIME:
				data = parseTime;
				break;
			case FILL_TIME:
				data = fillDate;
				break;
			case SHOW_TIME:
				data = showTime;
				break;
			case CONVERT_TIME:
				data = convertTime;
				break;
			case SHOW_WIN:
				data = showWinName;
				break;
			default:
				break;
		}
		return TextUtils.equals(data, "-");
	}

	/**
	 * These codes are keys for isFieldDataInvalid and its callers, not positions in the output of
	 * format: SHOW_WIN is 5, yet showWinName is the ninth value written.
	 */
	public static final int ACTION_START = 0;
	public static final int PRE = 1;
	public static final int SEND = 2;
	public static final int RECV = 3;
	public static final int NET_COAST = 10;     // 网络耗时
	public static final int CONVERT_TIME = 7;   // 显示转化
	public static final int SHOW_WIN = 5;
	public static final int PARSE_TIME = 6;
	public static final int FILL_TIME = 8;
	public static final int SHOW_TIME = 9;
	public static final int SERVER_COAST = 11;
	public static final int RESULT = 14;

	public static final int ACTION_INFO = 15;

	public static final int PACKAGE = 12;// 包装数据包

	public enum PackageState {zip, encrypt, net_start}
	public enum UnPackageState {net_end, decrypt, unzip,showform,cssUpdate}
}
