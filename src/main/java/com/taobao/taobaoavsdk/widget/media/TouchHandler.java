/*
 * Turns a short tap on a TaoLiveVideoView's render view into a video click. It acts only while
 * touch blocking is on and the render type is not 3. The down position is remembered. An up within
 * 20 px of it on both axes, with video detection enabled, is mapped into the SEI data's base size
 * and hit-tested against that data. A hit is reported in dp through notifyOnVideoClick.
 */
package com.taobao.taobaoavsdk.widget.media;

import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import org.json.JSONObject;

class TouchHandler implements View.OnTouchListener {
    final TaoLiveVideoView videoView;

    TouchHandler(TaoLiveVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean result = false;
        String msg = "renderUIView  onTouch  event X = " + event.getX() + " Y = " + event.getY();
        if (videoView.mBlockTouchEvent && videoView.mConfig.mRenderType != 3) {
            switch (event.getAction()) {
                // Consuming the down event is what makes Android deliver the later up event of the
                // same gesture to this listener.
                case MotionEvent.ACTION_DOWN:
                    videoView.mTouchX = event.getX();
                    videoView.mTouchY = event.getY();
                    result = true;
                    break;
                case MotionEvent.ACTION_UP:
                    // Example: a down at (100, 200) and an up at (115, 190) differ by 15 and 10,
                    // so the gesture counts as a tap. A move of 20 px or more on either axis does
                    // not.
                    if (videoView.mEnableVideoDetect && Math.abs(event.getX() - videoView.mTouchX) < 20 && Math.abs(event.getY() - videoView.mTouchY) < 20) {
                        String msgImg = "onClick--------------- x = " + event.getX() + " y = " + event.getY()
                                + "videoWidth = " + videoView.mVideoWidth + " videoHeight = " + videoView.mVideoHeight + "viewWidth = "
                                + videoView.mRenderUIView.getMeasuredWidth() + " viewHeight = " + videoView.mRenderUIView.getMeasuredHeight();
                        int transW = 0;
                        int transH = 0;
                        // baseSize is read as "W-H", so "720-1280" gives 720 and 1280. A failure
                        // part-way keeps what was already parsed and leaves the rest at 0. For
                        // example, a value with no dash sets transW and leaves transH at 0.
                        if (videoView.mSeiData != null) {
                            try {
                                JSONObject dataObj = new JSONObject(videoView.mSeiData);
                                String sizeStr = dataObj.getString("baseSize");
                                String[] sizes = sizeStr.split("-");
                                transW = VideoClickUtil.parserTypeInt(sizes[0]);
                                transH = VideoClickUtil.parserTypeInt(sizes[1]);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        int transX = VideoClickUtil.transX((int) event.getX(), videoView.mRenderUIView.getMeasuredWidth(), transW);
                        int transY = VideoClickUtil.transY((int) event.getY(), videoView.mRenderUIView.getMeasuredHeight(), transH);
                        String msgImg2 = "onSingleTapUp--------------- transX = " + transX + " transY = " + transY;

                        // Only a hit with a rect and an index other than -1 is reported; otherwise
                        // the up event is not consumed.
                        VideoClickUtil.ClickHit hitResult = VideoClickUtil.detectVideoClick(transX, transY, videoView.mSeiData);
                        if (hitResult != null && hitResult.rect != null && hitResult.index != -1) {
                            int outW = VideoClickUtil.transW(videoView.mRenderUIView.getMeasuredWidth(), hitResult.rect.width(), transW);
                            int outH = VideoClickUtil.transH(videoView.mRenderUIView.getMeasuredHeight(), hitResult.rect.height(), transH);

                            DisplayMetrics dm = videoView.mContext.getResources().getDisplayMetrics();
                            float density = dm.density;
                            // Raw screen coordinates and sizes are divided by display density to
                            // get dp: a rawX of 540 at density 3.0 gives 180.
                            videoView.notifyOnVideoClick((int) (event.getRawX() / density), (int) (event.getRawY() / density), (int) (outW / density), (int) (outH / density), hitResult.index, videoView.mSeiData);
                            result = true;
                        }
                    }
                    break;
            }
        }
        // True only for a consumed down or a reported click. Moves and other actions return false.
        return result;
    }
}
