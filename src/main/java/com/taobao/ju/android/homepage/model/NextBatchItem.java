/*
 * Next-batch row that holds a click callback which can be swapped;
 * HomeListDataHelper.setOnNextBatchClick overwrites it on each stored row.
 */
package com.taobao.ju.android.homepage.model;

/**
 * 加载下一段数据的View
 */
public class NextBatchItem {
    
    public NextBatchItem(OnNextBatchClick click) {
        this.click = click;
    }
    
    public OnNextBatchClick click;
    
    public interface OnNextBatchClick {
        public void onClick();
    }
    
}
