package com.taobao.weapp.data.dataobject;

import java.util.List;

/** Stand-in for the WeApp SDK's WeAppConditionDO (not in the first commit): a condition of a component (operator, operands, nested conditions) and the bindings it applies when true. */
public class WeAppConditionDO implements java.io.Serializable {
    public enum ExecuteFlag {
        NONE, TRUE, FALSE
    }

    public String type;
    public String left;
    public String right;
    public WeAppConditionDO leftCondition;
    public WeAppConditionDO rightCondition;
    public WeAppStyleBindingDO styleBinding;
    public WeAppDataBindingDO dataBinding;
    public List<WeAppEventDO> events;
    public boolean isBreak;
    public ExecuteFlag lastExeResult = ExecuteFlag.NONE;

    public boolean isBreak() {
        return isBreak;
    }

    public void setExecteFlag(boolean result) {
        lastExeResult = result ? ExecuteFlag.TRUE : ExecuteFlag.FALSE;
    }
}
