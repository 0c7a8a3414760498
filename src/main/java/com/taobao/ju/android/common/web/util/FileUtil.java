/*
 * Static helpers for files on disk: write a byte array to a file, delete a folder's direct
 * children, and walk a tree recursively to sum or delete regular files while counting their bytes.
 */
package com.taobao.ju.android.common.web.util;

import java.io.File;
import java.io.FileOutputStream;

public class FileUtil {

	private FileUtil() {
	}
	
	public static boolean writeDataToFile(byte[] data, File targetFile) {
		boolean result = true;
		File tempFile = null;
		tempFile = targetFile;
		// Missing parent folders are created first so the stream can open; the mkdirs result is
		// ignored.
		tempFile.getParentFile().mkdirs();
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(tempFile);
			fos.write(data, 0, data.length);
		} catch (Exception e) {
			// Any failure, including a null data array, returns false instead of throwing.
			result = false;
		} finally {
			IoUtils.closeQuietly(fos);
		}
		return result;
	}

	public static void emptyFolder(File folder) {
		LogUtil.d("emptyFolder --> " + folder.getAbsolutePath());
		if (folder.exists()) {
			File[] childFileList = folder.listFiles();
			if (childFileList != null) {
				for (File f : childFileList) {
					LogUtil.d("delete file --> " + f.getAbsolutePath());
					f.delete();
				}
			}
		}
	}

	/**
	 * Returns the bytes of the regular files removed. For example, a folder holding 10- and
	 * 20-byte files returns 30.
	 */
	public static long deleteFile(File file) {
		long filesize = 0;

		if (file != null) {
			if (file.isFile()) {
				filesize = file.length();
				file.delete();
			} else {
				File[] files = file.listFiles();
				if (files != null) {
					for (File fs : files) {
						filesize += deleteFile(fs);
					}
				} else {
					// A path whose listing is null, such as one that does not exist, is deleted
					// directly and adds 0.
					file.delete();
				}
			}

		}
		return filesize;
	}
	
	/**
	 * Same walk without deleting; a missing path counts as 0.
	 */
	public static long getFileSize(File file){
		
		long filesize = 0;
		if (file.isFile()) {
			filesize += file.length();
		} else if(file.isDirectory()) {
			File[] files = file.listFiles();
			if (files != null) {
				for (File fs : files) {
					filesize += getFileSize(fs);
				}
			}
		}
		
		return filesize;
	}

}
