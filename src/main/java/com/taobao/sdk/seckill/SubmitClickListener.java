/*
 * Starts the order only when the clicked view has id 2; a null view or any other view is ignored.
 */
package com.taobao.sdk.seckill;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
    final DetailSecKillAnswerView view;
    SubmitClickListener(DetailSecKillAnswerView v){
        view = v;
    }
    @Override
    public void onClick(View v) {
        // 2 is the id of the submit view
        if(v!=null&&v.getId()== 2){
            view.submitOrder();
        }
    }
}
