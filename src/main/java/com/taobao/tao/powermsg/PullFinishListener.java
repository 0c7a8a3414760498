/*
 * Receives the result of one asynchronous pull request and moves its response to a computation
 * thread, where PullResponseAction processes it; it keeps the timer task and the report list sent
 * with the request.
 */
package com.taobao.tao.powermsg;

import java.util.List;

import mtopsdk.mtop.common.MtopCallback;
import mtopsdk.mtop.common.MtopFinishEvent;

import rx.Observable;
import rx.schedulers.Schedulers;

class PullFinishListener implements MtopCallback.MtopFinishListener {
    final PullTimerAction task;

    final List list;

    PullFinishListener(PullTimerAction task,List list) {
        this.task = task;
        this.list = list;
    }

    @Override
    public void onFinished(MtopFinishEvent event, Object context) {

        // A Long context that differs from the latest pull.reqContext belongs to an older request,
        // so its response is dropped; any other context is processed.
        if (!(context instanceof Long) || context.equals(task.pull.reqContext)) {
            Observable.just(event.mtopResponse)
                    .subscribeOn(Schedulers.computation())
                    .subscribe(new PullResponseAction(this));
        }
    }
}
