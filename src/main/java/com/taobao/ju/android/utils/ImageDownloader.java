/*
 * Fetches the content at a URL and saves it as a named file in a named folder, using FileUtil's
 * internal folder path when the primary folder is missing and cannot be created. download writes
 * the fetched bytes unchanged, while downloadBitmap decodes them into a Bitmap and re-encodes it
 * with the caller's format and quality. Fetch and write errors are logged or printed and then
 * swallowed, so callers get no sign of success or failure.
 */
package com.taobao.ju.android.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.taobao.ju.android.adapters.AliApplicationAdapter;
import com.taobao.ju.android.sdk.http.HttpInvoker;
import com.taobao.ju.android.sdk.utils.FileUtil;
import com.taobao.ju.android.sdk.utils.JuLog;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class ImageDownloader {
	private static final String TAG = ImageDownloader.class.getSimpleName();

	public static void download(String url, String foldername, String filename,
			Bitmap.CompressFormat format, int quality) {
		if (!TextUtils.isEmpty(url)) {
			byte[] bytes = null;
			try {
				// The fully qualified name is needed because the SDK downloader has the same
				// simple name as this class.
				bytes = com.taobao.ju.android.sdk.network.ImageDownloader.getDataFromUrl(AliApplicationAdapter.getApplication(), url);
			} catch (Exception e) {
				JuLog.w(TAG, e.toString(), e);
			}
			if (null != bytes) {
				FileOutputStream fos = null;
				BufferedOutputStream stream = null;
				String path = FileUtil.getFolderPath(foldername);
				try {
					File dir = new File(path);
					// The internal path is used only when the folder is missing and mkdirs fails;
					// the result of the second mkdirs is not checked, so a failure there surfaces
					// as an exception from createNewFile or FileOutputStream and is caught below.
					if (!dir.exists() && !dir.mkdirs()) {
						path = FileUtil.getInternalFolderPath(foldername);
						dir = new File(path);
						if (!dir.exists()) {
							dir.mkdirs();
						}
					}
					File f = new File(dir, filename);
					if (!f.exists()) {
						f.createNewFile();
					}
					// FileOutputStream without append truncates, so an existing file with the same
					// name is overwritten.
					fos = new FileOutputStream(f);
					stream = new BufferedOutputStream(fos);
					stream.write(bytes);
					stream.flush();
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					// The buffered stream is closed before fos so any buffered bytes reach the
					// file first.
					if (null != stream) {
						try {
							stream.close();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					if (null != fos) {
						try {
							fos.close();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
	}
	
	/**
	 * Unlike download, the image is decoded and re-encoded, so the saved file follows format
	 * rather than the server's encoding.
	 */
	public static void downloadBitmap(String url, String foldername, String filename,
			Bitmap.CompressFormat format, int quality) {
		if (!TextUtils.isEmpty(url)) {
			Bitmap bitmap = null;
			try {
				bitmap = HttpInvoker.getBitmapFromUrl(AliApplicationAdapter.getApplication(), url);
			} catch (Exception e) {
				JuLog.w(TAG, e.toString(), e);
			}
			if (null != bitmap) {
				FileOutputStream fos = null;
				String path = FileUtil.getFolderPath(foldername);
				try {
					File dir = new File(path);
					if (!dir.exists()) {
						if (!dir.mkdirs()) {
							path = FileUtil.getInternalFolderPath(foldername);
							dir = new File(path);
							if (!dir.exists()) {
								dir.mkdirs();
							}
						}
					}
					File f = new File(dir, filename);
					if (!f.exists()) {
						f.createNewFile();
					}
					fos = new FileOutputStream(f);
					// Per Bitmap.compress, quality runs from 0 to 100 and is ignored by lossless
					// formats such as PNG.
					bitmap.compress(format, quality, fos);
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					if (null != fos) {
						try {
							fos.close();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
	}

}
