/*
 * Holds the outcome of init data processing: a success flag and the item list, set by the
 * constructor and left public.
 */
package com.taobao.acds.api.process;

import com.taobao.acds.api.process.domain.ACDSInitDataItem;

import java.util.List;

public class ACDSInitDataProcessResult {
    public boolean success;
    public List<ACDSInitDataItem> initDataItemList;

    public ACDSInitDataProcessResult(boolean s, List<ACDSInitDataItem> a) {
        this.success = s;
        this.initDataItemList = a;
    }


}
