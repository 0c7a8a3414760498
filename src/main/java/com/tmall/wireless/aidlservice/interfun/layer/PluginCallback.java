/*
 * Receives an action code, the ViewPlugin it came from, and a Bundle.
 */
package com.tmall.wireless.aidlservice.interfun.layer;

import android.os.Bundle;

public interface PluginCallback {
   int ACTION_END = 0;
   /**
    * Shares the value 1 with ACTION_FINISH_ALL.
    */
   @Deprecated
   int ACTION_END_AND_FINISH = 1;
   int ACTION_FINISH_ALL = 1;
   @Deprecated
   int ACTION_RUN_NEXT = 0;
   int ACTION_SEND_TO_HOST = 4;

   void onEvent(int action, ViewPlugin plugin, Bundle data);
}
