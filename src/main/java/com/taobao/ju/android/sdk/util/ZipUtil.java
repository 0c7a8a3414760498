/*
 * Unpacks a zip file entry by entry under a target folder, checking each resolved path against the
 * folder's canonical form before anything is created.
 */
package com.taobao.ju.android.sdk.util;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * zip helper
 */
public class ZipUtil {

	/**
	 * Extracts every entry of zipName under targetPath, creating the target if absent. Returns
	 * false on a null name, a name containing "../", a path outside targetPath, or an IOException.
	 */
	@SuppressWarnings("resource")
	public static boolean UnZipFolder(String zipName, String targetPath) throws Exception {
		ZipInputStream inZip = null;
		// Stays empty when the archive has no entries, so the final check returns false.
		String szName = "";

		try {
			File file = new File(targetPath);
			if (!file.exists()){
				file.mkdirs();
			}
			String basePath = file.getCanonicalPath();
			
			inZip = new ZipInputStream(new FileInputStream(zipName));
			ZipEntry zipEntry;
			
			while ((zipEntry = inZip.getNextEntry()) != null) {
				szName = zipEntry.getName();
				
				// Any entry with "../" stops the whole extraction; entries already written stay on
				// disk.
				if (szName == null || szName.indexOf("../") != -1){
					return false;
				}
				
				if (zipEntry.isDirectory()) {
					// strip the trailing separator of the directory entry
					szName = szName.substring(0, szName.length() - 1);
					File folder = new File(targetPath + File.separator + szName);
					if (!isInside(basePath, folder)) {
						return false;
					}
					folder.mkdirs();
				} else {
					File file2 = new File(targetPath + File.separator + szName);
					if (!isInside(basePath, file2)) {
						return false;
					}
					file2.getParentFile().mkdirs();
					file2.createNewFile();
					FileOutputStream out = new FileOutputStream(file2);
					int len;
					byte[] buffer = new byte[1024];
					
					// read returns -1 at the end of the current entry, not of the archive.
					while ((len = inZip.read(buffer)) != -1) {
						out.write(buffer, 0, len);
						out.flush();
					}
					
					out.close();
				}
			}
			
		} catch (IOException e) {
			// Only IOException becomes false; other exceptions propagate after the finally block
			// closes the stream.
			LogUtil.error("ZipUtil", e.toString());
			return false;
		}finally {
			if (inZip != null) {
				inZip.close();
			}
		}
		return !TextUtils.isEmpty(szName);
	}

	private static boolean isInside(String basePath, File f) throws IOException {
		String path = f.getCanonicalPath();
		// The separator in the prefix stops a sibling such as /data/outer from passing for base
		// /data/out.
		String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
		return path.equals(basePath) || path.startsWith(prefix);
	}
}
