// Stand-in for the Tmall plugin core's page model interface com.tmall.wireless.module.ITMModel: the
// members that the held TMModel implements and TMActivity calls.
package com.tmall.wireless.module;

import android.content.Intent;
import android.os.Handler;

public interface ITMModel {

    void setIntent(Intent intent);

    void setHandler(Handler handler);

    void sendMessage(int what, Object data);

    void setActionListener(TMModel.ModelActionListener listener);

    void release();
}
