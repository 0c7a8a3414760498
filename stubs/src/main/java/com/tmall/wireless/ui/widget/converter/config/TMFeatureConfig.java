// Stand-in for the image view kit's older feature settings (com.tmall.wireless.ui.widget.converter.config, not in the
// tree): the feature's name and its string parameters (the held FeatureInfo is the newer form).
package com.tmall.wireless.ui.widget.converter.config;

import java.util.Map;

public class TMFeatureConfig {
    public String featureName;
    public Map<String, String> extra;
}
