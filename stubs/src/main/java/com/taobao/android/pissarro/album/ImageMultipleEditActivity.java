// Stand-in for the photo picker's effects page (com.taobao.android.pissarro.album, not in the tree; filters need a
// GPU renderer): the page closes at once with no result and the picture stays as it was.
package com.taobao.android.pissarro.album;

import android.app.Activity;
import android.os.Bundle;

public class ImageMultipleEditActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
