/*
 * Serializable container for the stored list of scan entries, with two flags that default to true.
 */
package com.taobao.ma.history;

import java.io.Serializable;
import java.util.List;

public class ScanList implements Serializable {
    public List<ScanDo> list;
    public boolean networkAvailable = true;
    public boolean OldLogic = true;
}
