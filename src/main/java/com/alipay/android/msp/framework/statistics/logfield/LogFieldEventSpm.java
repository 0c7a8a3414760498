/*
 * Page-tracking event record. Callers set the spm ids, session, page, refer and timing fields, and
 * format replaces known identifiers with placeholders before writing fourteen values. Stay time is
 * measured from onPageEnter or onActionStart to onPageLeave. Its static counter starts at 1000, so
 * in an array container these records sort after LogFieldEvent entries as long as that counter
 * stays below 1001.
 */
package com.alipay.android.msp.framework.statistics.logfield;

import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alipay.android.msp.framework.helper.GlobalHelper;
import com.alipay.android.msp.framework.statistics.cache.StatisticCache;
import com.alipay.android.msp.plugin.manager.PhoneCashierMspEngine;
import com.alipay.android.msp.utils.LogUtil;
import com.alipay.android.msp.utils.MspContextUtil;
import com.alipay.android.msp.utils.NumUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LogFieldEventSpm extends LogField{

	private long pageEnterTime = -1;
	private String spmStart = fieldValue;
	private String spmAction = fieldValue;
	private String spmId = fieldValue;
	private String abTestId = fieldValue;
	private String sessionId = fieldValue;
	private String currentPageId = fieldValue;
	private String refer = fieldValue;
	private String time64 = fieldValue;
	private String stayTime = fieldValue;
	private String param4 = fieldValue;
	private String extraParam = fieldValue;
	private String reserved = fieldValue;
	private String actionTime = "";
	private int spmType;

	/**
	 * Optional source of the trade number that format masks out of param4.
	 */
	private LogFieldTrade trade;

	private static int eventCounter = 1000;
	private int sequenceNo = 0;

	public LogFieldEventSpm() {
		super("event");
		supportArray = true;
		eventCounter++;
		sequenceNo = eventCounter;

		Date date = new Date();
		// Full date and time at construction, which setActionTime can replace.
		SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.CHINA);
		actionTime = sdf1.format(date);
	}

	public static void reset() {
		eventCounter = 1000;
	}

	public LogFieldEventSpm(String type, String bid, String detail, int spmType) {
		this();
		this.spmStart = type;
		this.spmAction = bid;
		this.spmId = detail;
		this.spmType = spmType;
		// As in LogFieldEvent, the extra increment after this() uses up two sequence numbers for
		// each instance.
		eventCounter++;
		sequenceNo = eventCounter;
	}

	public void onActionStart(String spmStart, String spmAction, String spmId) {
		this.spmStart = spmStart;
		this.spmAction = spmAction;
		this.spmId = spmId;
		// Stores elapsed realtime, so the timestamp later passed to onPageLeave must come from the
		// same clock.
		this.pageEnterTime = SystemClock.elapsedRealtime();
	}

	public void onPageEnter(long timestamp) {
		this.pageEnterTime = timestamp;
		this.time64 = NumUtil.c10to64(timestamp);
	}

	public void setSpmAction(String spmAction) {
		this.spmAction = spmAction;
	}

	public void onPageLeave(long timestamp) {
		// Example: enter at 2000 and leave at 3500 gives "1500". With no enter call, pageEnterTime
		// is -1 and the result is timestamp + 1.
		this.stayTime = String.valueOf(timestamp - pageEnterTime);
	}

	public void setAbTestId(String abTestId) {
		this.abTestId = abTestId;
	}

	public void setActionTime(String actionTime) {
		this.actionTime = actionTime;
	}

	public void setCurrentPageId(String currentPageId) {
		this.currentPageId = currentPageId;
	}

	public void setParam4(String param4) {
		this.param4 = param4;
	}

	public void setRefer(String refer) {
		this.refer = refer;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public void setStayTime(String stayTime) {
		this.stayTime = stayTime;
	}

	public void setTime64(String time64) {
		this.time64 = time64;
	}

	@Override
	public int order() {
		return sequenceNo;
	}

	@Override
	public String format() {
		if (!TextUtils.isEmpty(spmStart)&&spmStart.startsWith("QUICKPAY@")) {
			spmStart = spmStart.replace("QUICKPAY@", "");
		}
		// The session id, the device utdid, the user id and the trade number are replaced inside
		// the values by $s$, $u$, $uid$ and $tn$. The stored fields are overwritten, so a later
		// format call sees text that is already masked.
		String sessions = StatisticCache.getString(-1, "KeySessionId");
		if(!TextUtils.isEmpty(sessions)&&!TextUtils.equals(sessions, "-")&&sessionId.contains(sessions)){
			sessionId = sessionId.replace(sessions,"$s$");
		}
		String utdid = GlobalHelper.getInstance().getUtdid(GlobalHelper.getInstance().getContext());
		if(!TextUtils.isEmpty(currentPageId)&&!TextUtils.isEmpty(utdid)&&currentPageId.contains(utdid)){
			currentPageId = currentPageId.replace(utdid,"$u$");
		}
		if(!TextUtils.isEmpty(refer)&&!TextUtils.isEmpty(utdid)&&refer.contains(utdid)){
			refer = refer.replace(utdid,"$u$");
		}
		String tn = currentTradeNo();
		String userId = MspContextUtil.getUserId();
		try{
			if(!TextUtils.isEmpty(userId)){
				if(param4.contains(userId)){
					param4 = param4.replace(userId,"$uid$");
				}
			}
			if(!TextUtils.isEmpty(tn)){
				if(param4.contains(tn)){
					param4 = param4.replace(tn,"$tn$");
				}
			}
			// Percent-encodes param4 except for the listed characters. Because '%' is among them,
			// text that is already encoded passes through unchanged on a second call. Any
			// exception is printed, and formatting goes on with param4 as far as it got.
			param4 = Uri.encode(param4,"-!.:/%?&$={}\"");
		}catch(Exception e){
			e.printStackTrace();
		}
		return joinValues(spmStart, spmAction, spmId, abTestId, sessionId, currentPageId, refer, time64, stayTime,
				param4, extraParam, fetchSpmSessionId(), reserved, actionTime);
	}

	public void setLogFieldTrade(LogFieldTrade tradeField){
		this.trade = tradeField;
	}


	private String currentTradeNo() {
		String tradeNo = "";
		if(trade != null){
			tradeNo = trade.getTradeNo();
		}

		// Returns an empty string when there is no trade or no trade number, and format then skips
		// the $tn$ masking.
		if(TextUtils.isEmpty(tradeNo)){
			tradeNo = "";
		}

		return tradeNo;
	}

	private String fetchSpmSessionId() {

		// Stays a dash when the engine lookup throws.
		String spmSession = fieldValue;
		try {
			spmSession = PhoneCashierMspEngine.getMspLog().getSpmSessionId();
		} catch (Throwable e) {
			LogUtil.printExceptionStackTrace(e);
		}
		return spmSession;
	}

	@Override
	public String getDefault() {
		return dashes(14);
	}

	@Override
	public String getPrefix() {
		return "";
	}

	public static final int SPM_START = 0;
	public static final int CURRENT_PAGE = 1;
	public static final int ACTION = 2;
	public static final int SPM = 3;
	public static final int ABTEST = 5;
	public static final int SESSION = 6;
	public static final int PAGE_ID = 7;
	public static final int REFER = 8;
    public static final int TIME = 9;
    public static final int STAY = 10;
    public static final int PARAM4 = 11;
	public static final int ACTION_TIME = 12;
	public static final int END = 13;
}
