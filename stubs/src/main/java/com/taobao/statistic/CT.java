// Stand-in for com.taobao.statistic.CT: the kinds of control that analytics clicks name.
package com.taobao.statistic;

public enum CT {
    Button
}
