/*
 * Polls the device SMS inbox on a background thread for a verification code and passes the first
 * match to a callback. readsms starts one worker thread. The worker first records the id of the
 * newest inbox message through readLastSmsDate, then circleRead queries again about every 2.5
 * seconds until it finds a code, the time limit passes or dispose is called. Each query in readSms
 * reads the five newest messages from a fixed sender address. matchSmsContent accepts a message
 * only if its id is above the recorded one, its address starts with a given prefix, its type is 1
 * and its protocol is 0, and then returns the chosen regex group.
 */
package com.ali.user.mobile.app.util;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.text.TextUtils;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.ali.user.mobile.log.AliUserLog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AutoReadSmsCheckCode{

	private static final String TAG = AutoReadSmsCheckCode.class.getSimpleName();

	/**
	 * The polling loop and the per-message loop both check this, and true stops them at their next
	 * check; it starts true, so nothing polls before readsms.
	 */
	boolean mStop = true;// 松手

	private AutoReadSmsCheckCodeCallBack mCallBack;// 回调
	long mlastSmsTime = System.currentTimeMillis();// 最后一条信息的时间戳
	/**
	 * Id of the newest inbox message when reading began; only messages with a larger id count as
	 * new, and zero lets every message through.
	 */
	long mLastSmsId = 0;// 最后一条信息的Id
	/**
	 * While this is true, readsms starts no second worker; the worker clears it when it ends.
	 */
	boolean mReading = false;// 是否正在读取短信
	/**
	 * matchSmsContent only logs each message's offset from this value; it does not filter on it.
	 */
	private long mBaseTime; // 比对信息时候的基准时间
	
	/**
	 * 创建短信验证码自动读取器
	 * 
	 */
	public AutoReadSmsCheckCode(AutoReadSmsCheckCodeCallBack callback) {
		this.mCallBack = callback;
		mLastSmsId = 0;

	}

	/**
	 * 手动销毁
	 */
	public void dispose() {
		// The worker's loops exit at their next check; the thread is not interrupted, so it may
		// first finish a sleep or a query.
		mStop = true;
		this.mReading = false;
		mLastSmsId = 0;
	}
	
	/**
	 * 循环读取短信内容
	 * 
	 * @param targetNum
	 *            匹配内容
	 * @param group
	 *            匹配组
	 * @param baseTime
	 *            比对基准时间
	 * @param readTime
	 *            读取时间（秒）
	 * @param senderFlagCache
	 *            回调标识
	 * @param senderFlagCaches
	 *            短信发送方号码前缀
	 *            
	 */
	public void readsms(final String targetNum, final int group, Long baseTime, final int readTime, final String senderFlagCache, final String... senderFlagCaches) {
		// Stored even when a read is already running, so the running worker logs against the new
		// base time.
		this.mBaseTime = baseTime;
		if (!mReading) {// 没有在读取
			mReading = true;
			mStop = false;
			this.mLastSmsId = 0;
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						long starTime = System.currentTimeMillis();
						// Seconds to milliseconds, e.g. readTime 60 gives 60000.
						long endTime = readTime * 1000;
						// Sets mLastSmsId to the newest existing message, so messages already in
						// the inbox are not matched.
						mlastSmsTime = readLastSmsDate();
						circleRead(senderFlagCaches, targetNum, group, senderFlagCache, starTime, endTime);
					} catch (Exception error) {
					} finally {
						// Runs whether the loop found a code, timed out or threw, so a later
						// readsms call can start a new worker.
						mReading = false;
						mStop = true;
						mLastSmsId = 0;// 信息为空，从最新信息读取
					}
				}
			}).start();
		}
	}

	/**
	 * Loops until content is non-empty, mStop is set, or endTime milliseconds have passed since
	 * starTime. Reads start about 2500 ms apart because the sleep subtracts the time the last read
	 * took: if a read took 400 ms, the next sleep is 2100 ms. The first read also waits about 2500
	 * ms.
	 */
	final void circleRead(String[] flagCaches, String targetNum, int group, String senderFlagCache, long starTime, long endTime) {
		long lastReadTime = System.currentTimeMillis();
		String content = null;
		while (!mStop && System.currentTimeMillis() - starTime < endTime && TextUtils.isEmpty(content)) {
			try {
				long sleepTime = 2500 - (System.currentTimeMillis() - lastReadTime);
				if (sleepTime > 0) {
					Thread.sleep(sleepTime);
				}
			} catch (InterruptedException error) {

			}
			lastReadTime = System.currentTimeMillis();
			content = readSms(flagCaches, targetNum, group);
			if (!TextUtils.isEmpty(content)) {
				// The callback runs on the worker thread, not on the UI thread.
				mCallBack.OnAutoReadSms(content);
				AliUserLog.d(TAG, "read sms value success");
				break;
			} else {
				AliUserLog.d(TAG, "read sms value is empty");
			}
		}
	}

	/**
	 * 读取上一条短信的时间
	 */
	final long readLastSmsDate() {
		// Queries only the single newest inbox row. It returns that row's date, or the current
		// time when the inbox is empty, the date is zero or SQLiteException is thrown, and it also
		// sets mLastSmsId to that row's id.
		Cursor cusor = null;
		long msmDate = System.currentTimeMillis();
		try {
			Uri uri = Uri.parse("content://sms/inbox");
			String[] reqCols = new String[] { "_id", "date" };
			cusor = DataProviderFactory.getApplicationContext().getContentResolver().query(uri, reqCols, null, null, "date desc limit 1");
			if (cusor.moveToFirst()) {
				int addIndex = cusor.getColumnIndex("date");
				mLastSmsId = cusor.getLong(cusor.getColumnIndex("_id"));
				msmDate = cusor.getLong(addIndex);
				if (msmDate == 0) {
					msmDate = System.currentTimeMillis();
				}
			}
		} catch (SQLiteException error) {
			AliUserLog.d(TAG, "can not read sms" + error.toString());
			msmDate = System.currentTimeMillis();
		} finally {
			if (cusor != null && !cusor.isClosed()) {
				cusor.close();
			}
		}
		return msmDate;
	}

	/**
	 * 读取短信内容的方法
	 * 
	 * @param flagCaches
	 * @param targetNum
	 * @param group
	 * @return
	 */
	private String readSms(String[] flagCaches, String targetNum, int group) {
		Cursor cusor = null;
		String smsBody = null;
		try {
			// targetNum is compiled as a regex; PatternSyntaxException is not caught here, so it
			// ends the worker through the catch in readsms.
			Pattern pattern = Pattern.compile(targetNum);
			Uri uri = Uri.parse("content://sms/inbox");
			String[] projection = new String[] { // 要返回的数据字段
					"_id", // 0,消息唯一id
					"address", // 1，短信发送方手机
					"person", // 2，发件人,返回一个数字就是联系人列表里的序号，陌生人为null
					"body", // 3，短信具体内容
					"date", // 4，日期是一个long型的数值
					"type", // 5，短信类型，有 接收和发送之分
					"protocol", "read", };
			// Returns at most the five newest messages from that address, newest first; the limit
			// is appended to the sort order string.
			cusor = DataProviderFactory.getApplicationContext().getContentResolver().query(uri, // 查询数据源
					projection, // 返回的字段
					"address=95188", // 查询语句
					null, // 参数
					"date desc limit 5");// 按日期倒序，最多5条
			// An empty result leaves smsBody null, so circleRead polls again.
			if (cusor.moveToFirst()) { // 游标移动到第一项
				int addIndex = cusor.getColumnIndex(projection[1]);
				int idIndex = cusor.getColumnIndex(projection[0]);
				int bodyIndex = cusor.getColumnIndex(projection[3]);
				int dateIndex = cusor.getColumnIndex(projection[4]);
				int typeIndex = cusor.getColumnIndex(projection[5]);
				int protocolIndex = cusor.getColumnIndex(projection[6]);
				smsBody = matchSmsContent(flagCaches, group, cusor, pattern, addIndex, bodyIndex, dateIndex, typeIndex, protocolIndex, idIndex);
			}

		} catch (SQLiteException error) {
			AliUserLog.d(TAG, "can not read sms" + error.toString());
		} finally {
			if (cusor != null && !cusor.isClosed()) {
				cusor.close();
			}
		}

		return smsBody;
	}

	/**
	 * 循环匹配短信内容
	 */
	private String matchSmsContent(String[] flagCaches, int group, Cursor cusor, Pattern pattern, final int addIndex, final int bodyIndex, final int dateIndex,
			final int typeIndex, final int protocolIndex, final int idIndex) {
		// Walks the cursor from newest to oldest and returns the first non-empty capture, so a
		// newer matching message wins over an older one.
		String smsBody = null;
		long ts = 0;
		do {
			// Lets dispose stop a scan partway through.
			if (mStop) {
				break;
			}
			String smsAddress = cusor.getString(addIndex); // 手机号
			String smsContent = cusor.getString(bodyIndex); // 短信内容
			long smsDate = cusor.getLong(dateIndex); // 日期
			int smsType = cusor.getInt(typeIndex); // 类型
			int protocol = cusor.getInt(protocolIndex);

			AliUserLog.d(TAG, "address:" + smsAddress);
			ts = smsDate - mBaseTime;
			AliUserLog.d(TAG, "date:" + smsDate);
			AliUserLog.d(TAG, "mBaseTime:" + mBaseTime);
			AliUserLog.d(TAG, "ts=date - mBaseTime:" + ts);
			Long smsId = cusor.getLong(idIndex);
			AliUserLog.d(TAG, "smsId:" + smsId);

			// E.g. with mLastSmsId 120, a message with id 121 is checked and one with id 120 is
			// skipped.
			if (smsId > this.mLastSmsId) {// 更新过的新鲜短信
				boolean numCheck = false;
				// With no prefixes passed, no message passes this check.
				for (String checkCode : flagCaches) {
					if (!TextUtils.isEmpty(smsAddress) && smsAddress.startsWith(checkCode)) {
						numCheck = true;
						break;
					}
				}
				// In the platform SMS provider, type 1 marks a received message.
				if (numCheck && smsType == 1 && protocol == 0) {// 收件箱发来的信息
					Matcher matcher = pattern.matcher(smsContent);
					if (matcher.find()) {// 匹配成功
						// group 0 is the whole match; a group number above the pattern's group
						// count throws IndexOutOfBoundsException.
						smsBody = matcher.group(group);
					}
				}
			} else {
				AliUserLog.d(TAG, "mLastSmsId:" + mLastSmsId);
			}

			// A match whose group is empty keeps the scan going over older messages.
			if (!TextUtils.isEmpty(smsBody)) {
				break;
			}

		} while (cusor.moveToNext());
		return smsBody;
	}

}
