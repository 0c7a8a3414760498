/*
 * Renders each edited image by combining its filtered picture with mosaic, graffiti and sticker
 * layers, saves the result and reports all saved images together. handle starts one task per edit
 * item on a shared pool. Each task calls captureBitmap, stores the bitmap through BitmapStore and,
 * under a lock, adds an Image carrying the item's list index to a shared list. When the list
 * reaches the input size it is sorted and handed to the listener through a Handler on the thread
 * that built the manager.
 */
package com.taobao.android.pissarro.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.os.Handler;
import android.view.View;

import com.taobao.android.pissarro.album.fragment.ImageMultipleEditFragment;
import com.taobao.android.pissarro.external.Image;
import com.taobao.android.pissarro.storage.BitmapStore;
import com.taobao.android.pissarro.util.GPUImageFilterTools;
import com.taobao.android.pissarro.util.ListUtils;
import com.taobao.android.pissarro.util.UsageStats;
import com.taobao.android.pissarro.view.FeatureGPUImageView;
import com.taobao.android.pissarro.view.SinglePointTouchView;
import com.taobao.android.pissarro.view.feature.impl.GraffitiFeature;
import com.taobao.android.pissarro.view.feature.impl.MosaicFeature;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * effect  manager
 */
public class EffectManager {

    private Context context;
    /**
     * Created with the no-argument Handler constructor, so the constructing thread needs a Looper,
     * and the callback is delivered on that thread.
     */
    private Handler handler;
    private Object lock;
    static final ExecutorService executor;

    static {
        // With an unbounded queue only the four core threads ever run, so at most four images
        // render at once.
        executor = new ThreadPoolExecutor(4, 200, 0, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(),
                new NamedThreadFactory("pissarro-effectmanger-pool"));
    }

    /**
     * Snapshot of one sticker view: its bitmap, its transform and its top-left corner in view
     * coordinates.
     */
    public static class StickerInfo {
        public Bitmap bitmap;
        public Matrix matrix;
        public Point leftTopPoint;
    }

    public EffectManager(Context context) {
        lock = new Object();
        handler = new Handler();
        this.context = context;
    }

    /**
     * handle effect
     * @param list            items
     * @param onCompleteListener onCompleteListener
     */
    public void handle(final List<ImageMultipleEditFragment.ImageEditItem> list,
                       final OnCompleteListener onCompleteListener) {
        final List<Image> results = new ArrayList<>();

        // An empty list starts no tasks, and the listener is never called.
        for (int i = 0; i < list.size(); i++) {
            final ImageMultipleEditFragment.ImageEditItem item = list.get(i);
            final Image image = new Image();
            image.setSequence(i);
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap = captureBitmap(item);
                    // The hash code of this Runnable is added to the time so that images saved in
                    // the same millisecond usually get different names.
                    String guid = String.valueOf(System.currentTimeMillis()
                            + hashCode());
                    String path = BitmapStore.syncStoreBitmap(context, bitmap, guid);
                    image.setPath(path);

                    synchronized (lock) {
                        results.add(image);

                        // The task that brings the count to the input size delivers the results;
                        // the lock makes the add and this check one step.
                        if (results.size() == list.size()) {
                            Collections.sort(results); // 根据Image#compareTo方法排序
                            postResult(results, onCompleteListener);
                        }
                    }
                }
            });
        }
    }

    /**
     * 捕获涂鸦，贴纸，hd影响一同捕获图片
     *
     * @param item ImageEditItem
     * @return 合成后的图片
     */
    public static Bitmap captureBitmap(ImageMultipleEditFragment.ImageEditItem item) {

        GPUImageFilterTools.FilterType filterType = item.filterType;
        FeatureGPUImageView fv = item.getGPUImageView();

        Bitmap result;
        try {
            //设置一些使用信息
            if (filterType != GPUImageFilterTools.FilterType.NORMAL) {
                UsageStats.instance.setIsUsageFilter(true);
            }

            // Layers are drawn in order onto a copy of the filtered capture: mosaic first, then
            // graffiti strokes, then stickers on top.
            Bitmap showBitmap = fv.capture();
            result = Bitmap.createBitmap(showBitmap, 0, 0,
                    showBitmap.getWidth(), showBitmap.getHeight());

            Canvas canvas = new Canvas(result);
            //处理美化涂层
            MosaicFeature mosaicFeature = fv.getMosaicFeature();
            if (mosaicFeature != null) {
                Bitmap mosaicBitmap = mosaicFeature.getCompositeBitmap();
                if (mosaicBitmap != null) {
                    canvas.drawBitmap(mosaicBitmap, 0, 0, null);
                }
            }

            //处理涂鸦
            GraffitiFeature graffitiFeature = fv.getGraffitiFeature();
            if (graffitiFeature != null) {
                List<GraffitiFeature.GraffitiSegment> segments = graffitiFeature.getSegments();
                if (!ListUtils.isEmpty(segments)) {
                    for (GraffitiFeature.GraffitiSegment segment : segments) {
                        canvas.drawPath(segment.getPath(), segment.getPaint());
                    }
                    UsageStats.instance.setIsUsageGraffiti(true);
                }
            }

            //处理贴纸
            List<StickerInfo> stickerInfo = collectStickers(fv);
            if (stickerInfo.isEmpty()) {
                return result;
            }

            UsageStats.instance.setIsUsageSticker(true);

            // Stickers were placed in view coordinates, so they are scaled by the larger
            // capture-to-view ratio; e.g. a 2000x1500 capture of a 1000x800 view gives max(2.0,
            // 1.875) = 2.
            float widthMultiple = result.getWidth() * 1.0f / fv.getWidth();
            float heightMultiple = result.getHeight() * 1.0f / fv.getHeight();
            float zoom = Math.max(widthMultiple, heightMultiple);

            for (StickerInfo info : stickerInfo) {
                Bitmap sticker = info.bitmap;
                Matrix m = info.matrix;
                m.postScale(zoom, zoom);
                try {
                    // If the scaled copy fails, the sticker is drawn at its original size at the
                    // scaled position.
                    sticker = Bitmap.createBitmap(sticker, 0, 0,
                            sticker.getWidth(), sticker.getHeight(), m, true);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                }

                // The top-left corner is scaled by the same factor and truncated to whole pixels.
                canvas.drawBitmap(sticker, (int) (info.leftTopPoint.x * zoom),
                        (int) (info.leftTopPoint.y * zoom), null);
            }
        } catch (Exception e) {
            // Any failure returns fv.getBitmap() instead of the composed result.
            e.printStackTrace();
            result = fv.getBitmap();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            result = fv.getBitmap();
        }

        return result;
    }

    private void postResult(final List<Image> results,
                            final OnCompleteListener onCompleteListener) {
        // The list is handed over once, on the handler's thread, after all workers have added to
        // it.
        handler.post(new Runnable() {
            @Override
            public void run() {
                onCompleteListener.onComplete(results);
            }
        });
    }

    private static List<StickerInfo> collectStickers(final FeatureGPUImageView fv) {
        int n = fv.getChildCount();
        List<StickerInfo> result = new ArrayList<>();
        // Only SinglePointTouchView children count, taken in child order.
        for (int i = 0; i < n; i++) {
            View imagev = fv.getChildAt(i);
            if (imagev instanceof SinglePointTouchView) {
                SinglePointTouchView view = (SinglePointTouchView) imagev;
                StickerInfo stickerInfo = new StickerInfo();
                stickerInfo.matrix = view.getImageMatrix();
                stickerInfo.bitmap = view.getImageBitmap();
                stickerInfo.leftTopPoint = view.getLeftTopCoordinate();
                result.add(stickerInfo);
            }
        }

        return result;
    }

    /**
     * onComplete listener
     */
    public interface OnCompleteListener {
        /**
         * on complete
         * @param results result images
         */
        void onComplete(List<Image> results);
    }
}
