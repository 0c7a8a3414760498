// Stand-in for mtopsdk's SwitchConfig: the SPDY switches, which the in-process gateway does not use.
package mtopsdk.mtop.global;

public class SwitchConfig {
    private static final SwitchConfig INSTANCE = new SwitchConfig();
    private boolean spdySwitchOpen = true;
    private boolean spdySslSwitchOpen = true;

    public static SwitchConfig getInstance() {
        return INSTANCE;
    }

    public void setGlobalSpdySwitchOpen(boolean open) {
        spdySwitchOpen = open;
    }

    public void setGlobalSpdySslSwitchOpen(boolean open) {
        spdySslSwitchOpen = open;
    }
}
