/*
 * Runs a compute through the Windvane DAI plugin without a web page: calls its execute method with
 * the runCompute action, a fixed JSON parameter string and no callback.
 */
package com.tmall.android.dai.internal.test;

import android.view.View;

/**
 * 通过Windvane插件执行计算
 */
class WindvaneRunComputeClickListener implements View.OnClickListener {
    final WindvaneTestActivity activity;

    WindvaneRunComputeClickListener(WindvaneTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The JSON names the model sf_rerank_v1 and carries inputData holding daiFeatures as
        // semicolon-separated groups of comma-separated values, plus intValue and doubleValues.
        activity.plugin.execute("runCompute", "{\"inputData\":{\"daiFeatures\":\"549918009901,567816483629,564208581972,544901339790,566220478361,527730109431,550122484885,558913412088,566362265343,562568351386;1623,50000436,50010850,50000671,50008898,1623,1623,50000671,50010850,1623;0.08310176773057493,0.03275833692255829,0.04735304945488564,0.045515616036779956,0.013511504744309432,0.030958707691665314,0.025132406769357223,0.032724781405677146,0.02951316827968574,0.02495773693894974;5,5,8,8,8,5,5,8,8,5\", \"intValue\": 10, \"doubleValues\": 1.5},\"name\":\"sf_rerank_v1\"}", null);

    }
}
