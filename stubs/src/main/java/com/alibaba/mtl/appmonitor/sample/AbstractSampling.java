// Stand-in for the monitor SDK's sampling base (com.alibaba.mtl.appmonitor.sample, in no part): a rate out of 10000;
// a seed below it is sampled. A config's "sampling" sets the rate.
package com.alibaba.mtl.appmonitor.sample;

import com.alibaba.fastjson.JSONObject;

abstract class AbstractSampling<T> {
    protected int samplingRate;

    AbstractSampling(int sampling) {
        samplingRate = sampling;
    }

    public void setSampling(int sampling) {
        samplingRate = sampling;
    }

    protected boolean isSampledBySeed(int samplingSeed) {
        return samplingSeed < samplingRate;
    }

    protected void updateSelfSampling(JSONObject value) {
        Integer sampling = value.getInteger("sampling");
        if (sampling != null) {
            samplingRate = sampling;
        }
    }

    public abstract void updateSamplingConfig(T value);
}
