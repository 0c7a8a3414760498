/*
 * Response carrying one DetailItemTO, which getData returns and toString wraps.
 */
package com.taobao.ju.android.common.model.ju.item.get;

import com.taobao.ju.android.common.model.BaseNetResponse;
import com.taobao.ju.android.common.model.detail.DetailItemTO;

public class Response extends BaseNetResponse {
   
    public DetailItemTO data;
    
    @Override
    public Object getData() {
        return data;
    }

    /**
     * Builds the text by string concatenation, so a null item prints as the word null rather than
     * throwing.
     */
    @Override
    public String toString() {
        return "Response{" +
                "data=" + data +
                '}';
    }
}
