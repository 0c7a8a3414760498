// Stand-in for mtopsdk's LocalConfig: transport switches that a debug page toggles (the in-process gateway uses neither).
package mtopsdk.common.util;

public class LocalConfig {

    private static final LocalConfig instance = new LocalConfig();

    public boolean enableSpdy = true;
    public boolean enableSsl = true;

    public static LocalConfig getInstance() {
        return instance;
    }
}
