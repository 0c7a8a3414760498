/*
 * One A/B test item as mapped by fastjson: the test and group identity, the group value that
 * selects the branch, timing and traffic fields, an optional exposure event, and a flag that turns
 * on an exposure toast.
 */
package com.tmall.abtest.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class AbItemBean implements Serializable {

    @JSONField(name = "groupName")
    public String groupName;

    @JSONField(name = "startTime")
    public String startTime;

    @JSONField(name = "endTime")
    public String endTime;

    @JSONField(name = "bucketId")
    public String bucketId = "-1";

    @JSONField(name = "trafficSet")
    public String trafficSet;

    @JSONField(name = "releaseCode")
    public String releaseCode;

    @JSONField(name = "testId")
    public String testId;

    @JSONField(name = "groupId")
    public String groupId;

    /**
     * The debug screen reads "1" as branch A and writes "2" for branch B.
     */
    @JSONField(name = "groupValue")
    public String groupValue;

    @JSONField(name = "exposeMap")
    public AbExposeBean exposeMap;

    @JSONField(name = "conditionParam")
    public String conditionParam;

    @JSONField(name = "testExpose")
    public boolean testExpose;
}
