/*
 * Split view model that groups rows three to a model instead of two, so 7 rows give models holding
 * 3, 3 and 1. All the splitting logic is inherited from SplitDescViewModel.
 */
package com.taobao.tao.detail.vmodel.desc.viewmodel;

import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.tao.detail.vmodel.base.ContainerViewModel;
import com.taobao.verify.Verifier;

import java.util.List;

public class TripleSplitViewModel extends SplitDescViewModel {

    public TripleSplitViewModel(ComponentVO component) {
        super(component);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public int getViewModelType() {
        return 35006;
    }

    @Override
    public int getSplitChildCount() {
        return 3;
    }

    @Override
    public List<ContainerViewModel> getSplitResult() {
        return this.splitResults;
    }
}
