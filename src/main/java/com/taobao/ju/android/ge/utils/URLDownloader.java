/*
 * Downloads a URL into a file and checks a cancel flag between reads. Returns true only after an
 * HTTP 200 body has been fully written; any other status, a cancellation or an IOException returns
 * false.
 */
package com.taobao.ju.android.ge.utils;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class URLDownloader {
	/**
	 * 返回是否下载成功，参数cancelFlags用于取消下载文件
	 * 
	 * @param urlString
	 * @param file
	 * @param cancelFlags
	 * @return
	 */
	public static boolean download(final String urlString, final File file, boolean[] cancelFlags) {
		try {
			final URL url = new URL(urlString);
			final HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			// Five seconds to connect and five seconds for each read before an IOException is
			// thrown.
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(5000);
			conn.setDoInput(true);
			int code = conn.getResponseCode();
			if (code == 200) {
				final InputStream is = conn.getInputStream();
				int n;
				byte[] buffer = new byte[8096];
				FileOutputStream stream = new FileOutputStream(file);
				while ((n = is.read(buffer)) != -1) {
					// cancelFlags[0] is read before each chunk is written; once it is true, the
					// partial file is closed and deleted.
					if (cancelFlags[0]) {
						stream.close();
						file.delete();
						return false;
					}
					stream.write(buffer, 0, n);
				}
				stream.close();
				return true;
			}
		} catch (IOException ex) {
			Log.e("ge_URLDownloader", "error", ex);
			// Removes any partly written file so that it is never mistaken for a complete
			// download.
			file.delete();
		}
		return false;
	}
}
