/*
 * Forwards each answer submitted in a HotAnswerView to the owning HotAnswerActivity's answerCheck,
 * which sends it for server checking.
 */
package com.taobao.android.detail.kit.activity;

import com.taobao.android.detail.kit.view.widget.HotAnswerView;

class AnswerCheckListener implements HotAnswerView.CheckAnswer {
    final HotAnswerActivity activity;

    AnswerCheckListener(HotAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void check(String answer) {
        activity.answerCheck(answer);
    }
}
