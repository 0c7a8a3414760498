/*
 * Contract for a step that takes a description layout and returns the filtered layout.
 */
package com.taobao.tao.detail.outline;

import com.taobao.tao.detail.structure.DescStructure;

public interface DescLayoutFilter {
    DescStructure filter(DescStructure layout);
}
