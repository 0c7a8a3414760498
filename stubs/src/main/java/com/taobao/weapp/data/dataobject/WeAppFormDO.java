package com.taobao.weapp.data.dataobject;

import java.util.List;

/** Stand-in for the WeApp SDK's WeAppFormDO (not in the first commit): a form: its fields and how their checks run. */
public class WeAppFormDO implements java.io.Serializable {
    public String validateType;
    public List<WeAppFormParamDO> params;
}
