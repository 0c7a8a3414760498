// Stand-in for the SKU SDK's MacColorSelectActivity (outside code): the full-screen colour picker is not
// rebuilt; it returns without a choice, so the panel keeps its current selection.
package com.taobao.tao.sku.view.maccolor;

import android.app.Activity;
import android.os.Bundle;

public class MacColorSelectActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
