// Stand-in for UT analytics' team-work hooks (com.ut.mini.internal): exposure tracking records nothing.
package com.ut.mini.internal;

import android.app.Activity;

public class UTTeamWork {
    private static final UTTeamWork INSTANCE = new UTTeamWork();

    public static UTTeamWork getInstance() {
        return INSTANCE;
    }

    public void startExpoTrack(Activity activity) {
    }
}
