/*
 * Adapts a shared action-bar interface to JuActionBar. Every call receives the action bar as a
 * plain Object and resolves it through getJuActionBar; anything that is not a JuActionBar turns
 * the call into a no-op. Icon setters choose between an icon-font glyph and an image for one of
 * the left, left2, center, right or right2 slots. The style entry points store the supplied
 * fragment in mFragment and install a back button that finishes the activity. setIconImageFunction
 * later reads that fragment, so it depends on a successful processActionBarStyle call having run
 * first.
 */
package com.taobao.ju.android.impl;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.taobao.ju.android.common.actionbar.JuActionBar;
import com.taobao.ju.android.injectproviders.IActionBarProvider;
import com.taobao.ju.android.injectproviders.OnActionBarBackgroundChangedListener;
import com.taobao.ju.android.sdk.utils.StringUtil;
import com.taobao.phenix.intf.Phenix;
import com.taobao.tao.purchase.inject.Implementation;

@Implementation
public class JuActionBarProviderImpl implements IActionBarProvider {

    /**
     * Set only after processActionBarStyle has passed both its null checks, and read by
     * setIconImageFunction to obtain an Activity. It stays null until then.
     */
    private Fragment mFragment;

    /**
     * Replaces the long-click handler on the whole bar, not on a single slot.
     */
    @Override
    public void setActionBarLongClickListener(Activity activity,Object actionbarObj,final View.OnLongClickListener longClickListener) {
        JuActionBar actionBar = getJuActionBar(actionbarObj);
        if (actionBar != null) {
            actionBar.setActionbarLongClickListener(longClickListener);
        }
    }

    @Override
    public void setRightIcon(Activity activity,Object actionbarObj,CharSequence iconFont, int resId, final View.OnClickListener onClickListener) {
        JuActionBar actionBar = getJuActionBar(actionbarObj);
        if (actionBar != null) {
            if(!TextUtils.isEmpty(iconFont)){
                actionBar.getRight().showIconFont(iconFont,onClickListener);
            }else{
                actionBar.getRight().showImageResource(resId, onClickListener);
            }
        }
    }

    /**
     * Same choice as the overload above but attaches no click listener. The left-slot and right2
     * overloads follow the same rule.
     */
    @Override
    public void setRightIcon(Activity activity,Object actionbarObj,CharSequence iconFont, int resId) {
        JuActionBar actionBar = getJuActionBar(actionbarObj);
        if (actionBar != null) {
            if(!TextUtils.isEmpty(iconFont)){
                actionBar.getRight().showIconFont(iconFont);
            }else{
                actionBar.getRight().showImageResource(resId);
            }
        }
    }

    @Override
    public void setLeftIcon(Activity activity,Object actionbarObj,CharSequence iconFont, int resId) {
        JuActionBar actionBar = getJuActionBar(actionbarObj);
        if (actionBar != null) {
            if(!TextUtils.isEmpty(iconFont)){
                actionBar.getLeft().showIconFont(iconFont);
            }else{
                actionBar.getLeft().showImageResource(resId);
            }
        }
    }

    /**
     * Drawable variant: a non-empty iconFont still takes priority, and the drawable is used only
     * otherwise.
     */
    @Override
    public void setRightIcon(Activity activity,Object actionbarObj,CharSequence iconFont, Drawable drawable, final View.OnClickListener onClickListener) {
        JuActionBar actionBar = getJuActionBar(actionbarObj);
        if (actionBar != null) {
            if(!TextUtils.isEmpty(iconFont)){
                actionBar.getRight().showIconFont(iconFont, onClickListener);
            }else{
                actionBar.getRight().showImageDrawable(drawable, onClickListener);
            }
        }
    }

    /**
     * iconFont is not consulted here; the right slot always shows the image at url. The listener
     * is wrapped so that a null listener is tolerated when the slot is clicked.
     */
    @Override
    public void setRightIcon(Activity activity,Object juActionbar,CharSequence iconFont,String url,final View.OnClickListener onClickListener) {
        JuActionBar actionBar = getJuActionBar(juActionbar);
        if (actionBar != null) {
            actionBar.getRight().showImageUrl(url, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onClickListener != null){
                        onClickListener.onClick(v);
                    }
                }
            });

        }
    }


    /**
     * Also returns null for a null argument, because instanceof is false for null. Every caller
     * checks the result and silently skips its work in that case.
     */
    private JuActionBar getJuActionBar(Object juActionbar) {
        if (juActionbar instanceof JuActionBar) {
            return (JuActionBar) juActionbar;
        } else {
            return null;
        }
    }

    /**
     * 展示后退按钮action和点击事件
     */
    @Override
    public void showBack(Activity activity,Object juActionbar, final View.OnClickListener onClickListener) {
        // The wrapper lets a caller pass a null listener without showBack receiving null. A click
        // then does nothing rather than throwing.
        JuActionBar actionBar = getJuActionBar(juActionbar);
        if (actionBar != null) {
            actionBar.getLeft().showBack(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onClickListener != null){
                        onClickListener.onClick(v);
                    }
                }
            });
        }
    }

    /**
     * Hides the whole left slot, including any back button shown by showBack or
     * processActionBarStyle.
     */
    public void hideLeft(Activity activity,Object juActionbar){
        JuActionBar actionBar = getJuActionBar(juActionbar);
        if(actionBar != null){
            actionBar.getLeft().hide();
        }
    }

    /**
     * 设置actionbar上的title文字
     *
     * @param title
     */
    @Override
    public void setTitle(Activity activity,Object actionbar, CharSequence title) {
        JuActionBar juActionBar = getJuActionBar(actionbar);
        if (juActionBar != null) {
            // Replaces whatever the center slot was showing with the text.
            juActionBar.getCenter().showText(title);
        }
    }

    @Override
    public void setLogo(Activity activity,Object actionbar, Drawable logoDrawable) {

    }

    /**
     * 设置ActionBar上显示的背景图
     *
     * @param draw background drawable.
     */
    @Override
    public void setBackground(Activity activity,Object actionbar, Drawable draw) {
        // Unlike setBackgroundForH5, this leaves the center content and the bottom divider
        // untouched.
        final JuActionBar juActionBar = getJuActionBar(actionbar);
        if (juActionBar != null) {
            juActionBar.setBackgroundDrawable(draw);
        }
    }

    /**
     * 设置绘分会场的ActionBar，隐藏logo,只显示背景图
     *
     * @param draw background drawable
     */
    @Override
    public void setBackgroundForH5(Activity activity,Object actionbar, Drawable draw) {
        final JuActionBar juActionBar = getJuActionBar(actionbar);
        if (juActionBar != null) {
            // A null drawable makes the whole call a no-op, so the title and logo stay visible.
            if (draw != null) {
                juActionBar.getCenter().setImageDrawable(null);
                // INVISIBLE rather than GONE, so the title keeps its layout space while hidden.
                juActionBar.getCenter().setTextVisibility(View.INVISIBLE);
                // setBackgroundDrawable returns an object that allows chaining, so the divider is
                // removed in the same statement.
                juActionBar.setBackgroundDrawable(draw).setBottomDividerVisible(View.GONE);
            }
        }
    }

    /**
     * 添加ActionBar上显示的CustomView视图
     *
     * @param customView custom view.
     */
    @Override
    public void setCustomView(Activity activity,Object actionbar, View customView) {
        final JuActionBar juActionBar = getJuActionBar(actionbar);
        if (juActionBar != null) {
            // Takes the center slot away from the text or logo.
            juActionBar.getCenter().showCustomView(customView);
        }
    }

    @Override
    public void processLifeStyle(Activity activity,Object actionBar, Fragment fragment, String title, View.OnClickListener clickListener) {
    }

    @Override
    public void reset(Activity activity,Object actionBarObject) {

    }

    @Override
    public void showClose(Activity activity,Object juActionbar, final String closeLabel, Drawable drawable,
                          final View.OnClickListener onClickListener) {
        JuActionBar actionBar = getJuActionBar(juActionbar);
        if (actionBar != null) {
            // The presence of a drawable decides both the slot and the form of the close button.
            // Without one, closeLabel appears as text on left2; with one, the image goes on right2
            // and closeLabel is not used.
            if(drawable == null){

                //设置left2的关闭按钮
                actionBar.getLeft2().showText(closeLabel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(onClickListener != null){
                            onClickListener.onClick(v);
                        }
                    }
                });
            }else{
                //设置right2的关闭按钮
                actionBar.getRight2().showImageDrawable(drawable, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(onClickListener != null){
                            onClickListener.onClick(v);
                        }
                    }
                });
            }

        }
    }

    @Override
    public void processActionBarStyle(Activity activity,Object actionBarObject, ActionBarStyle style, Fragment fragment) {
        // Delegates with a null background-change listener.
        processActionBarStyle(activity,actionBarObject,style,fragment,null);
    }

    @Override
    public void processActionBarStyle(Activity activity,Object actionBarObject, ActionBarStyle style, Fragment fragment, OnActionBarBackgroundChangedListener listener) {
        // Both guards return before mFragment is assigned. A rejected call therefore leaves any
        // previously stored fragment in place.
        if(fragment == null){
            return;
        }

        JuActionBar juActionBar = getJuActionBar(actionBarObject);
        if(juActionBar == null){
            return;
        }

        mFragment = fragment;

        // Styles other than WebView and LuaView still record the fragment but change nothing on
        // the bar.
        if(style == ActionBarStyle.WebView){
            processWebViewActionBarStyle(activity,actionBarObject,listener);
        }else if(style == ActionBarStyle.LuaView){
            processLuaViewActionBarStyle(activity,actionBarObject,listener);
        }
    }

    @Override
    public void setActionBarBackground(Activity activity,Object obj, OnActionBarBackgroundChangedListener onActionBarBackgroundChangedListener) {
    }

    /**
     * 添加分会场界面上的返回按钮
     * @param actionBarObject
     * @param listener
     */
    private void processWebViewActionBarStyle(final Activity activity,Object actionBarObject, final OnActionBarBackgroundChangedListener listener) {
        // Resolves the bar again from the raw object; the caller has already checked it. The back
        // button finishes the activity, and the listener parameter is not consulted.
        JuActionBar actionBar = getJuActionBar(actionBarObject);
        if(actionBar == null){
            return;
        }
        actionBar.getLeft().showBack(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(activity != null){
                    activity.finish();
                }
            }
        });
    }

    /**
     * Currently behaves exactly like the WebView style: a back button that finishes the activity.
     */
    private void processLuaViewActionBarStyle(final Activity activity,Object actionBarObject, final OnActionBarBackgroundChangedListener listener) {
        JuActionBar juActionBar = getJuActionBar(actionBarObject);
        if (juActionBar == null) {
            return;
        }
        juActionBar.getLeft().showBack(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(activity != null){
                    activity.finish();
                }

            }
        });
    }

    /**
     * Needs mFragment from an earlier processActionBarStyle call. StringUtil.isUrl picks the path:
     * URLs load asynchronously through Phenix, and anything else is treated as the name of a
     * drawable in the app's package.
     */
    public void setIconImageFunction(ImageView bgImageView, String url) {
        boolean isUrl = StringUtil.isUrl(url);
        if (isUrl) {//网络图片
            Phenix.instance().with(mFragment.getActivity()).load(url).into(bgImageView);
        } else { //图片资源名称
            try {
                // getIdentifier returns 0 when no drawable has that name, for example "bg_top"
                // when no such resource exists. Any exception in this lookup leaves the view
                // unchanged.
                int identifier = mFragment.getActivity().getResources().getIdentifier(url, "drawable", mFragment.getActivity().getPackageName());
                bgImageView.setImageResource(identifier);
            } catch (Exception e) {
            }
        }
    }

    /**
     * 设置我的中右上角的按钮
     * @param resId
     */
    @Override
    public void setProfileResId(Activity activity,Object juActionbar, int resId) {
        JuActionBar actionBar = getJuActionBar(juActionbar);
        if(actionBar != null){
            // Only swaps the image; any click listener previously attached to the right slot is
            // left as is.
            actionBar.getRight().setImageResource(resId);
        }
    }

    @Override
    public void setRightText(Activity activity,Object juActionbar, CharSequence text,CharSequence iconFont,float textSize,int textColor,final View.OnClickListener onClickListener) {
        JuActionBar actionBar = getJuActionBar(juActionbar);
        if(actionBar != null){
            // This is a null check, not TextUtils.isEmpty. An empty-string iconFont therefore
            // takes the icon-font branch, and text, size and colour are ignored there.
            if(iconFont == null){
                // A non-positive size or a zero colour is skipped, which keeps the slot's current
                // settings.
                if(textSize > 0){
                    actionBar.getRight().setTextSize(textSize);
                }
                if(textColor != 0){
                    actionBar.getRight().setTextColor(textColor);
                }
                // The wrappers are built with this provider and the caller's listener, and they
                // are passed to the slot in its place.
                actionBar.getRight().showText(text, new ClickListenerWrapper(this, onClickListener));
            }else{
                actionBar.getRight().showIconFont(iconFont, new ClickListenerWrapper2(this, onClickListener));
            }
        }

    }

    @Override
    public void setRight2Icon(Activity activity, Object juActionbar, CharSequence iconFont, int resId, final View.OnClickListener onClickListener) {
        // Right2 counterparts of the setRightIcon overloads, with the same priority of a non-empty
        // icon font over the image.
        JuActionBar actionBar = getJuActionBar(juActionbar);
        if (actionBar != null) {
            if(!TextUtils.isEmpty(iconFont)){
                actionBar.getRight2().showIconFont(iconFont,onClickListener);
            }else{
                actionBar.getRight2().showImageResource(resId, onClickListener);
            }
        }
    }

    @Override
    public void setRight2Icon(Activity activity, Object juActionbar,CharSequence iconFont,  Drawable drawable, final View.OnClickListener onClickListener) {
        JuActionBar actionBar = getJuActionBar(juActionbar);
        if (actionBar != null) {
            if(!TextUtils.isEmpty(iconFont)){
                actionBar.getRight2().showIconFont(iconFont, onClickListener);
            }else{
                actionBar.getRight2().showImageDrawable(drawable, onClickListener);
            }
        }
    }

    @Override
    public void setRight2Icon(Activity activity, Object juActionbar,CharSequence iconFont, int drawable) {
        JuActionBar actionBar = getJuActionBar(juActionbar);
        if (actionBar != null) {
            if(!TextUtils.isEmpty(iconFont)){
                actionBar.getRight2().showIconFont(iconFont);
            }else{
                actionBar.getRight2().showImageResource(drawable);
            }
        }
    }

    @Override
    public void setRight2Icon(Activity activity, Object juActionbar,CharSequence iconFont,  String url, final View.OnClickListener onClickListener) {
        JuActionBar actionBar = getJuActionBar(juActionbar);
        if (actionBar != null) {
            // As with the right-slot URL overload, iconFont is ignored and the URL image is always
            // shown.
            actionBar.getRight2().showImageUrl(url, new ClickListenerWrapper3(this, onClickListener));

        }
    }

    /**
     * Mirrors setRightText but targets the right2 slot, with the same null-iconFont and
     * skipped-value rules.
     */
    @Override
    public void setRight2Text(Activity activity, Object juActionbar, CharSequence text,CharSequence iconFont,float textSize,int textColor,final View.OnClickListener onClickListener) {
        JuActionBar actionBar = getJuActionBar(juActionbar);
        if(actionBar != null){
            if(iconFont == null){
                if(textSize > 0){
                    actionBar.getRight2().setTextSize(textSize);
                }
                if(textColor != 0){
                    actionBar.getRight2().setTextColor(textColor);
                }
                // Null-tolerant wrappers, as in showBack, so a null onClickListener makes the
                // click a no-op.
                actionBar.getRight2().showText(text, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(onClickListener != null){
                            onClickListener.onClick(v);
                        }
                    }
                });
            }else{
                actionBar.getRight2().showIconFont(iconFont, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(onClickListener != null){
                            onClickListener.onClick(v);
                        }
                    }
                });
            }
        }
    }
}
