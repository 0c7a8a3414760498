/*
 * Receives the outcome of a hot-item answer check request, shows the user a toast describing any
 * failure, and always closes the activity afterwards. A network failure and an unexpected error
 * type share the same generic retry message. When the answer is right, or the model reports
 * isDegreade, a NotifyEvent is broadcast through EventCenter before finishing instead of a toast.
 */
package com.taobao.android.detail.kit.activity;

import android.widget.Toast;

import anetwork.channel.Response;

import com.taobao.android.detail.sdk.event.notify.NotifyEvent;
import com.taobao.android.detail.sdk.model.network.hot.HotAnswerCheckModel;
import com.taobao.android.trade.boost.request.mtop.RequestListener;
import com.taobao.android.trade.event.EventCenter;

class AnswerResultListener implements RequestListener {
    final HotAnswerActivity activity;

    AnswerResultListener(HotAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Object error) {
        handleNetworkError((Response) error);
    }

    @Override
    public void onSuccess(Object model) {
        handleCheckResult((HotAnswerCheckModel) model);
    }

    public void handleCheckResult(HotAnswerCheckModel model) {
        // A wrong answer with isDegreade true still takes the broadcast branch, so only wrong,
        // non-isDegreade results show an error toast.
        if (!model.answerRight && !model.isDegreade()) {
            switch (model.getErrType()) {
                case GAMEOVER:
                    Toast.makeText(activity, "亲，很抱歉此商品已抢购结束了", Toast.LENGTH_SHORT).show();
                    break;
                case EANSWER:
                    Toast.makeText(activity, "回答错误，请重新抢购", Toast.LENGTH_SHORT).show();
                    break;
                case LIMIT:
                    Toast.makeText(activity, "超过限购数量，请重新抢购", Toast.LENGTH_SHORT).show();
                    break;
                case UNKNOWN:
                    Toast.makeText(activity, "手太慢啦，请重新抢购", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    Toast.makeText(activity, "出错了，请重新抢购", Toast.LENGTH_SHORT).show();
                    break;
            }
            // Every path ends by finishing the activity, so a check result never leaves the
            // question screen open.
            activity.finish();
        } else {
            NotifyEvent notifyEvent = new NotifyEvent();
            EventCenter.broadcast(notifyEvent);
            activity.finish();
        }
    }


    public void handleNetworkError(Response networkError) {
        Toast.makeText(activity, "出错了，请重新抢购", Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
