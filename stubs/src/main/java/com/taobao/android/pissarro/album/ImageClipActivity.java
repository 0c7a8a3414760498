// Stand-in for the photo picker's crop page (com.taobao.android.pissarro.album, not in the tree): cropping is not
// built, so the page closes at once with no result and the picture stays as it was.
package com.taobao.android.pissarro.album;

import android.app.Activity;
import android.os.Bundle;

public class ImageClipActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
