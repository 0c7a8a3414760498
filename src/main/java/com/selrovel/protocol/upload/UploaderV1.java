/*
 * Uploads one file in fragments through LWP requests. Prepare ("/up/pre") starts the upload, each
 * fragment ("/up/frag") sends fragSize bytes at fragIndex, commit ("/up/ci") sends the last slice
 * with a CRC32 of the whole file, and abort ("/up/abt") cancels. uploadFile validates the input,
 * copies any resume state from an UploaderExtra and calls prepare; the response handlers receive
 * this instance. The fields upId, fragIndex, fragSize and uip are shared by every request, because
 * baseParams and addCommonHeaders encode them into headers. In streaming mode a file is sent one
 * full fragment at a time until commitStreaming.
 */
package com.selrovel.protocol.upload;

import android.os.FileObserver;
import android.os.SystemClock;
import android.text.TextUtils;

import com.selrovel.protocol.android.LWP;
import com.selrovel.protocol.attribute.Attributes;
import com.selrovel.protocol.core.Request;
import com.selrovel.protocol.log.LogManager2;
import com.selrovel.protocol.log.Logger2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.CRC32;

public class UploaderV1 {

    public static final String MEDIA_ID = "up-media";
    public static final String HD = "up-hd";
    public static final String THUMB = "up-thumb";
    public static final String URI = "up-uri";

    static String uipHeader = "uip";
    static String reqHeader = "up-req";
    static String respHeader = "up-resp";

    /**
     * Records the path of every file handed to uploadFile. It is a concurrent map, so threads can
     * share it without outside locking.
     */
    static final Map<String, Boolean> uploadingPaths = new ConcurrentHashMap<String, Boolean>();

    static Logger2 logger = LogManager2.getSdkLogger();

    // begin request
    final long startTime = SystemClock.elapsedRealtime();
    private String uploadId = null;
    File file = null;
    /**
     * Set from file.length() when prepare runs.
     */
    int fileLength = 0;
    private String mimeType = null;
    private MediaType mediaType = null;
    private final String fileNameWithExt;
    private volatile boolean isPrivate = false;
    volatile boolean isStreaming = false;


    // prepare response
    volatile long uip;
    /**
     * Starts true for a normal upload and false for streaming. commitStreaming flips it once with
     * compareAndSet, and readFragment releases a short final slice only after it is true.
     */
    volatile AtomicBoolean committed = new AtomicBoolean(false);

    private volatile boolean isHd = false;
    private volatile boolean isAvatar = false;
    private volatile boolean isMediaId = false;
    /**
     * Holds "-1" until a server id is known. While it does, interrupt does nothing and
     * commitStreaming sends prepare.
     */
    volatile String upId = "-1";
    /**
     * Default slice size of 100000 bytes, changed by setUpFrag or by resume state.
     */
    volatile int fragSize = 100000;
    volatile int fragIndex = -1;
    /**
     * Set by interrupt. After that, commit and uploadFragRecursiveIfNeed fail with
     * CLIENT_INTERRUPT instead of sending.
     */
    private volatile boolean interrupted = false;
    private boolean wifiOnly = false;

    // media upload controller
    FileObserver fileObserver = null;
    /**
     * In streaming mode only one fragment request may be outstanding at a time.
     * uploadFragRecursiveIfNeed clears this flag itself whenever no request goes out.
     */
    AtomicBoolean fragInProgress = new AtomicBoolean(false);
    final Map<String, String> extras = new HashMap<String, String>();
    OnFileUploadListener fileCallback = null;


    public UploaderV1(String uploadId, File file, String mimeType, boolean isStreaming) {
        this.uploadId = uploadId;
        this.file = file;
        // Only the extension is kept, behind a fixed stem, so the media type and the commit's fext
        // depend on the extension alone. An unknown type throws, which uploadFile reports as
        // UNKNOWN_ERROR.
        this.fileNameWithExt = "a." + UploadUtils.getExtension(file.getName());
        mediaType = UploadUtils.getMediaType(fileNameWithExt);
        if (mediaType == null) {
            throw new IllegalArgumentException("Unsupported file: " + fileNameWithExt);
        }
        this.mimeType = mimeType;
        this.isStreaming = isStreaming;
        this.committed.set(!isStreaming);

    }

    public void prepare(long startTime) {
        Request prepare = Request.newRequest("/up/pre");
        String baseParams = baseParams();
        String flags = flagParams(false);

        // The header is "upId;fragIndex;mediaType" plus flags, e.g. "-1;-1;0;flag=stm" for a fresh
        // streaming IMAGE_JPG. For a normal upload flagParams returns an empty string, giving
        // "-1;-1;0;".
        prepare.header(reqHeader, baseParams + (flags == null ? "" : (";" + flags)));
        addCommonHeaders(prepare);

        if (wifiOnly) {
            prepare.attr(Attributes.WIFI_ONLY).set(true);
        }

        try {
            fileLength = (int) file.length();
            LWP.ask(prepare, new UploadFragmentHandler(this, createFragListener(startTime), startTime));
        } catch (Exception e) {
            // Any exception while reading the length or sending goes through fileCallback, so
            // setOnFileCallback must run before prepare.
            fileCallback.onFailed(getExtra(), ErrorMsg.UNKNOWN_ERROR);
            logger.debug("[upload] prepare occur error", e);
        }
    }

    void setUpFrag(int fragSize) {
        // Keeps the count near ten fragments: if fragSize would give more than ten, a tenth of the
        // file is used instead, capped at 50000. For example, 1,000,000 bytes at 50000 gives 20
        // fragments, so 100000, capped to 50000. 300,000 at 20000 gives 15, so 30000. 100,000 at
        // 20000 gives 5, so 20000 stays. A fragSize of 0 throws ArithmeticException.
        if (file.length() / fragSize > 10) {
            this.fragSize = (int) (file.length() / 10);
            if (this.fragSize > 50000) {
                this.fragSize = 50000;
            }
        } else {
            this.fragSize = fragSize;
        }
    }


    public void commit(long startTime, final OnCommitListener listener) {
        // Fails without sending once interrupt has run.
        if (interrupted) {
            listener.onFailed(ErrorMsg.CLIENT_INTERRUPT);
            return;
        }

        Request commit = Request.newRequest("/up/ci");
        String baseParams = baseParams();
        String flags = flagParams(true);
        // compute CRC32
        String crc32Param = crc32Param();
        // Joins base, flags and checksum, e.g. "7;4;0;flag=hd;crc32=123". ";fext=jpg" follows when
        // an extension exists.
        StringBuilder param = new StringBuilder(baseParams + (flags == null ? "" : (";" + flags)) + ";" + crc32Param);
        String fileExt = UploadUtils.getExtension(fileNameWithExt);
        if (fileExt != null) {
            param.append(";fext=").append(fileExt);
        }
        commit.header(reqHeader, param.toString());
        addCommonHeaders(commit);

        byte[] fragmentData = null;
        try {
            // The slice at the current fragIndex travels with the commit as its payload, so the
            // final piece need not go in a separate request. A null slice means no payload.
            fragmentData = readFragment(fragIndex);
        } catch (IOException e) {
            listener.onFailed(ErrorMsg.UNKNOWN_ERROR);
            logger.debug("[upload] commit get frag occur error", e);
            return;
        }

        if (fragmentData != null) {
            commit.payload(fragmentData);
        }
        LWP.ask(commit, new CommitResponseHandler(this, listener, startTime, listener));
    }

    public void commitStreaming(long startTime, final Uploader.OnFileUploadListener listener) {
        logger.debug("[Upload] commit streaming: " + file.getName());

        // Only the first call proceeds; later calls do nothing.
        if (committed.compareAndSet(false, true)) {
            setOnFileCallback(listener);

            // The file is no longer watched once the upload is committed.
            if (fileObserver != null) {
                fileObserver.stopWatching();
                fileObserver = null;
            }

            // Without a server id the upload has not begun, so prepare runs. Otherwise fragment
            // sending resumes, and because committed is now true the short last slice can be read.
            if ("-1".equalsIgnoreCase(upId)) {
                prepare(startTime);
            } else {
                uploadFragRecursiveIfNeed(startTime, createFragListener(startTime));
            }
        }
    }

    public void setPrivate(boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    public void interrupt(final OnInterruptListener listener) {
        // There is nothing to abort before the server assigns an id, and the listener is not
        // called in that case.
        if ("-1".equals(upId)) {
            return;
        }

        interrupted = true;

        Request interrupt = Request.newRequest("/up/abt");
        String baseParams = baseParams();
        interrupt.header(reqHeader, baseParams);
        addCommonHeaders(interrupt);

        LWP.ask(interrupt, new InterruptResponseHandler(this, listener));
    }

    private byte[] readFragment(int fragIndex) throws IOException {
        byte[] fragmentData;
        int fileLength = (int) file.length();
        // Reads the slice [fragSize*fragIndex, fragSize*fragIndex+fragSize), clipped to the file.
        // With fragSize 50000, fragIndex 2 and length 120000, the start is 100000 and the end
        // passes the length, so 20000 bytes are read. A streaming upload that is not yet committed
        // returns null instead and waits for more data. A start at or past the end, or a short
        // read, also yields null.
        int minPos = fragSize * fragIndex;
        int maxPos = fragSize;
        if (minPos >= fileLength) {
            fragmentData = null;
        } else {
            if (minPos + fragSize > fileLength) {
                if (isStreaming && !committed.get()) {
                    return null;
                }
                maxPos = fileLength - minPos;
            }

            fragmentData = new byte[maxPos];


            RandomAccessFile accessFile = new RandomAccessFile(this.file, "r");
            accessFile.seek(minPos);
            int count = accessFile.read(fragmentData);
            close(accessFile);
            if (count != fragmentData.length) {
                fragmentData = null;
            }
        }
        return fragmentData;
    }


    public void uploadFragRecursiveIfNeed(final long startTime, final OnUploadFragListener fragListener) {
        if (interrupted) {
            fragListener.onFailed(ErrorMsg.CLIENT_INTERRUPT);
            return;
        }
        byte[] fragmentData;
        // Normal uploads skip the gate. In streaming, a call made while another fragment is in
        // flight returns at once.
        if (!isStreaming || fragInProgress.compareAndSet(false, true)) {
        } else {
            return;
        }

        try {
            fragmentData = this.readFragment(fragIndex);
        } catch (IOException ex) {
            fragListener.onFailed(ErrorMsg.UNKNOWN_ERROR);
            fragInProgress.compareAndSet(true, false);
            return;
        }

        // With nothing ready to send, the gate is released and the method returns without any
        // callback.
        if (fragmentData == null) {
            fragInProgress.compareAndSet(true, false);
            return;
        }

        // Byte offset reached after this fragment, passed to FragUploadCallback; fragIndex 2,
        // fragSize 50000 and 20000 bytes give 120000.
        int endPos = fragSize * fragIndex + fragmentData.length;

        Request fragUpload = Request.newRequest("/up/frag");
        fragUpload.payload(fragmentData);
        String baseParams = baseParams();
        String flags = flagParams(false);
        fragUpload.header(reqHeader, baseParams + (flags == null ? "" : (";" + flags)));
        addCommonHeaders(fragUpload);
        logger.debug("[Upload] send frag " + baseParams);
        LWP.ask(fragUpload, new FragUploadCallback(this, fragListener, endPos, fragListener, startTime));
    }

    /**
     * Protected so that a subclass can supply its own listener. This one is bound to this
     * uploader.
     */
    protected OnUploadFragListener createFragListener(long startTime) {
        return new FragProgressAdapter(this);
    }

    /**
     * Snapshot of the resumable state. uploadFile reads the same upId, upIdx, upFrag and uip back,
     * so an extra taken here can continue an upload.
     */
    public UploaderExtra getExtra() {
        final UploaderExtra extra = new UploaderExtra();
        extra.setFilePath(file.getPath());
        extra.setMimeType(mimeType);
        extra.setUip(uip);
        extra.setUpId(upId);
        extra.setUpIdx(fragIndex);
        extra.setMediaId(isMediaId);
        extra.setUpFrag(fragSize);
        return extra;
    }

    final void startFileObserver(long startTime, String filePath) {
        fileObserver = new FileWatcher(this, filePath, startTime);
        fileObserver.startWatching();
    }

    public void close(RandomAccessFile fis) {
        if (null != fis) {
            try {
                fis.close();
            } catch (IOException ex) {
            }
        }
    }

    /**
     * Reads the whole file in 16 KiB blocks on the calling thread. Any exception gives 0 as the
     * checksum.
     */
    private long computeCrc32() {
        long crc32;
        InputStream inputStream = null;
        try {
            CRC32 crc32Value = new CRC32();
            int cnt;
            inputStream = new FileInputStream(file);
            byte[] bt = new byte[16 * 1024];
            while ((cnt = inputStream.read(bt)) > 0) {
                crc32Value.update(bt, 0, cnt);
            }

            inputStream.close();
            crc32 = crc32Value.getValue();
        } catch (Exception e) {
            crc32 = 0;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
        }
        return crc32;
    }

    private void addCommonHeaders(Request request) {
        // uip is sent only once it is positive.
        if (uip > 0) {
            request.header(uipHeader, String.valueOf(uip));
        }
        // Non-streaming requests are marked with the SLAVER attribute.
        if (!isStreaming) {
            request.attr(Attributes.SLAVER).set(true);
        }
    }

    public void setOnFileCallback(final Uploader.OnFileUploadListener listener) {
        this.fileCallback = new UploadListenerWrapper(this, listener);
    }

    public static UploaderV1 uploadFile(
            final String uploadId,
            final long startTime,
            boolean isStreaming,
            final UploaderExtra task, final Uploader.OnFileUploadListener callback,
            final boolean wifiOnly) {
        // Each failed check calls onFailed and returns null. A missing file also reports
        // FILE_SIZE_ZERO, and an empty file is accepted only when streaming.
        if (task == null || TextUtils.isEmpty(task.getFilePath())) {
            callback.onFailed(task, ErrorMsg.UPLOAD_PARAMETER_EMPTY);
            logger.warn("[Upload] Upload file parameters empty");
            return null;
        }
        final File file = new File(task.getFilePath());
        if (!file.exists() || (!isStreaming && file.length() == 0)) {
            callback.onFailed(task, ErrorMsg.FILE_SIZE_ZERO);
            logger.warn("[Upload] Upload file not exist or length zero: " + task.getFilePath());
            return null;
        }
        UploaderV1 object;
        try {
            object = new UploaderV1(uploadId, file, task.getMimeType(), isStreaming);
        } catch (Throwable ex) {
            callback.onFailed(task, ErrorMsg.UNKNOWN_ERROR);
            logger.debug("[Upload] Upload file occur unknown error", ex);
            return null;
        }

        if (task.isAvatar()) {
            object.isAvatar = true;
        }
        if (task.isHd()) {
            object.isHd = true;
        }
        if (task.isPrivate()) {
            object.isPrivate = true;
        }
        if (task.isMediaId()) {
            object.isMediaId = true;
        }
        object.wifiOnly = wifiOnly;

        if (task.getUpId() != null) {
            object.upId = task.getUpId();
        }
        // Restores resume state. upIdx 3 with upFrag 50000 restores fragIndex 3 and fragSize
        // 50000. A positive upIdx with upFrag of 0 or less restarts at index 0 with the default
        // size. An upIdx of 0 or less keeps fragIndex -1.
        if (task.getUpIdx() > 0) {
            object.fragIndex = task.getUpIdx();
            int upFrag = task.getUpFrag();
            if (upFrag > 0) {
                object.fragSize = upFrag;
            } else {
                object.fragIndex = 0;
            }
        }

        if (task.getUip() > 0)
            object.uip = task.getUip();

        String filePath = file.getPath();
        uploadingPaths.put(filePath, true);
        // The callback is set before prepare because prepare reports its failures through
        // fileCallback.
        object.setOnFileCallback(callback);
        object.prepare(startTime);
        return object;
    }

    String baseParams() {
        StringBuilder sb = new StringBuilder();
        // For example "-1;-1;2" for IMAGE_PNG before any server id is known.
        sb.append(upId).append(";")
                .append(fragIndex).append(";")
                .append(mediaType.getValue());
        return sb.toString();
    }

    String flagParams(boolean isCommit) {
        String param = null;
        if (!isCommit) {
            // Non-commit requests carry only "flag=stm" or an empty string.
            param = isStreaming ? "flag=stm" : "";
        } else {
            StringBuilder sb = null;
            if (isAvatar || isHd || isMediaId || isPrivate || isStreaming) {
                sb = new StringBuilder();
                sb.append("flag=");
                if (isAvatar) {
                    sb.append("ava&");
                }
                if (isHd) {
                    sb.append("hd&");
                }
                if (isMediaId) {
                    sb.append("mi&");
                }
                if (isPrivate) {
                    sb.append("pri&");
                }
                if (isStreaming) {
                    sb.append("stm&");
                }
            }
            if (sb != null) {
                // Drops the trailing '&', so hd plus private gives "flag=hd&pri". With no flags
                // set the result stays null.
                param = sb.toString().substring(0, sb.length() - 1);
            }
        }
        return param;
    }

    private String crc32Param() {
        return "crc32=" + computeCrc32();
    }

    public interface OnBeginListener extends UploadListener {
    }

    /**
     * Adds an onSuccess that takes a result map, alongside the no-argument one from
     * UploadListener.
     */
    public interface OnInterruptListener extends UploadListener {
        void onSuccess(Map<String, String> result);
    }

    public interface OnCommitListener extends UploadListener {
    }

    public interface OnUploadFragListener extends UploadListener {
        void onUploadProcess(int sended, int fileLength);
    }

    /**
     * Shared success and failure callback that the commit, fragment and interrupt listeners
     * extend.
     */
    public interface UploadListener {
        void onSuccess();

        void onFailed(ErrorMsg.ErrorInfo errorInfo);
    }
}
