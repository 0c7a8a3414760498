// Stand-in for the cashier template engine's service entry (a billing service's core, can't be had): there is no
// wallet to ask, so its link finds no templates to sync.
package com.alipay.android.app.cctemplate.api;

import java.util.List;

public class TemplateService {

    private static final ITplTransport NO_WALLET = new ITplTransport() {
        @Override
        public List<String> querySyncTpls(String birdParams) {
            return null;
        }
    };

    public static ITplTransport getWalletTransport() {
        return NO_WALLET;
    }
}
