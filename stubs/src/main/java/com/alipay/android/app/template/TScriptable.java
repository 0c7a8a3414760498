// Stand-in for the cashier's script binding contract (a billing service's core: its script engine can't be had): an
// object that script sees under a name, with the fields and methods that it lists.
package com.alipay.android.app.template;

public interface TScriptable {

    String getScriptConfigJson() throws NoSuchMethodException;

    String getJsObjName();

    int getWindowHashCode();
}
