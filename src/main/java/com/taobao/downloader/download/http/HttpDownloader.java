/*
 * Downloads one task's URL with HttpURLConnection into a ".download" temp file under the task's
 * storeDir, resuming with a Range header when partial data exists, then checks the MD5 and renames
 * the temp file to the final name. Control runs download → downloadWithRetry → doDownload →
 * fetchToFile → writeStream, and results travel back only through task.errorCode, task.success and
 * task.errorMsg before the listener is called. The paused and cancelled flags are polled between 8
 * KB pieces, and downloadedBytes carries a running total across resumes and retries. Only the
 * network error code -12 causes a retry.
 */
package com.taobao.downloader.download.http;

import android.text.TextUtils;
import android.util.Log;

import com.taobao.downloader.download.DownloadConfig;
import com.taobao.downloader.download.IDownloader;
import com.taobao.downloader.download.IListener;
import com.taobao.downloader.manager.task.DownloadTask;
import com.taobao.downloader.util.DownloadUtil;
import com.taobao.verify.Verifier;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public class HttpDownloader implements IDownloader {
    private static final String TAG = "Downloader";

    private String storeDir; // 下载的路径
    private boolean paused; // 是否暂停
    private boolean cancelled; // 是否被取消
    private IListener listener; // 监听事件

    /**
     * Running total that includes bytes already on disk when resuming; onProgress always receives
     * this whole value, not the increment.
     */
    private long downloadedBytes = 0; // 已经下载的字节

    private DownloadConfig config;

    /**
     * A single static instance shared by every HttpDownloader whose config was never set.
     */
    private static final DownloadConfig defaultConfig = new DownloadConfig();

    public HttpDownloader() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    public DownloadConfig getDownloadConfig() {
        return null == config ? defaultConfig : config;
    }

    public void setDownloadConfig(DownloadConfig config) {
        this.config = config;
    }

    /**
     * Only sets a flag: writeStream returns -16 at its next piece, and doDownload then deletes the
     * temp file. Neither flag is cleared in this class, so every later download call on this
     * instance fails at once.
     */
    @Override
    public void cancel() {
        cancelled = true;
    }

    /**
     * writeStream leaves its loop and returns -17; the temp file is kept so a later download can
     * resume from its length.
     */
    @Override
    public void pause() {
        paused = true;
    }

    @Override
    public void download(DownloadTask task, IListener listener) {
        this.listener = listener;
        storeDir = task.storeDir; // 暂时用这个路径
        // A flag set before download starts skips all network work; the code -16 or -17 is then
        // reported to the listener through notifyFailure.
        if (cancelled) {
            DownloadUtil.monitorHucDownload(task.item.url, "user cancel");
            task.success = false;
            task.errorCode = -16; // 用户取消
        }else if (paused) {
            DownloadUtil.monitorHucDownload(task.item.url, "user pause");
            task.success = false;
            task.errorCode = -17; // 用户暂停
        } else {
            downloadWithRetry(task);
        }
        // success is true after a fetch (code 10) and also after a cache hit (code 11); both reach
        // onResult.
        if (task.success) {
            DownloadUtil.monitorHucDownload(task.item.url, "success");
            notifySuccess(task);
        } else {
            DownloadUtil.monitorHucDownload(task.item.url, "fail " + task.errorCode);
            notifyFailure(task);
        }
    }

    /**
     * With the defaults (maxRetryTimes 3, waitInterval 2000), three -12 failures run three
     * attempts with sleeps of 2000, 4000 and 6000 ms; after the third, retryTimes is 3 and the
     * loop ends. Any other code ends the loop after one attempt.
     */
    private void downloadWithRetry(DownloadTask task) {
        DownloadConfig config = getDownloadConfig();
        int retryTimes = 0;
        do {
            // Retries pass true so fetchToFile keeps downloadedBytes counting from the earlier
            // attempt instead of resetting it to the temp file length.
            doDownload(task, retryTimes > 0);
            // 只有网络错误才重试
            if (-12 != task.errorCode) {
                break;
            }
            retryTimes++;
            try {
                Thread.sleep(retryTimes * config.waitInterval);
                DownloadUtil.monitorHucDownload(task.item.url,"retry " + retryTimes);
            } catch (InterruptedException e) {
               e.printStackTrace();
            }
        } while (retryTimes < config.maxRetryTimes && config.canRetry());

    }

    /**
     * Resolves the target and temp paths, returns early on a cache hit, otherwise fetches into the
     * temp file. After a fetch that reports success, the file is renamed only when its MD5
     * matches.
     */
    private void doDownload(DownloadTask task, boolean requestRange) {
        File f;
        File temp;
        String fileName;
        URL url;
        try {
            url = new URL(task.item.url);
        } catch (Throwable e) {
            DownloadUtil.monitorHucDownload(task.item.url,"exception: new url");
            Log.e(TAG, "on exception", e);
            task.errorCode = -10;
            return;
        }
        // Without a name, the last path segment of the URL is used; for example, a URL file part
        // of "/a/b.apk?x=1" gives "b.apk?x=1".
        if (TextUtils.isEmpty(task.item.name)) {
            fileName = new File(url.getFile()).getName();
        } else {
            fileName = task.item.name;
        }

        f = new File(storeDir, fileName);
        temp = new File(storeDir, fileName + ".download");

        // A name such as "../x" resolves outside storeDir and is rejected with -11 before anything
        // is read or written.
        if (!isInsideDir(storeDir, f) || !isInsideDir(storeDir, temp)) {
            DownloadUtil.monitorHucDownload(task.item.url,"exception: file name");
            task.errorCode = -11;
            return;
        }

        task.storeFilePath = f.getAbsolutePath(); // 这里
        // A size of 0 means the size is unknown, so any existing length is accepted and only the
        // MD5 check decides.
        if (f.exists() && (0 == task.item.size || task.item.size == f.length()) &&
                DownloadUtil.isMd5Same(task.item.md5, task.storeFilePath)) {
            DownloadUtil.monitorHucDownload(task.item.url,"hit cache");
            task.success = true;
            task.errorCode = 11; // 文件已存在
            return;
        } else if (temp.exists() && (0 == task.item.size || task.item.size == temp.length()) &&
                DownloadUtil.isMd5Same(task.item.md5, temp.getAbsolutePath())) {
            // A complete temp file left by an earlier run is promoted to the final name without a
            // network request.
            DownloadUtil.monitorHucDownload(task.item.url,"hit tmp cache");
            task.success = true;
            task.errorCode = 11; // 文件已存在
            temp.renameTo(f);
            return;
        }

        fetchToFile(url, task, temp, requestRange);
        // A length mismatch gets exactly one fresh attempt: the temp file is deleted so
        // fetchToFile starts from byte 0 with no Range header.
        if (-14 == task.errorCode) // 长度不一致，重新下载
        {
            temp.delete();
            fetchToFile(url, task, temp, false);
        }

        // A cancel discards partial data, whereas a pause (-17) keeps it for resuming.
        if (task.errorCode == -16) {
            temp.delete();
        }
        // The MD5 is compared on the temp file before renaming, so a corrupt body never takes the
        // final name and ends with -15.
        if (task.success) {// 下载成功
            if (DownloadUtil.isMd5Same(task.item.md5, temp.getAbsolutePath())) {
                temp.renameTo(f);
            } else {
                DownloadUtil.monitorHucDownload(task.item.url,"md5 error");
                task.success = false;
                task.errorCode = -15;
            }
        }
    }

    private static boolean isInsideDir(String dir, File file) {
        try {
            // Canonicalising "dir/." and adding a trailing separator makes "/data/dl2/f" fail a
            // check against "/data/dl", which a bare prefix test would accept.
            String base = new File(dir, ".").getCanonicalPath();
            if (!base.endsWith(File.separator)) {
                base += File.separator;
            }
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            Log.e(TAG, "on exception", e);
            return false;
        }
    }

    /**
     * Writes the response body into temp and sets errorCode; the finally block derives success
     * from errorCode being 10, so every return path, including the non-2xx one, sets success and,
     * on failure, errorMsg.
     */
    private void fetchToFile(URL url, DownloadTask downloadInfo, File temp, boolean requestRange) {
        final int TIMEOUT_DNS = getDownloadConfig().connectTimeout;
        HttpURLConnection connection = null;
        RandomAccessFile tempF = null;
        InputStream in = null;
        try {
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(TIMEOUT_DNS);//连接服务器的超时时间
            connection.setReadTimeout(getDownloadConfig().readTimeout);//如果连接到服务器，读取数据的超时报错
            connection.setInstanceFollowRedirects(getDownloadConfig().canRedirect);//是否自动处理重定向
        } catch (IOException e) {
            DownloadUtil.monitorHucDownload(downloadInfo.item.url,"exception: open connection");
            downloadInfo.errorCode = -12;
            return;
        }

        long start = 0;
        if (temp.exists()) {// 如果存在缓存文件（支持断点续传）
            DownloadUtil.monitorHucDownload(downloadInfo.item.url,"range mode");
            start = temp.length();
            // Example: a 500-byte temp file with item.size 500 cannot need more data, so it is
            // deleted and the request starts at 0; with 300 bytes the header becomes "bytes=300-".
            if (0 != downloadInfo.item.size && start >= downloadInfo.item.size) {
                // 缓存文件不小于预期大小，属异常情况，删除缓存
                temp.delete();
                start = 0;
            } else {
                // 携带range字段
                connection.addRequestProperty("Range", "bytes=" + start + "-");
            }
        }

        try {
            connection.connect();
            final int statusCode = connection.getResponseCode();
            DownloadUtil.monitorHucDownload(downloadInfo.item.url,"response code :" + statusCode);
            // Any status outside 200–299, including an unfollowed redirect, is treated as a
            // network error, so downloadWithRetry will retry it.
            if (statusCode < 200 || statusCode >= 300) {
                downloadInfo.errorCode = -12;
                return ;
            }
            // The server ignored the Range header and sent the full body, so start over from 0.
            if (start > 0 && statusCode != HttpURLConnection.HTTP_PARTIAL) {
                // RandomAccessFile below then recreates temp empty, so writeStream starts
                // appending at position 0.
                temp.delete();
                start = 0;
            }
            // On first attempts progress restarts at the bytes already on disk, so the listener
            // sees the resumed offset at once.
            if (!requestRange) {
                downloadedBytes = start;
                notifyProgress();
            }

            in = connection.getInputStream();
            try {
                tempF = new RandomAccessFile(temp, "rw");
            } catch (FileNotFoundException e) {
                DownloadUtil.monitorHucDownload(downloadInfo.item.url,"exception: file");
                Log.e(TAG, "on exception", e);
                downloadInfo.errorCode = -11;
                return;
            }
            downloadInfo.errorCode = writeStream(downloadInfo.item.url, downloadInfo.item.size, in, tempF);
        } catch (Throwable e) {
            DownloadUtil.monitorHucDownload(downloadInfo.item.url,"exception:" + e.getMessage());
            Log.e(TAG, "on exception", e);
            downloadInfo.errorCode = -12;
        } finally {
            // Codes other than 10 get a response summary; notifyFailure later prefixes or replaces
            // it by code.
            downloadInfo.success = 10 == downloadInfo.errorCode;
            if (!downloadInfo.success) {
                downloadInfo.errorMsg = describeResponse(connection);
            }
            if (tempF != null) {
                try {
                    tempF.close();
                } catch (IOException e) {
                    Log.e(TAG, "on exception", e);
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    Log.e(TAG, "on exception", e);
                }
            }

            // Reached only when openConnection succeeded, since that failure returns before this
            // try.
            connection.disconnect();
        }
    }


    /**
     * 把内容写入到文件中
     * @param  in 要写入的内容
     * @param out 写入到的文件
     * @return 结果码，10 表示写入成功
     */
    private int writeStream(String url, long exceptSize, InputStream in, RandomAccessFile out) {
        // Appends the stream to out in 8 KB pieces and returns 10 on a complete body, -14 on a
        // length mismatch, -16 on cancel, -17 on pause, -12 on a read error, or -11 on an I/O
        // error or a null stream or file.
        final int PIECE_SIZE = 8 * 1024;
        int isDone = -14;
        try {
            if (null == in || null == out) {
                return -11;
            }
            FileChannel fc = out.getChannel();
            // Positioning at the current length appends after the resumed bytes instead of
            // overwriting from the start.
            fc.position(out.length());
            byte[] buf = new byte[PIECE_SIZE];
            BufferedInputStream bis = new BufferedInputStream(in, PIECE_SIZE);
            // Flags are checked once per piece, so a pause or cancel takes effect after at most
            // one more 8 KB read.
            while (!paused) {
                if (cancelled) {
                    return -16;
                }
                int len;
                try {
                    len = bis.read(buf, 0, PIECE_SIZE);
                } catch (Throwable e) {
                    DownloadUtil.monitorHucDownload(url,"exception: read buffer");
                    Log.e(TAG, "on exception", e);
                    return -12;
                }

                if (len == -1) {//读取完毕
                    // Example: item.size 1000 and a file of 1000 bytes at end of stream gives 10;
                    // 900 bytes gives -14, which doDownload retries once from scratch.
                    if (0 == exceptSize || exceptSize == out.length()) {
                        isDone = 10; //长度正确，解析成功
                    } else {
                        isDone = -14;
                    }
                    return isDone;
                }
                fc.write(ByteBuffer.wrap(buf, 0, len));

                downloadedBytes += len;
                notifyProgress();
            }
            if (paused) {
                isDone = -17;//用户暂停下载
            }
        } catch (IOException e) {
            DownloadUtil.monitorHucDownload(url,"exception: save data io exception");
            Log.e(TAG, "on exception", e);
            isDone = -11;
        }
        return isDone;
    }

    /**
     * 完成后的回调
     */
    private void notifyFailure(DownloadTask task) {

        // Codes -10, -11 and -12 keep the response summary behind a fixed prefix; any other code
        // replaces errorMsg entirely. Nothing is changed or reported when no listener is set.
        if (null != listener) {
            switch (task.errorCode) {
                case -10:
                    task.errorMsg = "url\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd CDN HEAD INFO: " + task.errorMsg;
                    break;
                case -11:
                    task.errorMsg = "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd CDN HEAD INFO: " + task.errorMsg;
                    break;
                case -12:
                    task.errorMsg = "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd CDN HEAD INFO: " + task.errorMsg;
                    break;
                default:
                    task.errorMsg = "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd";
                    break;
            }
            listener.onResult(task);
        }
    }

    private void notifySuccess(DownloadTask task) {
        if (null != listener) {
            listener.onResult(task);
        }
    }

    /**
     * 通知下载进度
     */
    private void notifyProgress() {
        if (null != listener) {
            listener.onProgress(downloadedBytes);
        }
    }

    /**
     * 组装HTTP响应头信息
     * @param resp HTTP响应对象
     * @return 描述HTTP响应的字符串
     */
    private String describeResponse(HttpURLConnection resp) {
        // A null connection yields a fixed message. If reading the status throws, statusCode stays
        // 0, so the Location header is never added.
        if (null == resp) {
            return "HttpResponse is empty!";
        }
        final StringBuilder sb = new StringBuilder();
        int statusCode = 0;
        try {
            statusCode = resp.getResponseCode();
            sb.append(" statusCode-->" + statusCode);
        } catch (IOException e) {
            e.printStackTrace();
        }
        sb.append(" Via-->").append(resp.getHeaderField("Via"));
        if (HttpURLConnection.HTTP_MOVED_PERM == statusCode
                || HttpURLConnection.HTTP_MOVED_TEMP == statusCode) {// 处理302/301下发Location的情况
            sb.append(" Location-->").append(resp.getHeaderField("Location"));
        }
        return sb.toString();
    }

}
