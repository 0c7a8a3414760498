// Stand-in for the detail SDK's TrackUtils (outside code that nobody holds): builds a component's exposure arguments and hands them to the
// analytics stand-in.
package com.taobao.android.detail.sdk.utils;

import com.taobao.android.detail.sdk.vmodel.main.ComponentViewModel;
import com.ut.mini.UTAnalytics;

import java.util.HashMap;
import java.util.Map;

public class TrackUtils {
    /** The component's key and rule, then the node's own track properties. */
    public static HashMap<String, String> createTrackAgs(ComponentViewModel model, Map<String, String> props) {
        HashMap<String, String> args = new HashMap<>();
        if (model != null && model.component != null) {
            args.put("component", model.component.key);
            args.put("ruleId", model.component.ruleId);
        }
        if (props != null) {
            args.putAll(props);
        }
        return args;
    }

    public static void exposureUT(HashMap<String, String> args) {
        if (args != null && !args.isEmpty()) {
            UTAnalytics.getInstance().getDefaultTracker().send(args);
        }
    }
}
