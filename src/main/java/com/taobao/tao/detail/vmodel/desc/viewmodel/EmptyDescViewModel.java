/*
 * Placeholder view model that reports the fixed type 30020 and ignores bound data, so it holds
 * only what ContainerViewModel builds out of the component.
 */
package com.taobao.tao.detail.vmodel.desc.viewmodel;

import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.detail.domain.tuwen.module.BaseComponentData;
import com.taobao.tao.detail.vmodel.base.ContainerViewModel;
import com.taobao.verify.Verifier;

public class EmptyDescViewModel extends ContainerViewModel {
    public EmptyDescViewModel(ComponentVO component) {
        super(component);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public int getViewModelType() {
        return 30020;
    }

    /**
     * Left empty on purpose, so binding data never changes this model.
     */
    @Override
    public void setData(BaseComponentData data){
    }
}
