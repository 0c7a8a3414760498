package com.taobao.weapp.component.library;

import java.util.List;

/** Stand-in for the WeApp SDK's WeAppComponentLibraryUpdateResponse (not in the first commit): the answer of the component library API. */
public class WeAppComponentLibraryUpdateResponse implements java.io.Serializable {
    public String verify;
    public List<WeAppModuleUpdateDO> modules;
}
