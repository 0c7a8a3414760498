/*
 * Custom action-bar content view implementing IAliActionBar. It inflates a three-slot layout
 * (left, middle, right), each slot a RelativeLayout holding a TextView and an ImageView, and
 * installs itself as the custom view of the host Activity's support or framework action bar. Every
 * constructor runs init, which looks up the slot views and then binds to a bar. Bar-wide calls
 * (visibility, back button, logo, background, custom view) go to whichever bar was found,
 * preferring the support bar, and do nothing if neither was found. Per-slot calls act on this
 * view's own children whether or not a bar exists.
 */
package com.taobao.ju.android.aliadapter;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v7.app.ActionBarActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.aliadapter.interfaces.IAliActionBar;
import com.taobao.ju.android.R;

public class JuActionBarImpl extends LinearLayout implements IAliActionBar {

    /**
     * Context given to the constructor; used for inflation, resource lookups and finding the host
     * Activity's action bar.
     */
    private Context mContext;
    /**
     * Framework action bar; assigned only when the context is an Activity but not an
     * ActionBarActivity, otherwise it stays null.
     */
    private ActionBar mActionBar;
    /**
     * Support-library action bar; when non-null it takes precedence over mActionBar in every
     * bar-level method.
     */
    private android.support.v7.app.ActionBar mSupportActionBar;
	
    // 三个Layout
    private RelativeLayout mRlLeft;
    private RelativeLayout mRlMiddle;
    private RelativeLayout mRlRight;

    // 三个TextView
    private TextView mTvLeft;
    private TextView mTvMiddle;
    private TextView mTvRight;

    // 三个ImageView
    private ImageView mIvLeft;
    private ImageView mIvMiddle;
    private ImageView mIvRight;

    /**
     * Each constructor calls init right after the LinearLayout super constructor, so the slot
     * fields are filled before any IAliActionBar call can reach them.
     */
    public JuActionBarImpl(Context context) {
        super(context);
        init(context);
    }

    public JuActionBarImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public JuActionBarImpl(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // initViews runs first so the slots are inflated and looked up before this view is handed
        // to the action bar as its custom view.
        initViews();
        initActionBar();
    }

    /**
     * 初始化ActionBar的View
     */
    private void initViews(){
        // Inflating with this as the root attaches the layout to this LinearLayout, so the
        // findViewById calls below search this view's own children.
        LayoutInflater.from(mContext).inflate(R.layout.jhs_custom_actionbar,this);

        // Each ID must exist in the inflated layout with the cast type; a missing ID leaves the
        // field null, and a view of another type throws ClassCastException here.
        mRlLeft = (RelativeLayout)findViewById(R.id.jhs_fl_left);
        mRlMiddle = (RelativeLayout)findViewById(R.id.jhs_fl_middle);
        mRlRight = (RelativeLayout)findViewById(R.id.jhs_fl_right);

        mTvLeft = (TextView)findViewById(R.id.jhs_tv_left);
        mTvMiddle = (TextView)findViewById(R.id.jhs_tv_middle);
        mTvRight = (TextView)findViewById(R.id.jhs_tv_right);

        mIvLeft = (ImageView)findViewById(R.id.jhs_iv_left);
        mIvMiddle = (ImageView)findViewById(R.id.jhs_iv_middle);
        mIvRight = (ImageView)findViewById(R.id.jhs_iv_right);
    }

    /**
     * 初始化ActionBar
     */
    public void initActionBar(){
        // ActionBarActivity is tested first because it is also an Activity; testing Activity first
        // would take the framework bar instead of the support bar.
        if((Object)mContext instanceof ActionBarActivity){
            mSupportActionBar = ((ActionBarActivity)(Object)mContext).getSupportActionBar();
        }else  if(mContext instanceof Activity){
            //系统本身自带的ActionBar
            mActionBar = ((Activity)mContext).getActionBar();
        }

        // Both branches apply the same settings: show the title, custom view and home, install
        // this view, show the up arrow, and start with the logo off. If no bar was found, nothing
        // is configured and no bar displays this view.
        if(mSupportActionBar!=null ){
            mSupportActionBar.setDisplayShowTitleEnabled(true);
            mSupportActionBar.setDisplayShowCustomEnabled(true);
            mSupportActionBar.setDisplayShowHomeEnabled(true);
            mSupportActionBar.setCustomView(this);
            mSupportActionBar.setDisplayHomeAsUpEnabled(true);
            mSupportActionBar.setDisplayUseLogoEnabled(false);
        }else if(mActionBar!=null ){
            mActionBar.setDisplayShowTitleEnabled(true);
            mActionBar.setDisplayShowCustomEnabled(true);
            mActionBar.setDisplayShowHomeEnabled(true);
            mActionBar.setCustomView(this);
            mActionBar.setDisplayHomeAsUpEnabled(true);
            mActionBar.setDisplayUseLogoEnabled(false);
        }
    }



    /* IAliActionBar */

    @Override
    public void setBackButtonVisibility(boolean show) {
        // The back button here is the bar's home-as-up indicator, which initActionBar turns on by
        // default.
        if(mSupportActionBar!=null){
            if(show){
                mSupportActionBar.setDisplayHomeAsUpEnabled(true);
            }else{
                mSupportActionBar.setDisplayHomeAsUpEnabled(false);
            }
        }else if(mActionBar!=null){
            if(show){
                mActionBar.setDisplayHomeAsUpEnabled(true);
            }else{
                mActionBar.setDisplayHomeAsUpEnabled(false);
            }
        }
    }

    @Override
    public void setLogoVisibility(boolean show) {
        // Only switches logo use on or off; initActionBar starts with it off, and both setLogo
        // overloads turn it on again.
        if(mSupportActionBar!=null){
            if(show){
                mSupportActionBar.setDisplayUseLogoEnabled(true);
            }else{
                mSupportActionBar.setDisplayUseLogoEnabled(false);
            }
        }else if(mActionBar!=null){
            if(show){
                mActionBar.setDisplayUseLogoEnabled(true);
            }else{
                mActionBar.setDisplayUseLogoEnabled(false);
            }
        }
    }

    @Override
    public void setLogo(Drawable drawable) {
        // Logo use is enabled before the drawable is set, so the new logo appears even after an
        // earlier setLogoVisibility(false).
        if(mSupportActionBar!=null){
            mSupportActionBar.setDisplayUseLogoEnabled(true);
            mSupportActionBar.setLogo(drawable);
        }else if(mActionBar!=null){
            mActionBar.setDisplayUseLogoEnabled(true);
            mActionBar.setLogo(drawable);
        }
    }

    @Override
    public void setLogo(int drawableId) {
        // Same as the Drawable overload, except that the resource ID is passed to the bar's
        // setLogo unresolved.
        if(mSupportActionBar!=null){
            mSupportActionBar.setDisplayUseLogoEnabled(true);
            mSupportActionBar.setLogo(drawableId);
        }else if(mActionBar!=null){
            mActionBar.setDisplayUseLogoEnabled(true);
            mActionBar.setLogo(drawableId);
        }
    }

    /**
     * Changes only the bar's background; this view's own background is left as it was.
     */
    @Override
    public void setActionBarBackground(Drawable drawable) {
        if(mSupportActionBar!=null){
            mSupportActionBar.setBackgroundDrawable(drawable);
        }else if(mActionBar!=null){
            mActionBar.setBackgroundDrawable(drawable);
        }
    }

    @Override
    public void setActionBarBackground(int drawableId) {
        // The drawable is resolved before the bar checks, so an unknown ID throws
        // Resources.NotFoundException even when no bar was found.
        Drawable drawable = mContext.getResources().getDrawable(drawableId);
        if(mSupportActionBar!=null){
            mSupportActionBar.setBackgroundDrawable(drawable);
        }else if(mActionBar!=null){
            mActionBar.setBackgroundDrawable(drawable);
        }
    }

    @Override
    public void setActionBarCustomView(View view) {
        // This replaces this view as the bar's custom view; slot calls still change this view's
        // children, but they stay off screen unless this view is set as the custom view again.
        if(mSupportActionBar!=null){
            mSupportActionBar.setDisplayShowCustomEnabled(true);
            mSupportActionBar.setCustomView(view);
        }else if(mActionBar!=null){
            mActionBar.setDisplayShowCustomEnabled(true);
            mActionBar.setCustomView(view);
        }
    }

    @Override
    public void setActionBarVisibility(boolean show) {
        // Shows or hides the bar itself; the visibility of the individual slots is left unchanged.
        if(mSupportActionBar!=null){
            if(show){
                mSupportActionBar.show();
            }else{
                mSupportActionBar.hide();
            }
        }else if(mActionBar!=null){
            if(show){
                mActionBar.show();
            }else{
                mActionBar.hide();
            }
        }
    }

    @Override
    public void setActionBarViewVisibility(IAliActionBar.ActionBarPosition position, boolean show) {
        // INVISIBLE is used rather than GONE so a hidden slot keeps its space and the other slots
        // do not shift. A null position throws NullPointerException at the switch, as in every
        // position-based method here.
        switch(position){
            case LEFT:
                if(show){
                    mRlLeft.setVisibility(View.VISIBLE);
                }else{
                    mRlLeft.setVisibility(View.INVISIBLE);
                }
                break;
            case MIDDLE:
                if(show){
                    mRlMiddle.setVisibility(View.VISIBLE);
                }else{
                    mRlMiddle.setVisibility(View.INVISIBLE);
                }
                break;
            case RIGHT:
                if(show){
                    mRlRight.setVisibility(View.VISIBLE);
                }else{
                    mRlRight.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setTextColor(IAliActionBar.ActionBarPosition position, ColorStateList textColor) {
        // A ColorStateList lets the text color follow view states such as pressed or disabled;
        // only the slot's TextView changes, not its image.
        switch(position){
            case LEFT:
                mTvLeft.setTextColor(textColor);
                break;
            case MIDDLE:
                mTvMiddle.setTextColor(textColor);
                break;
            case RIGHT:
                mTvRight.setTextColor(textColor);
                break;
            default:
                break;
        }
    }

    @Override
    public void setTextColor(IAliActionBar.ActionBarPosition position, int textColor) {
        // textColor is a packed ARGB color value, not a resource ID; passing a color resource ID
        // here would be read as a raw color.
        switch(position){
            case LEFT:
                mTvLeft.setTextColor(textColor);
                break;
            case MIDDLE:
                mTvMiddle.setTextColor(textColor);
                break;
            case RIGHT:
                mTvRight.setTextColor(textColor);
                break;
            default:
                break;
        }
    }

    @Override
    public void setTextSize(IAliActionBar.ActionBarPosition position, float size) {
        // The one-argument TextView.setTextSize reads size as scaled pixels, so 16f gives 16sp;
        // use the unit overload for px or dp.
        switch(position){
            case LEFT:
                mTvLeft.setTextSize(size);
                break;
            case MIDDLE:
                mTvMiddle.setTextSize(size);
                break;
            case RIGHT:
                mTvRight.setTextSize(size);
                break;
            default:
                break;
        }
    }

    @Override
    public void setTextSize(IAliActionBar.ActionBarPosition position, int unit, float size) {
        // unit is a TypedValue.COMPLEX_UNIT_* constant passed straight through to
        // TextView.setTextSize.
        switch(position){
            case LEFT:
                mTvLeft.setTextSize(unit,size);
                break;
            case MIDDLE:
                mTvMiddle.setTextSize(unit, size);
                break;
            case RIGHT:
                mTvRight.setTextSize(unit, size);
                break;
            default:
                break;
        }
    }

    @Override
    public void updateActionBarText(IAliActionBar.ActionBarPosition position, CharSequence text) {
        // Text and image share a slot: showing text hides the image and forces the slot visible,
        // even if setActionBarViewVisibility hid it earlier. Example: updateActionBarImage(LEFT,
        // d) followed by updateActionBarText(LEFT, "Back") leaves only "Back" shown.
        switch(position){
            case LEFT:
                showActionBarLeftText(text);
                break;
            case MIDDLE:
                showActionBarMiddleText(text);
                break;
            case RIGHT:
                showActionBarRightText(text);
                break;
            default:
                break;
        }
    }

    @Override
    public void updateActionBarText(ActionBarPosition position, int stringId) {
    	// getText keeps any styling in the string resource; an unknown ID throws
    	// Resources.NotFoundException before any slot changes.
    	CharSequence text =   mContext.getResources().getText(stringId);
    	
    	switch(position){
        case LEFT:
            showActionBarLeftText(text);
            break;
        case MIDDLE:
            showActionBarMiddleText(text);
            break;
        case RIGHT:
            showActionBarRightText(text);
            break;
        default:
            break;
    }
    }
    
    @Override
	public void updateActionBarImage(ActionBarPosition position,
			Drawable drawable) {
    	// Mirror of updateActionBarText: the image takes the slot's place from the text and makes
    	// the slot visible again.
    	switch(position){
        case LEFT:
            showActionBarLeftImage(drawable);
            break;
        case MIDDLE:
        	showActionBarMiddleImage(drawable);
            break;
        case RIGHT:
        	showActionBarRightImage(drawable);
            break;
        default:
            break;
    }
	}

	@Override
	public void updateActionBarImage(ActionBarPosition position, int drawableId) {
    	// The resource is resolved first, so an unknown ID throws before the slot is touched.
    	Drawable drawable = mContext.getResources().getDrawable(drawableId);
    	switch(position){
        case LEFT:
            showActionBarLeftImage(drawable);
            break;
        case MIDDLE:
        	showActionBarMiddleImage(drawable);
            break;
        case RIGHT:
        	showActionBarRightImage(drawable);
            break;
        default:
            break;
    }
	}

	@Override
    public void setOnClickListener(ActionBarPosition position,
            View.OnClickListener listener) {
        // The listener is set on the whole RelativeLayout, so a tap anywhere in the slot triggers
        // it, whether the slot shows text, an image or an added view; passing null clears it.
        switch(position){
        case LEFT:
            if(mRlLeft != null){
                mRlLeft.setOnClickListener(listener);
            }
            break;
        case MIDDLE:
            if(mRlMiddle != null){
                mRlMiddle.setOnClickListener(listener);
            }
            break;
        case RIGHT:
            if(mRlRight != null){
                mRlRight.setOnClickListener(listener);
            }
            break;
        default:
            break;
        }   
    }


	/******      下面是专门的内部使用方法      ******/

    private void showActionBarLeftText(CharSequence text) {
    	// Each show*Text helper follows the same three steps: set the text, hide the image, then
    	// force the slot visible.
    	mTvLeft.setText(text);
    	mTvLeft.setVisibility(View.VISIBLE);
        mIvLeft.setVisibility(View.INVISIBLE);
        mRlLeft.setVisibility(View.VISIBLE);
	}
    
    private void showActionBarMiddleText(CharSequence text) {
    	mTvMiddle.setText(text);
        mTvMiddle.setVisibility(View.VISIBLE);
        mIvMiddle.setVisibility(View.INVISIBLE);
        mRlMiddle.setVisibility(View.VISIBLE);
	}
    
    private void showActionBarRightText(CharSequence text) {
    	mTvRight.setText(text);
    	mTvRight.setVisibility(View.VISIBLE);
        mIvRight.setVisibility(View.INVISIBLE);
        mRlRight.setVisibility(View.VISIBLE);
    }
    
    private void showActionBarLeftImage(Drawable drawable) {
        // Each show*Image helper hides the text, sets the drawable and forces the slot visible;
        // the old text stays in the hidden TextView.
        mTvLeft.setVisibility(View.INVISIBLE);
        mIvLeft.setImageDrawable(drawable);
        mIvLeft.setVisibility(View.VISIBLE);
        mRlLeft.setVisibility(View.VISIBLE);
    }
    
    private void showActionBarMiddleImage(Drawable drawable) {
        mTvMiddle.setVisibility(View.INVISIBLE);
        mIvMiddle.setImageDrawable(drawable);
        mIvMiddle.setVisibility(View.VISIBLE);
        mRlMiddle.setVisibility(View.VISIBLE);
    }
    
    private void showActionBarRightImage(Drawable drawable) {
        mTvRight.setVisibility(View.INVISIBLE);
        mIvRight.setImageDrawable(drawable);
        mIvRight.setVisibility(View.VISIBLE);
        mRlRight.setVisibility(View.VISIBLE);
    }
    
    
    /**
     * 将自定义的View添加到ActionBar左侧
     */
    private void updateActionBarLeftView( View view ){
        // The built-in text and image are hidden and the view is appended; earlier added views are
        // not removed, so repeated calls stack children in the slot.
        mTvLeft.setVisibility(View.INVISIBLE);
        mIvLeft.setVisibility(View.INVISIBLE);
        mRlLeft.addView(view);
    }

    /**
     * 将自定义的View添加到ActionBar中间
     */
    private void updateActionBarMiddleView( View view ){
        mTvMiddle.setVisibility(View.INVISIBLE);
        mIvMiddle.setVisibility(View.INVISIBLE);
        mRlMiddle.addView(view);
    }

    /**
     * 将自定义的View添加到ActionBar右边
     */
    private void updateActionBarRightView( View view ){
        mTvRight.setVisibility(View.INVISIBLE);
        mIvRight.setVisibility(View.INVISIBLE);
        mRlRight.addView(view);
    }


    /**
     * Same as the one-argument version, except that layoutParams (for example
     * RelativeLayout.LayoutParams with alignment rules) place the view inside the slot.
     */
    private void updateActionBarLeftView( View view, ViewGroup.LayoutParams layoutParams ){
        mTvLeft.setVisibility(View.INVISIBLE);
        mIvLeft.setVisibility(View.INVISIBLE);
        mRlLeft.addView(view, layoutParams);
    }

    private void updateActionBarMiddleView( View view, ViewGroup.LayoutParams layoutParams ){
        mTvMiddle.setVisibility(View.INVISIBLE);
        mIvMiddle.setVisibility(View.INVISIBLE);
        mRlMiddle.addView(view, layoutParams);
    }

    private void updateActionBarRightView( View view, ViewGroup.LayoutParams layoutParams ){
        mTvRight.setVisibility(View.INVISIBLE);
        mIvRight.setVisibility(View.INVISIBLE);
        mRlRight.addView(view, layoutParams);
    }
}
