// Stand-in for the mtop SDK's switch settings (mtopsdk.mtop.config.SwitchConfigManager, in no part): no config
// server, so the lists read from it stay as they are.
package mtopsdk.mtop.config;

public class SwitchConfigManager {

    private static final SwitchConfigManager instance = new SwitchConfigManager();

    public static SwitchConfigManager getInstance() {
        return instance;
    }

    public void updateSecurityAppKeyApiList() {
    }

    public void updateIndividualApiLockIntervalMap() {
    }
}
