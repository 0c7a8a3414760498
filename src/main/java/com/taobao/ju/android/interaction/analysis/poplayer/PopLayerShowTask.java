package com.taobao.ju.android.interaction.analysis.poplayer;

/**
 * 展示ui
 *
 */
class PopLayerShowTask implements Runnable {
    final PopLayerAnalysis analysis;

    PopLayerShowTask(PopLayerAnalysis mgr) {
        analysis = mgr;
    }

    @Override
    public void run() {
        try {
            if (analysis.context != null && analysis.context.getShowSy() != null) {
                //进行弹框
                analysis.context.getShowSy().showUI();
            }
        } catch (Exception ie) {
            ie.printStackTrace();
        }
    }
}
