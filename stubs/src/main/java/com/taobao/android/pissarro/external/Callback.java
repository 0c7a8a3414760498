// Stand-in for the photo picker's result callback (com.taobao.android.pissarro.external, not in the tree).
package com.taobao.android.pissarro.external;

import java.util.List;

public interface Callback {
    void onCancel();

    void onComplete(List<Image> images);
}
