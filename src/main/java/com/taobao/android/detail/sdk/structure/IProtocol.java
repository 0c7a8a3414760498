/*
 * Lookup contract used to resolve action models by id and rule models by rule id and business
 * subtype.
 */
package com.taobao.android.detail.sdk.structure;

import com.taobao.android.detail.sdk.model.template.ActionModel;
import com.taobao.android.detail.sdk.model.template.RuleModel;

public interface IProtocol {

    /**
     * 根据actionId获取ActionModel
     * @return nullable
     */
    ActionModel findActionByKey(String actionId);

    /**
     * 获取规则id的属性key
     */
    String getRuleIdKey();

    /**
     * 根据规则id查询规则模型RuleModel
     */
    RuleModel findRuleById(String ruleId, String businessSubType);
}
