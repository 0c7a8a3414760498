// Stand-in for the UGC engine's prepose step (com.taobao.android.ugc, not in the tree): work a component type does
// before its page shows (pick pictures, record a video), registered beside the component.
package com.taobao.android.ugc.prepose;

import android.content.Intent;

public interface ComponentPrepose {
    void onPrepose(OnPreposeListener listener);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
