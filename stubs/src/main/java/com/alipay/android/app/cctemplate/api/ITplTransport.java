// Stand-in for the cashier template engine's server link type (a billing service's core, can't be had).
package com.alipay.android.app.cctemplate.api;

import java.util.List;

public interface ITplTransport {

    List<String> querySyncTpls(String birdParams);
}
