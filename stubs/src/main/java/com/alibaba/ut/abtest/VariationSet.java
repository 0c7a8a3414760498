// Stand-in for the UT A/B test SDK's variation set (com.alibaba.ut.abtest): the user is in no experiment, so it holds no variation.
package com.alibaba.ut.abtest;

public class VariationSet {
    public Variation getVariation(String name) {
        return null;
    }
}
