/*
 * Reorders a window of search result rows using scores from the edge computer's model.
 * runTensorModel rebuilds the window below the first visible row, then posts each sortable row's
 * single id and 128-float vector, padded to 18 slots. It then registers resultReceiver and
 * requests a run keyed by the joined itemIds. When a result with the same key arrives, its scores
 * are mapped back to rows through sortItemIds, and sortByScores moves higher scores upward on the
 * main looper before refreshing the list. The window bounds, sortItemIds, sortItemMap and
 * itemIdBuilder are shared state that each run replaces, while postClickDataToEdgeComputer posts
 * clicked-item features under the same event.
 */
package com.tmall.wireless.module.search.edgecomputer;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.tmall.wireless.aidlservice.edgecomputer.data.EdgeComputerResultReceiver;
import com.tmall.wireless.common.util.log.ChunkedLog;
import com.tmall.wireless.common.util.text.StringUtil;
import com.tmall.wireless.config.AppConfig;
import com.tmall.wireless.module.search.adapter.EdgeComputerAdapter;
import com.tmall.wireless.module.search.adapter.provider.AdapterFactoryLoader;
import com.tmall.wireless.module.search.dataobject.SearchItemDO;
import com.tmall.wireless.module.search.ui.TMSearchResultQuickReturnList;
import com.tmall.wireless.module.search.xbase.adapter.recyclerviewadapter.TMSearchTRecyclerViewAdapter;
import com.tmall.wireless.module.search.xmodel.xbase.dictylist.item.ResultItem;
import com.tmall.wireless.util.TMStaUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

/**
 * Takes a window of result rows below the visible area, posts their model features to the edge
 * computer, then reorders that window by the scores it returns.
 */
public class EdgeComputerSortManager {
    private final String logTag = "EdgeComputingUsage_SearchSortMgr";
    /**
     * monitorModule and sortItemsEvent serve both as the AppMonitor alarm identifiers and as the
     * TMStaUtil control event names in onResult.
     */
    private final String monitorModule = "tmallAndroid_edge_computer";
    private final String sortItemsEvent = "sort_items";

    //搜索结果列表adapter
    private TMSearchTRecyclerViewAdapter recyclerAdapter;

    //开始排序的起始位置
    private int minStartPosition = 5;
    //设置排序位置向下偏移量
    private int visibleOffset = 5;

    //排序模型名
    private String modelName = "u2s_sort_new";
    //模型排序结果key
    private String scoreKey = "Model/final_score";

    //排序事件
    private String resortEvent = "u2s_resort";
    //点击item特征
    private String clickEncodeIdKey = "clickEncodeId";
    private String clickShopVecKey = "clickShopVec";
    //待排序item特征
    private String targetEncodeIdKey = "targetEncodeId";
    /**
     * Each run sends targetEncodeId as 18 ints and targetShopVec as 18 × 128 = 2304 floats, both
     * in sortItemIds order, with zeros in the unused slots.
     */
    private String targetShopVecKey = "targetShopVec";


    //排序数量，最多为18
    private int maxSortCount = 18;
    //排序范围的起止位置
    private int sortStart;
    /**
     * sortEnd is exclusive in collectSortItems, sortByScores and logTestScores. With sortStart 5
     * and a 100-row list it is min(5 + 17, 99) = 22, so rows 5 to 21 (17 rows) are considered.
     */
    private int sortEnd;
    //用于查询模型结果：参与排序item的itemId_组合
    private StringBuilder itemIdBuilder;
    //其中有效可排序的itemId
    private ArrayList<String> sortItemIds = new ArrayList<>();
    //可排序item，按itemId索引
    private HashMap<String, SearchItemDO> sortItemMap = new HashMap<String, SearchItemDO>();

    //模型结果监听器
    private EdgeComputerResultReceiver resultReceiver = new EdgeComputerResultReceiver(modelName) {
        @Override
        public void onResult(String modelName, String requestKey, HashMap<String, double[]> result) {
            //过滤不是此请求的回调
            if (requestKey == null || itemIdBuilder == null || !requestKey.equals(itemIdBuilder.toString())) {
                // itemIdBuilder is replaced on each runTensorModel, so a result for an earlier run
                // no longer matches and is dropped here.
                return;
            }
            logDebug(logTag + " edgecomputer info", modelName + "  " + requestKey);
            if (result == null || result.isEmpty()) {
                return;
            }
            // Scores line up by position with sortItemIds, the order in which features were
            // posted, and scoreOf relies on that order.
            final double[] scores = result.get(scoreKey);
            if(scores==null || scores.length<=0){
                return;
            }
            logDebug(logTag + " edgecomputer result", Arrays.toString(scores));
            // The sort changes the adapter's list, so it is queued on the main looper whatever
            // thread delivers this callback.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    sortByScores(scores);
                }
            });

            //提交端计算排序结果监控
            AppMonitor.Alarm.commitSuccess(monitorModule, sortItemsEvent, modelName);

            //提交端计算排序结果打点
            HashMap<String, String> params = new HashMap<>();
            params.put("modelName", modelName);
            TMStaUtil.commitCtrlEvent(monitorModule, sortItemsEvent, null, null, params);

            logTestScores(scores);
        }
    };

    private EdgeComputerAdapter edgeComputerAdapter;

    //初始化端计算适配器
    public <T extends ResultItem> EdgeComputerSortManager(TMSearchTRecyclerViewAdapter recyclerAdapter) {
        this.recyclerAdapter = recyclerAdapter;
        // The adapter may be null; every call on it is guarded, and without it nothing is posted
        // or sorted.
        this.edgeComputerAdapter = AdapterFactoryLoader.getAdapter(EdgeComputerAdapter.class);
    }

    /**
     * 推理端计算模型结果
     */
    public void runTensorModel(TMSearchResultQuickReturnList.ScrollVisibleState visibleState) {
        //重置排序列表数据
        collectSortItems(visibleState);

        //推送排序模型推理输入
        postTensorInputs();
        // collectSortItems must come first, because postTensorInputs and the request key both read
        // the lists it rebuilds. The run is still requested when postTensorInputs returned without
        // posting, for example with an empty window and the key "".
        if (edgeComputerAdapter != null) {
            //监听等待模型的推理结果，收到结果后对列表重新排序
            edgeComputerAdapter.registerResultReceiver(resultReceiver);
            // The key is every collected itemId followed by "_", e.g. "11_22_33_", and onResult
            // matches it exactly.
            edgeComputerAdapter.runTensorFlow(modelName, itemIdBuilder.toString());
        }
    }


    /**
     * 推送排序模型的输入特征
     */
    private void postTensorInputs() {
        // The arrays start empty and grow by one copy per collected item.
        int[] postEncodeIds = new int[]{};
        float[] postShopVecs = new float[]{};

        //拼接可排序item的特征
        if (sortItemIds != null && sortItemIds.size() <= maxSortCount) {
            for (int i = 0; i < sortItemIds.size(); i++) {
                String itemId = sortItemIds.get(i);
                SearchItemDO itemDO = sortItemMap.get(itemId);
                //特征必须存在且长度为模型要求
                if (itemDO != null && itemDO.sortShopVec != null && itemDO.sortEncodeId != null) {
                    if (itemDO.sortEncodeId.length == 1 && itemDO.sortShopVec.length == 128) {
                        postEncodeIds = concatInts(postEncodeIds, itemDO.sortEncodeId);
                        postShopVecs = concatFloats(postShopVecs, itemDO.sortShopVec);
                    }
                }
            }
        }

        /**
         * 模型需要长度为18的特征输入，因此不足时需进行尾部补零
         */
        if (postEncodeIds != null && postEncodeIds.length > 0 && postEncodeIds.length == sortItemIds.size() && postEncodeIds.length < maxSortCount) {
            //不足补0
            int[] addIds = new int[maxSortCount - postEncodeIds.length];
            // For example, 10 collected items give 10 ids plus 8 zeros, and below 1280 floats plus
            // 1024 zeros, making the 18 and 2304 entries checked next.
            postEncodeIds = concatInts(postEncodeIds, addIds);

            // A vector length that does not match the id count aborts the post entirely, so ids
            // and vectors are never sent out of step.
            if (!(postShopVecs != null && postShopVecs.length > 0 && postShopVecs.length < maxSortCount * 128
                    && postShopVecs.length == sortItemIds.size() * 128)) {
                return;
            }
            //不足补0
            float[] addVecs = new float[maxSortCount * 128 - postShopVecs.length];
            postShopVecs = concatFloats(postShopVecs, addVecs);
        }
        //排序特征数据merge失败
        if (postEncodeIds == null || postEncodeIds.length != maxSortCount) {
            // Returning here posts neither target event.
            return;
        } else if (postShopVecs == null || postShopVecs.length != maxSortCount * 128) {
            return;
        }
        if (edgeComputerAdapter != null) {
            //发送待排序item的特征
            edgeComputerAdapter.postEvent(resortEvent, targetEncodeIdKey, postEncodeIds);
            edgeComputerAdapter.postEvent(resortEvent, targetShopVecKey, postShopVecs);
        }
    }

    /**
     * Returns a new array holding a followed by b. Neither argument may be null.
     */
    private float[] concatFloats(float[] a, float[] b) {
        float[] c = new float[a.length + b.length];
        System.arraycopy(a, 0, c, 0, a.length);
        System.arraycopy(b, 0, c, a.length, b.length);
        return c;
    }

    /**
     * Same as concatFloats for int arrays; neither argument may be null.
     */
    private int[] concatInts(int[] a, int[] b) {
        int[] c = new int[a.length + b.length];
        System.arraycopy(a, 0, c, 0, a.length);
        System.arraycopy(b, 0, c, a.length, b.length);
        return c;
    }

    /**
     * 发送点击数据给端计算模型
     */
    public void postClickDataToEdgeComputer(SearchItemDO itemDO) {
        // Click features are posted as they are, without the length checks used for the target
        // items.
        if (itemDO == null || itemDO.sortEncodeId == null || itemDO.sortShopVec == null) {
            return;
        }
        if (edgeComputerAdapter != null) {
            // Click features do not depend on the sort window, so this can be called at any time,
            // independently of runTensorModel.
            edgeComputerAdapter.postEvent(resortEvent, clickEncodeIdKey, itemDO.sortEncodeId);
            edgeComputerAdapter.postEvent(resortEvent, clickShopVecKey, itemDO.sortShopVec);
        }
    }

    /**
     * 数据列表按照模型排序结果重新排序
     */
    private void sortByScores(double[] scores) {
        // This is a bubble sort over [sortStart, sortEnd) that compares only sortable rows. Other
        // rows keep their index, and each outer pass lowers the inner bound by one position.
        if (recyclerAdapter != null && recyclerAdapter.dataList != null) {
            ArrayList<ResultItem> arrayList = recyclerAdapter.dataList;
            // The range checks below guard against a list that changed size since
            // collectSortItems. A return skips the refresh post at the end, while the break
            // further down only ends the current pass.
            final int numbers = arrayList.size();

            //起始位置越界
            if (sortStart < 0 || sortStart > numbers - 1) {
                return;
            }
            if (sortEnd < 0 || sortEnd > numbers - 1) {
                return;
            }

            // Example: rows 5 A, 6 X (not sortable), 7 B, 8 C with sortEnd 9 and scores A 0.2, B
            // 0.9, C 0.5. Pass one swaps rows 5 and 7, then rows 7 and 8, giving B, X, C, A. The
            // later passes find no higher score behind a lower one, and X stays at row 6.
            for (int i = sortStart; i < sortEnd; i++) {
                // j moves to the next sortable index rather than j + 1, so it can jump over rows
                // that cannot be sorted.
                for (int j = sortStart; j >= sortStart && j < sortEnd - (i - sortStart) - 1; ) {
                    if (j < 0 || j > numbers - 1) {
                        return;
                    }
                    ResultItem preItem = arrayList.get(j);
                    double preScore = scoreOf(scores, preItem);
                    // The search runs to the end of the list, not to sortEnd. A row found past the
                    // window is not in sortItemIds and so scores 0.
                    int secondIndex = findNextSortable(arrayList, j);
                    if (secondIndex < 0 || secondIndex > numbers - 1) {
                        break;
                    }
                    ResultItem secondItem = arrayList.get(secondIndex);
                    double sndScore = scoreOf(scores, secondItem);
                    if (preScore < sndScore) {
                        //过滤不应排序的item
                        if (isBeforeSortStart(j) || isBeforeSortStart(secondIndex)) {
                            j = secondIndex;
                            continue;
                        } else if (!isSortItem(preItem) || !isSortItem(secondItem)) {
                            j = secondIndex;
                            continue;
                        }

                        //分数高的item前移
                        Collections.swap(recyclerAdapter.dataList, j, secondIndex);
                        logDebug(logTag + " swap ", j + "  " + secondIndex);
                        logDebug(logTag + " swap Item", getItemId(preItem) + "  " + getItemId(secondItem));
                    }
                    j = secondIndex;
                }
            }
        }
        //主线程刷新列表
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //刷新列表
                    if (recyclerAdapter != null) {
                        recyclerAdapter.notifyDataSetChanged();
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Field initializers run in textual order, so this is assigned after resultReceiver. The
     * receiver reads it only in onResult, which can fire only after runTensorModel registers it on
     * a fully constructed instance.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());


    /**
     * 位置a之后的第一个可排序item的位置，没有时返回-1
     */
    private int findNextSortable(ArrayList<ResultItem> arrayList, int a) {
        if (arrayList == null) {
            return -1;
        }
        // Scanning starts at a + 1, so a itself is never returned, and the result is -1 when no
        // sortable row follows.
        for (int i = a + 1; i < arrayList.size(); i++) {
            if (isSortItem(arrayList.get(i))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 当前位置 是否排除排序
     */
    private boolean isBeforeSortStart(int j) {
        return j < minStartPosition;
    }

    /**
     * 收集需要参与排序的item
     */
    private void collectSortItems(TMSearchResultQuickReturnList.ScrollVisibleState visibleState) {
        //待排序itemId
        itemIdBuilder = new StringBuilder();
        // Resetting all three together keeps the request key, the id list and the map describing
        // the same run.
        sortItemMap.clear();
        sortItemIds.clear();

        //更新第一个可见的position
        if (!(visibleState == null || minStartPosition >= visibleState.firstVisiblePosition + visibleOffset)) {
            // minStartPosition only ever grows. With first visible position 12 it becomes 17; a
            // later first visible position of 3 leaves it at 17, so rows the user has scrolled
            // back to are not reordered.
            minStartPosition = visibleState.firstVisiblePosition + visibleOffset;
            logDebug(logTag + " first visible position", "" + minStartPosition);
        }

        // recyclerAdapter must be non-null here.
        ArrayList<ResultItem> arrayList = recyclerAdapter.dataList;
        if (arrayList != null) {
            //列表项数量
            int numbers = arrayList.size();

            //计算排序范围
            sortStart = minStartPosition;
            //排序结束位置，不超过列表末尾
            sortEnd = Math.min(sortStart + maxSortCount - 1, numbers - 1);

            //收集可排序的item集合
            for (int i = sortStart; i < sortEnd; i++) {
                // When sortStart is past the list end, sortEnd is smaller than sortStart and the
                // loop runs zero times, leaving an empty id list and an empty key.
                if (i < 0 || i > arrayList.size() - 1) {
                    break;
                }
                ResultItem item = arrayList.get(i);

                //数据有效性检测
                if (isSortItem(item)) {
                    // isSortItem has already checked the type and features. A repeated itemId is
                    // added to sortItemIds and the key twice, while the map keeps the last row
                    // put.
                    SearchItemDO itemDO = (SearchItemDO) item;
                    //itemId列表：用于索引模型结果
                    sortItemIds.add(itemDO.itemId);
                    //模型输入特征数据
                    sortItemMap.put(itemDO.itemId, itemDO);
                    /**
                     * 拼接请求标识
                     */
                    itemIdBuilder.append(itemDO.itemId).append("_");
                }
            }
        }
    }

    /**
     * 是否为符合模型输入要求的可排序item
     */
    private boolean isSortItem(ResultItem item) {
        // This matches the feature check in postTensorInputs, so every collected item contributes
        // exactly 1 id and 128 floats.
        if (item != null && (item instanceof SearchItemDO)) {
            SearchItemDO itemDO = (SearchItemDO) item;
            if (itemDO != null && !StringUtil.isEmpty(itemDO.itemId)) {
                if (itemDO.sortShopVec != null && itemDO.sortEncodeId != null) {
                    if (itemDO.sortEncodeId.length == 1 && itemDO.sortShopVec.length == 128) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * itemId -> 对应score结果数组中的元素
     */
    private double scoreOf(final double[] scores, ResultItem item) {
        // The lookup is linear. An itemId that is not in the window scores 0, and for a duplicated
        // itemId the first position wins.
        if (scores != null && sortItemIds != null && item != null) {
            String itemId = getItemId(item);
            // scores can hold up to 18 padded entries while sortItemIds holds fewer, so only
            // positions present in both are compared and padded scores are never matched.
            int numbers = Math.min(scores.length, sortItemIds.size());

            for (int i = 0; i < numbers; i++) {
                String id = sortItemIds.get(i);
                //此位置item有效，且itemId相同
                if (id != null && id.equals(itemId)) {
                    return scores[i];
                }
            }
        }
        return 0;
    }

    private String getItemId(ResultItem item) {
        // Rows that are not a SearchItemDO yield "", which matches no collected itemId.
        return (item != null && item instanceof SearchItemDO) ? ((SearchItemDO) item).itemId : "";
    }


    /**
     * 调试模式下输出log
     */
    private void logDebug(String tag, String msg) {
        // printLog or isDebug enables output, and ChunkedLog.i writes it.
        if (AppConfig.printLog || AppConfig.isDebug) {
            ChunkedLog.i(tag, msg);
        }
    }

    /**
     * 日志打印模型输出结果
     */
    private void logTestScores(double[] scores) {
        //调试模式，log打印排序结果
        if (AppConfig.printLog || AppConfig.isDebug) {
            // The outer check lets release builds skip these loops and string building entirely.
            // The rows are read by current position, so the logged order depends on whether the
            // queued sort has already run.
            logDebug(logTag + " test_scores label", itemIdBuilder.toString());
            logDebug(logTag + " test_scores sort number", (sortItemIds.size()) + "");
            for (String sortItemId : sortItemIds) {
                logDebug(logTag + " test_scores sortItemIdList", sortItemId);
            }

            for (int i = sortStart; i < sortEnd; ++i) {
                logDebug(logTag + " test_scores result", i + "  " + getItemId((ResultItem) recyclerAdapter.dataList.get(i)) + "  " + scoreOf(scores, (ResultItem) recyclerAdapter.dataList.get(i)));
            }
        }
    }

    /**
     * runTensorModel registers the same receiver on each run. This unregisters it.
     */
    public void destroy() {
        //端计算模型结果监听，注销
        if (resultReceiver != null && edgeComputerAdapter != null) {
            // Runnables already posted to mainHandler are not removed here, so a sort queued
            // before destroy still runs.
            edgeComputerAdapter.unregisterResultReceiver(resultReceiver);
        }
    }
}
