/*
 * Mixed-type list entry for a filter, holding the text to show and a flag marking the all option.
 */
package com.taobao.ju.android.category.model;

import com.taobao.ju.android.common.model.MixType;

public class FilterOption extends MixType {
    public String displayName = "";
    public boolean isAllOption = false;

    public FilterOption(String displayName, boolean allOption) {
        this.displayName = displayName;
        this.isAllOption = allOption;
    }
}
