// Stand-in for the cashier template engine's host type (a billing service's core, can't be had): the context and
// resources that templates are read with.
package com.alipay.android.app.cctemplate.api;

import android.content.Context;
import android.content.res.Resources;

public interface ITplProvider {

    Context getContext();

    Resources getResources();
}
