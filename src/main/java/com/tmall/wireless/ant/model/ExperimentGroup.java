/*
 * Models one experiment group parsed from JSON, with its items indexed by a component-module key.
 * create fills the fields, splits a comma-separated page name string and builds an ExperimentItem
 * per result element. Lookups go through getItemBy or contains. Participation is decided by
 * isEffective, a time window check, and isInSample, a half-open range check. The shared static
 * TIME_STAMP, when set, replaces the device clock.
 */
package com.tmall.wireless.ant.model;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.tmall.wireless.ant.spi.ITimeStamp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 一组实验数据
 * ExperimentGroup由JSON数据解析得到
 **/
public class ExperimentGroup {

    /**
     * Shared default built with no JSON: every field keeps its Java default and results is null,
     * so lookups on it return null or false.
     */
    public static final ExperimentGroup EMPTY_GROUP = new ExperimentGroup();
    /**
     * Static and mutable, so setting it changes isEffective for every group; null means the device
     * clock is used.
     */
    public static ITimeStamp TIME_STAMP;

    public int releaseId;
    /*
     * 实验名称
     */
    public String name;
    /*
     * 实验类型
     */
    public String type;
    /*
     * 页面名
     */
    public List<String> pageName;
    /*
     * 起始日期
     */
    public long beginTime;
    /*
     * 结束日期
     */
    public long endTime;
    /*
     * 用来标示实验组
     */
    public int groupId;
    /*
     * 用来标示实验组名称
     */
    public String groupName;
    /*
     * 运行状态
     */
    public String status;
    /*
     * 抽样集合大小
     */
    public int groupSize;
    /*
     * 抽样集合
     */
    public JSONArray sampleRange;
    /*
     * 计算模式
     */
    public String calculateMode;
    /*
     * 如果参加实验组的用户将会有这些字段唯一标识，也就是全局唯一分配ID
     */
    public int antId;
    /*
     * 实验组顺序
     */
    public int groupOrder;
    /*
     * 是否为白名单实验
     */
    public boolean inWhiteList;
    /*
     * 实验详情列表
     * ArrayMap<key, ExperimentItem>
     * key : component-module
     */
    public ArrayMap<String, ExperimentItem> results;

    /**
     * Returns null when results is null or either name is empty; otherwise uses the same key
     * create builds, e.g. component a and module b give a-b.
     */
    public ExperimentItem getItemBy(String component, String module) {

        ExperimentItem item = null;

        if (results == null
            || TextUtils.isEmpty(component)
            || TextUtils.isEmpty(module)) {
            return item;
        }

        // key为范围的唯一标识
        String key = ExperimentItem.createKey(component, module);

        item = results.get(key);
        return item;
    }


    /**
     * 当前时间是否在实验下发的有效时间内
     * 起止时间由beginTime与endTime确定
     *
     * @return 是否有效
     */
    public boolean isEffective() {

        long timeStamp;
        if (TIME_STAMP == null) {
            timeStamp = System.currentTimeMillis();
        } else {
            timeStamp = TIME_STAMP.getServerTimestamp();
        }

        // Both bounds are inclusive: with beginTime 100 and endTime 200, a time of 200 is
        // effective and 201 is not. A missing end parses to 0, so any current time fails.
        return (timeStamp >= beginTime && timeStamp <= endTime);
    }

    public boolean isPub() {
        // Case-insensitive, so pub and PUB both match; a null type gives false.
        return "pub".equalsIgnoreCase(type);
    }

    /**
     * 当前实验组中是否包含指定的component和module信息
     */
    public boolean contains(String component, String module) {

        boolean result = false;

        if (results == null
            || TextUtils.isEmpty(component)
            || TextUtils.isEmpty(module)) {
            return result;
        }

        // key为工作范围的唯一标识
        String key = ExperimentItem.createKey(component, module);
        result = results.containsKey(key);

        return result;
    }

    /**
     * 如果index在sampleRange范围内，则参加实验，否则不参加
     * sampleRange为null时不参加
     *
     * @param index 随机量值
     */
    public boolean isInSample(long index) {
        // Lower bound inclusive, upper exclusive: with [0, 50], index 49 is in and 50 is out.
        // optInt reads a missing element as 0, so an array shorter than two entries has an upper
        // bound of 0.
        return sampleRange != null
            && (index >= sampleRange.optInt(0) && index < sampleRange.optInt(1));
    }

    public static ExperimentGroup create(JSONObject json) {

        ExperimentGroup group = new ExperimentGroup();

        if (json != null) {
            group.releaseId = json.optInt("releaseId");
            group.name = json.optString("name");
            group.type = json.optString("type");

            // Once json is non-null, pageName is never null, just empty when the field is absent
            // or blank.
            group.pageName = new ArrayList<>();

            String pageNameString = json.optString("pageName");
            if (!TextUtils.isEmpty(pageNameString)) {
                int start = 0;
                int index;
                // Splits on commas by hand, trimming each piece and dropping empty ones: " a, ,b "
                // gives [a, b].
                while (true) {
                    index = pageNameString.indexOf(',', start);
                    if (index < 0) {
                        break;
                    }
                    String pageName = pageNameString.substring(start, index).trim();
                    if (pageName.length() > 0) {
                        group.pageName.add(pageName);
                    }
                    start = index + 1;
                }
                String pageName = pageNameString.substring(start).trim();
                if (pageName.length() > 0) {
                    group.pageName.add(pageName);
                }
            }
            group.beginTime = json.optLong("begin");
            group.endTime = json.optLong("end");
            group.groupId = json.optInt("groupId");
            group.groupName = json.optString("groupName");
            group.status = json.optString("status");
            group.groupSize = json.optInt("groupSize");
            group.sampleRange = json.optJSONArray("sampleRange");
            group.calculateMode = json.optString("calculateMode");
            group.antId = json.optInt("antId");
            group.groupOrder = json.optInt("groupOrder");
            group.inWhiteList = json.optBoolean("inWhiteList");

            //// 相关分组的实验详情
            group.results = new ArrayMap<>();
            // Items are keyed by component-module, so a later element with the same pair replaces
            // an earlier one in results.
            JSONArray array = json.optJSONArray("result");
            if (array != null) {
                int size = array.length();
                for (int i = 0; i < size; i++) {
                    // A non-object element gives null here, and ExperimentItem.create then leaves
                    // key null, so such items share the null key in results.
                    JSONObject j = array.optJSONObject(i);
                    ExperimentItem experimentItem = ExperimentItem.create(group, j);
                    group.results.put(experimentItem.key, experimentItem);
                }
            }
        }

        return group;
    }

    @Override public String toString() {
        return "ExperimentGroup{" +
            "releaseId=" + releaseId +
            ", name='" + name + '\'' +
            ", type='" + type + '\'' +
            ", pageName=" + pageName +
            ", beginTime=" + beginTime +
            ", endTime=" + endTime +
            ", groupId=" + groupId +
            ", groupName='" + groupName + '\'' +
            ", status='" + status + '\'' +
            ", groupSize=" + groupSize +
            ", sampleRange='" + sampleRange + '\'' +
            ", calculateMode='" + calculateMode + '\'' +
            ", antId=" + antId +
            ", groupOrder=" + groupOrder +
            ", inWhiteList=" + inWhiteList +
            ", results=" + results +
            '}';
    }
}
