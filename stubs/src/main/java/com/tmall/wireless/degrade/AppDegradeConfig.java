// Stand-in for the app's remote degrade switches (com.tmall.wireless.degrade): no remote switch turns a feature off here.
package com.tmall.wireless.degrade;

public class AppDegradeConfig {
    private static final AppDegradeConfig INSTANCE = new AppDegradeConfig();

    public boolean locationDegrade;

    public static AppDegradeConfig getInstance() {
        return INSTANCE;
    }
}
