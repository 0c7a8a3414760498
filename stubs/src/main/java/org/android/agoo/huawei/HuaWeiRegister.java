// Stand-in for the push SDK's Huawei channel (org.android.agoo.huawei.HuaWeiRegister, not in any part): Huawei's push
// is not on this machine, so no token is asked for and the channel stays unregistered.
package org.android.agoo.huawei;

public class HuaWeiRegister {
    static boolean isChannelRegister;

    static void getToken() {
    }
}
