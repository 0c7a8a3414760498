/*
 * String keys and a default rule id shared by template-handling code.
 */
package com.taobao.android.detail.sdk.model.constants;

public interface TemplateConstants {

    String RULE_ID = "ruleId";

    String RULE_ID_DEFAULT = "default";

    String KEY = "key";

    String ID = "ID";

    String CHILDREN = "children";

}
