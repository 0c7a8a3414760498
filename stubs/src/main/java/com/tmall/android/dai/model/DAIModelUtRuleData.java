// Stand-in for the on-device AI SDK's tracked-event match rule (com.tmall.android.dai.model.DAIModelUtRuleData): the config's rule, its batch size
// and owner.
package com.tmall.android.dai.model;

import com.tmall.android.dai.internal.config.Config;

public class DAIModelUtRuleData {
    private final Config.ModelTriggerMatchRuleForUT rule;
    private int batch;
    private String ownerId;

    public DAIModelUtRuleData(Config.ModelTriggerMatchRuleForUT rule) {
        this.rule = rule;
    }

    public void setBatch(int batch) {
        this.batch = batch;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }
}
