/*
 * Reranks the search result list on the device, off the main thread, and then reorders that list.
 * runRerank counts how many items qualify and submits one "search_rerank_uss" compute per
 * qualifying item, each with a DaiRerankCallback that writes "rerankScore". It then blocks on a
 * CountDownLatch until every submitted callback and every unused slot has counted down.
 * onPostExecute passes the status to onRerankFinished, which on "success" sorts the scored,
 * unexposed items by score within their own slots. CacheTimings.hasFinishedRank is set to true
 * once the work ends, whether it ends in success or error.
 */
package com.tmall.wireless.rerank;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.taobao.ju.android.sdk.util.LogUtil;
import com.tmall.android.dai.DAIRegistry;
import com.tmall.wireless.module.search.adapter.JuDaiAdapter;
import com.tmall.wireless.module.search.adapter.provider.AdapterProvider;
import com.tmall.wireless.module.search.xmodel.xbase.dictylist.model.DictyListItemModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class DaiRerankTask extends AsyncTask {

    @Override
    protected Object doInBackground(Object[] params) {
        return runRerank(params);
    }

    @Override
    protected void onPostExecute(Object status){
        onRerankFinished((String) status);
    }

    /**
     * 实际进行rerank运算的地方。
     *
     * @param params rerank所需的入参
     * @return 运算结束的标志
     */
    protected String runRerank(Object... params){
        String status;

        try {
            // params must hold the start index (an Integer) and two input strings; a wrong type or
            // a short array throws, and the catch reports it as "error".
            int rerankStart = (Integer) params[0];
            String uvINputs = (String)params[1];
            String rmINputs = (String) params[2];

            JuDaiAdapter daiAdapter = AdapterProvider.getAdapter(JuDaiAdapter.class);
            List<DictyListItemModel> itemModels = daiAdapter.getSearchResultData();
            int totalCount = itemModels.size();
            int exposureCount = 0;
            int skipItem = 0;
            for (int j = 0; j < itemModels.size(); j++) {
                // With a cap of zero or less, this counting loop stops at once and leaves both
                // counts at zero.
                if (0 >= CacheTimings.MaxTosRank)
                    break;
                DictyListItemModel itemModel = itemModels.get(j);
                if (itemModel.hasExposure){
                    exposureCount++;
                } else {
                    skipItem += (TextUtils.isEmpty(itemModel.dataJson.getString("sellerEmbedding")) ? 1 : 0);
                }
            }

            //已曝光item。
            int exposuredItem = exposureCount;
            //未找到定向向量的item。
            int toSearchItem = skipItem;

            //需要执行rerank的item个数。
            int needRerankCount = totalCount - exposuredItem - toSearchItem;
            // Example: 10 items, 3 exposed and 2 unexposed without an embedding give 10 - 3 - 2 =
            // 5, which a cap of 4 cuts to 4. A negative cap makes the CountDownLatch constructor
            // throw, which ends as "error".
            needRerankCount = needRerankCount > CacheTimings.MaxTosRank ? CacheTimings.MaxTosRank : needRerankCount;
            final CountDownLatch latch = new CountDownLatch(needRerankCount);

            int rerankedCount = 0;
            // Only items after rerankStart are submitted, so fewer computes than needRerankCount
            // can be started; the loop below releases the difference.
            for (int i = rerankStart + 1; i < totalCount && rerankedCount < CacheTimings.MaxTosRank; i++) {

                DictyListItemModel itemModel = itemModels.get(i);

                if (itemModel.hasExposure)
                    continue;

                String embeddingVector = itemModel.dataJson.getString("sellerEmbedding");

                //没有找到定向向量，已经在服务端拿过一次了。
                if (TextUtils.isEmpty(embeddingVector))
                    continue;

                String[] vectors;
                //定向向量有误，跳过。
                if (embeddingVector != null){
                    // The first two comma-separated parts become the embedding inputs; an item
                    // with fewer parts was counted above but gets no compute.
                    vectors = embeddingVector.split("\\,");
                    if (vectors.length < 2)
                        continue;
                }
                else
                    continue;

                // Each callback carries its list index, so the score lands on the right item even
                // though results arrive asynchronously.
                DAIRegistry.runCompute(
                        "search_rerank_uss",
                        CacheTimings.appendInputParams(uvINputs, rmINputs, vectors[0], vectors[1]),
                        new DaiRerankCallback(this, i, totalCount, itemModels, latch)
                );

                rerankedCount++;
            }

            // Counts that no runCompute call was submitted for are released here.
            for (int k = rerankedCount; k < needRerankCount; k++) {
                latch.countDown();
            }

            // Blocks this background thread until every count is released; a callback that never
            // fires keeps it waiting.
            latch.await();
            Log.e("DaiTest", "doInBackground: \u5168\u90e8\u6267\u884c\u5b8c");

            status = "success";
        } catch (Exception ex) {
            LogUtil.error("daiError", ex);
            CacheTimings.hasFinishedRank = true;
            status = "error";
        }

        return status;
    }

    protected void onRerankFinished(String result) {
        // Any other status was already handled in runRerank, which set hasFinishedRank itself.
        if ("success".equals(result)) {
            try {
                applyRerankOrder();
            } catch (Exception ex) {
                CacheTimings.hasFinishedRank = true;
            }

            CacheTimings.hasFinishedRank = true;
        }
    }

    /**
     * Reorders the list from getSearchResultData through set, so slots holding exposed items or
     * items scored 0 or lower keep their item. Example: [A exposed, B 0.2, C 0, D 0.9] sorts to
     * [D, B] and becomes [A, D, C, B].
     */
    private void applyRerankOrder(){
        List<DictyListItemModel> orderedItems = new ArrayList<DictyListItemModel>();

        //将模型数据复制一份给另一个list。
        List<DictyListItemModel> existed = AdapterProvider.getAdapter(JuDaiAdapter.class).getSearchResultData();

        if (existed != null && !existed.isEmpty()) {
            for (DictyListItemModel item : existed) {
                if (!item.hasExposure && item.dataJson.getFloat("rerankScore") > 0)
                    orderedItems.add(item);
            }

            //按score排序好每个model。
            Collections.sort(orderedItems, new RerankScoreComparator(this));

            // j advances only on slots that pass the same filter as the collecting loop, so each
            // scored item fills exactly one scored slot.
            for (int i = 0, j = 0; i < existed.size() && j < orderedItems.size(); i++) {
                DictyListItemModel item = existed.get(i);
                if (item.hasExposure || item.dataJson.getFloat("rerankScore") <= 0)
                    continue;

                existed.set(i, orderedItems.get(j));
                j++;
            }
        } else {
            CacheTimings.hasFinishedRank = true;
        }

    }
}
