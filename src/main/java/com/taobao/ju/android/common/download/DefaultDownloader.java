/*
 * Downloads a URL to a local path on an AsyncTask and reports the outcome to an
 * OnDownloaderListener. download() cancels any running task and starts a new DownloadTask. On the
 * UI thread, onPreExecute checks the network and free space. doInBackground then streams the body
 * into a ".download" sibling file and renames it to the target, and onPostExecute turns the
 * integer result into listener callbacks. When the decompress flag is set, the listener's
 * onDecompression is called on the background thread, and its non-null return is handed back
 * through onDecompressionSuccess. Negative codes are errors, while 0, 1 and 2 mean no result,
 * downloaded and decompressed.
 */
package com.taobao.ju.android.common.download;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;

import com.taobao.ju.android.sdk.util.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class DefaultDownloader implements Downloader {

	private static final String TAG =  DefaultDownloader.class.getSimpleName();

	public static final int ERROR_URL = -5;

	public static final int ERROR_IO = -6;

	public static final int ERROR_NETWORK = -7;

	public static final int ERROR_DECOMPRESSION = -8;

	public static final int ERROR_NO_NETWORK = -3;

	public static final int ERROR_NO_SD_CARD = -4;

	public static final int ERROR_UNKNOW = -10;

	private final int bufferSize = 1024 * 8;


	/**
	 * 默认需求为20M
	 */
	private final long defaultMinSpace = 20 * 1024 * 1024;

	/**
	 * 文件存放最小空间
	 */
	private long minSpace = 0;

	private OnDownloaderListener listener;

	private Context context;

	/**
	 * Non-error results stay within 0..2, so they never collide with the negative ERROR_ codes.
	 */
	private final int resultNone = 0;

	private final int resultDownloaded = 1;

	private final int resultDecompressed = 2;

	private boolean decompress;

	/**
	 * Most recent task, replaced on each download() call and the target of cancelDownload().
	 */
	private DownloadTask task;

	/**
	 * Stores the application context; decompress decides whether each finished file goes through
	 * the listener's onDecompression.
	 */
	public DefaultDownloader(Context context, boolean decompress) {
		this.decompress = decompress;
		this.context = context.getApplicationContext();
	}

	@Override
	public void download(String url, String localFilePath) {
		// The previous task is cancelled before being replaced, since an AsyncTask instance can
		// run only once and only one task is tracked.
		if (task != null) {
			task.cancel(true);
		}
		task = new DownloadTask(localFilePath);
		// Above API 11 the task goes to the shared thread pool, so it runs in parallel with other
		// AsyncTasks instead of queuing on the serial executor.
		if (Build.VERSION.SDK_INT > 11) {
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
		} else {
			task.execute(url);
		}
	}

	/**
	 * @return get the minSpace
	 */
	public long getMinSpace() {
		return minSpace;
	}

	/**
	 * @param minSpace the minSpace to set
	 */
	public void setMinSpace(long minSpace) {
		this.minSpace = minSpace;
	}

	@Override
	public void setListener(OnDownloaderListener listener) {
		this.listener = listener;
	}

	@Override
	public void cancelDownload() {
		Log.d(TAG, "cancel download");
		// A cancelled AsyncTask skips onPostExecute, so the listener gets no finish or error
		// callback for this task.
		if (task != null) {
			task.cancelTask(true);
		}
	}

	class DownloadTask extends AsyncTask<String, Long, Integer> {

		private String destPath;

		private boolean cancelled;

		/**
		 * Set only by onPreExecute when the network and space checks pass; without it
		 * doInBackground does nothing.
		 */
		private boolean preCheckPassed;

		private String absolutePath;

		/**
		 * Object returned by the listener's onDecompression, passed on in onPostExecute.
		 */
		private Object decompressResult;

		/**
		 * Constructor
		 *
		 * @param destPath
		 *            local file path to save to
		 */
		public DownloadTask(String destPath) {
			this.cancelled = false;
			this.preCheckPassed = false;
			this.destPath = destPath;
		}

		public void cancelTask(boolean mayInterruptIfRunning){
			this.cancelled = true;
			cancel(mayInterruptIfRunning);
		}

		@Override
		protected void onPreExecute() {
			decompressResult = null;
			super.onPreExecute();
			// A failed check reports the error here and leaves preCheckPassed false, so
			// doInBackground returns resultNone and onPostExecute stays silent.
			if (!isNetworkAvailable()) {
				if (listener != null) {
					listener.onDownloadError(ERROR_NO_NETWORK, "网络异常，请稍后再试");
				}
			} else {
				// The parent directory must exist for StatFs to measure it; see
				// getParentDirectory.
				File dir = new File(getParentDirectory(destPath));
				if (!dir.exists()) {
					dir.mkdirs();
				}
				// If StatFs throws, availableSpace stays 0 and the space check fails.
				StatFs fs = null;
				try {
					fs = new StatFs(dir.getAbsolutePath());
				} catch (Exception e) {
					e.printStackTrace();
				}
				long availableSpace = 0;
				if (fs != null) {
					long freeBlocks = fs.getAvailableBlocks();
					// freeBlocks is long, so the product is computed as long; for example,
					// 4096-byte blocks times 10,000 free blocks give 40,960,000 bytes, above the
					// 20,971,520-byte default.
					availableSpace = fs.getBlockSize() * freeBlocks;
				}
				boolean isEnough = false;
				// A positive minSpace replaces the 20 MB default; after setMinSpace(5 * 1024 *
				// 1024), only 5 MB is needed.
				if (minSpace > 0) {
					isEnough = availableSpace >= minSpace;
				} else {
					isEnough = availableSpace >= defaultMinSpace;
				}
				if (isEnough) {
					preCheckPassed = true;
					Log.d(TAG, "mPreCheck :" + preCheckPassed);
				} else {
					if (listener != null) {
						listener.onDownloadError(-2, "系统空间不足");
					}
				}

			}
		}

		@Override
		protected Integer doInBackground(String... sUrl) {

			if(!preCheckPassed){
				return resultNone;
			}
			Log.d(TAG, "start download");
			int result = resultNone;
			URL url = null;
			try {
				// Only the first URL argument is used.
				url = new URL(sUrl[0]);
			} catch (MalformedURLException e) {
				e.printStackTrace();
				return ERROR_URL;
			}

			String fileName = new File(url.getFile()).getName();
			File file = new File(destPath);
			// Writing into a sibling ".download" file keeps a partial body away from destPath,
			// where the exists() check below would treat it as complete.
			File tmpFile = new File(destPath + ".download");

			absolutePath = file.getAbsolutePath();
			// An existing target is taken as already downloaded: progress jumps to 100 and only
			// decompression runs.
			if (file.exists()) {
				Log.d(TAG, "file.exists()");
				publishProgress(file.length(), file.length());
				result = decompressIfNeeded();
			} else if (url != null) {
				int count;
				InputStream in = null;
				FileOutputStream out = null;
				try {
					HttpURLConnection connection = (HttpURLConnection) url.openConnection();
					if (connection != null) {
						connection.setRequestMethod("GET");
						connection.setDoInput(true);
						connection.connect();
						// Any status other than 200 gives ERROR_NETWORK without creating the temp
						// file.
						if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
							in = connection.getInputStream();
							out = new FileOutputStream(tmpFile);
							byte bytes[] = new byte[bufferSize];
							// Progress is not published while streaming; only the already-exists
							// path reports it.
							while ((count = in.read(bytes)) != -1) {
								out.write(bytes, 0, count);
							}
							result = resultDownloaded;
						} else {
							result = ERROR_NETWORK;
						}
						connection.disconnect();

					}

				} catch (IOException e) {
					e.printStackTrace();
					result = ERROR_IO;
				} finally {
					// Streams are closed in finally, so a failure mid-copy does not leave them
					// open; close errors are only logged.
					try {
						if (out != null) {
							out.close();
						}
						if (in != null) {
							in.close();
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
				}

				// Rename and decompression happen only after a full 200 response was copied.
				if (result == resultDownloaded) {
					Log.d(TAG, "renameTo : " + file);
					tmpFile.renameTo(file);
					result = decompressIfNeeded();
				}
			}
			return result;
		}

		private int decompressIfNeeded() {
			// Without the decompress flag, the file counts as downloaded.
			int result = resultDownloaded;
			Logger.d(TAG, "doDecompressionFile : isDecompressionFile = " + decompress);
			if (decompress) {
				boolean decompressResult = false;
				// Runs on the background thread; a null return, or no listener at all, counts as
				// failure and yields ERROR_DECOMPRESSION.
				if (listener != null) {
					Object obj = listener.onDecompression(absolutePath);
					if (obj != null) {
						decompressResult = true;
						this.decompressResult = obj;
					}
				}
				Logger.d(TAG, "doDecompressionFile : finish success = " + decompressResult);
				// 解压失败
				result = decompressResult ? resultDecompressed : ERROR_DECOMPRESSION;
			}
			return result;
		}

		/**
		 * update the progress
		 *
		 * @param values
		 *            first element is cur value , second element is max value
		 */
		@Override
		protected void onProgressUpdate(Long... values) {
			int total = 100;
			// Percent is cur * 100 / max, clamped to 100; for example, 512 of 2048 bytes gives 25,
			// and a max of 0 gives 100.
			int curValue = values[1] > 0 ? (int) (values[0] * 100 / values[1]) : total;
			curValue = curValue > total ? total : curValue;

			if (listener != null) {
				listener.onDownloadProgress(curValue);
			}
		}

		@Override
		protected void onPostExecute(Integer result) {
			super.onPostExecute(result);
			Logger.d(TAG, "onPostExecute result : " + result);
			// resultNone means onPreExecute already reported why nothing ran.
			if (result == resultNone) {
				return;
			} else if (result == resultDownloaded) {
				if (listener != null) {
					listener.onDownloadFinsh(absolutePath);
				}
			}else if (result == resultDecompressed) {
				// 带解压的
				if (listener != null) {
					listener.onDecompressionSuccess(decompressResult);
				}
			} else {
				if (listener != null) {
					// Codes without a case, such as ERROR_UNKNOW, produce no callback.
					switch (result) {
						case ERROR_DECOMPRESSION:
							listener.onDownloadError(ERROR_DECOMPRESSION, "文件解析错误");
							break;
						case ERROR_NETWORK:
							listener.onDownloadError(ERROR_NETWORK, "网络错误 CDN HEAD INFO: " + getCdnHeadInfo());
							break;
						case ERROR_IO:
							listener.onDownloadError(ERROR_IO, "文件读写错误 CDN HEAD INFO: " + getCdnHeadInfo());
							break;
						case ERROR_URL:
							// url error
							listener.onDownloadError(ERROR_URL, "url错误 CDN HEAD INFO: " + getCdnHeadInfo());
							break;
						default:
							break;
					}

				}
			}
		}

		private String getCdnHeadInfo() {
			return "";
		}
	}

	/*
	 * Checks whether any network is connected or connecting
	 */
	private boolean isNetworkAvailable() {
		boolean available = false;
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (manager != null) {
			// Returns true at the first network that is connected or connecting, otherwise false.
			NetworkInfo[] infos = manager.getAllNetworkInfo();
			if (infos != null) {
				for (int index = 0; index < infos.length; index++) {
					if (infos[index].getState() == NetworkInfo.State.CONNECTED
							|| infos[index].getState() == NetworkInfo.State.CONNECTING) {
						return true;
					}
				}
			}
		}
		return available;
	}

	/**
	 * Gets the parent directory from a full path string
	 */
	private static String getParentDirectory(String path) {
		String parentPath = "";

		// Cuts at the last separator: "/sdcard/ju/a.zip" gives "/sdcard/ju". A path with no
		// separator, or only a leading one, is returned unchanged, and null or empty gives "".
		if (!TextUtils.isEmpty(path)) {
			parentPath = path;
			int index = path.lastIndexOf(File.separator);

			if (index > 0) {
				parentPath = path.substring(0, index);
			}
		}
		return parentPath;
	}
}
