package com.taobao.weapp.component.library;

/** Stand-in for the WeApp SDK's WeAppModuleUpdateDO (not in the first commit): one module of the component library: its name and view tree. */
public class WeAppModuleUpdateDO implements java.io.Serializable {
    public String name;
    public String view;
    public String verify;
}
