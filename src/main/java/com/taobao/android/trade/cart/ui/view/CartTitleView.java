/*
 * Builds the cart title bar as a FrameLayout that inflates a layout into itself and exposes its
 * title text, edit button, divider line and message view. The layout id comes from the cart UI
 * config, and the bundled default is used when that id is 0 or below. The config also decides
 * whether the divider with the message view and the back area are shown. The back area finishes
 * the hosting Activity.
 */
package com.taobao.android.trade.cart.ui.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.trade.cart.CartManager;
import com.taobao.android.trade.cart.R;
import com.taobao.verify.Verifier;

public class CartTitleView extends FrameLayout {

    private static final String TAG = CartTitleView.class.getSimpleName();
    private TextView mTv_CartTitle;
    private Button mEditBtn;
    private View     mLine;
    private View     mMessage;
    private LinearLayout mLl_BackToDetail;

    /**
     * Every constructor runs through the three-argument one, so init runs exactly once per
     * instance.
     */
    public CartTitleView(Context context) {
        this(context, null);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    public CartTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CartTitleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(final Context context) {
		int titleId = CartManager.getUIConfig().getTitleLayout();
		if (titleId <= 0) {
			titleId = R.layout.cart4_title;
		}
    	// With a null root the inflated view's own layout_ attributes are not applied; addView
    	// then gives it the FrameLayout default, MATCH_PARENT in both directions.
    	View view = LayoutInflater.from(getContext()).inflate(titleId, null, false);
        this.addView(view);
        // Every id below must exist in any custom title layout, since the visibility calls that
        // follow use the results without null checks.
        mLl_BackToDetail = (LinearLayout) view.findViewById(R.id.ll_cart_back_to_detail);
        mTv_CartTitle = (TextView) view.findViewById(R.id.tv_cart_title);
        mEditBtn = (Button) view.findViewById(R.id.btn_edit);
        mLine = view.findViewById(R.id.line);
        mMessage = view.findViewById(R.id.expand_action_item);

        //是否显示top右上角message icon
        if(CartManager.getUIConfig().isShowTopMessageIcon()) {
            mLine.setVisibility(View.VISIBLE);
            mMessage.setVisibility(View.VISIBLE);
        } else {
            mLine.setVisibility(View.GONE);
            mMessage.setVisibility(View.GONE);
        }
        
        //是否显示title中的返回
      	if(!CartManager.getUIConfig().isShowBack()){
      		mLl_BackToDetail.setVisibility(View.GONE);
      	}else{
      		mLl_BackToDetail.setVisibility(View.VISIBLE);
      		// The cast requires the view to be created with an Activity context whenever the back
      		// area is enabled.
      		mLl_BackToDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) context).finish();
            }
        	});
      	}
    }

    public TextView getCartTitle() {
        return mTv_CartTitle;
    }

    public Button getEditBtn() {
        return mEditBtn;
    }

    public View getLine() {
        return mLine;
    }

    public View getMessage() {
        return mMessage;
    }
}
