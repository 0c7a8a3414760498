// Stand-in for the UT A/B SDK's feature service (com.alibaba.ut.abtest.bucketing.feature, in no part): keeps the
// feature data pushed for each kind, the newest one.
package com.alibaba.ut.abtest.bucketing.feature;

import java.util.EnumMap;
import java.util.Map;

public class FeatureService {
    private final Map<FeatureType, String> features = new EnumMap<FeatureType, String>(FeatureType.class);

    public void saveFeatures(FeatureType type, String data) {
        features.put(type, data);
    }

    public String getFeatures(FeatureType type) {
        return features.get(type);
    }
}
