/*
 * Cleans a detail layout in two passes. It first drops view models whose isValid is false or
 * throws. It then collapses each run of adjacent DivisionViewModels into a single one chosen by
 * pickPreferred. The layout's contents list is replaced, and the same layout object is returned.
 */
package com.taobao.tao.detail.outline;

import com.taobao.tao.detail.node.NodeBundle;
import com.taobao.tao.detail.structure.DetailStructure;
import com.taobao.tao.detail.vmodel.base.NodeViewModel;
import com.taobao.tao.detail.vmodel.component.DivisionViewModel;

import java.util.ArrayList;

public class MergingLayoutFilter implements LayoutFilter {
    @Override
    public DetailStructure filter(DetailStructure layout, NodeBundle bundle) {
        ArrayList<NodeViewModel> newList = new ArrayList<NodeViewModel>(layout.contents.size());
        for (NodeViewModel container : layout.contents) {
            try {
                // An isValid call that throws counts as invalid, and the item is dropped.
                if (container.isValid()) {
                    newList.add(container);
                }
            } catch (Throwable ignore) {
            }
        }
        layout.contents = mergeAdjacent(newList);
        return layout;
    }

    private ArrayList<NodeViewModel> mergeAdjacent(ArrayList<NodeViewModel> viewModels) {
        // Lists of two or fewer items are returned unmerged, so two adjacent divisions in a
        // two-item list are both kept.
        if (viewModels == null || viewModels.size() <= 2) {
            return viewModels;
        }
        ArrayList<NodeViewModel> result = new ArrayList<NodeViewModel>();
        NodeViewModel pre = null;
        for (int i = 0; i < viewModels.size(); i++) {
            NodeViewModel current = viewModels.get(i);
            // pre is always the last element of result, so a run of divisions folds from the left.
            // For types 0, 2, 0, the first pair keeps the type-2 division, which then beats the
            // third, leaving a single division.
            if (current instanceof DivisionViewModel && pre instanceof DivisionViewModel) {
                DivisionViewModel divisionVM = pickPreferred((DivisionViewModel) pre, (DivisionViewModel) current);
                // pre must exist, so remove is safe.
                result.remove(result.size() - 1);
                result.add(divisionVM);
                pre = divisionVM;
            } else {
                result.add(current);
                pre = current;
            }
        }
        return result;
    }

    /**
     * Type 2 or 3 wins, and the later division is preferred when both qualify. Otherwise the
     * higher lineType wins and a tie goes to next, so lineType 1 against 1 returns next.
     */
    private DivisionViewModel pickPreferred(DivisionViewModel previous, DivisionViewModel next) {
        if (next.type == 2 || next.type == 3) {
            return next;
        }
        if (previous.type == 2 || previous.type == 3) {
            return previous;
        }
        return previous.lineType > next.lineType ? previous : next;
    }
}
