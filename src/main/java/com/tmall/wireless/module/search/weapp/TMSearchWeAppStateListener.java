/*
 * Answers each WeAppStateListener callback it overrides with an empty body: creation, destruction,
 * exceptions, protocol parsing, and soft, hardware and async rendering. Registering it therefore
 * changes nothing at any stage. The class is not final, so a subclass can override just the stages
 * it needs.
 */
package com.tmall.wireless.module.search.weapp;

import android.view.View;

import com.taobao.weapp.WeAppEngine;
import com.taobao.weapp.WeAppStateEnum;
import com.taobao.weapp.WeAppStateListener;

/**
 * TMSearch WeApp State Listener
 */
public class TMSearchWeAppStateListener implements WeAppStateListener {
   @Override
   public void onCreate(WeAppEngine weAppEngine) {

   }

   @Override
   public void onDestroy(WeAppEngine weAppEngine) {

   }

   @Override
   public void onException(WeAppEngine weAppEngine, WeAppStateEnum weAppStateEnum, String s, boolean b) {

   }

   @Override
   public void onProtocolParseStart(WeAppEngine weAppEngine) {

   }

   @Override
   public void onProtocolParseFinish(WeAppEngine weAppEngine) {

   }

   @Override
   public void onSoftRenderStart(WeAppEngine weAppEngine) {

   }

   @Override
   public void onSoftRenderFinish(WeAppEngine weAppEngine) {

   }

   @Override
   public void onHardwareRenderStart(WeAppEngine weAppEngine) {

   }

   @Override
   public void onHardwareRenderFinish(WeAppEngine weAppEngine) {

   }

   @Override
   public void onAsyncRenderFinish(WeAppEngine weAppEngine, View view) {

   }
}
