/*
 * Accepts the same ".ge" files and, as a side effect, adds each accepted file's length to
 * sizeHolder[0], so one listFiles call yields both the list and the total size.
 */
package com.taobao.ju.android.ge.utils;

import java.io.File;
import java.io.FileFilter;

class GeFileSizeFilter implements FileFilter {
	final DiskCache diskCache;
	final int[] sizeHolder;

	GeFileSizeFilter(DiskCache diskCache, int[] sizeHolder) {
		this.diskCache = diskCache;
		this.sizeHolder = sizeHolder;
	}

	@Override
	public boolean accept(File pathname) {
		if (pathname.getName().endsWith(".ge")) {
			sizeHolder[0] += pathname.length();
			return true;
		} else {
			return false;
		}
	}
}
