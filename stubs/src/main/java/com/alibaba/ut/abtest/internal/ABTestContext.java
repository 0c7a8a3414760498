// Stand-in for the UT A/B SDK's context (com.alibaba.ut.abtest.internal.ABTestContext, its core, in no part): the
// signed-in user, the update method in use, the user's config text and the SDK's services. No A/B server is reached
// here: experiments and features come only from the SDK's own store.
package com.alibaba.ut.abtest.internal;

import com.alibaba.ut.abtest.UTABMethod;
import com.alibaba.ut.abtest.bucketing.decision.DecisionService;
import com.alibaba.ut.abtest.bucketing.feature.FeatureService;
import com.alibaba.ut.abtest.push.PushService;

public class ABTestContext {
    private static final ABTestContext INSTANCE = new ABTestContext();

    private final DecisionService decisionService = new DecisionService();
    private final FeatureService featureService = new FeatureService();
    private final PushService pushService = new PushService();
    private UTABMethod currentApiMethod = UTABMethod.Pull;
    private String userId;
    private String userNick;
    private String config;
    private boolean debugMode;

    public static ABTestContext getInstance() {
        return INSTANCE;
    }

    public DecisionService getDecisionService() {
        return decisionService;
    }

    public FeatureService getFeatureService() {
        return featureService;
    }

    public PushService getPushService() {
        return pushService;
    }

    public UTABMethod getCurrentApiMethod() {
        return currentApiMethod;
    }

    public void setCurrentApiMethod(UTABMethod method) {
        currentApiMethod = method;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserNick() {
        return userNick;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    public String getConfig() {
        return config;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    public boolean isDebugMode() {
        return debugMode;
    }
}
