/*
 * A serializable config response as mapped by fastjson: a message code, release code, update date
 * and the array of test items.
 */
package com.tmall.abtest.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class AbConfigDo implements Serializable {

    @JSONField(name = "msgCode")
    public int msgCode;

    @JSONField(name = "releaseCode")
    public String releaseCode;

    @JSONField(name = "updateDate")
    public String updateDate;

    @JSONField(name = "configs")
    public AbItemBean[] configs;

}
