/*
 * Component that adds one public url string to whatever BaseComponent already holds, with no other
 * behavior.
 */
package com.taobao.tao.detail.component;

import com.taobao.detail.domain.component.BaseComponent;
import com.taobao.verify.Verifier;

public class LinkComponent extends BaseComponent{
    public LinkComponent(){
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }
    public String url;
}
