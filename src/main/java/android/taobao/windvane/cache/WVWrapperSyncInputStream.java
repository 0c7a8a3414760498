/*
 * Gives WebView a stream before its bytes exist: the array reads block on mLock until a background
 * download calls setData, then serve the bytes from an in-memory stream. setData with null bytes
 * leaves mInput unset, so a reader that gets past the wait sees -1. For the page URL itself, a
 * null setData also sends message 402 to the handler. The remaining overrides only log and defer
 * to InputStream.
 */
package android.taobao.windvane.cache;

import android.os.Handler;
import android.taobao.windvane.thread.LockObject;
import android.taobao.windvane.util.TaoLog;

import com.taobao.verify.Verifier;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 在后台线程中下载数据后，再从本InputStream中读取，供WebView使用。
 */
public class WVWrapperSyncInputStream extends InputStream {

    private InputStream mInput;
    private LockObject mLock = new LockObject();

    private static final String TAG = "WVWrapperSyncInputStream";

    private String  mUrl;
    private String  mPageUrl;
    private Handler mHandler;


    public WVWrapperSyncInputStream(String url, String pageUrl, Handler handler){
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        mUrl        = url;
        mPageUrl    = pageUrl;
        mHandler    = handler;
    }

    public void setData( byte[] buffer ){
        if( buffer != null ) {
            // mInput is set before lnotify so that a waking reader finds the stream. The handler
            // is then dropped, so a later null call sends no message.
            mInput = new ByteArrayInputStream(buffer);
            mLock.lnotify();
            mHandler = null;
        }
        else {
            if (TaoLog.getLogStatus()) TaoLog.i(TAG, mUrl +"setData: failed , buffer=null ");

            // Only a failed load of the page itself is signalled; failures of other resources are
            // just logged.
            if (mUrl.equals(mPageUrl)) {
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(402);
                }
            }

        }

    }

    @Override
    public int read(byte[] buffer) throws IOException {
        // Asks for as much as fits in buffer; a null buffer throws NullPointerException here.
        return read(buffer, 0, buffer.length);
    }

    @Override
    public int read(byte[] buf, int offset , int count) throws IOException {
        // mLock is never set to null, so every call goes through lwait before touching mInput.
        if(mLock != null){
            // 等待资源准备完毕
            if (TaoLog.getLogStatus()) TaoLog.i(TAG, mUrl  +", wait for prepare data");
            mLock.lwait();
        }
        if (TaoLog.getLogStatus()) TaoLog.i(TAG, mUrl +", data read ok  currentThread="+Thread.currentThread().getName());
        // mInput stays null unless a non-null buffer was set, and then this reports end of stream.
        return (mInput != null) ? mInput.read(buf, offset, count) : -1;
    }

    @Override
    public void close() throws IOException {
        if (TaoLog.getLogStatus()) TaoLog.i(TAG,mUrl + ", close ");
        super.close();
    }

    @Override
    public int available() throws IOException {
        if (TaoLog.getLogStatus()) TaoLog.i(TAG,mUrl + ", available ");
        return super.available();
    }

    @Override
    public void mark(int readlimit) {
        if (TaoLog.getLogStatus()) TaoLog.i(TAG,mUrl + ", mark ");
        super.mark(readlimit);
    }

    @Override
    public boolean markSupported() {
        if (TaoLog.getLogStatus()) TaoLog.i(TAG,mUrl + ", markSupported ");
        return super.markSupported();
    }

    @Override
    public synchronized void reset() throws IOException {
        if (TaoLog.getLogStatus()) TaoLog.i(TAG,mUrl + ", reset ");
        super.reset();
    }

    @Override
    public long skip(long byteCount) throws IOException {
        if (TaoLog.getLogStatus()) TaoLog.i(TAG,mUrl + ", skip byteCount:" + byteCount );
        return super.skip(byteCount);
    }

    @Override
    public int read() throws IOException {
        if (TaoLog.getLogStatus()) TaoLog.i(TAG,mUrl + " read() ");
        return 0;
    }

}
