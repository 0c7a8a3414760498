/*
 * Routes action bar calls that pass the bar as a plain Object onto an ActionBarHelper and its
 * left, left2, center, right and right2 slots. Every method first narrows the Object through
 * toActionBar and does nothing when it is not an ActionBarHelper, so callers need no type checks
 * of their own. The icon setters choose between an icon font and an image: a non-empty font string
 * wins, and otherwise the image argument is shown. Click listeners are either passed straight
 * through or wrapped so that a null listener is skipped at click time. processActionBarStyle is
 * the only writer of the fragment field, which setIconImageFunction later reads.
 */
package com.taobao.ju.android.impl;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.widget.ImageView;

import com.taobao.ju.android.common.actionbar.ActionBarHelper;
import com.taobao.ju.android.injectproviders.IActionBarProvider;
import com.taobao.ju.android.injectproviders.OnActionBarBackgroundChangedListener;
import com.taobao.ju.android.sdk.util.StringUtils;
import com.taobao.phenix.intf.Phenix;
import com.taobao.tao.purchase.inject.Implementation;

@Implementation
public class ActionBarProviderImpl implements IActionBarProvider {
    /**
     * Parent fragment from the last processActionBarStyle call that got past its null checks, and
     * null until then. setIconImageFunction reaches the Activity through it, so that call must
     * come first.
     */
    private Fragment fragment;
    /**
     * The listener goes to the helper as is, without a null-skipping wrapper, so a null listener
     * reaches ActionBarHelper unchanged.
     */
    @Override
    public void setActionBarLongClickListener(Activity context,Object actionBarHelper,
            final OnLongClickListener onLongClickListener) {
        ActionBarHelper actionBar = toActionBar(actionBarHelper);
        if (actionBar != null) {
            actionBar.setActionbarLongClickListener(onLongClickListener);
        }
    }

    /**
     * Picks the right-slot content by the font argument. With iconFont "abc" the glyph is shown
     * with the listener. With iconFont null or "" the slot shows imageResourceId instead, and that
     * id is passed on without a check, so 0 goes through as 0.
     */
    @Override
    public void setRightIcon(Activity context,Object actionBarHelper,CharSequence iconFont,int imageResourceId, OnClickListener onRightClickListener) {
        ActionBarHelper actionBar = toActionBar(actionBarHelper);
        if (actionBar !=null) {
            if (!TextUtils.isEmpty(iconFont)) {
                actionBar.getRight().showIconFont(iconFont, onRightClickListener);
            } else {
                actionBar.getRight().showImageResource(imageResourceId, onRightClickListener);
            }
        }
    }

    /**
     * Same font-or-image choice as the listener form, but it calls the showIconFont and
     * showImageResource overloads that take no click handler.
     */
    @Override
    public void setRightIcon(Activity context,
            Object actionBarHelper,
            CharSequence iconFont,
            int imageResourceId) {
        ActionBarHelper actionBar = toActionBar(actionBarHelper);
        if (actionBar !=null) {
            if (!TextUtils.isEmpty(iconFont)) {
                actionBar.getRight().showIconFont(iconFont);
            } else {
                actionBar.getRight().showImageResource(imageResourceId);
            }
        }
    }

    /**
     * Left-slot counterpart of the font-or-image choice: a non-empty iconFont shows the glyph,
     * otherwise imageResourceId is shown.
     */
    @Override
    public void setLeftIcon(Activity context,
            Object actionBarHelper,
            CharSequence iconFont,
            int imageResourceId) {
        ActionBarHelper actionBar = toActionBar(actionBarHelper);
        if (actionBar !=null) {
            if (!TextUtils.isEmpty(iconFont)) {
                actionBar.getLeft().showIconFont(iconFont);
            } else {
                actionBar.getLeft().showImageResource(imageResourceId);
            }
        }
    }

    /**
     * Drawable form of the right icon. When iconFontResId is null or empty, the Drawable is handed
     * to showImageDrawable without a null check.
     */
    @Override
    public void setRightIcon(Activity context,Object actionBarHelper,CharSequence iconFontResId,
                             Drawable iconFontResource,
            OnClickListener onRightClickListener) {
        ActionBarHelper actionBar = toActionBar(actionBarHelper);
        if (actionBar !=null) {
            if (!TextUtils.isEmpty(iconFontResId)) {
                actionBar.getRight().showIconFont(iconFontResId, onRightClickListener);
            } else {
                actionBar.getRight().showImageDrawable(iconFontResource, onRightClickListener);
            }
        }
    }

    /**
     * Loads imageUrl into the right slot. The listener is wrapped, so a null one turns the click
     * into a no-op instead of a call on null.
     */
    @Override
    public void setRightIcon(Activity context, Object actionBarHelper,CharSequence iconFontResId,
            String imageUrl, final OnClickListener clickListener) {
        ActionBarHelper actionBar = toActionBar(actionBarHelper);
        if (actionBar !=null) {
            actionBar.getRight().showImageUrl(imageUrl, new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null) {
                        clickListener.onClick(view);
                    }
                }
            });
        }
    }

    /**
     * instanceof is false for null, so both a null handle and a helper of another type yield null.
     * Each caller's null check then turns the whole call into a no-op.
     */
    private ActionBarHelper toActionBar(Object actionBarHelper) {
        return actionBarHelper instanceof ActionBarHelper ? ((ActionBarHelper)actionBarHelper) : null;
    }

    /**
     * The wrapper lets a null listener produce a back button that does nothing when clicked.
     * Unlike bindWebViewBack, this path never finishes the Activity itself.
     */
    @Override
    public void showBack(Activity context, Object actionBarHelper, final OnClickListener listener) {
        ActionBarHelper actionBar = toActionBar(actionBarHelper);
        if (actionBar !=null) {
            actionBar.getLeft().showBack(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener != null){
                        listener.onClick(view);
                    }
                }
            });
        }
    }

    @Override
    public void hideLeft(Activity context, Object actionBarHelper) {
        ActionBarHelper actionBar = toActionBar(actionBarHelper);
        if (actionBar !=null) {
            actionBar.getLeft().hide();
        }
    }

    /**
     * The title goes straight to the center slot as text.
     */
    @Override
    public void setTitle(Activity context, Object actionBarHelper, CharSequence title) {
        ActionBarHelper actionBar = toActionBar(actionBarHelper);
        if (actionBar !=null) {
            actionBar.getCenter().showText(title);
        }
    }

    @Override
    public void setLogo(Activity context, Object actionBarHelper, Drawable logoResource) {
    }

    @Override
    public void setBackground(Activity context, Object actionBarHelper, Drawable bgResource) {
        ActionBarHelper actionBar = toActionBar(actionBarHelper);
        if (actionBar !=null) {
            actionBar.setBackgroundDrawable(bgResource);
        }
    }

    /**
     * Acts only when a drawable is given. It clears the center image and makes the title
     * INVISIBLE, which keeps its space unlike GONE, so that only the background shows. It then
     * hides the bottom divider through the chained setter that setBackgroundDrawable returns.
     */
    @Override
    public void setBackgroundForH5(Activity context, Object actionBarHelper, Drawable bgResource) {
        ActionBarHelper actionBar = toActionBar(actionBarHelper);
        if (actionBar !=null && bgResource != null) {
            actionBar.getCenter().setImageDrawable(null);
            actionBar.getCenter().setTextVisibility(View.INVISIBLE);
            actionBar.setBackgroundDrawable(bgResource).setBottomDividerVisible(View.GONE);
        }
    }

    /**
     * The center slot shows the given view in place of the title text.
     */
    @Override
    public void setCustomView(Activity context, Object actionBarHelper, View view) {
        ActionBarHelper actionBar = toActionBar(actionBarHelper);
        if (actionBar !=null) {
            actionBar.getCenter().showCustomView(view);
        }
    }

    @Override
    public void processLifeStyle(Activity context, Object actionBarHelper, Fragment fragment, String token, OnClickListener onClickListener) {
    }

    @Override
    public void reset(Activity context, Object actionBarHelper){
    }

    /**
     * The close control lands in a different slot depending on shadowIconDrawable. When it is
     * null, the title becomes text in left2. Otherwise the drawable goes to right2 and the title
     * is not shown. Both branches wrap the listener to skip null.
     */
    @Override
    public void showClose(Activity context, Object actionBarHelper, String title, Drawable shadowIconDrawable, final OnClickListener listener) {
        ActionBarHelper actionBar = toActionBar(actionBarHelper);
        if (actionBar !=null) {
            if (null == shadowIconDrawable) {
                actionBar.getLeft2().showText(title, new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onClick(view);
                        }
                    }
                });
            } else {
                actionBar.getRight2().showImageDrawable(shadowIconDrawable,new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(listener != null){
                            listener.onClick(view);
                        }
                    }
                });
            }
        }
    }

    /**
     * Delegates to the full form with no background listener.
     */
    @Override
    public void processActionBarStyle(Activity context, Object actionBarHelper, ActionBarStyle actionBarStyle, Fragment parent) {
        processActionBarStyle(context, actionBarHelper, actionBarStyle, parent, null);
    }

    @Override
    public void processActionBarStyle(Activity context, Object actionBarHelper, ActionBarStyle actionBarStyle, Fragment parent, OnActionBarBackgroundChangedListener onActionBarBackgroundChangedListener) {
        // Both early returns come before the fragment is stored, so a rejected call leaves any
        // earlier fragment in place.
        if(parent == null){
            return;
        }
        ActionBarHelper actionBar = toActionBar(actionBarHelper);
        if(actionBar == null){
            return;
        }
        fragment = parent;
        // Only the WebView and LuaView styles change the bar here: each replaces the left slot
        // with a back button that finishes the Activity.
        if (actionBarStyle == ActionBarStyle.Today) {
        } else if (actionBarStyle == ActionBarStyle.WebView) {
            bindWebViewBack(context, actionBarHelper, onActionBarBackgroundChangedListener);
        } else if (actionBarStyle == ActionBarStyle.LuaView) {
            bindLuaViewBack(context, actionBarHelper, onActionBarBackgroundChangedListener);
        } else if (actionBarStyle == ActionBarStyle.MyProfile) {
        }
    }

    @Override
    public void setActionBarBackground(Activity context, Object actionBarHelper, OnActionBarBackgroundChangedListener listener){
    }

    /**
     * The Activity is copied into a final local so the anonymous listener can capture it. If the
     * context is null, the back button is still shown but does nothing on click.
     */
    private void bindWebViewBack(Activity context, Object actionBarHelper, OnActionBarBackgroundChangedListener listener) {
        final Activity activity = context;
        ActionBarHelper actionBar = toActionBar(actionBarHelper);
        if (actionBar !=null) {
            actionBar.getLeft().showBack(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (activity != null) {
                        activity.finish();
                    }
                }
            });
        }
    }

    /**
     * Same back behavior as bindWebViewBack, applied for the LuaView style.
     */
    private void bindLuaViewBack(Activity context, Object actionBarHelper, OnActionBarBackgroundChangedListener listener) {
        final Activity activity = context;
        ActionBarHelper actionBar = toActionBar(actionBarHelper);
        if (actionBar !=null) {
            actionBar.getLeft().showBack(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (activity != null) {
                        activity.finish();
                    }
                }
            });
        }
    }

    /**
     * Loads an icon into imageView by name. A string that StringUtils.isUrl accepts is fetched
     * through Phenix, bound to the stored fragment's Activity. Any other string is looked up as a
     * drawable resource name in the app's own package. Both paths read fragment, so
     * processActionBarStyle must have stored one first.
     */
    public void setIconImageFunction(ImageView imageView, String iconName) {
        if(StringUtils.isUrl(iconName)) {
            Phenix.instance().with(fragment.getActivity()).load(iconName).into(imageView);
        } else {
            // Any exception from the lookup or from setting the image is caught and dropped, so
            // the icon is simply not set.
            try {
                imageView.setImageResource(fragment.getActivity().getResources().getIdentifier(iconName, "drawable", fragment.getActivity().getPackageName()));
            } catch (Exception e) {
            }
        }
    }

    /**
     * Sets the right slot's image resource directly, with no click listener and no font choice.
     */
    @Override
    public void setProfileResId(Activity context, Object actionBarHelper, int resId) {
        ActionBarHelper actionBar = toActionBar(actionBarHelper);
        if(actionBar != null) {
            actionBar.getRight().setImageResource(resId);
        }
    }

    @Override
    public void setRightText(Activity context,Object actionBarHelper,CharSequence rightStr, CharSequence rightFontName, float size,
                             int resId, final OnClickListener onClickListener) {
        ActionBarHelper actionBar = toActionBar(actionBarHelper);
        if (actionBar !=null) {
            // Only a null rightFontName selects the text path. Any non-null value, even an empty
            // one, shows the icon font, and then rightStr, size and resId are not applied.
            if (rightFontName == null) {
                // Size applies only when positive, color when not zero. Otherwise the slot keeps
                // its current setting.
                if(size > 0) {
                    actionBar.getRight().setTextSize(size);
                }
                if (resId != 0) {
                    actionBar.getRight().setTextColor(resId);
                }
                actionBar.getRight().showText(rightStr, new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(onClickListener != null) {
                            onClickListener.onClick(view);
                        }
                    }
                });
            } else {
                actionBar.getRight().showIconFont(rightFontName,new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(onClickListener != null) {
                            onClickListener.onClick(view);
                        }
                    }
                });
            }
        }
    }

    /**
     * right2 counterpart of the font-or-image choice, with the listener passed unwrapped.
     */
    @Override
    public void setRight2Icon(Activity context,Object actionBarHelper,CharSequence iconFont,int imageResourceId,
            OnClickListener onRightClickListener) {
        ActionBarHelper actionBar = toActionBar(actionBarHelper);
        if (actionBar !=null) {
            if (!TextUtils.isEmpty(iconFont)) {
                actionBar.getRight2().showIconFont(iconFont,onRightClickListener);
            } else {
                actionBar.getRight2().showImageResource(imageResourceId,onRightClickListener);
            }
        }
    }

    /**
     * Drawable form for right2: with an empty or null font string, the Drawable is shown with the
     * listener.
     */
    @Override
    public void setRight2Icon(Activity context,Object actionBarHelper,CharSequence iconFontResId,Drawable iconFontResource,
            OnClickListener onRightClickListener) {
        ActionBarHelper actionBar = toActionBar(actionBarHelper);
        if (actionBar !=null) {
            if (!TextUtils.isEmpty(iconFontResId)) {
                actionBar.getRight2().showIconFont(iconFontResId,onRightClickListener);
            } else {
                actionBar.getRight2().showImageDrawable(iconFontResource,onRightClickListener);
            }
        }
    }

    /**
     * Listener-less right2 form of the font-or-image choice.
     */
    @Override
    public void setRight2Icon(Activity context,Object actionBarHelper,CharSequence iconFont,int imageResourceId) {
        ActionBarHelper actionBar = toActionBar(actionBarHelper);
        if (actionBar !=null) {
            if (!TextUtils.isEmpty(iconFont)) {
                actionBar.getRight2().showIconFont(iconFont);
            } else {
                actionBar.getRight2().showImageResource(imageResourceId);
            }
        }
    }

    /**
     * Loads imageUrl into right2, wrapping the listener so that a null one makes the click a
     * no-op.
     */
    @Override
    public void setRight2Icon(Activity context,Object actionBarHelper, CharSequence iconFontResId,String imageUrl, final OnClickListener clickListener) {
        ActionBarHelper actionBar = toActionBar(actionBarHelper);
        if (actionBar !=null) {
            actionBar.getRight2().showImageUrl(imageUrl, new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null) {
                        clickListener.onClick(view);
                    }
                }
            });
        }
    }

    @Override
    public void setRight2Text(Activity context,Object actionBarHelper,CharSequence rightStr, CharSequence rightFontName,
            float size,int resId, final OnClickListener onClickListener) {
        ActionBarHelper actionBar = toActionBar(actionBarHelper);
        if (actionBar !=null) {
            // Same rules as setRightText, but on right2. A size of 0 or -1 keeps the current size,
            // a resId of 0 keeps the current color, and a non-null font name skips all three.
            if (rightFontName == null) {
                if(size > 0) {
                    actionBar.getRight2().setTextSize(size);
                }
                if (resId != 0) {
                    actionBar.getRight2().setTextColor(resId);
                }
                actionBar.getRight2().showText(rightStr, new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(onClickListener != null) {
                            onClickListener.onClick(view);
                        }
                    }
                });
            } else {
                actionBar.getRight2().showIconFont(rightFontName,new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(onClickListener != null) {
                            onClickListener.onClick(view);
                        }
                    }
                });
            }
        }
    }


}
