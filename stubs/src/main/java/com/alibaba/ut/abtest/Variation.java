// Stand-in for the UT A/B test SDK's variation (com.alibaba.ut.abtest): no experiment runs here, so a value is its default.
package com.alibaba.ut.abtest;

public class Variation {
    private final String value;

    public Variation(String value) {
        this.value = value;
    }

    public String getValueAsString(String defaultValue) {
        return value == null ? defaultValue : value;
    }
}
