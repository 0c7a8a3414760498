/*
 * Collects log strings into an in-memory batch and uploads each batch from a background thread.
 * sendLog(String) appends to the shared buffer. Once UploadStrategy reports the batch is due, it
 * passes the text to UploadHandler on a worker thread that the first non-empty call starts. The
 * handler turns each batch into bytes with zip and posts them with sendLog(byte[]). mCount counts
 * batches handed to the worker and not yet finished, and while it exceeds 8, new batches are
 * discarded instead of queued.
 */
package com.taobao.tao.log.collect;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.taobao.tao.log.TLogInitializer;
import com.taobao.tao.log.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.zip.GZIPOutputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class LogUploader {
    public static final String TAG = LogUploader.class.getName();
    private HandlerThread handlerThread;
    private Handler handler;
    private String uploadUrl = "https://mddc.m.taobao.com/push2.do";
    private HttpClient httpClient;
    /**
     * Incremented here for each batch queued to the worker and decremented by UploadHandler when
     * that batch is sent or given up.
     */
    public int mCount = 0;
    private boolean started = false;
    /**
     * Stays -1 until the first non-empty sendLog call, then is reset at every flush or discard so
     * the strategy measures the age of the current batch.
     */
    private long startTime = -1;
    private int pendingCount = 0;

    /**
     * Strings are appended with no separator, so any delimiting has to be inside the strings
     * themselves.
     */
    private StringBuilder buffer = new StringBuilder();
    public UploadStrategy mController = UploadStrategy.getInstance();

    private LogUploader(){

    }

    /**
     * The JVM initializes this holder on the first getInstance call, so the single instance is
     * created lazily and once.
     */
    private static class InstanceHolder {
        public final static LogUploader INSTANCE = new LogUploader();
    }

    public static LogUploader getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * getLooper waits until the new thread has its looper, so every queued batch is handled on
     * that thread rather than the caller's.
     */
    private void startWorker() {
        handlerThread = new HandlerThread("realtime-uploader", 19);
        handlerThread.start();
        handler = new UploadHandler(this,handlerThread.getLooper());
    }

    public boolean isRealTimeChannalOver() {
        return mController.isStop();
    }

    /**
     * Null or empty input is ignored and returns true; false means this call discarded the
     * buffered batch. Example: with mCount at 9 and the batch due, buffer, entry count and timer
     * are reset, false is returned, and the new string still starts the next batch.
     */
    public boolean sendLog(String mixedString) {
        boolean canSend = true;
        if (!TextUtils.isEmpty(mixedString)) {
            if (!started) {
                startWorker();
                started = true;
                startTime = System.currentTimeMillis();
            }
            long now = System.currentTimeMillis();
            long dur = now - startTime;
            // The strategy receives the buffered character count, the number of appended strings
            // and the milliseconds since this batch began.
            boolean needFlush = mController.isFitToUpload(buffer.length(), pendingCount, dur);
            if (needFlush) {
                // More than 8 batches still waiting or uploading on the worker means the current
                // batch is dropped rather than added to the backlog.
                if (mCount > 8) {
                    canSend = false;
                    Log.e(TAG,"delete mseeage!");
                    pendingCount = 0;
                    startTime = System.currentTimeMillis();
                    buffer.setLength(0);
                } else {
                    Message msg = Message.obtain();
                    msg.what = 1;
                    // toString copies the text, so clearing the buffer afterwards leaves the
                    // queued batch intact.
                    msg.obj = buffer.toString();
                    handler.sendMessage(msg);
                    mCount++;
                    buffer.setLength(0);
                    pendingCount = 0;
                    startTime = System.currentTimeMillis();
                }
            }
            // A call that triggers a flush sends or drops the earlier buffer and then starts the
            // new buffer with its own string.
            buffer.append(mixedString);
            pendingCount++;
        }
        return canSend;
    }

    /**
     * Builds a multipart/form-data body by hand: five text fields, each URL-encoded as UTF-8, then
     * the bytes as a file part named content. Returns true only on HTTP 200; null content, another
     * status or any exception gives false.
     */
    public boolean sendLog(byte[] content) {
        final  String BOUNDARY = "****************fD4fH3gL0hK7aI6";
        final  String MULTIPART_FORM_DATA = "multipart/form-data";
        HttpPost post = new HttpPost(uploadUrl);
        boolean success = false;
        if (content != null) {
            post.getParams().setParameter("http.socket.timeout", 30000);
            post.setHeader("Content-Type", MULTIPART_FORM_DATA + "; boundary=" + BOUNDARY);
            byte[] buf;
            ByteArrayOutputStream bos = null;
            try {
                bos = new ByteArrayOutputStream();
                StringBuilder sb = new StringBuilder();
                sb.append("--").append(BOUNDARY).append("\r\n");
                sb.append("Content-Disposition: form-data; name=\"appkey\"").append("\r\n");
                sb.append("\r\n");
                sb.append(URLEncoder.encode(TLogInitializer.getAppkey(), "utf-8")).append(("\r\n"));
                bos.write(sb.toString().getBytes());

                sb = new StringBuilder();
                sb.append("--").append(BOUNDARY).append("\r\n");
                sb.append("Content-Disposition: form-data; name=\"appversion\"").append("\r\n");
                sb.append("\r\n");
                sb.append(URLEncoder.encode(TLogInitializer.getAppVersion(), "utf-8")).append(("\r\n"));
                bos.write(sb.toString().getBytes());

                sb = new StringBuilder();
                sb.append("--").append(BOUNDARY).append("\r\n");
                sb.append("Content-Disposition: form-data; name=\"platform\"").append("\r\n");
                sb.append("\r\n");
                sb.append(URLEncoder.encode("Android", "utf-8")).append(("\r\n"));
                bos.write(sb.toString().getBytes());

                sb = new StringBuilder();
                sb.append("--").append(BOUNDARY).append("\r\n");
                sb.append("Content-Disposition: form-data; name=\"utdid\"").append("\r\n");
                sb.append("\r\n");
                sb.append(URLEncoder.encode(TLogInitializer.getUTDID(), "utf-8")).append(("\r\n"));
                bos.write(sb.toString().getBytes());

                sb = new StringBuilder();
                sb.append("--").append(BOUNDARY).append("\r\n");
                sb.append("Content-Disposition: form-data; name=\"user\"").append("\r\n");
                sb.append("\r\n");
                String nick = TLogInitializer.getUserNick();
                sb.append(URLEncoder.encode(TextUtils.isEmpty(nick) ? "" : nick, "utf-8")).append("\r\n");
                bos.write(sb.toString().getBytes());


                sb = new StringBuilder();
                sb.append("--").append(BOUNDARY).append("\r\n");
                sb.append("Content-Disposition: form-data; name=\"" + "content" + "\"; filename=\"" + "1.log" + "\"").append("\r\n");
                sb.append("Content-Type: application/octet-stream").append("\r\n");
                sb.append("\r\n");
                bos.write(sb.toString().getBytes());

                bos.write(content);
                // CRLF ends the part data, and the boundary with a trailing "--" closes the
                // multipart body.
                bos.write("\r\n".getBytes());
                bos.write(new StringBuilder().append("--").append(BOUNDARY).append("--").append("\r\n").toString().getBytes());
                buf = bos.toByteArray();
                ByteArrayEntity entity = new ByteArrayEntity(buf);
                post.setEntity(entity);
                if (httpClient == null) {
                    httpClient = new DefaultHttpClient();
                }
                HttpResponse resp = httpClient.execute(post);
                if (resp != null) {
                    if ((resp.getStatusLine().getStatusCode() == HttpStatus.SC_OK)) {
                        // Reading the entity to a string consumes the response body, which lets
                        // the client reuse its connection for the next request.
                        HttpEntity httpEntity = resp.getEntity();
                        if (httpEntity != null) {
                            String res = "[requestByHttpPost] sucessed and HttpPost result is ：" + EntityUtils.toString(httpEntity, "UTF-8");
                        }
                        success = true;
                    } else {
                        HttpEntity httpEntity = resp.getEntity();
                        if (httpEntity != null) {
                            String res = "[requestByHttpPost] failed and HttpPost result is ：" + EntityUtils.toString(httpEntity, "UTF-8");
                        }

                    }
                }

            } catch (Exception e) {
                if (e != null) {
                    e.printStackTrace();
                }
            } finally {
                if (bos != null) {
                    try {
                        bos.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
        return  success;
    }

    /**
     * Encrypts the string's default-charset bytes with LogUtils.encryptNoB64, then gzips them.
     * Returns null for null input, when encryption yields null, or on an IOException.
     */
    public final static byte[] zip(String mixed) {
        byte[] result = null;
        GZIPOutputStream gout = null;
        ByteArrayOutputStream bos = null;
        if (mixed != null) {
            try {
                byte[] raw = LogUtils.encryptNoB64(mixed.getBytes());
                if (raw == null) {
                    return null;
                }
                bos = new ByteArrayOutputStream();
                gout = new GZIPOutputStream(bos);
                gout.write(raw);
                // finish writes the remaining compressed data and the gzip trailer into bos;
                // reading bos before this would give an incomplete stream.
                gout.finish();
                result = bos.toByteArray();

            } catch (IOException ex) {
                result = null;
            } finally {
                if (gout != null) {
                    try {
                        gout.close();
                    } catch (IOException ex) {
                    }
                }
                if (bos != null) {
                    try {
                        bos.close();
                    } catch (IOException ex) {
                    }
                }
            }
        }
        return result;
    }

}
