/*
 * Reorders goods cards below the visible part of a search result list, using scores from an
 * on-device model reached through EdgeComputerAdapter. runTensorModel collects up to 17 sortable
 * goods starting at firstInVisiblePosition and builds an underscore-joined label of their item
 * ids. It then posts their encode ids and 128-float shop vectors padded to 18 slots, registers the
 * result receiver and starts inference under that label. postClickDataToEdgeComputer feeds a
 * clicked item's arrays to the same input node group. When a result arrives whose label matches
 * the latest run, sortItems bubble-sorts the window by descending score and posts an adapter
 * refresh to the main looper; destroy unregisters the receiver.
 */
package com.tmall.wireless.module.search.edgecomputer;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.tmall.wireless.aidlservice.edgecomputer.data.EdgeComputerResultReceiver;
import com.tmall.wireless.common.util.log.TMLog;
import com.tmall.wireless.common.util.string.TMTextUtil;
import com.tmall.wireless.config.BaseConfig;
import com.tmall.wireless.module.search.adapter.EdgeComputerAdapter;
import com.tmall.wireless.module.search.adapter.provider.AdapterProvider;
import com.tmall.wireless.module.search.dataobject.GoodsSearchDataObject;
import com.tmall.wireless.module.search.ui.TMSearchResultQuickReturnList;
import com.tmall.wireless.module.search.xbase.adapter.recyclerviewadapter.TMSearchTRecyclerViewAdapter;
import com.tmall.wireless.module.search.xmodel.xbase.dictylist.item.ResultItem;
import com.tmall.wireless.util.TMStaUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

public class SearchSortMgr {

    /**
     * 加日志的前赘述，方便在日志管理平台追踪
     */
    private final String Tag = "EdgeComputingUsage_SearchSortMgr";
    /**
     * Module name and monitor point shared by the AppMonitor success alarm and the TMStaUtil
     * control event sent from onResult.
     */
    private final String SORT_ITEMS_MODULE = "tmallAndroid_edge_computer";
    private final String SORT_ITEMS_MONITOR_POINTER = "sort_items";

    /**
     * Owner of dataList, the list that initSortItemList reads and sortItems reorders in place.
     */
    public TMSearchTRecyclerViewAdapter recycleViewAdapter;
    /**
     * Every call through this adapter is guarded by a null check, so a null adapter means nothing
     * is ever posted, run or unregistered.
     */
    private EdgeComputerAdapter mEdgeComputerAdapter;


    /**
     * 默认从第5位开始取商品
     * 实际开始位置为 firstInVisiblePosition 初值和 state.firstVisiblePosition + positionInterval 中的较大值
     * 开始时，firstInVisiblePosition=5
     * 在滑动时，如果firstInVisiblePosition< state.firstVisiblePosition + 5, firstInVisiblePosition = state.firstVisiblePosition +5
     * 只支持处理递增的firstInVisiblePosition，不处理减小的firstInVisiblePosition
     */
    private int firstInVisiblePosition = 5;
    /**
     * Added to state.firstVisiblePosition to get the earliest position that may be reordered.
     */
    private int positionInterval = 5;
    /**
     * Window set by initSortItemList and reused by sortItems and testCode. startItemIndex equals
     * firstInVisiblePosition, and endItemIndex is exclusive and capped at both startItemIndex + 17
     * and the last list index, so the window covers at most 17 positions.
     */
    private int startItemIndex;
    private int endItemIndex;

    /**
     * 模型内部索引的名称
     */
    private String searchModelName = "u2s_sort_new";
    /**
     * Key of the score array inside the result map handed to onResult.
     */
    public String searchModelOutputKey = "Model/final_score";
    /**
     * Input node group under which both the target arrays and the click arrays are posted, each
     * under one of the four node names below.
     */
    private String modelInputNodeGroup = "u2s_resort";
    private String nodeNameClickEncodedId = "clickEncodeId";
    private String nodeNameClickShopVec = "clickShopVec";
    private String nodeNameTargetEncodedId = "targetEncodeId";
    private String nodeNameTargetShopVec = "targetShopVec";

    /**
     * 模型输入的商品个数，取不可视区的商品实现重排序
     */
    private int sortLength = 18;


    /**
     * Item ids of the collected goods, in list order. scores[i] from the model is read as the
     * score of entry i, which works because the target arrays are built in this same order.
     */
    private ArrayList<String> sortItemIdList = new ArrayList<String>();
    /**
     * Filled together with sortItemIdList; if two cards share an item id, only the later object is
     * kept here.
     */
    private HashMap<String, GoodsSearchDataObject> sortItemDataMap = new HashMap<String, GoodsSearchDataObject>();
    /**
     * Item ids of the current run, each followed by an underscore; for example, ids 11 and 12 give
     * "11_12_". The label names the run to the model and lets onResult recognise its own result.
     */
    public StringBuilder labelSb;
    /**
     * Callback for inference results of searchModelName; runTensorModel registers it and destroy
     * unregisters it.
     */
    private EdgeComputerResultReceiver edgeComputerReceiver = new EdgeComputerResultReceiver(searchModelName) {

        @Override
        public void onResult(String modelName, String label, HashMap<String, double[]> result) {

            // A null or different label means the result belongs to another run, or no run has
            // started. In that case the id list and window would not line up with the scores, so
            // the result is dropped.
            if(label == null || labelSb == null || !label.equals(labelSb.toString())){
                return;
            }

            sortLogi(Tag+" edgecomputer info", modelName + "  " + label);

            if(result != null && !result.isEmpty()) {
                // 模型推理得到的打分数据
                double[] scores = result.get(searchModelOutputKey);
                // Sorting, monitoring and the debug dump happen only when the output key is
                // present with at least one score.
                if(scores != null && scores.length > 0) {
                    sortLogi(Tag+" edgecomputer result", Arrays.toString(scores));

                    sortItems(scores);

                    //稳定性指标
                    AppMonitor.Alarm.commitSuccess(SORT_ITEMS_MODULE, SORT_ITEMS_MONITOR_POINTER, modelName);

                    //可用性指标
                    HashMap<String,String> args = new HashMap<String, String>();
                    args.put("modelName", modelName);
                    TMStaUtil.commitCtrlEvent(SORT_ITEMS_MODULE, SORT_ITEMS_MONITOR_POINTER, null, null, args);

                    // Dumps the label, the ids and the per-position scores, but only in debug or
                    // log-printing builds.
                    testCode(scores);
                }
            }
        }
    };


    /**
     * Bound to the main looper, so notifyDataSetChanged always runs on the main thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());


    public <T extends ResultItem> SearchSortMgr(TMSearchTRecyclerViewAdapter ttmSearchTRecyclerViewAdapter) {
        this.recycleViewAdapter = ttmSearchTRecyclerViewAdapter;
        //非自己新建的对象，从Adapter中取出使用
        this.mEdgeComputerAdapter = AdapterProvider.getAdapter(EdgeComputerAdapter.class);
    }

    /**
     * Order matters: the id list and label must be rebuilt before the target arrays are posted,
     * and before runTensorFlow is started with the new label that onResult compares against. With
     * a null edge computer adapter, ids are still collected but nothing is posted or run.
     */
    public void runTensorModel(TMSearchResultQuickReturnList.ScrollVisibleState state) {
        // 根据可视区滑动的位置取待排序商品，创建tensor模型标识
        initSortItemList(state);

        //首先给模型后台传需要重排序的商品数据
        postTargetDataToEdgeComputer();

        if(mEdgeComputerAdapter != null){
            // 边缘计算广播接收器,推理结果在onResult回调中
            mEdgeComputerAdapter.registerResultReceiver(edgeComputerReceiver);

            // 输入数据的标识
            mEdgeComputerAdapter.runTensorFlow(searchModelName, labelSb.toString());
        }
    }

    //给模型后台传需要重排序的商品（根据可视区滑动的位置取到的）数据
    private void postTargetDataToEdgeComputer() {
        // Both arrays start empty and grow per item, one encode id and 128 floats at a time.
        int[] target_EncodeIds = new int[0];
        float[] target_ShopVecs = new float[0];

        //若待排序的item超过sortLength个，则不做推理
        if (sortItemIdList == null || sortItemIdList.size() > sortLength) {
            return;
        }

        for(int i = 0; i < sortItemIdList.size(); i++){
            String itemId = sortItemIdList.get(i);
            GoodsSearchDataObject itemData = sortItemDataMap.get(itemId);
            // These are the same checks as isItemSortGoods apart from the id. Every collected item
            // therefore passes, and the arrays stay aligned with sortItemIdList.
            if(itemData != null
                    && itemData.sortShopVec != null
                    && itemData.sortEncodeId != null
                    && itemData.sortEncodeId.length == 1
                    && itemData.sortShopVec.length == 128){

                // 给模型输入需要重排序的商品的潜在空间编码
                target_EncodeIds = conbineArrays(target_EncodeIds, itemData.sortEncodeId);
                // 给模型输入需要重排序的商品的shopVec参数
                target_ShopVecs = conbineArrays(target_ShopVecs, itemData.sortShopVec);
            }

        }

        //若待排序的item个数小于sortLength, 再补齐到sortLength。防止模型推理报错
        //补齐后，默认填充0，重排序的时候要去掉补齐的0
        if(target_EncodeIds != null && target_EncodeIds.length > 0 && target_EncodeIds.length == sortItemIdList.size() && target_EncodeIds.length < sortLength){
            // Padding and posting happen only when every collected item contributed, so an empty
            // collection posts nothing. Example: 10 items give 10 ids plus 8 zeros to reach 18,
            // and 1280 floats plus 1024 zeros to reach 2304. The padded scores are never read,
            // because getScoreOfDataBean stops at the size of the id list.
            target_EncodeIds = conbineArrays(target_EncodeIds, new int[sortLength - target_EncodeIds.length]);

            // << 7 multiplies by 128, the length of one item's shop vector.
            if(target_ShopVecs != null && target_ShopVecs.length > 0 && target_ShopVecs.length < (sortLength << 7) && target_ShopVecs.length == (sortItemIdList.size() << 7)) {
                target_ShopVecs = conbineArrays(target_ShopVecs, new float[(sortLength << 7) - target_ShopVecs.length]);

                if (target_EncodeIds != null && target_EncodeIds.length == sortLength
                        && target_ShopVecs != null && target_ShopVecs.length == (sortLength << 7)) {

                    if(mEdgeComputerAdapter != null) {
                        // 给模型输入需要重排序的商品的潜在空间编码
                        mEdgeComputerAdapter.postEvent(modelInputNodeGroup, nodeNameTargetEncodedId, target_EncodeIds);
                        // 给模型输入需要重排序的商品的shopVec参数
                        mEdgeComputerAdapter.postEvent(modelInputNodeGroup, nodeNameTargetShopVec, target_ShopVecs);
                    }

                }
            }
        }
    }

    /**
     * Returns a new array holding a followed by b; either input may be empty.
     */
    private float[] conbineArrays(float[] a, float[] b) {
        float[] c= new float[a.length + b.length];
        System.arraycopy(a, 0, c, 0, a.length);
        System.arraycopy(b, 0, c, a.length, b.length);
        return c;
    }

    private int[] conbineArrays(int[] a, int[] b) {
        int[] c= new int[a.length + b.length];
        System.arraycopy(a, 0, c, 0, a.length);
        System.arraycopy(b, 0, c, a.length, b.length);
        return c;
    }

    /**
     * 商品被点击时，将被点击商品的潜在空间编码和shopVec参数传给模型后台，模型利用商品点击Log
     * 和将被重排序的商品的shopVec参数对商品进行打分。
     * 给模型传入两个sparseID数组。
     * */
    public void postClickDataToEdgeComputer(GoodsSearchDataObject item){
        // Posts only when both arrays are present. Unlike the target path, the array lengths are
        // not checked here.
        if(item != null && item.sortEncodeId != null && item.sortShopVec != null){

            if(mEdgeComputerAdapter != null){
                // 给模型后台传被点击商品的潜在空间编码
                mEdgeComputerAdapter.postEvent(modelInputNodeGroup, nodeNameClickEncodedId, item.sortEncodeId);

                // 给模型后台传被点击商品的shovVec参数
                mEdgeComputerAdapter.postEvent(modelInputNodeGroup, nodeNameClickShopVec, item.sortShopVec);

            }

        }
    }

    /**
     * Bubble sort over the goods in the window, descending by score. Each outer pass walks
     * adjacent goods pairs and swaps a pair when the first scores lower, and the inner limit
     * shrinks by one position per pass. Non-goods cards are stepped over by nextGoodsItem and stay
     * where they are.
     */
    public void sortItems(double[] scores) {
        if (recycleViewAdapter != null && recycleViewAdapter.dataList != null) {
            ArrayList<ResultItem> itemList = recycleViewAdapter.dataList;

            int len = itemList.size();

            //若推理数据不正常，或者下标去掉补齐部分后越界，则不做重排序
            //防止 IndexOutOfBoundsException 奔溃率
            if (startItemIndex < 0 || startItemIndex > len - 1 || endItemIndex < 0 || endItemIndex > len - 1) {
                return;
            }

            for (int i = startItemIndex; i < endItemIndex; i++) {
                // Example with start 5 and end 9: pass i=5 runs while j < 8, and pass i=6 runs
                // while j < 7. When no goods item follows, j becomes -1, and j >= startItemIndex
                // then ends the loop.
                for (int j = startItemIndex; j >= startItemIndex && j < endItemIndex - (i - startItemIndex) - 1; j = nextGoodsItem(itemList, j)) {

                    //若下标越界，直接返回。防止 IndexOutOfBoundsException 奔溃率
                    if (j < 0 || j > len - 1) {
                        return;
                    }

                    ResultItem itemI = itemList.get(j);
                    // A card whose id is not in sortItemIdList scores 0.
                    double itemI_score = getScoreOfDataBean(scores, itemI);


                    int nextGoodItemIndex = nextGoodsItem(itemList, j);

                    //若下标越界，直接返回。防止 IndexOutOfBoundsException 奔溃率
                    if (nextGoodItemIndex < 0 || nextGoodItemIndex > len - 1) {
                        return;
                    }

                    ResultItem itemJ = itemList.get(nextGoodItemIndex);
                    double itemJ_score = getScoreOfDataBean(scores, itemJ);

                    // Both positions must be at or beyond firstInVisiblePosition. If
                    // startItemIndex itself holds a non-goods card, it never swaps.
                    if (itemI_score < itemJ_score && !isItemVisible(j) && !isItemVisible(nextGoodItemIndex) && isItemSortGoods(itemI) && isItemSortGoods(itemJ)) {
                        //排序时，只排序非置顶商品，在可视区内的也不排序
                        Collections.swap(recycleViewAdapter.dataList, j, nextGoodItemIndex);

                        sortLogi(Tag+" swap ", j+"  "+nextGoodItemIndex);
                        sortLogi(Tag+" swap Item", getItemIdOfBean(itemI)+"  "+getItemIdOfBean(itemJ));
                    }
                }

            }
        }


        // 通知界面刷新
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Any error from notifyDataSetChanged is printed and swallowed, so a failed
                // refresh does not reach the looper.
                try {
                    if (recycleViewAdapter != null) {
                        recycleViewAdapter.notifyDataSetChanged();
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        });

    }


    /**
     * Returns the index of the first sortable goods item after j, or -1 if there is none or the
     * list is null.
     */
    private int nextGoodsItem(ArrayList<ResultItem> itemList, int j) {
        if (itemList != null) {
            for (int i = j + 1; i < itemList.size(); i++) {
                if (isItemSortGoods(itemList.get(i))) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Positions before firstInVisiblePosition count as visible and are never swapped.
     */
    private boolean isItemVisible(int position) {
        return position < firstInVisiblePosition;
    }


    private void initSortItemList(TMSearchResultQuickReturnList.ScrollVisibleState state) {
        // A fresh label and emptied collections keep a run from mixing ids with an earlier one.
        labelSb = new StringBuilder();
        sortItemDataMap.clear();
        sortItemIdList.clear();

        //若RecycleView滑动后可视区或offset比初始化时大，则重设onScroll函数传递的整型参数
        if (state != null && (firstInVisiblePosition < state.firstVisiblePosition + positionInterval)) {
            firstInVisiblePosition = state.firstVisiblePosition + positionInterval;
            sortLogi(Tag+" first visible position", ""+firstInVisiblePosition);
        }

        ArrayList<ResultItem> recycleViewDataList = recycleViewAdapter.dataList;


        //若recycleViewAdapter的dataList不为空
        if (recycleViewDataList != null) {

            int dataListLen = recycleViewDataList.size();

            startItemIndex = firstInVisiblePosition;
            //结束位置可能会比recycleViewAdapter的dataList长度大，所以取两者中的最小值
            endItemIndex = Math.min(startItemIndex + sortLength - 1, dataListLen - 1);

            for (int index = startItemIndex; index < endItemIndex; index++) {
                //防止 IndexOutOfBoundsException 奔溃率
                if (index < 0 || index > recycleViewDataList.size() - 1) {
                    return;
                }

                ResultItem bean = recycleViewDataList.get(index);
                //若当前的title元素为非商品卡片，则不参与排序
                if (isItemSortGoods(bean)) {
                    GoodsSearchDataObject goodsData = (GoodsSearchDataObject) bean;
                    sortItemIdList.add(goodsData.itemId);
                    sortItemDataMap.put(goodsData.itemId, goodsData);
                    labelSb.append(goodsData.itemId).append("_");
                }

            }

        }

    }

    // 判断recycleview中的当前bean是否为普通商品，置顶商品和特殊商品等标题元素不参与排序，
    // 只返回true的普通商品参与重排序功能
    private boolean isItemSortGoods(ResultItem itemBean) {
        // A card is sortable only if it is a goods object with a non-empty item id, exactly one
        // encode id and a 128-float shop vector. Every other card keeps its place.
        if (itemBean != null) {
            if (itemBean instanceof GoodsSearchDataObject) {
                GoodsSearchDataObject bean = (GoodsSearchDataObject) itemBean;
                if (bean != null
                        && !TMTextUtil.isEmpty(bean.itemId)
                        && bean.sortShopVec != null
                        && bean.sortEncodeId != null
                        && bean.sortEncodeId.length == 1
                        && bean.sortShopVec.length == 128) {

                    return true;

                } else {
                    return false;
                }
            }
        }
        return false;

    }

    /**
     * Finds the card's id in sortItemIdList and returns the score at the same index, searching
     * only the first min(scores.length, list size) entries. An unknown id or null input yields 0,
     * and a duplicate id gets the score of its first entry.
     */
    private double getScoreOfDataBean(double[] scores, ResultItem dataBean) {
        double score = 0;
        if (scores != null && sortItemIdList != null && dataBean != null) {
            String itemID = getItemIdOfBean(dataBean);
            int num = Math.min(scores.length, sortItemIdList.size());
            for (int i = 0; i < num; i++) {
                String item = sortItemIdList.get(i);
                if (item != null && item.equals(itemID)) {
                    score = scores[i];
                    break;
                }
            }
        }
        return score;
    }

    /**
     * Non-goods cards get an empty string, which never matches a collected id because collected
     * ids are non-empty.
     */
    private String getItemIdOfBean(ResultItem dataBean) {
        if (dataBean != null && dataBean instanceof GoodsSearchDataObject) {
            GoodsSearchDataObject bean = (GoodsSearchDataObject) dataBean;
            return bean.itemId;
        }
        return "";
    }

    /**
     * 包装 TMLog.i，仅在打印日志或调试时输出
     * */
    public void sortLogi(String tag, String msg) {
        if(BaseConfig.printLog || BaseConfig.isDebug) {
            TMLog.i(tag, msg);
        }
    }

    /**
     * Does anything only under printLog or isDebug. It reads dataList over the same window as
     * sortItems.
     */
    public void testCode(double[] scores) {

        if(BaseConfig.printLog || BaseConfig.isDebug){
            sortLogi(Tag+" test_scores label", labelSb.toString());
            sortLogi(Tag+" test_scores sort number", sortItemIdList.size()+"");

            for(String itemId: sortItemIdList) {
                sortLogi(Tag+" test_scores sortItemIdList", itemId);
            }

            for(int i = startItemIndex; i < endItemIndex; i++){
                sortLogi(Tag+" test_scores result", i +"  "+ getItemIdOfBean((ResultItem) recycleViewAdapter.dataList.get(i))+"  "+getScoreOfDataBean(scores, (ResultItem) recycleViewAdapter.dataList.get(i)));
            }

        }

    }

    /**
     * Undoes the receiver registration made in runTensorModel.
     */
    public void destroy() {
        if(edgeComputerReceiver != null && mEdgeComputerAdapter != null) {
            // 注销边缘计算广播
            mEdgeComputerAdapter.unregisterResultReceiver(edgeComputerReceiver);
        }
    }

}
