// Stand-in for the DIVA SDK's MpegFrameExtractor (a MediaCodec decoder in the SDK): takes up to the given number of
// frames, evenly spread, out of a video file through the platform's MediaMetadataRetriever, writes them with the held
// ExtractResultWriter into the output folder and tells its listeners; a file with no frame throws.
package com.taobao.android.diva.player.extractor;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

public class MpegFrameExtractor {

    private final int mMaxFrames;
    private final CopyOnWriteArrayList<ExtractListener> mListeners = new CopyOnWriteArrayList<ExtractListener>();

    public MpegFrameExtractor(int maxFrames) {
        mMaxFrames = maxFrames;
    }

    public void addExtractListener(ExtractListener listener) {
        mListeners.add(listener);
    }

    public void extractMpegFrames(String dir, String fileName, String outputDir) throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(dir + File.separator + fileName);
            String count = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT);
            int total = count == null ? 0 : Integer.parseInt(count);
            int frames = Math.min(total, mMaxFrames);
            ExtractResultWriter writer = new ExtractResultWriter(outputDir);
            int written = 0;
            for (int i = 0; i < frames; i++) {
                Bitmap frame = retriever.getFrameAtIndex((int) ((long) i * total / frames));
                if (frame != null) {
                    writer.appendFrame(frame);
                    for (ExtractListener listener : mListeners) {
                        listener.onExtract(frame, written);
                    }
                    written++;
                }
            }
            if (written == 0) {
                throw new IOException("no frame in " + fileName);
            }
            writer.finishWrite();
        } finally {
            retriever.release();
        }
        for (ExtractListener listener : mListeners) {
            listener.onFinish(new File(outputDir));
        }
    }
}
