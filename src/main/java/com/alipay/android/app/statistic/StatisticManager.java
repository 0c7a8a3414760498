/*
 * Collects payment statistics into log records and passes them on for upload, keeping each record
 * as a local file when the upload request fails. Callers add fields to the shared cacheRecord
 * through addLogField, or they drive the timed event in mCurrentEvent through putFieldEvent, where
 * a numeric source picks each step. submit() puts cacheRecord on the uploadLogs queue. The thread
 * started at class load takes records from that queue, trims the log directory, writes the record
 * to its file and then tries to upload every local file. forceSubmit() and submit(LogField...)
 * format and upload a record directly, writing it to a file if the request fails. initialize()
 * must run first: addLogField ignores fields while cacheRecord is null, and cleanExpiresFile needs
 * logFile set.
 */
package com.alipay.android.app.statistic;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.alipay.android.app.flybird.ui.event.FlybirdActionType;
import com.alipay.android.app.json.JSONObject;
import com.alipay.android.app.statistic.logfield.LogField;
import com.alipay.android.app.statistic.logfield.LogFieldCount;
import com.alipay.android.app.statistic.logfield.LogFieldError;
import com.alipay.android.app.statistic.logfield.LogFieldEvent;
import com.alipay.android.app.statistic.logfield.LogFieldPageRender;
import com.alipay.android.app.statistic.logfield.LogFieldPref;
import com.alipay.android.app.statistic.logfield.LogFieldResult;
import com.alipay.android.app.statistic.logfield.LogFieldTrade;
import com.alipay.android.app.statistic.logfield.LogFieldWinUpdate;
import com.alipay.android.app.statistic.record.StandardLogRecord;
import com.alipay.android.app.statistic.value.LogFieldEndCode;
import com.alipay.android.app.sys.GlobalContext;
import com.alipay.android.app.util.LogUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("NewApi")
public class StatisticManager {
	// 存在本地的日志文件格式
	public static final String LOG_FILENAME_FORMAT = "%s.txt";
	/**
	 * Source code that sends putFieldEvent to the branch that starts a timed event or records a
	 * one-off click event from a three-element message.
	 */
	public static final int MAIN_ACT_PAY = 0x00;
    /**
     * Shared record that addLogField fills; initialize creates it, and forceSubmit creates one
     * when it is null; submit() queues this same object rather than a copy.
     */
    public static StandardLogRecord cacheRecord;
    /**
     * Lock held only around putField on cacheRecord; the reset in addLogField runs outside it.
     */
    private static Object object = new Object();
	/**
	 * Lock held around some assignments of mCurrentEvent, though several other reads and writes of
	 * it are not locked.
	 */
	private static Object eventObject = new Object();
	/**
	 * submit() waits on this object with a 300 ms timeout before it flushes and queues the record.
	 */
	public static Object submitObject = new Object();
	/**
	 * Trade field parsed by initialize from the first log content; submit(LogField...) puts it
	 * first in every record it builds.
	 */
	public static LogFieldTrade fieldTrade = null;
	/**
	 * The event being timed; putFieldEvent opens it, and it is flushed into cacheRecord when a new
	 * matching action starts, on source 14, or by submit() and forceSubmit().
	 */
	public static LogFieldEvent mCurrentEvent = null;
	/**
	 * Log directory, set once by initLogFile; cleanExpiresFile reads it without a null check.
	 */
	public static File logFile = null;
    /**
     * Only stored and returned by the accessors below; its default is the user-exit code.
     */
    private static int mLogFieldEndCode = LogFieldEndCode.LOGFIELD_ENDCODE_USEREXIT;
    private static long mServiceCreateTime = 0;          // 服务创建的时间戳
    private static long mSdkStartTime = 0;               // sdk启动的时间戳

    /**
     * Unbounded queue drained by the thread started in the static block; take() there blocks until
     * submit() adds a record.
     */
    public static final BlockingQueue<StandardLogRecord> uploadLogs = new LinkedBlockingDeque<StandardLogRecord>();
    /**
     * request(logs) reports whether the upload worked; each caller writes the record to a local
     * file when it returns false.
     */
    public static final LogUploadTask uploadTask = new LogUploadTask();

	/**
	 * Action URLs that start a new timed event: "/cashier/main" plus the action strings of the
	 * listed Flybird types, joined as alternatives; find() accepts a match anywhere in the
	 * location.
	 */
	private static final Pattern pattern = Pattern.compile("(/cashier/main|" + FlybirdActionType.Type.Submit.getmAction() + "|"
			+ FlybirdActionType.Type.Redo.getmAction() + "|" + FlybirdActionType.Type.Operation.getmAction() + "|" + FlybirdActionType.Type.Auth.getmAction() + "|"
			+ FlybirdActionType.Type.Scan.getmAction() + "|" + FlybirdActionType.Type.ShowTpl.getmAction() + "|" + FlybirdActionType.Type.Bnvb.getmAction() + "|"
			+ FlybirdActionType.Type.Back.getmAction() + ")");
	/**
	 * Pulls the 3 to 10 digit code out of braces, so "resultStatus={1234};memo=" yields "1234".
	 */
	private static final Pattern resultPattner = Pattern.compile("resultStatus=\\{(\\d{3,10})\\}");
    static{

        // Runs for the life of the process, one record per loop; any Throwable is logged inside
        // the loop, so one bad record does not stop later ones.
        new Thread(new Runnable() {
            @Override
            public void run() {

                while(true){

                    try {

                        StandardLogRecord record = uploadLogs.take();
                        // Common fields are filled here, when the record is taken, so they reflect
                        // the time of processing rather than the time it was queued.
                        record.initializeCommonField();
                        String logs = record.format();
                        // Trimming runs before the write, so the file written just after it is not
                        // counted in the limit of ten.
                        cleanExpiresFile();
                        // write to local file.
                        LogUtils.record(1, "phonecashiermsp#log", "StatisticManager.static.UploadThread.run", logs);
                        FileUtils.write(logs, record.logPath);
                        // Marks the record as written, so addLogField resets it before adding new
                        // fields.
                        record.updateLogUpdateTag(true);
                        // Tries every file in the log directory, including the one just written,
                        // and deletes each one that uploads.
                        uploadLocalRecord();
                    } catch (Throwable e) {
                        LogUtils.printExceptionStackTrace(e);
                    }
                }
            }
        }).start();
    }

	// 只保留10条记录
	public static void cleanExpiresFile() {
		// Requires initLogFile to have set logFile first.
		File[] uploadFiles = logFile.listFiles();
		if (uploadFiles.length >= 10) {
			// Sorts ascending by file name, so the files whose names sort first are the ones
			// removed.
			Arrays.sort(uploadFiles, new Comparator<File>() {
				@Override
				public int compare(File object1, File object2) {
					return object1.getName().compareTo(object2.getName());
				}
			});

			int length = uploadFiles.length;
			// Deletes length minus ten entries: with 13 files, indices 0 to 2 go and the 10 names
			// that sort last remain.
			for (int i = 0; i < length - 10; i++) {
				File f = uploadFiles[i];

				if (f != null && f.exists() && f.isFile()) {
					f.delete();
					LogUtils.record(1, "phonecashiermsp#log", "StatisticManager.cleanExpiresFile", "cleanExpiresFile:" + f.getName() + " has been dropped");
				}
			}
		}
	}

    /**
     * Resets the open event and the service time, parses the trade field from logContents[0],
     * which must be a String, makes sure the log directory exists, and starts a fresh cacheRecord
     * holding the trade field. Any exception, such as an empty logContents array, is logged, and
     * the steps after it are skipped, so cacheRecord keeps its previous value.
     */
    public static void initialize(int source, Object... logContents) {

        try {
            mCurrentEvent = null;
            //初始化serviceCreateTime
            initServiceCreateTime(System.currentTimeMillis());
            fieldTrade = LogFieldTrade.analysis((String) logContents[0]);
            initLogFile();

            fieldTrade.setProcessTime(GlobalContext.getInstance().getProcessTime());
            cacheRecord = new StandardLogRecord();
            cacheRecord.putField(fieldTrade);
        } catch (Exception e) {
            LogUtils.printExceptionStackTrace(e);
        }
    }

    public static void initLogFile() {

        // Created only once; later calls do nothing, even if the directory has since been removed.
        if (logFile == null) {
            logFile = new File(GlobalContext.getInstance().getConfig().getLogsPath());

            if (!logFile.exists()) {
                logFile.mkdirs();
            }
        }
    }

    /**
     * 强制提交日志操作。
     */
    public static synchronized void forceSubmit() {

        // Synchronized on the class, the same monitor as submit(). It uploads on the calling
        // thread instead of using the queue, folding in any open event first, and creates and
        // initializes a record when none exists.
        if (cacheRecord == null) {
            cacheRecord = new StandardLogRecord();
            cacheRecord.initialize();
        }

        if (mCurrentEvent != null) {
            cacheRecord.putField(mCurrentEvent);
            mCurrentEvent = null;
        }

        // write values to fields.
        cacheRecord.initializeCommonField();
        String logs = cacheRecord.format();
        // try to upload this record, keep it locally on failure.
        if(!uploadTask.request(logs)){
            FileUtils.write(logs, cacheRecord.logPath);
            cacheRecord.updateLogUpdateTag(true);
        }
    }

	/**
	 * submit log fields.
	 * 
	 * @param fields
	 */
	public static void submit(final LogField... fields) {
		// Returns at once on null or empty input, so no thread is started.
		if (fields == null || fields.length == 0) {
			return;
		}
		LogUtils.record(2, "phonecashiermsp#log", "StatisticManager.submit", "Fields LogApi:" + SDKConfig.getLogAPI());
		LogUtils.record(2, "phonecashiermsp#log", "StatisticManager.submit", "Fields > 000");
		// Each call starts its own thread, so the caller never waits for formatting or upload.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					LogUtils.record(2, "phonecashiermsp#log", "StatisticManager.submit", "Fields > 001");
					// 保证日志目录存在
					StatisticManager.initLogFile();
					LogUtils.record(2, "phonecashiermsp#log", "StatisticManager.submit", "Fields > 002");
					// Builds a new record independent of cacheRecord, holding fieldTrade first and
					// then the given fields in order.
					StandardLogRecord record = new StandardLogRecord();
					record.initialize();

					// write values to fields.
					record.initializeCommonField();

					// put first field for each standard request.
					record.putField(fieldTrade);
					for (int i = 0; i < fields.length; i++) {
						LogField field = fields[i];
						record.putField(field);
					}

					// try to upload this record.
					String logs = record.format();

                    // On a failed request the record is kept as a file, but unlike forceSubmit its
                    // update tag is not set.
                    if(!uploadTask.request(logs)){
                        FileUtils.write(logs, record.logPath);
                    }
					LogUtils.record(2, "phonecashiermsp#log", "StatisticManager.submit", "Fields > 003");
				} catch (Exception e) {
					LogUtils.record(2, "phonecashiermsp#log", "StatisticManager.submit", "Fields > 004");
				}
			}
		}).start();
	}

    /**
     * The class lock covers only starting the thread. The worker waits up to 300 ms, flushes any
     * open event into cacheRecord and then queues cacheRecord for the upload thread.
     */
    public synchronized static void submit() {

        new Thread(new Runnable() {
            @Override
            public void run() {

                try {

                    synchronized (submitObject) {
                        submitObject.wait(300);

                    }

                    if (mCurrentEvent != null) {
                        addLogField(mCurrentEvent);
                        mCurrentEvent = null;
                    }
                    uploadLogs.add(cacheRecord);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public static void addLogField(LogField field) {

        // Does nothing for a null field, or before initialize has created cacheRecord.
        if (field != null && cacheRecord != null) {

            // A record already written or uploaded is cleared and given fresh common fields, so
            // new fields start a new record instead of joining the old contents.
            if (cacheRecord.isHappenUpload) {
                cacheRecord.initialize();
                cacheRecord.initializeCommonField();
            }

			try {
				synchronized (object) {
					cacheRecord.putField(field);
				}
			} catch (Throwable e) {
				LogUtils.printExceptionStackTrace(e);
			}
        }
    }

    /**
     * Drives mCurrentEvent by source code. When no event is open and source is nonzero, it only
     * creates an empty event and drops the message, so onSend(120) with no open event records
     * nothing about 120. Source 0 always reaches the switch. Calls with no msg arguments still get
     * an empty array, not null, so they reach the switch too.
     */
    public static void putFieldEvent(int source, String... msg) {

        try {

            if (mCurrentEvent == null && source != 0) {

                synchronized (eventObject) {
                    mCurrentEvent = new LogFieldEvent();
                }
            } else if (msg != null) {

                // Sources with no case here, such as 4, 12 and 13, fall to default and change
                // nothing.
                switch (source) {

                    // pay
                    case MAIN_ACT_PAY: {

                        // test pattern url
                        Matcher macMatcher = pattern.matcher(msg[2]);
                        // A matching action closes the previous event into cacheRecord and opens a
                        // new timed one; any other action is recorded at once as a standalone
                        // event.
                        if (macMatcher.find()) {

                            if (mCurrentEvent != null) {
                                addLogField(mCurrentEvent);
                            }

                            synchronized (eventObject) {
                                mCurrentEvent = new LogFieldEvent();
                            }
                            mCurrentEvent.onActionStart(msg[0], msg[1], msg[2]);
                        } else {
                            addLogField(new LogFieldEvent(msg[0], msg[1], msg[2]));
                        }
                    }
                    break;

                    // preTime
                    case 1: {
                        // This case, like the other timing cases, calls mCurrentEvent without a
                        // null check; a null event throws, and the outer catch logs it.
                        mCurrentEvent.onPreTime();
                    }
                    break;

                    // send
                    case 2: {
                        mCurrentEvent.onSend(msg[0]);
                    }
                    break;

                    // recv
                    case 3: {
                        mCurrentEvent.onRecv(msg[0]);
                    }
                    break;

                    // onShowWin
                    case 5: {
                        mCurrentEvent.onShowWinName(msg[0]);
                    }
                    break;

                    // onParseTime();
                    case 6: {
                        mCurrentEvent.onParseTime(msg[0]);
                    }
                    break;

                    // onConvertTime();
                    case 7: {
                        mCurrentEvent.onConvertTime();
                    }
                    break;

                    // onFillTime();
                    case 8: {
                        mCurrentEvent.onFillDate(msg[0]);
                    }
                    break;

                    // onShowTime();
                    case 9: {
                        mCurrentEvent.onShowTime(msg[0]);
                    }
                    break;

                    // onNetCoast();
                    case 10: {
                        mCurrentEvent.onNetCoast(msg[0]);
                    }
                    break;

                    // onServerCoast();
                    case 11: {
                        mCurrentEvent.onServerCoast(msg[0]);
                    }
                    break;

                    // Closes the timed event: the event is flushed into cacheRecord and cleared,
                    // and the next matching action opens a new one.
                    case 14: {

                        if (mCurrentEvent != null) {
                            addLogField(mCurrentEvent);
                            synchronized (eventObject) {

                                mCurrentEvent = null;
                            }
                        }
                    }
                    break;

                    //send with bytes.
                    case 15: {
                        mCurrentEvent.onSendWithBytes(msg[0]);
                    }
                    break;
                    //recv with bytes.
                    case 16: {
                        mCurrentEvent.onRecvWithBytes(msg[0]);
                    }
                    break;
                    //send with PBV2.
                    case 17: {
                        mCurrentEvent.onSendWithPBV2(msg[0]);
                    }
                    break;
                    //recv with PBV2.
                    case 18: {
                        mCurrentEvent.onRecvWithPBV2(msg[0]);
                    }
                    break;
                    default:
                        break;
                }
            }

        } catch (Exception e) {
            LogUtils.printExceptionStackTrace(e);
        }
    }

	/**
	 * Uses source 12, which has no case in putFieldEvent, so the call only opens an empty event
	 * when none is open.
	 */
	public static void onZip(boolean isSuccess) {
		String[] msg = new String[3];
		msg[0] = "zip";
		if (isSuccess == true) {

			msg[1] = "1"; // 表示成功
		} else {

			msg[1] = "0"; // 表示解压出错
		}
		msg[2] = "";

		putFieldEvent(12, msg);
	}

	/**
	 * Passes only errorInfo with source 14, which closes and flushes an open event; when none is
	 * open, source 14 opens a new empty one instead.
	 */
	public static void onShowForm(String errorInfo, boolean isSuccess) {
		String[] msg = new String[3];
		msg[0] = "showform";
		if (isSuccess == true) {

			msg[1] = "1"; // 表示成功
		} else {

			msg[1] = "0"; // 表示失败
		}
		msg[2] = "";

		putFieldEvent(14, errorInfo);
	}

	/**
	 * Sums the character lengths of the non-null values and ignores the keys: {a:"xy", b:"abc",
	 * c:null} gives 5. An exception during iteration keeps the sum reached so far.
	 */
	public static void onSend(Map<String, String> requestMap) {

		int requestLength = 0;
		if (requestMap != null) {
			try {
				for (Iterator<Map.Entry<String, String>> iterator = requestMap.entrySet().iterator(); iterator.hasNext();) {
					Map.Entry<String, String> entry = iterator.next();
					String value = entry.getValue();
					if (value != null) {
						requestLength += value.length();
					}
				}
			} catch (Exception e) {
			}
		}
		onSend(requestLength);
	}

    /**
     * The length goes in as a decimal string, and source 2 hands it to the open event's onSend.
     */
    public static void onSend(long len) {

        String lenStr = len + "";
        putFieldEvent(2, lenStr);
    }

    /**
     * This method and the other byte and PBV2 variants below differ only in their source code: 15
     * and 17 for sends, 16 and 18 for receives.
     */
    public static void onSendWithBytes(long len){

        String lenStr = len + "";
        putFieldEvent(15, lenStr);
    }

    public static void onSendWithPBV2(long len){

        String lenStr = len + "";
        putFieldEvent(17, lenStr);
    }

    public static void onRecvWithBytes(long len){
        String lenStr = len + "";
        putFieldEvent(16, lenStr);
    }

    public static void onRecvWithPBV2(long len){
        String lenStr = len + "";
        putFieldEvent(18, lenStr);
    }

    public static void onPre() {

        // With no message the varargs array is empty, not null, so the call reaches case 1.
        putFieldEvent(1);
    }

    public static void onShowTime(long time) {

        putFieldEvent(9, time + "");
    }

    public static void onParseTime(long len) {

        putFieldEvent(6, len + "");
    }

    public static void onConvertTime() {

        putFieldEvent(7);
    }

    public static void onFillTime(long len) {

        putFieldEvent(8, len + "");
    }

    public static void onShowWin(String window) {

        putFieldEvent(5, window);
    }

    public static void onNetCoast(String len) {
        putFieldEvent(10, len);
    }

    public static void onServerCoast(String len) {
        putFieldEvent(11, len);
    }

    /**
     * Counts lengths exactly as onSend(Map) does, then reports them as a receive with source 3.
     */
    public static void onRecv(Map<String, String> requestMap) {

        int requestLength = 0;
        if (requestMap != null) {
            try {
                for (Iterator<Map.Entry<String, String>> iterator = requestMap.entrySet().iterator(); iterator.hasNext();) {
                    Map.Entry<String, String> entry = iterator.next();
                    String value = entry.getValue();
                    if (value != null) {
                        requestLength += value.length();
                    }
                }
            } catch (Exception e) {
            }
        }
        onRecv(requestLength);
    }

    public static void onRecv(long len) {

        String lenStr = len + "";
        putFieldEvent(3, lenStr);
    }

    /**
     * Source 12 has no case in putFieldEvent, so this only opens an empty event when none is open.
     */
    public static void onNetStart1(boolean isSuccess) {
        String[] msg = new String[3];
        msg[0] = "net_start";
        if (isSuccess == true) {

            msg[1] = "1"; // 表示成功
        } else {

            msg[1] = "0"; // 表示失败
        }
        msg[2] = "";

        putFieldEvent(12, msg);
    }

    public static void onPayStart() {

        try {
            String[] msg = new String[3];

            // "/cashier/main" matches the action pattern, so this call always closes any open
            // event and starts a new timed one.
            msg[0] = "initial";
            msg[1] = "click";
            msg[2] = "/cashier/main";
            putFieldEvent(MAIN_ACT_PAY, msg);
        } catch (Exception e) {
            LogUtils.printExceptionStackTrace(e);
        }

    }

    /**
     * @param isEnter 是否是进入
     */
    public static void onWebViewEvent(boolean isEnter, String secondLocation) {

        try {

            // secondLocation becomes msg[2]: a matching action starts a timed event, any other is
            // recorded standalone, and a null one makes the matcher throw, which putFieldEvent
            // logs.
            String[] msg = new String[3];

            msg[0] = "webview";

            msg[1] = isEnter ? "enter" : "click";
            msg[2] = secondLocation;
            putFieldEvent(MAIN_ACT_PAY, msg);
        } catch (Exception e) {
            LogUtils.printExceptionStackTrace(e);
        }
    }

	public static void onEventStart(String firstPage, String secondLocation) {

		String[] msg = new String[3];
		// A null location is replaced with "", which keeps the matcher from throwing; "" never
		// matches, so the event is recorded standalone.
		if (secondLocation == null) {
			msg[0] = firstPage;
			msg[1] = "click";
			msg[2] = "";
		} else {
			msg[0] = firstPage;
			msg[1] = "click";
			msg[2] = secondLocation;
		}
		putFieldEvent(MAIN_ACT_PAY, msg);
	}

	public static void onEncrypt(boolean isSuccess) {
		String[] msg = new String[3];
		msg[0] = "encrypt";
		if (isSuccess == true) {

			msg[1] = "1"; // 表示成功
		} else {

			msg[1] = "0"; // 表示加密出错
		}
		msg[2] = "";

        // Source 12 has no case in putFieldEvent, so this only opens an empty event when none is
        // open.
        putFieldEvent(12, msg);
    }

	public static void putFieldEvent(String actionType1, String actionType, Object actionParam) {
		// Records a standalone event directly, with no timing, skipping it when either action type
		// is empty; a null parameter becomes "".
		if (TextUtils.isEmpty(actionType1) || TextUtils.isEmpty(actionType)) {
			return;
		}
		addLogField(new LogFieldEvent(actionType1, actionType, actionParam == null ? "" : actionParam.toString()));
	}

    /**
     * 页面渲染信息
     */
	public static void putPageRender1(String type) {
		// Skips empty render types.
		if (TextUtils.isEmpty(type)) {
			return;
		}
		addLogField(new LogFieldPageRender(type));
	}

	public static void putFieldPerf(String perfType, String perfCode, Long perfValue) {
		// Skips the field when the type or code is empty; the value is written as a decimal
		// string.
		if (TextUtils.isEmpty(perfType) || TextUtils.isEmpty(perfCode)) {
			return;
		}
		addLogField(new LogFieldPref(perfType, perfCode, Long.toString(perfValue)));
	}

	public static void putFieldCount(String countType, String countSize, String extInfo) {
		// Skips the field when the type or size is empty; extInfo is passed on as given.
		if (TextUtils.isEmpty(countType) || TextUtils.isEmpty(countSize)) {
			return;
		}
		addLogField(new LogFieldCount(countType, countSize, extInfo));
	}

	public static void putFieldError(String errorType, String errorCode, String errorParams) {

		// Skips the field when the type or code is empty; params are passed on as given.
		if (TextUtils.isEmpty(errorType) || TextUtils.isEmpty(errorCode)) {
			return;
		}
        addLogField(new LogFieldError(errorType, errorCode, errorParams));
	}

	public static void putFieldError(String errorType, String errorCode, Throwable errorParams) {

		// Delegates to the four-argument constructor with an empty object description.
		if (TextUtils.isEmpty(errorType) || TextUtils.isEmpty(errorCode)) {
			return;
		}
        addLogField(new LogFieldError(errorType, errorCode, errorParams, ""));
	}

	public static void putFieldError(String errorType, String errorCode, Throwable errorParams, String errorObj) {

		if (TextUtils.isEmpty(errorType) || TextUtils.isEmpty(errorCode)) {
			return;
		}
        addLogField(new LogFieldError(errorType, errorCode, errorParams, errorObj));
	}

    public static void putFieldWinUpdate(String winName, String netType, String mode, String status, String time, String happenTime){

       // Adds the field with no checks on its values.
       addLogField(new LogFieldWinUpdate(winName, netType, mode, status, time, happenTime));
    }

    public static void putFieldResult(String result, String currentView){
        LogFieldResult fieldResult = new LogFieldResult();
        // Stores only the extracted code when the pattern matches, otherwise the whole result
        // string.
        Matcher macMatcher = resultPattner.matcher(result);
        if(macMatcher.find()){
            fieldResult.result = macMatcher.group(1);
        }else{
            fieldResult.result = result;
        }
        fieldResult.lastPage = currentView;
        addLogField(fieldResult);
    }

    public static void uploadLocalRecord(){

        // Reads the directory path from the config on each call instead of using logFile, so it
        // works even before initLogFile has run.
        File[] uploadFiles = new File(GlobalContext.getInstance().getConfig().getLogsPath()).listFiles();

        if (uploadFiles != null && uploadFiles.length > 0) {

            // Descending by name, the opposite of cleanExpiresFile, so the names that sort last
            // are tried first.
            Arrays.sort(uploadFiles, new Comparator<File>() {
                @Override
                public int compare(File object1, File object2) {
                    return object2.getName().compareTo(object1.getName());
                }
            });

            for (File f : uploadFiles) {

                try {
                    String logs = FileUtils.read(f);

                    // Empty files are deleted without any request.
                    if (TextUtils.isEmpty(logs)) {
                        FileUtils.delete(f);
                    } else {
                        // 去掉结尾的括号]
                        logs = logs.substring(0, logs.length() - 1);
                        Date date = new Date();
                        String str = "yyyy-MM-dd-HH:mm:ss";
                        SimpleDateFormat sdf = new SimpleDateFormat(str);
                        String currentTime = sdf.format(date);
                        logs = logs + ",(" + currentTime + ")]";
                        // The file is deleted only after a successful request; otherwise it stays
                        // for the next round.
                        if (uploadTask.request(logs)) {
                            FileUtils.delete(f);
                        }
                    }
                } catch (Throwable e) {
                    // Each file's errors are logged on their own, and the loop goes on to the next
                    // file.
                    LogUtils.record(8, "phonecashiermsp#log", "StatisticManager.uploadLocalRecord", e.getMessage());
                }
            }
        }
    }

    public static void setLogFieldEndCode(int code) {
        mLogFieldEndCode = code;
    }

    public static int getLogFieldEndCode() {
        return mLogFieldEndCode;
    }

    public static void initServiceCreateTime(long time) {
        LogUtils.record(1, "StatisticManager,initServiceCreateTime", "time:", time + "");
        mServiceCreateTime = time;
        // Clears the SDK start time, so getmSdkStartTime returns 0 until initSdkStartTime parses a
        // value for this service.
        mSdkStartTime = 0;
    }

    public static long getmServiceCreateTime() {
        return mServiceCreateTime;
    }

    public static void initSdkStartTime(String biz_ctx) {

        try {
            // {"sdk_start_time":"1500"} sets 1500; malformed JSON or a non-numeric value throws,
            // is logged, and leaves the previous value.
            JSONObject json = new JSONObject(biz_ctx);
            LogUtils.record(1, "StatisticManager,initSdkStartTime", "JSON:", json.toJSONString());
            if (json != null && json.has("sdk_start_time")) {
                LogUtils.record(1, "StatisticManager,initSdkStartTime", "sdk_start_time:", json.optString("sdk_start_time"));
                mSdkStartTime = Long.parseLong(json.optString("sdk_start_time"));
            }
        } catch (Throwable e) {
            LogUtils.printExceptionStackTrace(e);
        }
    }

    public static long getmSdkStartTime() {
        return mSdkStartTime;
    }
}
