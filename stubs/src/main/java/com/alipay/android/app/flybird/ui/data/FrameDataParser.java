// Stand-in for the Alipay cashier's form parser (outside code that can't be had): a window's JSON text to its data.
package com.alipay.android.app.flybird.ui.data;

import com.alipay.android.app.json.JSONObject;

public class FrameDataParser {

    public FrameData convertFrameData(String window) {
        return new FrameData(new JSONObject(window));
    }
}
