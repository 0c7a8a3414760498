// Stand-in for the detail SDK's DescContainer (outside code that nobody holds): the members that its callers use.
package com.taobao.android.detail.sdk.structure.desc;

import java.util.List;
public class DescContainer {
    public List<Object> contents;
    public List<Object> pageActions;
}
