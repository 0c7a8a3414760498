// Stand-in for the UT A/B test SDK's entry (com.alibaba.ut.abtest, its short name): no experiment server, so each activation is an empty set.
package com.alibaba.ut.abtest;

public class b {
    public static VariationSet activate(String component, String module) {
        return new VariationSet();
    }
}
