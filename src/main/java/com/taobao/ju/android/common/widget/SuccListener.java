/*
 * Applies a successful image fetch to a JuImageView. A result that arrives immediately while
 * fromLayout is set is posted back to the view and later replayed as non-immediate. Otherwise it
 * sets the scale type, drawable and animation, marks the ticket done, reports success and notifies
 * the optional callback.
 */
package com.taobao.ju.android.common.widget;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.taobao.ju.android.common.usertrack.JUTPerformance;
import com.taobao.ju.android.common.usertrack.enumtype.JUTPermanceParam;
import com.taobao.ju.android.sdk.utils.StringUtil;
import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.SuccPhenixEvent;

class SuccListener implements IPhenixListener<SuccPhenixEvent> {

        final JuImageView view;
        final boolean fromLayout;
        final JuImageView.LoadCallback callback;

        SuccListener(JuImageView view, boolean fromLayout, JuImageView.LoadCallback callback) {
            this.view = view;
            this.fromLayout = fromLayout;
            this.callback = callback;
        }

        @Override
        public boolean onHappen(SuccPhenixEvent succPhenixEvent) {
            return handleSuccess(succPhenixEvent, succPhenixEvent.isImmediate());
        }

        public final boolean handleSuccess(SuccPhenixEvent succPhenixEvent, boolean isImmediate) {
            String resultUrl = succPhenixEvent.getUrl();
            // A result is used when either URL is null or the result URL starts with the decided
            // URL. For example, decided "a.jpg" accepts "a.jpg_200x200". Other results are dropped
            // but still return true.
            if(resultUrl==null || view.mDecidedUrl==null || resultUrl.startsWith(view.mDecidedUrl)) {

                // 在布局过程中同步返回的结果转到ui线程稍后执行
                if (!isImmediate || !fromLayout) {
                    final BitmapDrawable result = succPhenixEvent.getDrawable();
                    if (result != null) {
                        ImageView.ScaleType scaleType = view.getScaleType();
                        // URLs ending in ".gif", in any letter case, switch to CENTER_CROP; others
                        // keep the current scale type.
                        ImageView.ScaleType nextScaleType = !StringUtil.isEmpty(resultUrl) && resultUrl.toLowerCase().endsWith(".gif") ? ImageView.ScaleType.CENTER_CROP : scaleType;
                        view.setScaleType(nextScaleType);
                        view.setImageDrawable(result);
                        succPhenixEvent.getTicket().setDone(true);
                        // The animation runs only for non-immediate results.
                        if (!isImmediate && view.mAnim != null) {
                            view.startAnimation(view.mAnim);
                        }
                        if (callback != null) {
                            callback.onLoadResult(result);
                        }

                        JUTPerformance.commitSuccess(JUTPermanceParam.JU_IMAGE.getValue(),
                                JUTPermanceParam.LOADING.getValue());

                    } else {
                        // A null drawable falls back to the default image. The ticket is not
                        // marked done here, and the callback gets null only for non-immediate
                        // results.
                        view.showDefaultImage();
                        if (callback != null && !isImmediate) {
                            callback.onLoadResult(null);
                        }
                    }
                } else {
                    // View.post runs the task later on the UI thread with isImmediate false, so
                    // the replay never lands in this branch again.
                    view.post(new HandleSuccessTask(this, succPhenixEvent));
                }
            }
            return true;
        }
    }
