// Stand-in for the Taobao UI kit's feature list type (com.taobao.uikit.utils, not in the tree); the Tmall kit's
// IFeatureList extends it and no code calls a member.
package com.taobao.uikit.utils;

import android.view.View;

public interface IFeatureList<T extends View> {
}
