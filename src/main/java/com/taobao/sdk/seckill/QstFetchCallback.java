/*
 * Picks the next step after the question fetch: it stores the parsed bean on the manager and
 * reports one code to the host adapter. It reports SECKILL_TIME_BEFORE before the start,
 * SECKILL_TIME_END with no stock and ANSWER_QST when a question is present. With a blank question
 * it runs the stock check with an empty answer and reports REFRESH_STOCK.
 */
package com.taobao.sdk.seckill;

import com.alibaba.fastjson.JSON;
import com.taobao.sdk.seckill.bean.SeckillQstBean;
import com.taobao.sdk.seckill.error.StringUtils2;

class QstFetchCallback implements StringEasyCallback {
    final SeckillManager manager;
    QstFetchCallback(SeckillManager manager){
        this.manager = manager;
    }
    @Override
    public void onSuccess(String result) {
        try {
            manager.qstBean = JSON.parseObject(result,
                    SeckillQstBean.class);
        } catch (Exception e) {
            manager.qstBean = null;
            e.printStackTrace();
        }
        if (manager.qstBean != null) {
            // startTime defaults to -1, so the sale counts as started only when a positive start
            // time was set and the server's now is strictly later. For example, startTime 1000
            // with now 1000 still gives SECKILL_TIME_BEFORE.
            if (manager.startTime > 0
                    && manager.qstBean.getNow() > manager.startTime) {
                if (manager.qstBean.getStock() > 0) {
                    if(StringUtils2
                            .isBlank(manager.qstBean
                                    .getQst())){
                        // Through ForwardHandler, the stock check's own result also goes straight
                        // to the host adapter.
                        manager.checkSkuAnswer("", new ForwardHandler(this));
                        manager.callback
                                .handleMessage(SeckillManager.REFRESH_STOCK);
                    }else{
                        manager.callback
                                .handleMessage(SeckillManager.ANSWER_QST);
                    }
                } else {
                    manager.callback
                            .handleMessage(SeckillManager.SECKILL_TIME_END);
                }
            } else {
                manager.callback
                        .handleMessage(SeckillManager.SECKILL_TIME_BEFORE);
            }
        } else {
            manager.callback
                    .handleMessage(SeckillManager.JSON_UNPARSED);
        }
        return;
    }

    @Override
    public void onFailed(String code, String msg) {
        manager.callback
                .handleMessage(SeckillManager.UNKNOW_ERROR);
    }
}
