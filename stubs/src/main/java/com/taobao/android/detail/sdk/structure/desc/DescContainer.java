// Stand-in for the detail SDK's DescContainer (outside code that nobody holds): an item description's view models and the events it asks the page to run.
package com.taobao.android.detail.sdk.structure.desc;

import com.taobao.android.detail.sdk.vmodel.desc.BaseDesc;
import com.taobao.android.trade.event.Event;

import java.util.ArrayList;
import java.util.List;

public class DescContainer {
    public List<BaseDesc> contents = new ArrayList<>();
    public List<Event> pageActions = new ArrayList<>();
}
