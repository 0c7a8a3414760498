/*
 * Buffers log lines in memory and appends them in batches to an hourly file in a given directory,
 * optionally forwarding each call to another Logger2. Each level method filters by
 * LWPConfig.FILE_LOG_LEVEL, queues a LogEntry and calls flush, which writes only once maxPending
 * entries are waiting. Before writing, flush calls openFile, which uses getLogFile to choose and,
 * when needed, create the current hour's file. The queue, stream and writable flag are guarded by
 * the instance lock, and once writable turns false, file output stops for good.
 */
package com.selrovel.protocol.log;

import android.os.Process;

import com.selrovel.protocol.LWPConfig;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FileLogger implements Logger2 {

	public static interface OpenListener {

		public abstract void onOpen();
	}

	/**
	 * One queued log line; the time is taken when the entry is created, so a batch written later
	 * still shows when each call happened.
	 */
	class LogEntry {

		Level level;
		Date time;
		String message;
		Throwable throwable;

		LogEntry(final Level level, final String msg, final Throwable throwable) {
			this.level = level;
			this.time = new Date();
			this.message = msg;
			this.throwable = throwable;
		}

		/**
		 * Plain mode writes only the message and a line break; otherwise the line is time, process
		 * id, level name and message, plus the throwable's message (or its class name when that is
		 * null), followed on the next lines by its stack trace. E.g. INFO "connected" with no
		 * throwable gives "<time> <pid> INFO connected" and a line break.
		 */
		public StringBuilder format() {
			final StringBuilder sb = new StringBuilder();
			if (FileLogger.this.plainOutput) {
				sb.append(this.message).append(FileLogger.this.lineSeparator);
			} else {
				sb.append(FileLogger.this.timeFormat.format(this.time))
						.append(" ");
				sb.append(Process.myPid()).append(" ");
				sb.append(this.level.name()).append(" ");
				sb.append(this.message);
				if (this.throwable != null) {
					sb.append(" ");
					if (this.throwable.getMessage() == null) {
						sb.append(this.throwable.getClass().getName());
					} else {
						sb.append(this.throwable.getMessage());
					}
				}
				if (this.throwable != null) {
					sb.append(FileLogger.this.lineSeparator);
					PrintWriter pw = null;
					try {
						StringWriter sw = new StringWriter();
						pw = new PrintWriter(sw);
						this.throwable.printStackTrace(pw);
						sb.append(sw.toString());
					} catch (final Throwable t) {
						// 堆栈输出失败时忽略
					} finally {
						if (pw != null) {
							try {
								pw.close();
							} catch (final Exception exe) {
							}
						}
					}
				}
				sb.append(FileLogger.this.lineSeparator);
			}
			return sb;
		}
	}

	public static enum Level {
		DEBUG, INFO, WARN, ERROR
	}

	private final String separator = " ";
	private final String lineSeparator = System.getProperty("line.separator");
	/**
	 * Shared formatter for entry times; it is used only from LogEntry.format, which runs inside
	 * the synchronized flush.
	 */
	SimpleDateFormat timeFormat;
	// 日志将以{filePrefix}_yyyyMMdd_HH.log的方式存储
	String filePrefix;
	// 日志文件目录
	File logDir;
	// 缓存多少条日志后自动flush
	int maxPending;
	// 输出日志流
	FileOutputStream stream;
	// 待输出日志列表
	List<LogEntry> pending;
	// 日志文件是否可写
	boolean writable;
	// 日志是否输出原始文本而不带时间、级别等额外内容
	boolean plainOutput;
	// 是否允许上传到云端
	boolean uploadEnabled;
	// 透传日志
	Logger2 delegate;
	// 日志文件打开时的回调
	OpenListener openListener;

	/**
	 * The directory must already exist when the logger is built; otherwise writable stays false,
	 * logDir stays null and every entry is dropped. maxPending is the batch size flush waits for.
	 */
	public FileLogger(final File logDir, final String filePrefix,
			boolean plainOutput, boolean uploadEnabled,
			OpenListener openListener, int maxPending) {
		timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss,SSS", Locale
				.getDefault());
		pending = new ArrayList<LogEntry>();
		writable = false;
		this.plainOutput = false;

		this.uploadEnabled = false;

		dateFormatCache = new ThreadLocal<SimpleDateFormat>();

		this.filePrefix = filePrefix;
		this.openListener = openListener;
		this.plainOutput = plainOutput;
		this.uploadEnabled = uploadEnabled;
		this.maxPending = maxPending;
		if (logDir != null && (logDir.exists())) {
			writable = true;
			this.logDir = logDir;
		}
	}

	public FileLogger(final File logDir, final String filePrefix) {
		// Defaults: timestamped output, no upload, no open listener, batches of 20 entries.
		this(logDir, filePrefix, false, false, null, 20);
	}

	public File getLogDir() {
		return this.logDir;
	}

	public void setDelegate(final Logger2 delegate) {
		this.delegate = delegate;
	}

	public String getFilePrefix() {
		return this.filePrefix;
	}

	public boolean isUploadEnabled() {
		return this.uploadEnabled;
	}

	/**
	 * Each level method writes to the file first and then forwards to the delegate, which gets the
	 * call even when the level filter or the writable flag dropped it for the file.
	 */
	@Override
	public void debug(final String log) {
		log(Level.DEBUG, log, null);
		if (this.delegate != null) {
			this.delegate.debug(log);
		}
	}

	/**
	 * The format variants build the text with String.format and go through the matching plain
	 * method, so they filter and forward the same way.
	 */
	public void debugFormat(final String template, final Object... args) {
		debug(String.format(template, args));
	}

	public void warnFormat(final String template, final Object... args) {
		warn(String.format(template, args));
	}

	public void infoFormat(final String template, final Object... args) {
		info(String.format(template, args));
	}

	@Override
	public void warn(final String log) {
		log(Level.WARN, log, null);
		if (this.delegate != null) {
			this.delegate.warn(log);
		}
	}

	@Override
	public void info(final String log) {
		log(Level.INFO, log, null);
		if (this.delegate != null) {
			this.delegate.info(log);
		}
	}

	@Override
	public void error(final String log) {
		log(Level.ERROR, log, null);
		if (this.delegate != null) {
			this.delegate.error(log);
		}
	}

	@Override
	public void errorWithThrowable(final String log, final Throwable throwable) {
		log(Level.ERROR, log, throwable);
		if (this.delegate != null) {
			this.delegate.errorWithThrowable(log, throwable);
		}
	}

	/**
	 * Puts the warning at the head of the queue so it is written before entries already waiting in
	 * the same batch; the level check is skipped here.
	 */
	public synchronized void addWarnFirst(final String log) {
		if (this.writable) {
			pending.add(0, new LogEntry(Level.WARN, log, null));
			flush();
		}
	}

	/**
	 * Level order is DEBUG < INFO < WARN < ERROR; with FILE_LOG_LEVEL at INFO, a DEBUG call is
	 * dropped and an ERROR call is queued.
	 */
	private synchronized void log(final Level level, final String log, final Throwable tr) {
		if ((this.writable)
				&& (level.ordinal() >= LWPConfig.FILE_LOG_LEVEL.ordinal())) {
			this.pending.add(new LogEntry(level, log, tr));
			flush();
		}
	}

	/**
	 * Nothing is written until maxPending entries are queued; with the default 20, the first 19
	 * calls only buffer and the 20th writes all 20 at once, each as UTF-8.
	 */
	public synchronized void flush() {
		if (this.pending.size() >= this.maxPending) {
			try {
				openFile();
				// The queue is swapped out before writing, so this batch is gone even if opening
				// or writing fails; any exception is swallowed.
				final List<LogEntry> temp = this.pending;
				this.pending = new ArrayList<FileLogger.LogEntry>();
				// No stream after openFile means the file could not be created or opened; writing
				// is switched off permanently and this batch is discarded.
				if (this.stream == null) {
					disableWriting();
				} else {
					for (final LogEntry e : temp) {
						if (e != null) {
							this.stream.write(e.format().toString().getBytes(
									"utf-8"));
						}
					}
					this.stream.flush();
				}
			} catch (final Exception e) {
			}
		}
	}

	/**
	 * One date formatter per thread, because getLogFile is not synchronized and LogManager calls
	 * it from upload tasks.
	 */
	ThreadLocal<SimpleDateFormat> dateFormatCache;

	/**
	 * Maps a time to the file for its hour; e.g. prefix "stat" at 09:xx gives
	 * "stat_<yyyyMMdd>_09.log" under logDir.
	 */
	public File getLogFile(final Date date) {
		SimpleDateFormat dateFormat = this.dateFormatCache.get();
		if (dateFormat == null) {
			dateFormat = new SimpleDateFormat("yyyyMMdd_HH", Locale
					.getDefault());
			dateFormatCache.set(dateFormat);
		}
		return new File(this.logDir, String.format("%s_%s.log", filePrefix,
				dateFormat.format(date)));
	}

	/**
	 * Keeps the stream on the current hour's file: when that file does not exist yet it is created
	 * and the old stream closed, which rotates output hourly. The listener fires each time a new
	 * stream is opened, and true is returned only then.
	 */
	private boolean openFile() {
		boolean written = false;
		File file = getLogFile(new Date());
		if (!file.exists()) {
			try {
				// A missing directory is created; if that or the file creation fails, writing is
				// disabled.
				if ((!file.getParentFile().exists())
						&& (!file.getParentFile().mkdirs())) {
					disableWriting();
					return written;
				}
				if (file.createNewFile()) {
					if (this.stream != null) {
						this.stream.close();
						this.stream = null;
					}
				} else {
					disableWriting();
					return written;
				}
			} catch (final IOException e) {
				disableWriting();
				return written;
			}
		}
		// An existing file with an open stream keeps that stream; a new one opens in append mode,
		// so reopening continues the same hour's file.
		if (this.stream == null) {
			try {
				this.stream = new FileOutputStream(file, true);
				if (this.openListener != null) {
					this.openListener.onOpen();
				}
				written = true;
			} catch (final FileNotFoundException e) {
			}
		}
		return written;
	}

	private void disableWriting() {
		writable = false;
	}
}
