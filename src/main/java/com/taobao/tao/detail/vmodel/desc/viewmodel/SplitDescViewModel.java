/*
 * Container view model that expands a _SL_ template child into rows and spreads them over several
 * models of the same key, getSplitChildCount rows per model. setData keeps the first group in this
 * model. It then copies the component's key and params to build further models through
 * DescViewModelFactory, and fills each one that implements ModelSplitter via addData.
 * getSplitResult lists this model followed by the extra ones, so read it only after setData.
 */
package com.taobao.tao.detail.vmodel.desc.viewmodel;

import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.detail.domain.tuwen.module.BaseComponentData;
import com.taobao.tao.detail.vmodel.DescViewModelFactory;
import com.taobao.tao.detail.vmodel.base.ComponentViewModel;
import com.taobao.tao.detail.vmodel.base.ContainerViewModel;
import com.taobao.tao.detail.vmodel.desc.common.ModelSplitter;
import com.taobao.verify.Verifier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SplitDescViewModel extends ContainerViewModel implements ModelSplitter {
    public List<ComponentViewModel> loopViewModels;
    /**
     * Filled only by setData and empty until then; when rows are found, this model is its first
     * entry.
     */
    protected List<ContainerViewModel> splitResults;

    public SplitDescViewModel(ComponentVO component) {
        super(component);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        this.loopViewModels = new ArrayList<ComponentViewModel>();
        this.splitResults = new ArrayList<ContainerViewModel>();
    }

    @Override
    public int getViewModelType() {
        return 35003;
    }

    @Override
    public void addData(ComponentViewModel viewModel) {
        this.loopViewModels.add(viewModel);
    }

    @Override
    public void setData(BaseComponentData data) {
        // Returns early with children untouched when there is no data, leaving splitResults empty.
        if (data == null || data.children == null || data.children.isEmpty()) {
            return;
        }
        List<Map<String, String>> loopData = null;
        ComponentViewModel loopModel = null;
        // The "_SL_" child is the template repeated once per data entry
        for (ComponentViewModel vm : this.children) {
            if (vm.ID.startsWith("_SL_")) {
                String moduleName = vm.ID;
                if (data.children.containsKey(moduleName)) {
                    loopData = data.children.get(moduleName).dataList;
                    loopModel = vm;
                    break;
                }
            }
        }
        // If no template matched, or it has no rows, splitResults stays empty and children keep
        // the template.
        if (loopData == null || loopData.isEmpty()) {
            return;
        }
        // The template is removed so it is not also treated as an ordinary child; its component is
        // still used to build every row.
        this.children.remove(loopModel);
        DescViewModelFactory viewModelFactory = new DescViewModelFactory();

        // The first row stays in this model, each further row gets a model of its own
        int childrenCount = this.getSplitChildCount();
        int r = loopData.size();
        // This is the ceiling of rows over group size. With 2 per group, 5 rows give (5+1)/2 = 3
        // models holding 2, 2 and 1 rows.
        int splitCount = (r + childrenCount - 1) / childrenCount;
        // Both bounds stop this model's group early when there are fewer rows than the group size.
        for (int i = 0; i < childrenCount && i < r; i++) {
            ComponentViewModel viewModel = viewModelFactory.makeViewModel(loopModel.component);
            viewModel.setData(loopData.get(i));
            this.addData(viewModel);
        }
        // This model always comes first in the result, before any extra model.
        this.splitResults.add(this);
        // The new component copies key and params so the factory builds a model of the same key.
        // The params go into a new map, so later changes to either map don't reach the other.
        ComponentVO split = new ComponentVO();
        split.params = new HashMap<String, String>();
        split.params.putAll(this.component.params);
        split.key = this.component.key;

        for (int i = 1; i < splitCount; i++) {
            ComponentViewModel nextModel = viewModelFactory.makeViewModel(split);
            // A factory result that is not a ModelSplitter is skipped, so its group of rows is
            // placed in no model.
            if (nextModel instanceof ModelSplitter) {
                ModelSplitter nextLoop = (ModelSplitter) nextModel;
                // Rows are indexed as i*childrenCount + j. With 2 per group, model i = 2 takes
                // rows 4 and 5, stopping at the end of the list.
                for(int j = 0; j < childrenCount && i*childrenCount + j < loopData.size(); j++) {
                    ComponentViewModel viewModel = viewModelFactory.makeViewModel(loopModel.component);
                    viewModel.setData(loopData.get(i*childrenCount + j));
                    nextLoop.addData(viewModel);
                }
                this.splitResults.add((ContainerViewModel)nextModel);
            }
        }
    }

    @Override
    public List<ContainerViewModel> getSplitResult() {
        return this.splitResults;
    }

    @Override
    public int getSplitChildCount() {
        return 2;
    }
}
