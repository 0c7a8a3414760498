/*
 * Coordinates the FileLoggers registered through addLogger. Each runPeriodic call queues a flush
 * of all of them and, at most once per 30 minutes of elapsed realtime, an upload of last hour's
 * files (when LWPConfig.enableCompression is set) and a cleanup of files older than three days.
 * doExecute handles text commands that upload logs on demand or change logging flags and the file
 * level. All work runs as tasks on the given TaskExecutor.
 */
package com.selrovel.protocol.log;

import android.annotation.TargetApi;
import android.os.SystemClock;

import com.selrovel.protocol.ConnectionManager;
import com.selrovel.protocol.LWPConfig;
import com.selrovel.protocol.lang.Callback;
import com.selrovel.protocol.push.CommandHandler;
import com.selrovel.protocol.task.TaskExecutor;
import com.selrovel.protocol.util.StringUtils2;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@TargetApi(8)
public class LogManager implements CommandHandler.Command {

	/**
	 * Uploads one hour's log files. A null targetTime means the previous hour, recomputed on each
	 * run; deleteForce deletes files even after failed uploads; includeAll ignores each logger's
	 * upload flag and is passed on to LogSender.
	 */
	class UploadTask extends TaskExecutor.Task {

		Date targetTime;
		boolean deleteForce;
		Callback<String> callback;
		boolean includeAll;

		UploadTask(Date timestamp, boolean deleteForce, Callback<String> callback, boolean includeAll) {
			super("upload-log", true);
			this.targetTime = timestamp;
			this.deleteForce = deleteForce;
			this.callback = callback;
			this.includeAll = includeAll;
		}

		LogManager getLogManager() {
			return LogManager.this;
		}

		@Override
	    public void run() {
			Calendar now = Calendar.getInstance();
			boolean deleteOnSuccess = false;
			// 未指定时间时上传上一个小时的日志，不保存到任务上，以便周期任务每次重新计算
			Date uploadTime = this.targetTime;
			if (uploadTime == null) {
				// Field 11 is Calendar.HOUR_OF_DAY; the lenient Calendar carries hour -1 back a
				// day, so a run at 00:15 picks hour 23 of the previous day.
				now.set(11, now.get(11) - 1);
				uploadTime = now.getTime();
				deleteOnSuccess = true;
			} else {
				Calendar instance = Calendar.getInstance();
				instance.setTime(uploadTime);
				// An explicit hour is deleted after upload only when it is not the current hour,
				// so the file still being written survives; only month, day and hour are compared.
				deleteOnSuccess = instance.get(Calendar.MONTH) != now.get(Calendar.MONTH)
						|| instance.get(Calendar.DAY_OF_MONTH) != now
								.get(Calendar.DAY_OF_MONTH)
						|| instance.get(Calendar.HOUR_OF_DAY) != now
								.get(Calendar.HOUR_OF_DAY);
			}
			StringBuilder sb = new StringBuilder("upload files:");
			for (FileLogger fileLogger : LogManager.this.loggers) {
				if (!includeAll && !fileLogger.isUploadEnabled()) {
					continue;
				}
				File logFile = fileLogger.getLogFile(uploadTime);
	            if (logFile != null && logFile.exists()) {
	            	UploadResultCallback callback = new UploadResultCallback(this, deleteOnSuccess, logFile);
	            	sb.append(logFile.getName()).append(";");
	            	// Files with prefix "stat" are sent as request payloads, all others through
	            	// the file uploader.
	            	if ("stat".equals(fileLogger.getFilePrefix())) {
	                    LogSender.uploadStat(logFile, includeAll, callback);
	                } else {
	                    LogSender.uploadFile(logFile, includeAll, callback);
	                }
	            }
			}
			// The callback gets the list of files handed to LogSender, not upload results; those
			// reach UploadResultCallback per file.
			if (this.callback != null) {
				this.callback.apply(sb.toString());
			}
		}
	}

	Logger2 logger;
	ConnectionManager dispatcher;
	TaskExecutor scheduler;
	List<FileLogger> loggers;
	/**
	 * One reused periodic upload task with no target time, no forced delete and no includeAll.
	 */
	UploadTask pendingUpload;
	TaskExecutor.Task flushTask;
	TaskExecutor.Task cleanTask;
	long lastCleanTime;
	long cleanIntervalMs;
	SimpleDateFormat uploadTimeFormat;

	public LogManager(final TaskExecutor scheduler, final ConnectionManager dispatcher) {
		this.logger = LogManager2.getSdkLogger();
		// 30 minutes in milliseconds, gating upload and cleanup in runPeriodic.
		this.cleanIntervalMs = 30 * 60 * 1000;
		this.lastCleanTime = 0;
		this.pendingUpload = new UploadTask(null, false, null, false);
		this.flushTask = new FlushTask(this, "flush-log");
		this.cleanTask = new CleanTask(this, "clean-log");
		this.uploadTimeFormat = new SimpleDateFormat("yyyy-MM-dd_HH", Locale.getDefault());
		this.loggers = new ArrayList<FileLogger>();
		this.dispatcher = dispatcher;
		this.scheduler = scheduler;
	}

	/**
	 * Only FileLogger instances are kept; other Logger2 implementations are ignored.
	 */
	public void addLogger(final Logger2 logger) {
		if (logger instanceof FileLogger) {
			this.loggers.add((FileLogger) logger);
		}
	}

	/**
	 * Flush is queued on every call. With lastCleanTime starting at 0, the first upload and
	 * cleanup run once elapsedRealtime reaches 1,800,000 ms, then at most once per 30 minutes.
	 */
	public void runPeriodic() {
		this.scheduler.execute(this.flushTask);
		if (SystemClock.elapsedRealtime() - this.lastCleanTime >= this.cleanIntervalMs) {
			this.lastCleanTime = SystemClock.elapsedRealtime();
			if (LWPConfig.enableCompression) {
				this.scheduler.execute(this.pendingUpload);
			}
			this.scheduler.execute(this.cleanTask);
		}
	}

	/**
	 * Field 5 is Calendar.DAY_OF_MONTH, so the cutoff is now minus three days; any file in a
	 * logger's directory last modified before it is deleted, whatever its name, and each result is
	 * logged through that logger. A copy of the list is iterated so loggers added meanwhile do not
	 * change the loop.
	 */
	final void deleteOldLogs() {
		Calendar calendar = Calendar.getInstance();
		calendar.set(5, calendar.get(5) - 3);
		long current = calendar.getTime().getTime();
		List<FileLogger> copiedLoggers = new ArrayList<FileLogger>(this.loggers);
		for (FileLogger logger : copiedLoggers) {
			File logDir = logger.getLogDir();
			if (logDir != null) {
				File[] deleteFiles = logDir.listFiles(new OldFileFilter(this, current));
				if (deleteFiles != null) {
					for (File f : deleteFiles) {
						boolean result = f.delete();
						logger.infoFormat("[Log] delete3daysBefore %s %s", new Object[] { logDir.getName(), result });
					}
				}
			}
		}
	}

	/**
	 * "upload" queues an upload of the previous hour and "upload <yyyy-MM-dd_HH>" one for that
	 * hour, both with includeAll; other commands set LWPConfig flags or the file level. Parse and
	 * valueOf errors are reported through the callback and logged.
	 */
	@Override
	public void doExecute(final String command, final Callback<String> callback) {
		try {
			if (StringUtils2.isEmpty(command)) {
				callback.apply("required body command");
			} else if (command.startsWith("upload")) {
				String[] t = command.split(" ");
				if (t.length == 1) {
					this.scheduler.execute(new UploadTask(null, false, callback, true));
				} else {
					// Only the text after the first space is parsed with uploadTimeFormat; e.g.
					// "upload <yyyy-MM-dd>_14" targets that day's 14:00 file.
					Date timestamp = uploadTimeFormat.parse(t[1]);
	                this.scheduler.execute(new UploadTask(timestamp, false, callback, true));
				}
			} else {
				if ("openUploadLog".equals(command)) {
					LWPConfig.enableCompression = true;
	            } else if ("closeUploadLog".equals(command)) {
	            	LWPConfig.enableCompression = false;
	            } else if ("openErrorStack".equals(command)) {
	            	LWPConfig.FILE_LOG_PRINT_TRACE = true;
	            } else if ("closeErrorStack".equals(command)) {
	            	LWPConfig.FILE_LOG_PRINT_TRACE = false;
	            } else if (command.startsWith("setLevel ")) {
	            	// E.g. "setLevel WARN" drops DEBUG and INFO from files; an unknown level name
	            	// throws and reaches the catch.
	            	LWPConfig.FILE_LOG_LEVEL = FileLogger.Level.valueOf(command.replace("setLevel ", ""));
	            }
				// Unrecognised commands also get "execute done".
				callback.apply(command + " execute done");
			}
		} catch (final Exception e) {
			callback.apply("log command error " + e.getMessage());
			logger.errorWithThrowable("[Log] command error", e);
		}
	}
}
