/*
 * Accepts only names ending in ".ge", so clear deletes cache entries and leaves other files in the
 * directory alone.
 */
package com.taobao.ju.android.ge.utils;

import java.io.File;
import java.io.FileFilter;

class GeFileFilter implements FileFilter {
	final DiskCache diskCache;

	GeFileFilter(DiskCache diskCache) {
		this.diskCache = diskCache;
	}

	@Override
	public boolean accept(File pathname) {
		return pathname.getName().endsWith(".ge");
	}
}
