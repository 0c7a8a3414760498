// Stand-in for the monitor SDK's sampling of given dimension values (com.alibaba.mtl.appmonitor.sample, in no part):
// its rule applies when every value of its config's "dims" matches the point's; then its rate decides, else it has
// no say (null).
package com.alibaba.mtl.appmonitor.sample;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

class AccurateSampling extends AbstractSampling<JSONObject> {
    private final Map<String, String> dims = new HashMap<String, String>();

    AccurateSampling(int sampling) {
        super(sampling);
    }

    public Boolean isSampled(int samplingSeed, Map<String, String> dimValues) {
        if (dims.isEmpty()) {
            return null;
        }
        for (Map.Entry<String, String> dim : dims.entrySet()) {
            if (!dim.getValue().equals(dimValues.get(dim.getKey()))) {
                return null;
            }
        }
        return isSampledBySeed(samplingSeed);
    }

    @Override
    public void updateSamplingConfig(JSONObject value) {
        updateSelfSampling(value);
        JSONObject config = value.getJSONObject("dims");
        if (config != null) {
            for (String key : config.keySet()) {
                dims.put(key, config.getString(key));
            }
        }
    }
}
