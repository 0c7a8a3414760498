// Stand-in for the self-update SDK's com.taobao.update.datasource.local.UpdateInfo: the list of available updates.
package com.taobao.update.datasource.local;

import java.util.List;

public class UpdateInfo {
    public List<Object> updateList;
}
