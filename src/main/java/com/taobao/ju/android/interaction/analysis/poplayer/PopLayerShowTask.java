/*
 * Runs later to show the pop layer through the analysis's mold, and does nothing once onDestroy()
 * has cleared that mold or the mold has no show handler.
 */
package com.taobao.ju.android.interaction.analysis.poplayer;

/**
 * 展示ui
 *
 */
class PopLayerShowTask implements Runnable {
    final PopLayerAnalysis analysis;

    PopLayerShowTask(PopLayerAnalysis popLayerAnalysis) {
        analysis = popLayerAnalysis;
    }

    @Override
    public void run() {
        try {
            if (analysis.mold != null && analysis.mold.getShowSy() != null) {
                //进行弹框
                analysis.mold.getShowSy().showUI();
            }
        } catch (Exception e) {
            // Any exception from showUI() is printed and swallowed, so it never propagates out of
            // run().
            e.printStackTrace();
        }
    }
}
