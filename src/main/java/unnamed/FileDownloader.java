/*
 * Downloads one URL to a local file on an AsyncTask and reports through a
 * DownloadListener.Callback. onPreExecute checks the network and free disk space on the calling
 * thread. doInBackground skips the request if the target file exists; otherwise it streams the
 * body to a ".download" file and renames it, then optionally calls the callback's decompress.
 * onPostExecute turns the integer result into onDownloaded, onComplete or onError: 0, 1 and 2 mean
 * nothing done, downloaded and decompressed, and negative codes are errors. Each download call
 * cancels the previous task, and tasks share the outer listener, requiredSpace and decompressFile
 * fields.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.StatFs;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 下载类
 */
public class FileDownloader implements DownloadListener {

    public static final String TAG = FileDownloader.class.getSimpleName();

    private Context context;

    public DownloadListener.Callback listener;

    private DownloadTask task;

    private final int bufferSize = 8 * 1024;  // 缓存
    /**
     * Free space needed when requiredSpace is 0 or less: 20 × 1024 × 1024 = 20971520 bytes.
     */
    private final long minFreeSpace = 20 * 1024 * 1024; // 20M

    /**
     * Bytes the caller expects the file to need; a positive value replaces minFreeSpace in the
     * disk check.
     */
    public long requiredSpace = 0;  // 所需空间大小

    private final int RESULT_NONE = 0; // 默认
    private final int RESULT_DOWNLOADED = 1;
    private final int RESULT_DECOMPRESSED = 2;

    /**
     * When true, success ends in onComplete with the decompress result; when false, it ends in
     * onDownloaded with the file path.
     */
    public boolean decompressFile;  // 下载后是否自动解压文件，并返解压后的结果

    public FileDownloader(Context context, boolean isDecompressionFile) {
        decompressFile = isDecompressionFile;
        // Holds the application context, so the downloader does not keep the caller's context
        // alive.
        this.context = context.getApplicationContext();
    }

    /**
     * @param url : 文件网络地址
     * @param filePath : 本地文件路径
     */
    public void download(String url, String filePath) {
        // A cancelled AsyncTask gets onCancelled instead of onPostExecute, so the replaced task's
        // result is never delivered to the listener.
        if (task != null) {
            task.cancel(true);
        }

        task = new DownloadTask(filePath);

        // Above API level 11, the thread pool executor lets this task run alongside other
        // AsyncTasks instead of waiting in the serial queue.
        if (Build.VERSION.SDK_INT > 11) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
        } else {
            task.execute(url);
        }
    }

    public void setListener(Callback callback) {
        listener = callback;
    }

    /**
     * 网络可用
     * @return available true
     */
	public boolean isNetworkAvailable() {
		// True when any reported network is connected or connecting; false when the service or its
		// list is unavailable.
		boolean available = false;
		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity != null) {
			NetworkInfo[] info = connectivity.getAllNetworkInfo();
			if (info != null) {
				for (int i = 0; i < info.length; i++) {
					if ((info[i].getState() == NetworkInfo.State.CONNECTED)
							|| (info[i].getState() == NetworkInfo.State.CONNECTING)) {
						available = true;
						break;
					}
				}
			}
		}
		return available;
	}


	/**
	 * Returns the text before the last separator, so "/sdcard/a/b.zip" gives "/sdcard/a". With no
	 * separator, or only a leading one as in "/b.zip", the path is returned unchanged; a null or
	 * empty path gives "".
	 */
	public static String getParentDir(String filePath) {
        String parent = "";
        if (TextUtils.isEmpty(filePath)) {
            parent = "";
        } else {
            parent = filePath;
            int index = filePath.lastIndexOf(File.separator);
            if (index > 0) {
                parent = filePath.substring(0, index);
            }
        }
        return parent;
    }


    class DownloadTask extends AsyncTask<String, Long, Integer> {

        private String filePath; // 本地文件路径
        private String downloadedPath; // 下载的文件路径
        private Object decompressResult; // 下载后的解压结果
        private boolean downloadStarted = false;
        /**
         * Set only when both checks pass; without it doInBackground returns RESULT_NONE, which
         * handleResult ignores because the error was already reported here.
         */
        private boolean preCheckPassed = false; // 检测完毕

        public DownloadTask(String filePath) {
            this.filePath = filePath;
        }

        /**
         * Runs on the thread that started the task; a network failure reports -3 and a disk
         * shortage reports -2 straight to the listener.
         */
        @Override
        protected void onPreExecute() {
            decompressResult = null;

            super.onPreExecute();

            // 网络检测
            if (!isNetworkAvailable()) {
                if (listener != null) {
                    listener.onError(-3, "网络异常，请稍后再试");
                }
            } else {
                // 磁盘检测
                File storePath = new File(getParentDir(filePath));
                if (!storePath.exists()) {
                    // Creates the parent directory so StatFs can query its volume and the file can
                    // later be written there.
                    storePath.mkdirs();
                }

                StatFs statfs = null;
                try {
                    // If StatFs throws, available space stays 0 and the space check fails.
                    statfs = new StatFs(storePath.getAbsolutePath());
                } catch (Exception e) {
                }
                long availableSpace = 0;
                if (statfs != null) {
                    // The cast makes the product a long, so large volumes do not overflow int
                    // arithmetic.
                    availableSpace = (long) statfs.getAvailableBlocks() * statfs.getBlockSize();
                }
                boolean spaceEnough = false;
                // Example: with requiredSpace 0 and 15 MiB free, 15728640 < 20971520, so
                // onError(-2) is sent.
                if (requiredSpace > 0) {
                    spaceEnough = (availableSpace >= requiredSpace);
                } else {
                    spaceEnough = (availableSpace >= minFreeSpace);
                }

                if (spaceEnough) {
                    preCheckPassed = true;
                    // 开始下载
                    String logmsg = "mPreCheck :" + preCheckPassed;
                } else if (listener != null) {
                    listener.onError(-2, "系统空间不足");
                }

            }
        }

        @Override
        protected Integer doInBackground(String... params) {

            // Runs on a worker thread; a malformed URL returns -5.
            if (!preCheckPassed) {
                return RESULT_NONE;
            }
            URL url;
            try {
                url = new URL(params[0]);
            } catch (MalformedURLException e) {
                return -5; // url 错误
            }

            String filename = new File(url.getFile()).getName();
            File file = new File(filePath); // 本地路径文件

            // 先下载到临时文件，完成后再改名
            File tmpFile = new File(filePath + ".download");
            // Set before either branch, so onDownloaded and decompress both receive the final
            // path, never the temporary one.
            downloadedPath = file.getAbsolutePath();
            // An existing target counts as already downloaded: no request is made, and progress is
            // published as length of length, which reports 100.
            if (file.exists()) {
                publishProgress(file.length(), file.length());

                int result = decompressIfNeeded();
                return result;
            } else {
                // Started
                int result = RESULT_NONE;
                InputStream in_stream = null;
                FileOutputStream out_stream = null;
                try {
                    int bytesRead;
                    byte[] tmp_buffer = new byte[bufferSize];

                    if (url != null) {
                        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                        if (urlConnection != null) {
                            urlConnection.setRequestMethod("GET");
                            urlConnection.setDoInput(true);
                            urlConnection.connect();
                            // Any status other than 200 gives -7 without reading the body; an
                            // IOException while connecting, reading or writing gives -6.
                            if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {

                                in_stream = urlConnection.getInputStream();
                                out_stream = new FileOutputStream(tmpFile);
                                while ((bytesRead = in_stream.read(tmp_buffer)) != -1) {
                                    out_stream.write(tmp_buffer, 0, bytesRead);
                                }
                                result = RESULT_DOWNLOADED;
                            } else {
                                result = -7;
                            }
                            urlConnection.disconnect();
                        }
                    }
                } catch (IOException e) {
                    // error file io
                    result = -6;
                } finally {
                    // The output stream is closed before the input; close failures are ignored and
                    // do not change the result.
                    try {
                        if (out_stream != null) {
                            out_stream.close();
                        }

                        if (in_stream != null) {
                            in_stream.close();
                        }

                    } catch (IOException e1) {
                    }
                }

                if (result == RESULT_DOWNLOADED) {
                    // 把".download"的文件更换为真实的文件
                    String logmsg = "renameTo : " + file;
                    // The final name appears only after a complete 200 body, so an interrupted
                    // transfer leaves only the ".download" file and the next call downloads again.
                    tmpFile.renameTo(file);
                    result = decompressIfNeeded();
                }
                return result;
            }

        }

        /**
         * Called on the worker thread, so the callback's decompress runs off the main thread.
         * Returns 1 when decompression is off; otherwise 2 when decompress returns non-null, and
         * -8 when it returns null or there is no listener.
         */
        private int decompressIfNeeded() {

            // 如果需要解压
            LogUtil3.logDebug("DefaultDownloader", "doDecompressionFile : isDecompressionFile = " + decompressFile);
            int result = RESULT_DOWNLOADED;
            if (decompressFile) {

                boolean success = false;
                if (listener != null) {
                    decompressResult = listener.decompress(downloadedPath);
                    if (decompressResult != null) {
                        success = true;
                    }
                }
                LogUtil3.logDebug("DefaultDownloader", "doDecompressionFile : finish success = " + success);
                result = success ? RESULT_DECOMPRESSED : -8;
            }
            return result;
        }

        @Override
        protected void onProgressUpdate(Long... values) {
            reportProgress(values);
        }

        @Override
        protected void onPostExecute(Integer result) {
            handleResult(result);
        }

        /**
         * 下载进度提示
         * @param values
         */
        protected void reportProgress(Long... values) {
            // Percent is done × 100 / total, capped at 100: 512 of 2048 gives 25, and a total of 0
            // or less gives 100.
            int progress = values[1] > 0 ? (int) (values[0] * 100 / values[1]) : 100;
            progress = progress > 100 ? 100 : progress;
            if (listener != null) {
                listener.onProgress(progress);
            }
        }

        protected void handleResult(Integer result) {
            super.onPostExecute(result);

            LogUtil3.logDebug("DefaultDownloader", "onPostExecute result : " + result);
            if (result == RESULT_NONE) {
            } else if (result == RESULT_DOWNLOADED) {
                if (listener != null) {
                    listener.onDownloaded(downloadedPath);
                }
            } else if (result == RESULT_DECOMPRESSED) {
                if (listener != null) {
                    listener.onComplete(decompressResult);
                }
            } else if (listener != null) {
                // -5, -6 and -7 append a "CDN HEAD INFO" label followed by getCdnHeadInfo, which
                // returns an empty string; -8 has no suffix, and any unlisted code sends no
                // callback.
                switch (result) {
                    case -5:
                        listener.onError(-5, "url错误" + " CDN HEAD INFO: " + getCdnHeadInfo());
                        break;
                    case -6:
                        listener.onError(-6, "文件读写错误" + " CDN HEAD INFO: " + getCdnHeadInfo());
                        break;
                    case -7:
                        listener.onError(-7, "网络错误" + " CDN HEAD INFO: " + getCdnHeadInfo());
                        break;
                    case -8:
                        listener.onError(-8, "文件解析错误");
                        break;
                }
            }
        }

        private String getCdnHeadInfo() {
            String s = "";
            return s;
        }
    }

}
