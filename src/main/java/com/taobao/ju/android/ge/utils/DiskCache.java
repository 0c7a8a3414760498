/*
 * Keeps a singleton cache of ".ge" files in the app's external cache directory, falling back to
 * the internal one. init must run before getInstance returns anything but null. getGeFilePath maps
 * a URL to a file name, and putFile moves a downloaded temp file to that name. trimToSize sums the
 * cache with GeFileSizeFilter, sorts oldest-first with LastModifiedComparator and deletes files
 * until the total fits the limit.
 */
package com.taobao.ju.android.ge.utils;

import android.content.Context;

import java.io.File;
import java.util.Arrays;

/**
 * ge磁盘缓存类
 * 
 */
public class DiskCache {
	private static DiskCache instance;

	private File cacheDir;
	private int putCount; // 每保存10个文件trim一次

	private DiskCache(Context context) {
		putCount = 0;
		// 文件优先放在外部缓存
		cacheDir = context.getExternalCacheDir();
		// 如果外部缓存目录不可用，则将文件放在内部缓存
		if (cacheDir == null)
			cacheDir = context.getCacheDir();
	}

	/**
	 * 初始化磁盘缓存类
	 * 
	 * @param context
	 *            - 用于获取磁盘缓存目录
	 */
	public static void init(Context context) {
		if (instance == null) {
			instance = new DiskCache(context);
			// A trim to 10 MB runs once at init, so leftovers from earlier runs are bounded before
			// any new put.
			instance.trimToSize(10 * 1024 * 1024);// 缓存10M
		}
	}

	/**
	 * 返回磁盘缓存类的单例
	 * 
	 * @return
	 */
	public static DiskCache getInstance() {
		return instance;
	}

	/**
	 * 返回该链接对应的ge文件路径
	 *
	 * @param url
	 * @return
	 */
	public String getGeFilePath(String url) {
		String dirPath = cacheDir.getAbsolutePath();
		// The URL is split at length / 2 and both halves are hashed, giving a longer name than one
		// hash would; e.g. "abcde" splits into "ab" and "cde", and the name is hash("ab") followed
		// by hash("cde") plus ".ge". A negative hash adds a "-" to the name.
		int length = url.length();
		String url1 = url.substring(0, length / 2);
		String url2 = url.substring(length / 2);
		String hash1 = String.valueOf(url1.hashCode());
		String hash2 = String.valueOf(url2.hashCode());
		return dirPath + "/" + hash1 + hash2 + ".ge";
	}

	/**
	 * 将tempFile缓存到targetFile
	 * 
	 * @param tempFile
	 *            - 临时文件
	 * @param targetFile
	 *            - 目标缓存文件
	 */
	public void putFile(File tempFile, File targetFile) {
		// When the target already has the temp file's length it is treated as already cached, so
		// the rename and the put count are skipped and the temp file stays where it is.
		if ((targetFile.length() != tempFile.length())) {
			// 1. 缓存tempFile该文件(通过rename改名缓存)
			tempFile.renameTo(targetFile);
			// 2. 定期trim
			if (++putCount > 10) {
				putCount = 0;
				trimToSize(10 * 1024 * 1024);// 缓存10M
			}
		}
	}

	/**
	 * 清空缓存
	 */
	public void clear() {
		File[] geFiles = cacheDir.listFiles(new GeFileFilter(this));
		if (geFiles != null) {// 如果cacheDir不是目录，则geFiles为null
			for (File file : geFiles) {
				file.delete();
			}
		}
	}

	/**
	 * 将文件删除到指定大小
	 */
	public void trimToSize(long maxSize) {
		final int[] sizeHolder = new int[1];
		File[] geFiles = cacheDir.listFiles(new GeFileSizeFilter(this, sizeHolder));
		if (geFiles != null && geFiles.length != 0) {// 如果cacheDir不是目录，则geFiles为null
			// Oldest modification time comes first, so the least recently written files are
			// deleted first.
			Arrays.sort(geFiles, new LastModifiedComparator(this));
			// 删除文件，直到文件大小小于指定大小
			int i = 0;
			// For example, with 12 MB cached and a 10 MB limit, the oldest files are deleted one
			// by one until the running total is at or below 10 MB.
			while (i < geFiles.length && sizeHolder[0] > maxSize) {
				File file = geFiles[i];
				// 删除前先取大小，删除后length()为0
				long fileLength = file.length();
				file.delete();
				sizeHolder[0] -= fileLength;
				++i;
			}
		}
	}
}
