/*
 * Appends text lines to the file named by the "hurdle.dump_file" property on a lowest-priority
 * background thread, so callers of post do not wait on disk I/O. init must run before getInstance
 * returns an instance. The constructor recreates the file empty, then starts a HandlerThread bound
 * to a DumpHandler. post queues code-100 messages and counts their characters in pendingBytes,
 * which write subtracts as lines drain; close shuts the writer, stops the thread and clears
 * handler, after which post drops lines.
 */
package com.taobao.barrier.core;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;

import com.taobao.verify.Verifier;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

class DumpWriter {
    private static DumpWriter instance;

    private BufferedWriter writer;
    private HandlerThread thread;
    private volatile Handler handler;
    /**
     * Characters queued but not yet written; volatile because post updates it on the caller's
     * thread and write updates it on the dump thread.
     */
    private volatile long pendingBytes;
    /**
     * Failed writes and flushes, read by DumpHandler to stop writing; reset by close.
     */
    int errorCount;

    public static void init() {
        String file = BarrierManager.getStringProperty("hurdle.dump_file");

        if(file != null && file.length() > 0)
            if (BarrierManager.TAG != null)
                String.format("hurdle dump file is %s", file);

        // An instance is created even when no file is set; its handler then stays null and post
        // does nothing.
        instance = new DumpWriter(file);
    }

    public static DumpWriter getInstance() {
        return instance;
    }

    private DumpWriter(String file) {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        if (file != null && file.length() > 0) {
            try {
                File f = new File(file);
                File dir = f.getParentFile();
                if (dir != null && !dir.exists()) {
                    boolean result = dir.mkdirs();
                    if (BarrierManager.TAG != null)
                        String.format("creation of dump file dir %s result: %s",
                                dir.getAbsolutePath(), result);
                }

                // Deleting first makes each run start with an empty dump file.
                if (f.exists())
                    f.delete();
                if (!f.exists())
                    f.createNewFile();
                FileWriter fw = new FileWriter(f);
                this.writer = new BufferedWriter(fw);
            } catch (IOException e) {
                if (BarrierManager.TAG != null)
                    String.format("the file %s cannot used for dump, dumping will not work", file);
                this.writer = null;
                // Leaves thread and handler null, so post silently drops every line.
                return;
            }

            this.thread = new HandlerThread("HurdleDump", Process.THREAD_PRIORITY_LOWEST);
            this.thread.start();

            this.handler = new DumpHandler(this, this.thread.getLooper());
        }
    }

    public void post(String tag, String line) {
        // Cap of 524288 queued characters: with 524000 pending, a 300-character line would reach
        // 524300 and is dropped rather than queued.
        final long MAX_PENDING_BYTES = 512 * 1024;
        if (handler != null) {
            // Counts UTF-16 characters, not encoded bytes; line must be non-null here.
            int len = line.length();
            if (this.pendingBytes + len > MAX_PENDING_BYTES) {
                if (BarrierManager.TAG != null)
                    ;
            } else {
                this.pendingBytes += len;
                Message msg = handler.obtainMessage();
                msg.what = 100;
                msg.obj = line;
                handler.sendMessage(msg);
            }
        }
    }

    final void write(String line) {
        if (line != null) {
            // Releases this line's share of the budget that post reserved; the clamp keeps the
            // count from going negative.
            this.pendingBytes -= line.length();
            if (this.pendingBytes < 0) {
                this.pendingBytes = 0;
            }

            if (this.writer != null) {
                try {
                    this.writer.write(line);
                    this.writer.newLine();
                } catch (IOException e) {
                    if (BarrierManager.TAG != null)
                        ;
                    this.errorCount++;
                }
            }
        }
    }

    final void flush() {
        if (this.writer != null) {
            try {
                this.writer.flush();
            } catch (IOException e) {
                if (BarrierManager.TAG != null)
                    ;
                this.errorCount++;
            }
        }
    }

    final void close() {
        if (this.writer != null) {
            try {
                this.writer.close();
            } catch (IOException e) {
                if (BarrierManager.TAG != null)
                    ;
            }
            this.writer = null;
            // quitSafely, available from API 18, lets messages already due finish; quit on older
            // releases discards everything still queued.
            if (Build.VERSION.SDK_INT >= 18)
                this.thread.quitSafely();
            else
                this.thread.quit();
            this.errorCount = 0;
            this.handler = null;
        }
    }
}
