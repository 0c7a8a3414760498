package com.taobao.weapp.data.dataobject;

import java.util.List;

/** Stand-in for the WeApp SDK's WeAppFormParamDO (not in the first commit): one field of a form. */
public class WeAppFormParamDO implements java.io.Serializable, Cloneable {
    public String key;
    public String realKey;
    public String type;
    public String source;
    public String viewId;
    public Object value;
    public List<WeAppFormValidateDO> validates;

    @Override
    public WeAppFormParamDO clone() {
        try {
            return (WeAppFormParamDO) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
