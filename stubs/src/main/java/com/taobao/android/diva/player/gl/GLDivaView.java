// Stand-in for the DIVA SDK's OpenGL player view com.taobao.android.diva.player.gl.GLDivaView (the renderer is not
// rebuilt): shows the data source's frames as plain bitmaps. A video file given as the source is cut into frames by
// the held ExtractTaskManager; frame 0 shows when they are ready. The gyroscope is not followed.
package com.taobao.android.diva.player.gl;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.taobao.android.diva.player.extractor.ExtractListener;
import com.taobao.android.diva.player.extractor.ExtractTaskManager;
import com.taobao.android.diva.player.extractor.ExtractorTask;
import com.taobao.android.diva.player.model.PlayerConfig;
import com.taobao.android.diva.player.reader.BitmapDataSource;

import java.io.File;

public class GLDivaView extends ImageView {

    private BitmapDataSource mDataSource;
    private int mLastDrewFrameIdx = -1;

    public GLDivaView(Context context) {
        super(context);
    }

    public GLDivaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GLDivaView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BitmapDataSource getDataSource() {
        return mDataSource;
    }

    public int getLastDrewFrameIdx() {
        return mLastDrewFrameIdx;
    }

    public boolean hasFrameDrew() {
        return mLastDrewFrameIdx >= 0;
    }

    public void draw(Bitmap bitmap, int index) {
        setImageBitmap(bitmap);
        mLastDrewFrameIdx = index;
    }

    public void startGyroDetect() {
    }

    public void stopGyroDetect() {
    }

    public void setDataSource(File file) {
        mDataSource = null;
        mLastDrewFrameIdx = -1;
        setImageBitmap(null);
        if (file == null) {
            return;
        }
        ExtractorTask task = new ExtractorTask(PlayerConfig.getDivaExtractRootDir(getContext()), file);
        task.addListener(new ExtractListener() {
            @Override
            public void onExtract(Bitmap frame, int index) {
            }

            @Override
            public void onFinish(final File outputDir) {
                if (outputDir != null) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            mDataSource = new BitmapDataSource(outputDir);
                            if (mDataSource.getCount() > 0) {
                                draw(mDataSource.getBitmapByIndex(0), 0);
                            }
                        }
                    });
                }
            }
        });
        ExtractTaskManager.getInstance().commitTask(task);
    }
}
