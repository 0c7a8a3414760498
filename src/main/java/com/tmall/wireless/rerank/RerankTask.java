package com.tmall.wireless.rerank;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.taobao.ju.android.sdk.util.Logger;
import com.tmall.android.dai.DAICallback;
import com.tmall.android.dai.DAIError;
import com.tmall.android.dai.DAIRegistry;
import com.tmall.wireless.module.search.adapter.JuDaiAdapter;
import com.tmall.wireless.module.search.adapter.provider.AdapterFactoryLoader;
import com.tmall.wireless.module.search.xmodel.xbase.dictylist.item.ResultItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * Scores unexposed results after a given position with DAIRegistry on a background thread, then
 * reorders them by score on the UI thread.
 */
public class RerankTask extends AsyncTask {

    /**
     * The main computational task.
     *
     * @param params The parameters of the task.
     * @return A result, defined by the subclass of this task.
     */
    @Override
    protected Object doInBackground(Object[] params) {
        return rerank(params);
    }

    /**
     * <p>Runs on the UI thread after {@link #doInBackground}. The
     * specified result is the value returned by {@link #doInBackground}.</p>
     * <p/>
     * <p>This method won't be invoked if the task was cancelled.</p>
     *
     * @param o The result of the operation computed by {@link #doInBackground}.
     * @see #onPreExecute
     * @see #doInBackground
     * @see #onCancelled(Object)
     */
    @Override
    protected void onPostExecute(Object o) {
        // rerank only ever returns "success" or "error".
        String result = (String) o;
        onRerankResult(result);
    }

    /**
     * @param params 0:当前index 1:userid 2:UID
     * @return "success" 或 "error"
     */
    protected String rerank(Object... params) {
        String result = "success";
        int index = 0;
        try {
            index = (int) params[0];
            String userid = (String) params[1];
            String UID = (String) params[2];
            List<ResultItem> itemList = AdapterFactoryLoader.getAdapter(JuDaiAdapter.class).getSearchResultData();
            int sumNum = itemList.size();
            int DynamicNum = 0;
            int blankCount = 0;
            for (int i = index + 1; i < itemList.size(); i++) {
                // With MaxTosRank at 0 the latch below starts at 0, no compute is submitted and
                // await returns at once.
                if (EnvModeHelper.MaxTosRank <= 0) {
                    break;
                }
                ResultItem resultItem = itemList.get(i);
                if (resultItem.hasExposure) {
                    DynamicNum++;
                    continue;
                } else {
                    String sellerEmbedding = resultItem.dataJson.getString("sellerEmbedding");
                    if (TextUtils.isEmpty(sellerEmbedding) || sellerEmbedding.split("\\,").length < 2) {
                        blankCount++;
                    }
                }
            }
            // Example: 10 items after the current index, 3 exposed, 2 without an embedding and
            // MaxTosRank 4 give min(5, 4) = 4.
            int rankNum = Math.max(0, sumNum - (index + 1) - DynamicNum - blankCount);
            if (rankNum > EnvModeHelper.MaxTosRank) {
                rankNum = EnvModeHelper.MaxTosRank;
            }
            // await returns only after rankNum countdowns. Each submitted callback counts down
            // exactly once, in onSuccess or in onError.
            final CountDownLatch countDownLatch = new CountDownLatch(rankNum);
            // Submission starts after the current index and stops after MaxTosRank computes.
            for (int i = index + 1, count = 0; i < sumNum && count < EnvModeHelper.MaxTosRank; i++) {
                ResultItem resultItem = itemList.get(i);
                if (resultItem.hasExposure) {
                    continue;
                }
                String sellerEmbedding = resultItem.dataJson.getString("sellerEmbedding");
                if (TextUtils.isEmpty(sellerEmbedding)) {
                    continue;
                }
                // split[0] and split[1] are passed on. An embedding with fewer than two values is
                // skipped; the first pass leaves it out of the latch count.
                String[] split = sellerEmbedding.split("\\,");
                if (split.length < 2) continue;
                // Each callback keeps its own list position, so results arriving in any order are
                // written to the right item.
                DAICallback callback = new RerankCallback(i) {
                    @Override
                    public void onSuccess(Object... params) {
                        Log.e("DaiTest", "onSuccess: " + params + "   " + targetIndex);
                        Map result = (Map) params[0];
                        EnvModeHelper.updateLSTMParameter(result);
                        float[] floats = (float[]) result.get("output_prediction");
                        int predIndex = 0;
                        // Only the first prediction is used. A NaN score is not written, so that
                        // item keeps whatever rerankScore it had.
                        if (floats.length > 0) {
                            float item = floats[predIndex];
                            if (!Float.isNaN(item)) {
                                if (targetIndex < sumNum) {
                                    itemList.get(targetIndex).dataJson.put("rerankScore", item);
                                }
                            }
                        }
                        countDownLatch.countDown();
                    }

                    @Override
                    public void onError(DAIError e) {
                        Log.e("DaiTest", "onError: " + e.toString());
                        //解锁排序线程
                        countDownLatch.countDown();
                    }
                };
                DAIRegistry.runCompute(
                        "search_rerank_uss",
                        EnvModeHelper.appendInputParams(userid, UID, split[0], split[1]),
                        callback
                );
                count++;
            }
            // Blocks the background thread with no timeout until every callback has counted down.
            countDownLatch.await();
            Log.e("DaiTest", "doInBackground: 全部执行完");
        } catch (Exception e) {
            Logger.e("daiError", e);
            EnvModeHelper.hasFinishedRank = true;
            result = "error";
        }
        return result;
    }

    protected void onRerankResult(String result) {
        // hasFinishedRank ends up true whether or not the reorder throws.
        if ("success".equals(result)) {
            try {
                reorderByScore();

            } catch (Exception e) {
                EnvModeHelper.hasFinishedRank = true;
            }
            EnvModeHelper.hasFinishedRank = true;
        }


    }

    /**
     * 将未曝光且rerankScore大于0的条目按分数降序重新放回原有位置
     */
    private void reorderByScore() {
        // Only the slots of unexposed items with a positive score are refilled. Example: slots 2,
        // 5 and 7 with scores 0.1, 0.9 and 0.5 receive the 0.9, 0.5 and 0.1 items, and every other
        // item keeps its place.
        List<ResultItem> sortScoreList = new ArrayList();
        List<ResultItem> itemList = AdapterFactoryLoader.getAdapter(JuDaiAdapter.class).getSearchResultData();

        if (itemList == null || itemList.isEmpty()) {
            EnvModeHelper.hasFinishedRank = true;
            return;
        }

        for (ResultItem item : itemList) {
            // Written as !(x > 0) so that a NaN score is excluded along with zero and negative
            // scores.
            if (item.hasExposure || !(item.dataJson.getFloat("rerankScore") > 0)) {
                continue;
            }
            sortScoreList.add(item);
        }
        Collections.sort(sortScoreList, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return compareRerankScore((ResultItem) o1, (ResultItem) o2);
            }

            public int compareRerankScore(ResultItem v1, ResultItem v2) {
                float cv1 = v1.dataJson.getFloat("rerankScore");
                float cv2 = v2.dataJson.getFloat("rerankScore");
                // Sorts in descending order. Collections.sort is stable, so equal scores keep
                // their list order.
                return cv1 > cv2 ? -1 : (cv1 == cv2 ? 0 : 1);
            }
        });
        for (int i = 0, j = 0; i < itemList.size() && j < sortScoreList.size(); i++) {
            ResultItem item = itemList.get(i);
            // Uses the same filter as the collecting loop, so it visits exactly the collected
            // slots, in list order.
            if (item.hasExposure || !(item.dataJson.getFloat("rerankScore") > 0)) {
                continue;
            }
            itemList.set(i, sortScoreList.get(j++));
        }
    }


}
