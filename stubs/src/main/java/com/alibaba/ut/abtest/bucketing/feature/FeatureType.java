// Stand-in for the UT A/B SDK's feature kinds (com.alibaba.ut.abtest.bucketing.feature): the user's crowds.
package com.alibaba.ut.abtest.bucketing.feature;

public enum FeatureType {
    Crowd
}
