/*
 * Presale view model that chooses its view type from the bundle: 41005 when the vertical node has
 * a presale node, otherwise 20002.
 */
package com.taobao.tao.detail.vmodel.component;

import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.tao.detail.node.NodeBundle;
import com.taobao.verify.Verifier;

public class PresaleViewModel2 extends PresaleViewModel {
    public PresaleViewModel2(ComponentVO component, NodeBundle bundle) {
        super(component, bundle);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        // Both nested fields are null-checked, so a bundle without a vertical node falls back to
        // 20002; the bundle itself must not be null.
        if(bundle.verticalNode != null && bundle.verticalNode.presaleNode != null){
            this.viewModelType = 41005;
        }else{
            this.viewModelType = 20002;
        }

    }
}
