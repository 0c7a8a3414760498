/*
 * Keeps AR asset bundles and videos on local storage and reports them through ARResultDispatcher
 * and AREngine. An asset update downloads a zip into the cache and unpacks it. It then replaces a
 * private app folder with the contents, writes a <version>.version marker and reports the
 * targets.json path or paths. The ar_assets folder holds numbered version subfolders, each with
 * its own targets.json, while ar_assets2 holds one targets.json at its root. The static sUpdating
 * flag stops a second update from starting while one runs, and sAppContext, set by either insure
 * method, must be set before videos are fetched.
 */
package com.taobao.ar;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.taobao.ju.android.common.miscdata.MiscDataUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONObject;

public class ARAssetHelper {
	private static final String TAG = "JuAR_AssetUpdater";

	private static final String AR_ASSETS_FOLDER = "ar_assets";
	/**
	 * Set before an update thread starts and cleared in that thread's finally block; both update
	 * entry points return early while it is true.
	 */
	static boolean sUpdating = false;
	private static long sLastDownloadTime = 0;
	static Context sAppContext;
	/**
	 * Maps a video url to its cache path; the entry is added before the download ends and removed
	 * on failure, so it means requested, not finished.
	 */
	private static HashMap<String, String> sVideoMap = new HashMap<String, String>();

	public static interface AssetReadyCallback {
		void onAssetReady(String configFilePath);
	}

    /**
     * Only the version 0 subfolder is checked. If its targets.json is missing, an update starts
     * and its callback reports later; if present, every version folder is reported from a
     * background thread.
     */
    public static void insureAssetsReady(Context context) {
        if (sAppContext == null) {
            sAppContext = context.getApplicationContext();
        }
        File path = context.getDir(AR_ASSETS_FOLDER, Context.MODE_PRIVATE);
        // 0表示第0版AR JS资源
        File version = new File(path, "0/targets.json");
        boolean ready = version.exists();
        if (!ready && !sUpdating) {
            update(context, MiscDataUtil.getThunderball(), false);
        }
        if (ready) {
            new AssetResultThread(path).start();
        }
    }

    /**
     * Reports each numeric subfolder holding a targets.json, in ascending numeric order: folders
     * 10, 2 and 0 report as 0, 2, 10. A null listing reports nothing.
     */
    static void dispatchAssetResult(File path) {
        String[] versions = path.list(new NumericDirFilter());

        if (versions != null) {

            Arrays.sort(versions, new NumericNameComparator());

            for (String subfolder : versions) {
                File version = new File(path, subfolder + "/targets.json");
                if (version.exists()) {
                    ARResultDispatcher.onAssetReady(version.getAbsolutePath());
                }
            }
        }
    }


    /**
     * Same check for the single-bundle ar_assets2 layout, with version and url passed in; a ready
     * bundle is reported synchronously on the calling thread.
     */
    public static void insureLuaFragmentAssetsReady(Context context, int version, String url) {
		if (sAppContext == null) {
			sAppContext = context.getApplicationContext();
		}
		File path = context.getDir("ar_assets2", Context.MODE_PRIVATE);
		File targets = new File(path, "targets.json");
		boolean ready = targets.exists();
		if (!ready && !sUpdating) {
			updateAsset(context, version, url, false);
		}
		if (ready) {
			ARResultDispatcher.onAssetReady(targets.getAbsolutePath());
		}
	}

	public static void updateAsset(Context context, int version, String url, boolean retry) {
		boolean success = false;
		try {
			File path = context.getDir("ar_assets2", Context.MODE_PRIVATE);
			// A positive version is required, and an existing marker file for it means that
			// version is already installed.
			if (version > 0) {
				File version_file = new File(path, version + ".version");
				if (version_file.exists()) {
					return;
				}
				if (sUpdating) {
					return;
				}
				sUpdating = true;
				updateInternal(context, url, path, version_file, new Runnable() {
					@Override
					public void run() {
						ARResultDispatcher.onAssetReady(path.getAbsolutePath() + "/targets.json");
					}
				});
				success = true;
			} else {
				Log.e(TAG, "MiscData 数据为空");
			}
		} catch (Exception e) {
			Log.e(TAG, "更新素材异常:" + e);
			success = true;
		}
		// success stays false only on the version <= 0 branch, so the single retry sees the same
		// version; an exception counts as handled and is not retried.
		if (!success && !retry) {
			updateAsset(context, version, url, true);
		}
	}

	public static void update(Context context, JSONObject profile, boolean retry) {
		boolean success = false;
		try {
			File path = context.getDir(AR_ASSETS_FOLDER, Context.MODE_PRIVATE);

			// optInt gives 0 when the key is missing or not a number, which takes the log-only
			// branch; a null profile throws inside the try and is only logged.
			int version = profile.optInt("version", 0);
			if (version > 0) {
				File version_file = new File(path, version + ".version");
				if (version_file.exists()) {
					return;
				}
				if (sUpdating) {
					return;
				}
				sUpdating = true;
				updateInternal(context, profile.optString("asset_data_url"), path, version_file, new Runnable() {
					@Override
					public void run() {
						dispatchAssetResult(path);
					}
				});
				success = true;
			} else {
				Log.e(TAG, "MiscData 数据为空");
			}
		} catch (Exception e) {
			Log.e(TAG, "更新素材异常:" + e);
			success = true;
		}
		if (!success && !retry) {
			update(context, profile, true);
		}
	}

	/** Downloads and unpacks on a background thread; {@code ready} runs there once the new assets are in place. */
	private static void updateInternal(final Context context, final String url, final File path, final File version, final Runnable ready) {
		new AssetUpdateThread(context, url, path, version, ready).start();
	}

	/**
	 * Fetches url into a fixed cache file with 5 s connect and read timeouts and returns it only
	 * for HTTP 200; any other status or any Throwable yields null.
	 */
	static File downloadAssets(Context context, String url) {
		File result = new File(context.getCacheDir(), "arassets.temp");
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(5000);
			conn.setDoInput(true);
            int code = conn.getResponseCode();
            if(code == HttpURLConnection.HTTP_OK){
				// 获得服务器响应的数据
				InputStream input = conn.getInputStream();

				// 把下载的东西写入缓存文件
				byte[] buffer = new byte[8096];
				int length = 0;
				FileOutputStream fos = new FileOutputStream(result);
				while ((length = input.read(buffer)) != -1) {
					fos.write(buffer, 0, length);
				}
				fos.close();
				return result;
			}
		} catch (Throwable e) {
			result.delete();
		}
		return null;
	}

	/**
	 * Extracts into cache/ar_assets, emptied first, and returns that folder or null on any
	 * exception. Names containing ../ are skipped so nothing lands outside it, as are .DS_Store
	 * and __MACOSX entries.
	 */
	static File unZipAssets(Context context, File zipFile) {
		File result = new File(context.getCacheDir(), "ar_assets");
		try {
			if (result.exists()) {
				deleteFile(result);
			}
			result.mkdirs();
			ZipFile zip = new ZipFile(zipFile);
			Enumeration<? extends ZipEntry> entries = zip.entries();

			byte[] buffer = new byte[4096];
			int len;
			while (entries.hasMoreElements()) {
				ZipEntry entry = entries.nextElement();
				if (entry.getName().contains("../")) {
					continue;
				}

                // filter out macosx ds_store
                if(entry.getName().contains(".DS_Store") || entry.getName()
                        .contains("__MACOSX")) {
                    continue;
                }


				String name = entry.getName();
				String fileName = result.getAbsolutePath() + "/" + name;
				if (entry.isDirectory()) {
					new File(fileName).mkdirs();
				} else {
					// A zip need not list parent folders, so they are created per file.
					new File(fileName).getParentFile().mkdirs();
					BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(fileName));
					BufferedInputStream bis = new BufferedInputStream(zip.getInputStream(entry));
					len = bis.read(buffer);
					while (len != -1) {
						bos.write(buffer, 0, len);
						len = bis.read(buffer);
					}
					bos.close();
				}
			}
			zip.close();
		} catch (Exception e) {
			Log.e(TAG, "解压ar素材失败", e);
			result = null;
		}
		return result;
	}

	/**
	 * Children go first because File.delete only removes an empty directory; a plain file just
	 * gets the final delete.
	 */
	static void deleteFile(File file) {
		if (file.isDirectory()) {
			File[] files = file.listFiles();
			if (files != null) {
				for (File f : files) {
					if (f.isFile()) {
						f.delete();
					} else {
						deleteFile(f);
					}
				}
			}
		}
		file.delete();
	}

	/**
	 * An IOException from any file stops the recursive copy midway and propagates.
	 */
	static void copyAssets(File src, File targetFile) throws IOException {
		if (src.isDirectory()) {
			if (!targetFile.exists()) {
				targetFile.mkdirs();
			}
			String[] filelist = src.list();
			if (filelist != null) {
				for (String file : filelist) {
					copyAssets(new File(src, file), new File(targetFile, file));
				}
			}
		} else {
			InputStream in = new FileInputStream(src);
			OutputStream out = new FileOutputStream(targetFile);
			copyContents(in, out);
			in.close();
			out.close();
		}
	}

	private static void copyContents(InputStream in, OutputStream out) throws IOException {
		final byte[] readBuffer = new byte[4096];
		int len = in.read(readBuffer);
		while (len != -1) {
			out.write(readBuffer, 0, len);
			len = in.read(readBuffer);
		}
		out.flush();
	}

	/**
	 * A url already in the map is ignored, even while it downloads. A request within 1500 ms of
	 * the last accepted one gets an empty path at once, since its url is unmapped: requests for
	 * two urls at t=1000 and t=2000 give the second "". Otherwise the cache name is the url's MD5
	 * plus .mp4, so an already cached file is reported without downloading.
	 */
	public static void downloadVideo(String url) {
		if (!sVideoMap.containsKey(url)) {
			long t = System.currentTimeMillis();
			if (t - sLastDownloadTime < 1500) {
				String path = sVideoMap.get(url);
				AREngine.onVideoReady(url, path == null ? "" : path);
			} else {
				sLastDownloadTime = t;
				String md5 = MD5(url);
				String fileName = md5 + ".mp4";
				File file = new File(sAppContext.getCacheDir(), fileName);
				sVideoMap.put(url, file.getAbsolutePath());
				if (file.exists()) {
					AREngine.onVideoReady(url, sVideoMap.get(url));
				} else {
					new VideoDownloadThread(fileName, file, url).start();
				}
			}
		}
	}

	/**
	 * The body goes to temp and is renamed to result only after a full read. On failure the url is
	 * unmapped so a later request can retry; the engine then gets the path or "", and "" also
	 * raises the download-failure message.
	 */
	static void download(File result, File temp, String url) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(5000);
			conn.setDoInput(true);
            int code = conn.getResponseCode();
            if(code == HttpURLConnection.HTTP_OK){
				// 获得服务器响应的数据
				InputStream input = conn.getInputStream();

				// 先写入临时文件，完成后再改名
				byte[] buffer = new byte[8096];
				int length = 0;
				FileOutputStream fos = new FileOutputStream(temp);
				while ((length = input.read(buffer)) != -1) {
					fos.write(buffer, 0, length);
				}
				fos.close();
				temp.renameTo(result);
			} else {
				temp.delete();
				sVideoMap.remove(url);
			}
		} catch (Throwable e) {
			temp.delete();
			sVideoMap.remove(url);
		}
		String video = sVideoMap.get(url);
		AREngine.onVideoReady(url, video == null ? "" : video);
		if (TextUtils.isEmpty(video)) {
			ARResultDispatcher.onVideoDownloadFail();
		}
	}

	/**
	 * Gives 32 lowercase hex digits; & 0xFF keeps a negative byte as two digits, so -1 becomes ff.
	 * Without MD5 the decimal hashCode is used.
	 */
	private static String MD5(String string) {
		byte[] hash;
		String result;
		try {
			hash = MessageDigest.getInstance("MD5").digest(string.getBytes());
			StringBuilder hex = new StringBuilder();
			for (byte b : hash) {
                hex.append(String.format("%02x", b & 0xFF));
			}
			result = hex.toString();
		} catch (NoSuchAlgorithmException e) {
			result = string.hashCode() + "";
		}
		return result;
	}
}
