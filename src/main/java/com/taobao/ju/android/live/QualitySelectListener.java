/*
 * Applies a quality chosen in the quality popup. It records the index, relabels the quality
 * button, switches the video frame to the new stream URL and sends a definition click event.
 */
package com.taobao.ju.android.live;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.live.ui.view.QualitySelectPopupWindow;
import com.taobao.ju.track.param.JParamBuilder;

class QualitySelectListener implements QualitySelectPopupWindow.IOnSelectListener {
    final LiveVideoActivity activity;
    
    QualitySelectListener(LiveVideoActivity activity) {
        this.activity = activity;
    }
    
    public void onSelected(int index, String name, String url) {
        // This overwrites the index that LiveDetailListener picked from getDefalutQualityIndex.
        this.activity.mQualityIndex = index;
        this.activity.mQualitySelectBtn.setText(name);
        this.activity.mVideoFrame.changeStreamUrl(url);
        JUT.click(this.activity, JParamBuilder.make(UTCtrlParam.LIVE_BUTTON_DEFINITION)
                .add(ParamType.PARAM_TITLE.getName(), name), true);
    }
}
