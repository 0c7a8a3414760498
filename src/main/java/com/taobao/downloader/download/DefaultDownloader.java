/*
 * Downloads one task's URL into a temp file named from an MD5 of the URL, checks its length and
 * MD5, then moves it to the target file in the task's store directory. download() prepares the
 * paths once, reuses a valid target or temp file if one exists, and otherwise calls
 * runDownloadAttempts(), which resumes with an HTTP Range request, appends through
 * writeStreamToFile() and retries under Config. pause() and cancel() set bits in a shared state
 * field that the write loop and retry loop poll, so a stop takes effect between reads. Each run
 * ends by reporting DownloadStat and handing the task, with its errorCode and errorMsg, to the
 * listener.
 */
package com.taobao.downloader.download;

import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.taobao.downloader.Configuration;
import com.taobao.downloader.download.protocol.Config;
import com.taobao.downloader.download.protocol.DLConnection;
import com.taobao.downloader.download.protocol.DLInputStream;
import com.taobao.downloader.manager.task.DownloadTask;
import com.taobao.downloader.util.DownloadStat;
import com.taobao.downloader.util.FileUtils;
import com.taobao.downloader.util.Log;
import com.taobao.downloader.util.Utils;
import com.taobao.verify.Verifier;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * 单个文件的下载：先写入临时文件，校验通过后移动到目标文件
 * 临时文件名为 md5( fileurl ) 或 md5( fileurl + storeDir )
 * store file 放在外部指定的目录
 *
 */
public class DefaultDownloader implements IDownloader {
    /**
     * Seconds to sleep before every attempt after a connect or read failure; the wait is this
     * value times 1000 ms.
     */
    public static int default_wait_time = 5; // 默认异常时候等待时间（秒）
    private Config config;

    private DownloadTask task;
    private IListener listener;
    /**
     * Bit flags: 0x1 means pause and 0x2 means cancel; bits are only ever set, never cleared, on
     * this instance.
     */
    private int state;

    /**
     * Absolute byte count, counting bytes already in the temp file, so onProgress values include
     * the resumed part.
     */
    private long downloadedBytes;
    private File storeFile;
    private File tmpFile;  // 下载中的临时文件，完成后移动到storeFile

    private URL url;

    private DownloadStat downloadStat;

    public DefaultDownloader() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        downloadedBytes = 0;
        downloadStat = new DownloadStat();
    }

    @Override
    public void cancel() {
        // Only sets the bit; the download stops at the next checkPauseOrCancel() poll, not
        // immediately.
        state = state | 0x2;
    }

    @Override
    public void pause() {
        state = state | 0x1;
    }

    @Override
    public void download(DownloadTask task, IListener listener) {
        this.task = task;
        this.listener = listener;

        config = new Config();
        try {
            boolean prepared = true;
            try {
                // 准备环境
                if (null == url) {
                    // Paths are built only when url is still null, so a second download() call on
                    // the same instance reuses the first task's url, storeFile and tmpFile.
                    url = new URL(this.task.item.url);
                    // set store file
                    String name = TextUtils.isEmpty(this.task.item.name) ? new File(url.getFile()).getName() : this.task.item.name;
                    storeFile = new File(this.task.storeDir, name);
                    // set tmp file
                    if (Utils.useUniformTmpDir()) {
                        // Puts the temp file in a shared "tmp" directory, passing whether storeDir
                        // lies outside the data directory; storeDir is added to the hashed text so
                        // the same URL saved to two directories gets two temp files.
                        tmpFile = new File(FileUtils.getStorePath(Configuration.sContext, "tmp", !this.task.storeDir.startsWith(Environment.getDataDirectory().getPath())),
                                Utils.getTextMd5(this.task.item.url + this.task.storeDir));
                    } else {
                        tmpFile = new File(this.task.storeDir, Utils.getTextMd5(this.task.item.url));
                        if (!tmpFile.getParentFile().exists()) {
                            tmpFile.getParentFile().mkdirs();
                        }
                    }
                    // With caching off and no MD5 given, leftover target and temp files are
                    // deleted so nothing is reused or resumed.
                    if (!this.task.param.useCache && TextUtils.isEmpty(this.task.item.md5)) {
                        storeFile.delete();
                        tmpFile.delete();
                    }
                }
            } catch (Throwable t) {  //预判失败
                Utils.monitorFail("dd", task.item.url, "1", describeError(t));
                // -10 later becomes the message for a bad URL in the listener block.
                task.errorCode = -10;
                Log.error("Downloader", "prepare download exception", t);
                prepared = false;
            }
            if (prepared) {
                // 预判问题，快速失败 对目标文件，以及中间文件进行判断
                if (storeFile.exists() //是否已有目标文件
                        && (0 == this.task.item.size || this.task.item.size == storeFile.length()) // 是否长度正确
                        && Utils.isMd5Same(this.task.item.md5, storeFile.getAbsolutePath())) {
                    this.task.success = true;
                    this.task.errorCode = 11; // 已有目标文件
                } else if (isTmpFileComplete()) {  // 是否存在完整的下载成果 没有存在目标文件，有完整的临时文件，直接用之
                    // The temp file already passed the length and MD5 check in
                    // isTmpFileComplete(), so a successful move leaves errorCode 11, which skips
                    // the recheck below.
                    moveTmpToStore();
                } else {// 没有上次的临时文件 或者 临时文件有问题
                    runDownloadAttempts();
                }
            }

            if (task.success) { //下载成功 目标文件最后核对
                // Code 11 means the file was already checked; code 10, from a fresh download, gets
                // a final MD5 check on the moved target.
                if (task.errorCode == 11 ||  // 目标文件已存在，之前检查过了
                        Utils.isMd5Same(task.item.md5, storeFile.getAbsolutePath())) { //下载后核对
                    task.storeFilePath = storeFile.getAbsolutePath();
                } else { // 文件也有问题，核对不一样
                    Utils.monitorFail("dd", task.item.url, "12", "");
                    task.success = false;
                    task.errorCode = -15;
                    task.errorMsg = "目标文件不匹配";
                }
            }
        } catch (Throwable t) {
            task.success = false;
            // -19 marks any unexpected exception outside the handled steps.
            task.errorCode = -19;
            task.errorMsg = describeError(t);
            Log.error("Downloader", "do download exception", t);
        }

        downloadStat.url = url;
        downloadStat.size = task.item.size;
        // Guards against dividing by zero; speed is KB per second, e.g. 2,048,000 bytes in 4000 ms
        // gives 2000 KB / 4 s = 500.
        if (0 != downloadStat.downloadTime) {
            downloadStat.downloadSpeed = (downloadStat.traffic / 1024.0) / (downloadStat.downloadTime / 1000.0);
        }
        downloadStat.success = task.success;
        downloadStat.error_code = String.valueOf(task.errorCode);
        downloadStat.error_msg = task.errorMsg;
        downloadStat.biz = task.param.bizId;
        Utils.statDownload(downloadStat);

        if (null != listener) {
            // 组装错误信息，暂停/取消/异常。异常的时候，抛出更加好的消息
            if (!task.success) {
                // pause/cancel
                if ((state & 0x1) == 0x1) {
                    task.errorCode = -17;
                    task.errorMsg = "暂停";
                } else if ((state & 0x2) == 0x2) {    // cancel , 清楚临时文件
                    // Cancel drops the partial temp file so the next run starts from zero, while
                    // pause keeps it so the next run can resume with a Range request.
                    if (tmpFile.exists()) {
                        tmpFile.delete();
                    }
                    task.errorCode = -16;
                    task.errorMsg = "取消";
                }
                switch (task.errorCode) {
                    case -10:
                        task.errorMsg = "url错误";
                        break;
                    case -11:
                        task.errorMsg = "文件读写错误";
                        break;
                    case -12:
                        // Keeps the earlier exception text after the network prefix.
                        task.errorMsg = "网络错误 CDN HEAD INFO: " + task.errorMsg;
                        break;
                    default:
                        if (TextUtils.isEmpty(task.errorMsg)) {
                            task.errorMsg = "下载失败";
                        }
                }
            }
            listener.onResult(task);
        }
    }

    // 临时文件是否有效
    private boolean isTmpFileComplete() {
        // A size of 0 means unknown and skips the length check, leaving only the MD5 check.
        return tmpFile.exists() &&
                (0 == task.item.size || task.item.size == tmpFile.length()) &&
                Utils.isMd5Same(task.item.md5, tmpFile.getAbsolutePath());
    }

    private boolean moveTmpToStore() {
        if (Utils.mvFile(tmpFile, storeFile)) {
            task.success = true;
            task.errorCode = 11;
        } else {
            // Reports the target path and whether its directory is writable, to explain a failed
            // move.
            Utils.monitorFail("dd", task.item.url, "11", storeFile.getAbsolutePath() + "|" + storeFile.getParentFile().canWrite());
            task.success = false;
            task.errorCode = -11;
        }
        return task.success;
    }

    // 下载文件，失败时按配置重试
    private void runDownloadAttempts() {
        // A continue inside this do-while jumps to the loop condition after the finally block
        // closes the resources, so every failure is retried only while needRetry() allows and no
        // pause or cancel is set.
        do {
            DLConnection dlConnection = null;
            DLInputStream is = null;
            RandomAccessFile randomAccessFile = null;
            try { //等待机制
                // Either failure counter being above zero means this is a retry, so it is marked
                // in the stats and delayed.
                if (config.connectTime > 0 || config.readTime > 0) {
                    downloadStat.retry = true;
                    try {
                        Utils.monitorFail("dd", task.item.url, "18", config.connectTime + "|" + config.readTime);
                        Log.debug("Downloader", "sleep 5000 to wait next good luck");
                        Thread.sleep(default_wait_time * 1000);
                    } catch (InterruptedException e) {
                        Log.error("download", "wait next ", e);
                    }
                }
                //链接部分
                try {
                    long connectStart = System.currentTimeMillis();
                    //链接
                    dlConnection = Utils.getConnection(task.item, config);
                    dlConnection.openConnection(url, config);
                    //表头判断 不符合的抛出异常
                    long start_range = 0;
                    if (tmpFile.exists()) {
                        start_range = tmpFile.length();
                        // A temp file at or past the expected size cannot be resumed, so the
                        // request asks for the whole file; a 200 reply then deletes it below.
                        if (0 != task.item.size && start_range >= task.item.size) {
                            start_range = 0;
                        }
                    }
                    if (0 != start_range) {  //有断点
                        // Resume example: a 3000-byte temp file sends "bytes=3000-".
                        dlConnection.addRequestProperty("Range", "bytes=" + start_range + "-");
                        downloadStat.range = true;
                    } else {
                        downloadStat.range = false;
                    }
                    dlConnection.connect();
                    int statusCode = dlConnection.getStatusCode();
                    String contentLength = dlConnection.getHeaderField("Content-Length");
                    boolean isLengthSame = true;
                    if (!TextUtils.isEmpty(contentLength) && TextUtils.isDigitsOnly(contentLength)) {  //长度校验
                        long length = Long.valueOf(contentLength);
                        // A 206 length covers only the rest of the file, so the temp length is
                        // added, e.g. 7000 + 3000 = 10000 against an expected 10000; any status
                        // other than 200 or 206 sets 0 and skips the check.
                        if (206 == statusCode) {
                            length += tmpFile.length();
                        } else if (200 != statusCode) {
                            length = 0;
                        }
                        if (0 == length || 0 == task.item.size || length == task.item.size) {
                            if (0 == task.item.size) {
                                // An unknown expected size is filled from the server, so later
                                // completeness checks compare against it.
                                task.item.size = length;
                            }
                        } else {
                            isLengthSame = false;
                        }
                    }
                    if (!isLengthSame) {
                        throw new RuntimeException("headerror");
                    } else if (statusCode < HttpURLConnection.HTTP_OK || statusCode >= HttpURLConnection.HTTP_MULT_CHOICE) {
                        task.errorCode = -12;
                        throw new RuntimeException("responsecode" + statusCode);
                    }
                    // A 200 reply carries the whole body, and writeStreamToFile appends at the
                    // file end, so old partial bytes must go or the file would hold them twice.
                    if (HttpURLConnection.HTTP_OK == statusCode &&
                            tmpFile.exists() &&
                            tmpFile.length() > 0) {//不需要断点，将原来的内容也清楚了
                        Utils.monitorFail("dd", task.item.url, "6", "");
                        tmpFile.delete();
                    }

                    is = dlConnection.getInputStream();
                    downloadStat.connectTime += (System.currentTimeMillis() - connectStart);
                } catch (Throwable e) {
                    // Reports the HTTP status if the connection can still give one, otherwise "2".
                    String code = "2";
                    if (null != dlConnection) {
                        try {
                            code = String.valueOf(dlConnection.getStatusCode());
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                    Utils.monitorFail("dd", task.item.url, code, describeError(e));
                    task.errorCode = -12;
                    // Counts connection failures; a nonzero count triggers the wait before the
                    // next attempt.
                    config.connectTime++;
                    Log.error("Downloader", "open connection exception", e);
                    continue;
                }

                //io部分
                try {
                    randomAccessFile = openTmpFile();
                } catch (Exception e) {
                    Utils.monitorFail("dd", "RandomAccessFile", "3", describeError(e));
                    task.errorCode = -11;
                    Log.error("Downloader", "open file exception", e);
                    // A temp file that cannot be opened ends all attempts without retry, with
                    // errorCode -11.
                    return;
                }
                // Stays -12 for stream read errors; the checks below change it to a verification
                // code.
                int ioErrorCode = -12;
                try {
                    long downStart = System.currentTimeMillis();
                    int result = writeStreamToFile(is, randomAccessFile);
                    downloadStat.downloadTime += (System.currentTimeMillis() - downStart);
                    // Any other result is a pause, cancel or missing stream; the attempt ends and
                    // the loop condition decides whether to go on.
                    if (10 == result) {
                        if (!isTmpFileComplete()){
                            // -18 means a wrong length; otherwise -14 if a second MD5 check passes
                            // and -15 if it fails.
                            if (0 != task.item.size && task.item.size != tmpFile.length()) {
                                ioErrorCode = -18;
                            } else {
                                ioErrorCode = Utils.isMd5Same(task.item.md5, tmpFile.getAbsolutePath()) ?
                                        -14 : -15;
                            }
                            tmpFile.delete();  //临时文件有问题，不管是网络还是下载完后的校验，直接删除
                            throw new RuntimeException("file error");
                        }else if (moveTmpToStore()) {
                            task.success = true;
                            // Overwrites the 11 set by moveTmpToStore() so download() knows to
                            // verify the fresh target file.
                            task.errorCode = 10;
                        }
                        return;
                    }
                } catch (Throwable e) {
                    Utils.monitorFail("dd", task.item.url, "4", describeError(e));
                    task.errorCode = ioErrorCode;
                    // Counts read and verification failures, which also trigger the wait before
                    // the next attempt.
                    config.readTime++;
                    Log.error("Downloader", "do io exception", e);
                    continue;
                }
            } finally {
                if (null != randomAccessFile) {
                    try {
                        randomAccessFile.close();
                    } catch (IOException e) {
                        Log.error("Downloader", "on exception", e);
                    }
                }
                if (null != is) {
                    try {
                        is.close();
                    } catch (Throwable e) {
                        Log.error("Downloader", "on exception", e);
                    }
                }
                if (null != dlConnection) {
                    try {
                        dlConnection.disConnect();
                    } catch (Throwable e) {
                        Log.error("Downloader", "on exception", e);
                    }
                }
            }
        } while (config.needRetry() && checkPauseOrCancel() == 0);
    }

    @NonNull
    private static String describeError(Throwable t) {
        // Short RuntimeException messages are kept, e.g. "RuntimeException:headerror"; other
        // throwables give only their class name, e.g. "IOException".
        String msg =
                (t instanceof RuntimeException) && (null != t.getMessage()) && (t.getMessage().length() < 20) ?
                        t.getClass().getSimpleName() + ":" + t.getMessage() : t.getClass().getSimpleName();
        return msg;

    }

    // 打开临时文件，若不存在则创建
    @Nullable
    private RandomAccessFile openTmpFile() throws Exception {
        RandomAccessFile randomAccessFile;
        try {
            randomAccessFile = new RandomAccessFile(tmpFile, "rw");
        } catch (FileNotFoundException e) { //找不到文件
            // Reports whether the parent directory exists, waits a fixed 5 s, then creates the
            // directory and empty file if still missing before one more open; a second failure
            // propagates to the caller.
            Utils.monitorFail("dd", task.item.url, "7", "" + tmpFile.getParentFile().exists());
            Thread.sleep(5000);
            if (!tmpFile.exists()) {
                Utils.monitorFail("dd", task.item.url, "8", "");
                if (!tmpFile.getParentFile().exists()) {
                    Utils.monitorFail("dd", task.item.url, "9", "");
                    tmpFile.getParentFile().mkdirs();
                }
                tmpFile.createNewFile();
            }
            randomAccessFile = new RandomAccessFile(tmpFile, "rw");
        }
        return randomAccessFile;
    }
    // 写完返回10，暂停/取消时返回对应错误码，流或文件为空返回-11
    private int writeStreamToFile(DLInputStream inputStream, RandomAccessFile randomAccessFile) throws Exception {

        try {
            if (null == inputStream || null == randomAccessFile) {
                Utils.monitorFail("dd", task.item.url, "10", "");
                return -11;
            }
            // Starts the count at the bytes already on disk, so progress includes the resumed
            // part.
            downloadedBytes = tmpFile.length();
            FileChannel channel = randomAccessFile.getChannel();
            // Writes start at the current end of the file, appending after any resumed bytes.
            channel.position(randomAccessFile.length());
            byte[] buf = new byte[Utils.getBufferSize()];
            int length;
            while (true) {
                // Polled before every read, so a pause or cancel takes effect within one buffer
                // and leaves the partial file on disk.
                int pause = checkPauseOrCancel();//暂停/取消
                if (0 != pause) {
                    return pause;
                }
                length = inputStream.read(buf);
                if (-1 == length) {
                    break;
                }
                channel.write(ByteBuffer.wrap(buf, 0, length));
                downloadedBytes += length;
                downloadStat.traffic += length;
                if (null != listener) {
                    listener.onProgress(downloadedBytes);
                }
            }
            return 10;
        } catch (Throwable t) {
            throw t;
        }
    }

    private int checkPauseOrCancel() {
        // Pause is checked first, so when both bits are set the result is -17.
        if (state > 0) {
            if ((state & 0x1) == 0x1) {
                return -17;
            } else if ((state & 0x2) == 0x2) {
                return -16;
            }
        }
        return 0;
    }
}
