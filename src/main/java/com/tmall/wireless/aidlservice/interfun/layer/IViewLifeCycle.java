/*
 * Hooks for a view plugin's create, pause, resume and destroy stages.
 */
package com.tmall.wireless.aidlservice.interfun.layer;

import android.view.View;

public interface IViewLifeCycle {
   void onCreate(View view, String data);

   void onDestroy();

   void onPause();

   void onResume();
}
