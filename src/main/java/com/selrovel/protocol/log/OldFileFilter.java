/*
 * Accepts files whose last-modified time is strictly earlier than the given cutoff in epoch
 * milliseconds.
 */
package com.selrovel.protocol.log;

import java.io.File;
import java.io.FileFilter;

class OldFileFilter implements FileFilter {

	final LogManager owner;
	final long time;
	
	OldFileFilter(LogManager owner, long time) {
		this.owner = owner;
		this.time = time;
	}

	@Override
	public boolean accept(File f) {
		return f.lastModified() < time;
	}
}
