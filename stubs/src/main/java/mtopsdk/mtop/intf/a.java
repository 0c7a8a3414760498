// Stand-in for the mtop SDK's obfuscated older name of Mtop (in no part): hands each call on to the Mtop stand-in.
package mtopsdk.mtop.intf;

import android.content.Context;

import mtopsdk.mtop.domain.EnvModeEnum;

public class a {

    private final Mtop mtop;

    private a(Mtop mtop) {
        this.mtop = mtop;
    }

    public static a instance(Context context) {
        return new a(Mtop.instance(context));
    }

    /** Switches the gateway's environment. */
    public a a(EnvModeEnum envMode) {
        mtop.switchEnvMode(envMode);
        return this;
    }

    /** Turns the SDK's log on or off. */
    public a a(boolean open) {
        mtop.logSwitch(open);
        return this;
    }
}
