/*
 * Reuses SmoothRecyclerScrollFeature unchanged under this package, adding no members.
 */
package com.tmall.wireless.ui.feature;

import com.taobao.uikit.extend.feature.features.SmoothRecyclerScrollFeature;

public class TMRecyclerViewSmoothScrollFeature extends SmoothRecyclerScrollFeature {

}
