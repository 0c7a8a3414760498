/*
 * Keeps only the containers of a description layout whose isValid returns true. It replaces
 * layout.contents with a new list in the same order and returns the same layout object.
 */
package com.taobao.tao.detail.outline;

import com.taobao.tao.detail.structure.DescStructure;
import com.taobao.tao.detail.vmodel.base.ContainerViewModel;

import java.util.ArrayList;

public class ValidContentFilter implements DescLayoutFilter {
    @Override
    public DescStructure filter(DescStructure layout) {
        ArrayList<ContainerViewModel> newList = new ArrayList<ContainerViewModel>(layout.contents.size());
        for (ContainerViewModel container : layout.contents) {
            try {
                // A container whose isValid throws is treated as invalid and is dropped.
                if (container.isValid()) {
                    newList.add(container);
                }
            } catch (Throwable ignore) {
            }
        }
        layout.contents = newList;
        return layout;
    }
}
