/*
 * Orders files oldest-modified first for trimToSize.
 */
package com.taobao.ju.android.ge.utils;

import java.io.File;
import java.util.Comparator;

class LastModifiedComparator implements Comparator<File> {
	final DiskCache diskCache;

	LastModifiedComparator(DiskCache diskCache) {
		this.diskCache = diskCache;
	}

	@Override
	public int compare(File lhs, File rhs) {
		long diff = lhs.lastModified() - rhs.lastModified();
		// The long difference is mapped to -1, 0 or 1, because casting it to int could flip the
		// sign for large gaps.
		return diff < 0 ? -1 : (diff > 0 ? 1 : 0);
	}
}
