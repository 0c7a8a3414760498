package com.taobao.weapp.data.dataobject;

/** Stand-in for the WeApp SDK's WeAppForeachDO (not in the first commit): a component of the repeat: a range or a data array, and the template of each copy. */
public class WeAppForeachDO implements java.io.Serializable {
    public String start;
    public String end;
    public String step;
    public String array;
    public WeAppComponentDO template;
}
