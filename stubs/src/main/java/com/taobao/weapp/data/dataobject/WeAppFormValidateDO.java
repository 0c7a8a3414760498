package com.taobao.weapp.data.dataobject;

/** Stand-in for the WeApp SDK's WeAppFormValidateDO (not in the first commit): one check of a form field: validator type, its expression, the message shown when it fails. */
public class WeAppFormValidateDO implements java.io.Serializable {
    public String type;
    public String expression;
    public String msg;
}
