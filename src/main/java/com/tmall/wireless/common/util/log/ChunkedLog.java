/*
 * Splits log messages into pieces of at most 1000 characters and passes each piece to a per-line
 * writer. The level travels as an int priority, from 0 for d to 4 for w. A call with a single
 * string goes straight to writeChunks. A varargs call first joins its pieces with no separator
 * through StringUtil.join.
 */
package com.tmall.wireless.common.util.log;

import android.text.TextUtils;

import com.tmall.wireless.common.util.text.StringUtil;

public class ChunkedLog {
	public static void d(String tag, String msg) {
		writeChunks(tag, msg, 0);
	}

	public static void d(String tag, String... msgs) {
		String msg = StringUtil.join(msgs);
		e(tag, msg);
	}

	public static void e(String tag, String msg) {
		writeChunks(tag, msg, 1);
	}

	public static void e(String tag, String... msgs) {
		String msg = StringUtil.join(msgs);
		e(tag, msg);
	}

	public static void i(String tag, String msg) {
		writeChunks(tag, msg, 2);
	}

	public static void i(String tag, String... msgs) {
		String msg = StringUtil.join(msgs);
		i(tag, msg);
	}

	public static void v(String tag, String msg) {
		writeChunks(tag, msg, 3);
	}

	public static void v(String tag, String... msgs) {
		String msg = StringUtil.join(msgs);
		v(tag, msg);
	}

	public static void w(String tag, String msg) {
		writeChunks(tag, msg, 4);
	}

	public static void w(String tag, String... msgs) {
		String msg = StringUtil.join(msgs);
		w(tag, msg);
	}

	// Splits the message into pieces of at most CHUNK_SIZE characters
	private static void writeChunks(String tag, String msg, int priority) {
		// A null or empty message writes nothing, so no empty chunk is produced for it.
		if (!TextUtils.isEmpty(msg)) {
			try {
				// For a 2500-character message, 2500/1000 = 2, so i runs from 0 to 2 and writes
				// the ranges 0–1000, 1000–2000 and 2000–2500. The last range is clamped by the
				// check below.
				for (int i = 0; i <= msg.length() / CHUNK_SIZE; ++i) {
					int start = i * CHUNK_SIZE;
					int end = (i + 1) * CHUNK_SIZE;
					if (end >= msg.length()) {
						end = msg.length();
					}
					writeLine(tag, msg.substring(start, end), priority);
				}
			} catch (Throwable t) {
			}
		}
	}

	private static void writeLine(String tag, String msg, int priority) {
		// Output is switched off; chunks are dropped.
	}

	private static final int	CHUNK_SIZE	= 1000;

	public static void debug(String tag, String msg) {
		d(tag, msg);
	}

	public static void error(String tag, String msg) {
		e(tag, msg);
	}
}
