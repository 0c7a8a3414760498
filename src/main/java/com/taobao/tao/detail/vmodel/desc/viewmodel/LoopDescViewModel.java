/*
 * Container view model that expands one template child into one view model per data row. The
 * constructor reads the extraText parameter. setData finds the first child whose ID starts with
 * _SL_ and has a matching entry in the data's children, then removes that template from children.
 * It then builds the rows through DescViewModelFactory into loopViewModel.
 */
package com.taobao.tao.detail.vmodel.desc.viewmodel;

import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.detail.domain.tuwen.module.BaseComponentData;
import com.taobao.tao.detail.vmodel.DescViewModelFactory;
import com.taobao.tao.detail.vmodel.base.ComponentViewModel;
import com.taobao.tao.detail.vmodel.base.ContainerViewModel;
import com.taobao.verify.Verifier;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LoopDescViewModel extends ContainerViewModel {
    /**
     * Starts empty and only setData appends to it, in the order of the data rows.
     */
    public List<ComponentViewModel> loopViewModel;
    public String extraTxt;

    public LoopDescViewModel(ComponentVO component) {
        super(component);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        this.loopViewModel = new ArrayList<ComponentViewModel>();
        extraTxt = this.params.get("extraText");
    }

    @Override
    public void setData(BaseComponentData data) {
        // Returns early with children untouched when there is no data or no child data, so the
        // template stays in place.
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
        // If no template matched, or its rows list is empty, children are left unchanged.
        if (loopData == null || loopData.isEmpty()) {
            return;
        }
        // The template is removed so it is not also treated as an ordinary child; its component is
        // still used to build each row.
        this.children.remove(loopModel);
        DescViewModelFactory viewModelFactory = new DescViewModelFactory();
        for (Map<String, String> datum : loopData) {
            // Each row gets a fresh model built from the template's component and filled from that
            // row's map; three rows give three entries in order.
            ComponentViewModel viewModel = viewModelFactory.makeViewModel(loopModel.component);
            viewModel.setData(datum);
            loopViewModel.add(viewModel);
        }
    }

    @Override
    public int getViewModelType() {
        return 35002;
    }
}
