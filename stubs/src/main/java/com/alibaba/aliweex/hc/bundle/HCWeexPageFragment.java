// Stand-in for the AliWeex HC page fragment (com.alibaba.aliweex.hc.bundle): a Weex page fragment that also takes the page's navigation bar adapter.
package com.alibaba.aliweex.hc.bundle;

import com.alibaba.aliweex.bundle.WeexPageFragment;

public class HCWeexPageFragment extends WeexPageFragment {
    private WXHCNavBarAdapter navBarAdapter;

    public void setNavBarAdapter(WXHCNavBarAdapter navBarAdapter) {
        this.navBarAdapter = navBarAdapter;
    }
}
