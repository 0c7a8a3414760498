/*
 * Receives the model result for one list item, stores its first prediction as that item's
 * "rerankScore" and releases one count of the latch that DaiRerankTask waits on.
 */
package com.tmall.wireless.rerank;

import android.util.Log;

import com.tmall.android.dai.DAIError;
import com.tmall.wireless.module.search.xmodel.xbase.dictylist.model.DictyListItemModel;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * 排序结果回调。
 *
 */
class DaiRerankCallback extends IndexedCallback {

    final DaiRerankTask outerTask;
    final int resultCount;
    final List results;
    final CountDownLatch latch;

    DaiRerankCallback(DaiRerankTask task, int targetIndex, int resultCount, List results, CountDownLatch latch) {
        super(targetIndex);
        this.outerTask = task;
        this.resultCount = resultCount;
        this.results = results;
        this.latch = latch;
    }

    @Override
    public void onSuccess(Object... objects) {
        Log.e("DaiTest", "onSuccess: " + objects + "   " + targetIndex);

        // The first argument is cast to a Map, and that map is passed to
        // CacheTimings.updateLSTMParameter before the score is read from it.
        Map map = (Map) objects[0];
        CacheTimings.updateLSTMParameter(map);

        float[] values = (float[]) map.get("output_prediction");
        if (values.length > 0) {
            float score = values[0];
            // A NaN score, or an index at or past resultCount, leaves the item's rerankScore
            // unset.
            if (!Float.isNaN(score) && this.targetIndex < resultCount) {
                DictyListItemModel itemModel = (DictyListItemModel) results.get(this.targetIndex);
                itemModel.dataJson.put("rerankScore", Float.valueOf(score));
            }
        }

        latch.countDown();
    }

    @Override
    public void onError(DAIError daiError) {
        // An error still counts the latch down, so latch.await in runRerank does not wait on this
        // item.
        Log.e("DaiTest", "onError: " + daiError.toString());
        latch.countDown();
    }
}
