/*
 * Captures a body for the network reporter. createBodySink returns a stream the caller writes the
 * raw, possibly encoded, body into; it counts those bytes and decodes gzip or deflate into an
 * in-memory buffer. getDisplayBody and reportDataSent read that buffer and throw
 * IllegalStateException before createBodySink has been called. Gzip is decoded on a pooled thread
 * fed through a pipe, so the buffer is complete only after the sink has been closed.
 */
package com.alibaba.aliweex.interceptor.reflect;

import android.support.annotation.Nullable;

import com.alibaba.aliweex.interceptor.NetworkEventReporter;

import java.io.ByteArrayOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterOutputStream;

public class BodyRecorder {
    private final NetworkEventReporter reporter;
    private final String requestId;

    /**
     * Counts encoded bytes as the caller writes them, before any decoding.
     */
    @Nullable
    private CountingOutputStream sink;
    /**
     * Holds the decoded bytes; being non-null is what marks that createBodySink was called.
     */
    @Nullable
    private ByteArrayOutputStream buffer;

    /**
     * Matched with equals, which is case-sensitive, so "GZIP" or a null encoding falls through to
     * a plain copy.
     */
    protected static final String GZIP_ENCODING = "gzip";
    protected static final String DEFLATE_ENCODING = "deflate";

    public BodyRecorder(NetworkEventReporter reporter, String requestId) {
        this.reporter = reporter;
        this.requestId = requestId;
    }

    /**
     * Each call replaces both sink and buffer, so a body recorded earlier is dropped.
     */
    public OutputStream createBodySink(@Nullable String contentEncoding) throws IOException {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        OutputStream sink;
        if (GZIP_ENCODING.equals(contentEncoding)) {
            sink = DecodingOutputStream.wrap(byteBuffer);
        } else if (DEFLATE_ENCODING.equals(contentEncoding)) {
            sink = new InflaterOutputStream(byteBuffer);
        } else {
            sink = byteBuffer;
        }
        // The counter sits outside the decoder: a body of 300 gzip bytes that decodes to 1200
        // gives a count of 300 and a buffer size of 1200.
        this.sink = new CountingOutputStream(sink);
        this.buffer = byteBuffer;
        return this.sink;
    }

    public byte[] getDisplayBody() {
        ensureBody();
        return buffer.toByteArray();
    }

    public boolean hasBody() {
        return buffer != null;
    }

    public void reportDataSent() {
        ensureBody();
        // Sends the decoded size first and then the raw count narrowed to int, which is 1200 and
        // then 300 in the gzip example.
        reporter.dataSent(requestId, buffer.size(), (int) sink.getCount());
    }

    private void ensureBody() {
        if (!hasBody()) {
            throw new IllegalStateException("No body found; has createBodySink been called?");
        }
    }

    /*
     * Gzip-decodes everything written to it into the wrapped stream; the
     * decoding runs on a pooled thread that reads from a pipe.
     */
    static class DecodingOutputStream extends FilterOutputStream {
        /**
         * A cached pool gives each concurrent gzip body its own thread and reuses idle ones.
         */
        private static final ExecutorService executor = Executors.newCachedThreadPool();

        /**
         * Bytes written to the returned stream pass through the pipe to a DecodeTask, which
         * gunzips them into original.
         */
        public static DecodingOutputStream wrap(OutputStream original) throws IOException {
            PipedInputStream sourceStream = new PipedInputStream();
            PipedOutputStream destinationStream = new PipedOutputStream(sourceStream);
            Future<Void> task = executor.submit(new DecodeTask(sourceStream, original));
            return new DecodingOutputStream(destinationStream, task);
        }

        private final Future<Void> result;
        private DecodingOutputStream(OutputStream destination, Future<Void> task) throws IOException {
            super(destination);
            this.result = task;
        }

        /**
         * Closing the pipe gives the decoder end of stream, and the wait then makes sure original
         * is fully written. A decoding failure surfaces here, unless the close itself failed, in
         * which case the close error is thrown instead.
         */
        @Override public void close() throws IOException {
            try {
                super.close();
            } catch (Throwable e) {
                try {
                    awaitResult(result);
                } catch (IOException ignored) {
                }
                throw e;
            }
            awaitResult(result);
        }

        /**
         * Retries get after an interrupt, so it waits until the task ends. An IOException cause is
         * rethrown as is, an Error or RuntimeException is unwrapped, and any other cause is
         * wrapped in a RuntimeException.
         */
        private static <T> T awaitResult(Future<T> future) throws IOException {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException ignore) {
                    /* keep waiting until the task completes */
                } catch (ExecutionException e) {
                    Throwable cause = e.getCause();
                    rethrowIfInstance(cause, IOException.class);
                    throw propagate(cause);
                }
            }
        }

        private static <T extends Throwable> void rethrowIfInstance(Throwable t, Class<T> type) throws T {
            if (type.isInstance(t)) {
                throw type.cast(t);
            }
        }

        /**
         * Never returns normally; the return type only lets callers write throw propagate(...).
         */
        private static RuntimeException propagate(Throwable t) {
            rethrowIfInstance(t, Error.class);
            rethrowIfInstance(t, RuntimeException.class);
            throw new RuntimeException(t);
        }

        private static void pump(InputStream source, OutputStream destination, byte[] buffer) throws IOException {
            while (true) {
                int read = source.read(buffer);
                if (read == -1)
                    break;
                destination.write(buffer, 0, read);
            }
        }

        private static class DecodeTask implements Callable<Void> {
            public DecodeTask(InputStream compressedBody, OutputStream output) {
                this.input = compressedBody;
                this.output = output;
            }

            private final InputStream input;
            private final OutputStream output;

            /**
             * If the GZIPInputStream constructor throws, for example on a missing gzip header, the
             * pipe's input is closed directly. The output is closed in every case.
             */
            public Void decode() throws IOException {
                GZIPInputStream decompressedBody = null;
                try {
                    decompressedBody = new GZIPInputStream(input);
                    pump(decompressedBody, output, new byte[1024]);
                } finally {
                    if (decompressedBody != null) {
                        decompressedBody.close();
                    } else {
                        input.close();
                    }
                    output.close();
                }
                return null;
            }

            @Override
            public Void call() throws Exception {
                return decode();
            }
        }

    }

    /**
     * Non-static inner class whose count is a long, narrowed only when reported.
     */
    private class CountingOutputStream extends FilterOutputStream {
        private long count;

        public CountingOutputStream(OutputStream delegate) {
            super(delegate);
        }

        public long getCount() {
            return count;
        }

        @Override public void write(int oneByte) throws IOException {
            out.write(oneByte);
            count += 1;
        }

        @Override public void write(byte[] buffer) throws IOException {
            write(buffer, 0, buffer.length);
        }

        @Override public void write(byte[] buffer, int offset, int length) throws IOException {
            // Calls out directly: FilterOutputStream's own array write loops through write(int),
            // which would count each byte twice.
            out.write(buffer, offset, length);
            count += length;
        }
    }


}
