// Stand-in for the photo picker's copy of a snapping carousel's item transformer
// (com.taobao.android.pissarro.discretescrollview, not in the tree; no registry serves that library).
package com.taobao.android.pissarro.discretescrollview.transform;

import android.view.View;

public interface DiscreteScrollItemTransformer {
    /** position: the item's distance from the centre, in items (0 the centre). */
    void transformItem(View item, float position);
}
