package com.taobao.ju.android.purchase.views;

import android.content.Context;
import android.view.View;

import com.taobao.ju.android.R;

public class BottomBarView2 extends com.taobao.tao.purchase.ui.a.d {

   public BottomBarView2(Context context) {
      super(context);
   }

   @Override
   protected View a() {
      // Uses the app's bottom bar layout and passes the inflated view to the inherited a(View)
      // before returning it.
      View view = View.inflate(k, R.layout.ju_purchase_bottom_bar, c_3);
      a(view);

      return view;
   }

}
