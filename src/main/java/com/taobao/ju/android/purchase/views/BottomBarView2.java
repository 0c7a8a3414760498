package com.taobao.ju.android.purchase.views;

import android.content.Context;
import android.view.View;

import com.taobao.ju.android.R;

public class BottomBarView2 extends com.taobao.tao.purchase.ui.views.BottomBarView {

   public BottomBarView2(Context context) {
      super(context);
   }

   @Override
   public View inflateContentView() {
      // Uses the app's bottom bar layout and passes the inflated view to the inherited initView(View)
      // before returning it.
      View view = View.inflate(context, R.layout.ju_purchase_bottom_bar, parent);
      initView(view);

      return view;
   }

}
