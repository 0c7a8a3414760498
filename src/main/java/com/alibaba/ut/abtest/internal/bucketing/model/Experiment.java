package com.alibaba.ut.abtest.internal.bucketing.model;

import android.net.Uri;

import java.io.Serializable;
import java.util.List;

/**
 * 试验的策略模型。一个Experiment就是一个试验, 而放在List<ExperimentGroup>的每个ExperimentGroup，就是这个Experiment所属的试验分组
 * @see ExperimentGroup
 */
public class Experiment implements Serializable {
    /**
     * 试验ID
     */
    private long id;
    /**
     * 试验对应的发布单ID
     */
    private long releaseId;
    /**
     * 试验所属的实验项目
     */
    private String component;
    /**
     * 试验所属的实验模块
     */
    private String module;
    /**
     * 读取的URI的链接
     */
    private Uri uri;
    /**
     * 试验类型
     * @see ExperimentType
     */
    private ExperimentType type;
    /**
     * 试验开始时间
     */
    private long beginTime;
    /**
     * 试验结束时间
     */
    private long endTime;
    /**
     * 试验所有的轨道
     */
    private List<ExperimentTrack> tracks;
    /**
     * 试验所属的分组
     */
    private List<ExperimentGroup> groups;

    /**
     * 当前试验的key，此key为component+"_"+module组成，例如adgroup_index
     *
     * @return 当前试验的Key
     */
    public String getExperimentKey() {
        // A null component or module appears as the text "null" in the key, e.g. component
        // "adgroup" with module null gives "adgroup_null".
        return component + "_" + module;
    }

    /**
     * getter method
     *
     * @return the id
     * @see Experiment#id
     */
    public long getId() {
        return id;
    }

    /**
     * setter method
     *
     * @param id
     *            the id to set
     * @see Experiment#id
     */
    public void setId(long id) {
        // Stored as given; no range check is made here.
        this.id = id;
    }

    /**
     * getter method
     *
     * @return the releaseId
     * @see Experiment#releaseId
     */
    public long getReleaseId() {
        return releaseId;
    }

    /**
     * setter method
     *
     * @param releaseId
     *            the releaseId to set
     * @see Experiment#releaseId
     */
    public void setReleaseId(long releaseId) {
        this.releaseId = releaseId;
    }

    /**
     * getter method
     *
     * @return the component
     * @see Experiment#component
     */
    public String getComponent() {
        return component;
    }

    /**
     * setter method
     *
     * @param component
     *            the component to set
     * @see Experiment#component
     */
    public void setComponent(String component) {
        this.component = component;
    }

    /**
     * getter method
     *
     * @return the module
     * @see Experiment#module
     */
    public String getModule() {
        return module;
    }

    /**
     * setter method
     *
     * @param module
     *            the module to set
     * @see Experiment#module
     */
    public void setModule(String module) {
        this.module = module;
    }

    /**
     * getter method
     *
     * @return the uri
     * @see Experiment#uri
     */
    public Uri getUri() {
        return uri;
    }

    /**
     * setter method
     *
     * @param uri
     *            the uri to set
     * @see Experiment#uri
     */
    public void setUri(Uri uri) {
        this.uri = uri;
    }

    /**
     * getter method
     *
     * @return the type
     * @see Experiment#type
     */
    public ExperimentType getType() {
        return type;
    }

    /**
     * setter method
     *
     * @param type
     *            the type to set
     * @see Experiment#type
     */
    public void setType(ExperimentType type) {
        this.type = type;
    }

    /**
     * getter method
     *
     * @return the beginTime
     * @see Experiment#beginTime
     */
    public long getBeginTime() {
        return beginTime;
    }

    /**
     * setter method
     *
     * @param beginTime
     *            the beginTime to set
     * @see Experiment#beginTime
     */
    public void setBeginTime(long beginTime) {
        // Not checked against endTime here, so a begin time after the end time is accepted.
        this.beginTime = beginTime;
    }

    /**
     * getter method
     *
     * @return the endTime
     * @see Experiment#endTime
     */
    public long getEndTime() {
        return endTime;
    }

    /**
     * setter method
     *
     * @param endTime
     *            the endTime to set
     * @see Experiment#endTime
     */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * getter method
     * 
     * @see Experiment#tracks
     * @return the tracks
     */
    public List<ExperimentTrack> getTracks() {
        // Returns the stored list itself, so a caller changing it changes this experiment's
        // tracks.
        return tracks;
    }

    /**
     * setter method
     * 
     * @see Experiment#tracks
     * @param tracks
     *            the tracks to set
     */
    public void setTracks(List<ExperimentTrack> tracks) {
        // Keeps the caller's list reference, so later changes by the caller show up here.
        this.tracks = tracks;
    }

    /**
     * getter method
     *
     * @return the groups
     * @see Experiment#groups
     */
    public List<ExperimentGroup> getGroups() {
        // Returns the stored list itself, so a caller changing it changes this experiment's
        // groups.
        return groups;
    }

    /**
     * setter method
     *
     * @param groups
     *            the groups to set
     * @see Experiment#groups
     */
    public void setGroups(List<ExperimentGroup> groups) {
        // Keeps the caller's list reference, so later changes by the caller show up here.
        this.groups = groups;
    }
}
