/*
 * Contract for a step that rewrites a detail layout, given the node bundle, and returns the
 * result.
 */
package com.taobao.tao.detail.outline;

import com.taobao.tao.detail.node.NodeBundle;
import com.taobao.tao.detail.structure.DetailStructure;

public interface LayoutFilter {
    DetailStructure filter(DetailStructure layout, NodeBundle bundle);
}
