/*
 * Locates the dynamic template component in order data, reconciles its template list with a stored
 * snapshot, attaches it to the cells and decides which templates to download. In
 * getAndSetupDynamicComponent, the first DYNAMIC cell of the first group is found. An
 * ISnapshotManager may swap in a previous template list or store the current one, a
 * TemplateCheckTask is queued, and the component is then bound to the group and its ordinary
 * cells. downloadDynamicTemplate compares each template with the tradeManager local copy and
 * passes the ones to fetch to TemplateDownloader. The remaining methods extract holders and cells
 * from map-shaped cell data and report cell exposure and template problems through
 * AppMonitorUtils.
 */
package com.taobao.android.order.kit.dynamic.helper;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.dinamic.tempate.DTemplateManager;
import com.taobao.android.dinamic.tempate.DinamicTemplate;
import com.taobao.android.order.kit.component.base.AbsHolder;
import com.taobao.android.order.kit.dynamic.ISnapshotManager;
import com.taobao.android.order.kit.dynamic.TemplateDownloader;
import com.taobao.android.order.kit.monitor.AppMonitorUtils;
import com.taobao.android.order.kit.utils.TaskExecutor;
import com.taobao.order.cell.MainOrderCell;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.cell.CellType;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.BaseComponent2;
import com.taobao.order.component.biz.DynamicComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 动态模板业务接口方法
 */
public class DynamicComponentHelper {

    /**
     * 在MTop的返回数据的Cell领域中，获取AbsHolder的对象
     * @param data 在MTop的返回数据的Cell领域中的原始数据
     * @return result AbsHolder的对象
     */
    public static AbsHolder getAbsHolder(Object data){
        //原始对象不为空，且为map格式
        if (data != null && data instanceof Map){
            //holder结果存在，且为AbsHolder
            if (((Map)data).get("holder") instanceof AbsHolder){
                //提取结果
                return (AbsHolder)((Map)data).get("holder");
            }
        }
        //输出结果
        return null;
    }

    /**
     * 在MTop的返回数据的Cell领域中，获取OrderCell的对象
     * @param data 在MTop的返回数据的Cell领域中的原始数据
     * @return result OrderCell的对象
     */
    public static OrderCell getOrderCell(Object data){
        //原始对象不为空，且为map格式
        if (data != null && data instanceof Map){
            //cell结果存在，且为OrderCell
            if (((Map) data).get("cell") instanceof OrderCell){
                //提取结果
                return (OrderCell)((Map) data).get("cell");
            }
        }
        //输出结果
        return null;
    }

    /**
     * 获取动态组件数据，并比较快照数据进行适当装载
     * @param dataList 原始数据
     * @param snapshotManager 快照管理器
     * @return 动态模板数据
     */
    public static DynamicComponent getAndSetupDynamicComponent(List<MainOrderCell> dataList, ISnapshotManager snapshotManager, String scene) {
        // Only the first MainOrderCell is examined. A null or empty list, or a null first group, gives
        // null without any alarm.
        if(dataList != null && dataList.size() > 0){
            MainOrderCell tCellGroup = dataList.get(0);
            if (tCellGroup != null){
                // findDynamicComponent already raises an alarm when no component or no template is
                // found. Binding is skipped for a null result, but the null is still returned to
                // the caller.
                DynamicComponent dynamicComponent = findDynamicComponent(tCellGroup, snapshotManager, scene);
                bindDynamicComponent(dynamicComponent, tCellGroup);
                return dynamicComponent;
            }
        }
        return null;
    }

    /**
     * 遍历所有的cell，获取mtop返回数据的cell的type和tag并上报
     * @param data 原始数据
     */
    public static void commitDetailMtopCellExposure(List<MainOrderCell> data) {
        // Sends one exposure record per entry of each cell's cellData array, across every group
        // and cell. For example, two groups of three cells, each cell holding two entries, send
        // twelve records. Elements of data and of each cell list must be non-null, because they
        // are dereferenced without a check.
        if (data != null && !data.isEmpty()) {
            for (MainOrderCell cellGroup : data) {
                List<OrderCell> cellList = cellGroup.getOrderCells();
                if (cellList != null && !cellList.isEmpty()) {
                    for (OrderCell orderCell : cellList) {
                        JSONObject originData = orderCell.getOriginData();
                        if (originData != null) {
                            JSONArray cellData = originData.getJSONArray("cellData");
                            if (cellData != null) {
                                for(int i = 0; i < cellData.size(); i++) {
                                    JSONObject temp = cellData.getJSONObject(i);
                                    if (temp != null) {
                                        String type = temp.getString("type");
                                        String tag = temp.getString("tag");
                                        // A missing type or tag is sent as an empty string, so
                                        // every record carries both keys.
                                        if (TextUtils.isEmpty(type)) {
                                            type = "";
                                        }
                                        if (TextUtils.isEmpty(tag)) {
                                            tag = "";
                                        }
                                        // The fixed fields are source Mtop and page OrderDetail,
                                        // with empty className and bizCode. bizCode is also left
                                        // empty in the event records of DynamicEventCommitter.
                                        JSONObject data1 = new JSONObject();
                                        data1.put("source", "Mtop");
                                        data1.put("className", "");
                                        data1.put("type", type);
                                        data1.put("tag", tag);
                                        data1.put("bizCode", "");
                                        data1.put("pageName", "OrderDetail");
                                        AppMonitorUtils.alarmCommitSuccess("TMComponentMonitor", "exposure", data1.toJSONString());
                                    }
                                }
                            }
                        }

                    }
                }
            }

        }

    }

    /**
     * Scans the group's cells in order and stops at the first cell of type DYNAMIC, even when that
     * cell carries no DynamicComponent, so a later DYNAMIC cell is never examined. getOrderCells
     * is iterated without a null check, so the group's cell list must be non-null.
     */
    private static DynamicComponent findDynamicComponent(MainOrderCell cellGroupData, ISnapshotManager snapshotManager, String scene){
        DynamicComponent dynamicComponent = null;
        //遍历每个Cell，获取其Dynamic Component
        List<OrderCell> cellList = cellGroupData.getOrderCells();
        for(OrderCell tCell : cellList){
            if(tCell.getCellType() == CellType.DYNAMIC){
                //获得DynamicComponent
                BaseComponent2 dynamicComponent_ = tCell.getComponent(ComponentType.BIZ, ComponentTag.DYNAMIC);
                //检查结点
                if (dynamicComponent_ != null && dynamicComponent_ instanceof DynamicComponent){
                    dynamicComponent = (DynamicComponent) dynamicComponent_;
                    //比较快照
                    notifySnapshot(snapshotManager, dynamicComponent);
                }
                break;
            }
        }
        // Both alarms use code 1000 with the scene string as the alarm argument. A missing
        // component and a component with a null or empty template list each have their own
        // message, and at most one of the two fires per call.
        if(dynamicComponent == null){
            AppMonitorUtils.alarmCommitFail("TDMComponentError", "dinamic", scene, "1000", "dynamic json 节点数据为空");
        }

        if(dynamicComponent != null && (dynamicComponent.getTemplateList() == null || dynamicComponent.getTemplateList().isEmpty())){
            AppMonitorUtils.alarmCommitFail("TDMComponentError", "dinamic", scene, "1000", "dynamic节点中templates数据为空");
        }
        return dynamicComponent;
    }

    /**
     * Queues the field check on TaskExecutor, then, when a snapshot manager is given, prefers the
     * previous snapshot. Any List returned by getPreviousSnapshot replaces the component's
     * template list without checking its element types.
     */
    private static void notifySnapshot(ISnapshotManager snapshotManager, DynamicComponent dynamicComponent){
        if(dynamicComponent == null) return;
        //进行dynamic节点检测：name、tags、version、url需配置，version需为数字
        TaskExecutor.runTask(new TemplateCheckTask(dynamicComponent));
        if (snapshotManager != null) {
            //获取上次快照结果
            Object tLastTemplateSnapshot = snapshotManager.getPreviousSnapshot();
            //进行快照刷新和缓存更换
            try {
                // While a snapshot exists, the current server list is dropped and the snapshot is
                // not refreshed. Only a null or non-List previous value triggers snapshotUpdate
                // with the current list, which may itself be null. Any Throwable from either call
                // is discarded, leaving the component with whatever list it had at that point.
                if (tLastTemplateSnapshot != null && tLastTemplateSnapshot instanceof List) {
                    //有上次的数据快照，且数据匹配
                    dynamicComponent.setTemplateList((List) tLastTemplateSnapshot);
                } else {
                    //没有之前的快照，则把新的快照存储下来
                    snapshotManager.snapshotUpdate(dynamicComponent.getTemplateList());
                }
            } catch (Throwable e) {
            }

        }
    }

    /**
     * Package-private so that TemplateCheckTask can call it. For each template, every problem
     * found is appended to one message, and a single alarm with code 1000 is raised if at least
     * one problem was found.
     */
    static void checkTemplates(DynamicComponent dynamicComponent){
        if(dynamicComponent != null){
            List<DynamicComponent.TemplateData> children = dynamicComponent.getTemplateList();
            if (children != null && !children.isEmpty()){
                // Elements of the template list must be non-null, because their fields are read
                // directly.
                for (DynamicComponent.TemplateData data : children){

                    String name = data.name;
                    String tags = data.tags;
                    String version = data.version;
                    String url = data.url;

                    // The message starts with the name, or with nothing when the name is null,
                    // followed by the problem phrases. For example, name cell_a with tags set,
                    // version 1.2 and no url gives cell_a 配置了非法version  未配置url.
                    StringBuilder errorMsg = new StringBuilder(name != null ? name : "");
                    boolean needCommitError = false;
                    if (TextUtils.isEmpty(name)) {
                        needCommitError = true;
                        errorMsg.append(" 存在name为空的模板 ");
                    }
                    if (TextUtils.isEmpty(tags)) {
                        needCommitError = true;
                        errorMsg.append(" 未配置tags ");
                    }
                    if (TextUtils.isEmpty(version)) {
                        needCommitError = true;
                        errorMsg.append(" 未配置version ");
                    }
                    else {
                        try {
                            // Only whole numbers that fit in a long pass this check. For example,
                            // 12, -12 and +12 pass, while 1.2, v12 and a value above
                            // Long.MAX_VALUE fail.
                            Long.parseLong(version);
                        } catch (Throwable e) {
                            needCommitError = true;
                            errorMsg.append(" 配置了非法version ");
                        }
                    }
                    if (TextUtils.isEmpty(url)) {
                        needCommitError = true;
                        errorMsg.append(" 未配置url ");
                    }

                    if(needCommitError){
                        AppMonitorUtils.alarmCommitFail("TDMComponentError", "dinamic", errorMsg.toString(), "1000", errorMsg.toString());
                    }
                }
            }
        }
    }

    /**
     * Gives the group and every ordinary cell a reference to the same component. STORAGE and
     * DYNAMIC cells are left without it.
     */
    private static void bindDynamicComponent(DynamicComponent dynamicComponent, MainOrderCell cellGroupData){
        if(dynamicComponent != null && cellGroupData != null){
            cellGroupData.setDynamicComponent(dynamicComponent);
            List<OrderCell> cellList = cellGroupData.getOrderCells();
            if (cellList != null && cellList.size() > 0){
                for (OrderCell orderCell : cellList){
                    //过滤掉DynamicCell和StorageCell
                    if (CellType.STORAGE != orderCell.getCellType() && CellType.DYNAMIC != orderCell.getCellType()){
                        orderCell.setDynamicComponent(dynamicComponent);
                        // Called only after setDynamicComponent on the same cell; its return value
                        // is not used here.
                        orderCell.getDynamicTemplateData();
                    }
                }
            }
        }
    }

    /**
     * 进行动态模板的下载
     * 如果本地模板不存在，则直接下载
     * 如果本地模板版本和dynamic带过来的版本有差异，则进行覆盖，否则不进行覆盖；
     * 如果本地模板为预制版本，需要进行覆盖
     * @param dynamicComponent dinamic节点数据
     */
    public static void downloadDynamicTemplate(DynamicComponent dynamicComponent) {
        // Builds the download list one template at a time. canWorkable is set on every valid
        // template: false when the local lookup fails and true otherwise. Invalid templates keep
        // their previous value.
        if(dynamicComponent != null){
            //不存在该模板,则进行下载
            List<DynamicComponent.TemplateData> templateList = new ArrayList<>();
            List<DynamicComponent.TemplateData> components = dynamicComponent.getTemplateList();
            DinamicTemplate existLocalTemplate;
            if (components != null) {
                for (DynamicComponent.TemplateData data : components) {
                    DinamicTemplate fetchTemplate = new DinamicTemplate();
                    fetchTemplate.name = data.name;
                    fetchTemplate.version = data.version;
                    fetchTemplate.templateUrl = data.url;
                    // checkValid decides validity. Invalid entries raise a 模板非法 alarm with code
                    // 2000 and are neither marked nor queued for download.
                    if (fetchTemplate.checkValid()){
                        existLocalTemplate = DTemplateManager.templateManagerWithModule("tradeManager").fetchExactTemplate(fetchTemplate);
                        // When no exact local match exists, the template raises a code 2000 alarm,
                        // is marked unusable and is queued for download.
                        if (existLocalTemplate == null) {
                            String errorMsg = fetchTemplate.name +  " | " + fetchTemplate.version + " | 模板fetch失败";
                            AppMonitorUtils.alarmCommitFail("TDMComponentError", "dinamic", errorMsg, "2000", errorMsg);
                            data.canWorkable = false;
                            templateList.add(data);
                            continue;
                        }
                        data.canWorkable = true;
                        //可能存在版本不一致
                        if (fetchTemplate.version != null && (!fetchTemplate.version.equals(existLocalTemplate.version) || existLocalTemplate.isPreset())){
                            templateList.add(data);
                        }
                    }
                    else{
                        String errorMsg = fetchTemplate.name +  " | " + fetchTemplate.version + " | 模板非法";
                        AppMonitorUtils.alarmCommitFail("TDMComponentError", "dinamic", errorMsg, "2000", errorMsg);
                        continue;
                    }
                }
            }
            //如果需要下载的模板数量大于0，则进行下载
            if (templateList.size() > 0) {
                // TemplateDownloader drops any entry whose name is null before building the
                // request.
                TemplateDownloader.downloadTemplates(templateList);
            }
        }
    }


}
