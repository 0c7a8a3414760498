/*
 * Lets Lua pages drive the hosting screen's navigation and action bar. Every call resolves the
 * activity, the fragment's action bar config and the IActionBarProvider through the bridge at the
 * moment of use. When any of these is missing, the call does nothing or returns null or 0. navBack
 * either finishes the current page or navigates up to an earlier one found through LuaPageQueue.
 * The nav setters delegate to the deprecated luaSet methods, which accept Lua view userdata,
 * styled strings, plain text or null. Image sources are copied into a bitmap sized from their
 * layout params and passed to the provider, and the Lua image view is then removed from its
 * parent.
 */
package com.taobao.ju.android.luaview.bridge.nav;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NavUtils;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.JuFragment;
import com.taobao.ju.android.common.actionbar.ActionBarConfig;
import com.taobao.ju.android.injectproviders.IActionBarProvider;
import com.taobao.ju.android.luaview.bridge.JuLuaJitViewBridge;
import com.taobao.ju.android.luaview.bridge.LuaPageQueue;
import com.taobao.luaview.jit.lib.ud.UDBaseView;
import com.taobao.luaview.jit.lib.ud.UDImage;
import com.taobao.luaview.jit.lib.ud.UDLabel;
import com.taobao.luaview.jit.lib.ud.UDStyledString;
import com.taobao.luaview.jit.lib.view.LVImage;
import com.taobao.luaview.jit.lib.view.interfaces.ILVView;
import com.taobao.luaview.util.LuaViewUtil;
import com.taobao.tao.purchase.inject.InjectedProvider;

public class JuLuaJitNavigation {
    /**
     * Source of the activity and fragment for every lookup. It may be null, and each getter checks
     * for that.
     */
    private JuLuaJitViewBridge mBridge;

    public JuLuaJitNavigation(JuLuaJitViewBridge bridge) {
        mBridge = bridge;
    }

    public Activity getActivity() {
        // Resolved on every call, so callbacks created earlier see the activity current at the
        // time they run.
        return mBridge != null ? mBridge.getActivity() : null;
    }

    public ActionBarConfig getJuActionBar() {
        JuFragment fragment = mBridge != null ? mBridge.getJuFragment() : null;
        return fragment != null ? fragment.getJuActionBar() : null;
    }

    /**
     * @return actionbar provider
     */
    public IActionBarProvider getActionBarProvider() {
        Activity activity = getActivity();
        // Only a JuActivity supplies an action bar provider; any other host makes every action bar
        // method below a no-op.
        InjectedProvider<? extends IActionBarProvider> mInjectedActionbarProvider = activity instanceof JuActivity ? ((JuActivity) activity).getActionBarProvider() : null;
        return mInjectedActionbarProvider != null ? mInjectedActionbarProvider.get() : null;
    }

    /**
     * back to some page
     *
     * @param url target page
     * @return true if success
     */
    public boolean navBack(String url) {
        // An empty or null url means go back one level: the current activity is finished and its
        // entry is removed from the end of LuaPageQueue so the queue stays in step with the stack.
        if (TextUtils.isEmpty(url)) {
            Activity activity = getActivity();//find the first stack to back
            if (activity != null) {
                activity.finish();
                LuaPageQueue.pollLast(activity.getIntent());
                return true;
            }
        } else {
            // LuaPageQueue may know an earlier page's intent for this url; if it does not, a new
            // intent carrying only the url as data is navigated to instead.
            Intent intent = LuaPageQueue.getNavBackIntent(url); //find target stack to back by url
            if (intent == null) {
                intent = new Intent();
                try {
                    intent.setData(Uri.parse(url));
                } catch (Exception e) {
                    // A parse failure leaves the intent without data, and navigation is still
                    // attempted.
                    e.printStackTrace();
                }
            }
            Activity activity = getActivity();
            // The comparison is by reference, so it only matches when the queue returned the
            // current activity's own intent object; in that case nothing happens and the method
            // returns false.
            if (activity != null && activity.getIntent() != intent) {
                NavUtils.navigateUpTo(activity, intent);
                return true;
            }
        }
        // False is also returned when there is no activity, in either branch.
        return false;
    }

    /**
     * navigationBar left
     */
    public void navLeft(Object left) {
        // Expects a Boolean; see luaShowActionBarLeft.
        luaShowActionBarLeft(left);
    }

    /**
     * navigationBar right
     *
     */
    public void navRight(Object right) {
        // Accepts a label, an image, either wrapped as a view, or plain text; see
        // luaSetActionBarRight.
        luaSetActionBarRight(right);
    }

    /**
     *
     * navigationBar title
     */

    public void navTitle(Object title) {
        // Accepts a view, a styled string, plain text, or null to clear.
        luaSetActionBarTitle(title);
    }

    /**
     *
     * navigationBar logo
     */

    public void navLogo(Object logo) {
        // Accepts an image, or null to clear.
        luaSetActionBarLogo(logo);
    }

    /**
     * hide the navigationBar
     */
    public void navHideActionBar(boolean isHide) {
        Activity activity = getActivity();
        // Hosts that are not a JuActivity are ignored, so the call has no effect there.
        if (activity != null && activity instanceof JuActivity) {
            if (isHide) {
                ((JuActivity) activity).hideActionBar();
            } else {
                ((JuActivity) activity).showActionBar();
            }
        }
    }

    public int navActionBarHeight() {
        Activity activity = getActivity();
        // Returns 0 both when there is no activity and when the host is not a JuActivity.
        return activity != null && activity instanceof JuActivity ? ((JuActivity) activity).getActionBarHeight() : 0;
    }

    /**
     * navigationBar background
     */
    public void navBackground(final Object source) {
        IActionBarProvider actionBarProvider = getActionBarProvider();
        if (actionBarProvider != null) {
            UDBaseView userData = null;
            if (source instanceof UDBaseView) {
                userData = (UDBaseView) source;
            } else if (source instanceof ILVView) {
                // A Lua view object is unwrapped to its userdata, so both forms are handled the
                // same way below.
                userData = ((ILVView) source).getUserdata();
            }
            // Only image sources are used; any other source type, including null, leaves the
            // background unchanged.
            if (userData instanceof UDImage) {
                LVImage image = (LVImage) userData.getView();
                if (image != null) {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) image.getLayoutParams();
                    Bitmap bitmap = null;
                    //convert to bitmap for later remove
                    if (image.getDrawable() != null) {
                        // The image's drawable must be a BitmapDrawable for this cast to succeed.
                        Bitmap src = ((BitmapDrawable) (image.getDrawable())).getBitmap();
                        if (src != null) {
                            // The copy is scaled to the layout param size, so the width and height
                            // must be positive pixel values; for example, a 400x200 source with
                            // 200x100 params becomes a 200x100 bitmap. Passing false means no
                            // filtering is applied while scaling.
                            bitmap = Bitmap.createScaledBitmap(src, layoutParams.width, layoutParams.height, false);
                        }
                    }
                    // Unlike the logo and right icon, there is no transparent fallback here. With
                    // no bitmap, or no action bar config, the background stays as it was.
                    if (bitmap != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.DONUT && getJuActionBar() != null) {
                        actionBarProvider.setBackground(getActivity(), getJuActionBar(), new BitmapDrawable(getActivity().getResources(), bitmap));
                    }
                    // The Lua view is removed whether or not the background was set, because the
                    // bitmap copy now carries its content.
                    LuaViewUtil.removeFromParent(image);
                }
            }
        }
    }

    /**
     * 设置ActionBar的Logo
     *
     */
    @Deprecated
    public void luaSetActionBarLogo(final Object source) {
        IActionBarProvider actionBarProvider = getActionBarProvider();
        if (actionBarProvider != null) {
            UDBaseView userData = null;
            if (source instanceof UDBaseView) {
                userData = (UDBaseView) source;
            } else if (source instanceof ILVView) {
                userData = ((ILVView) source).getUserdata();
            }
            if (userData instanceof UDImage) {
                LVImage image = (LVImage) userData.getView();
                if (image != null) {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) image.getLayoutParams();
                    Bitmap bitmap = null;
                    //convert to bitmap for later remove
                    if (image.getDrawable() != null) {
                        Bitmap src = ((BitmapDrawable) (image.getDrawable())).getBitmap();
                        if (src != null) {
                            bitmap = Bitmap.createScaledBitmap(src, layoutParams.width, layoutParams.height, false);
                        }
                    }
                    if (bitmap == null) {//transparent to avoid error
                        // A transparent bitmap of the requested size is used when the image has no
                        // content yet, so the logo slot still gets a drawable of the right size.
                        bitmap = Bitmap.createBitmap(layoutParams.width, layoutParams.height, Bitmap.Config.ARGB_8888);
                    }
                    if (bitmap != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.DONUT) {
                        actionBarProvider.setLogo(getActivity(), getJuActionBar(), new BitmapDrawable(getActivity().getResources(), bitmap));
                    }
                    LuaViewUtil.removeFromParent(image);
                }
            } else if (source == null) { // clear
                // Passing null from Lua clears the logo. Any other non-image source is ignored.
                actionBarProvider.setLogo(getActivity(), getJuActionBar(), null);
            }

        }

    }


    /**
     * 设置ActionBar的Title
     *
     */
    @Deprecated
    public void luaSetActionBarTitle(final Object source) {
        IActionBarProvider actionBarProvider = getActionBarProvider();
        if (actionBarProvider != null) {
            if (source instanceof UDBaseView) {
                // The text title is cleared before the custom view is installed, so the two never
                // show together. The Lua view is detached from its parent and the result is passed
                // as the custom view.
                actionBarProvider.setTitle(getActivity(), getJuActionBar(), null);
                actionBarProvider.setCustomView(getActivity(), getJuActionBar(), LuaViewUtil.removeFromParent(((UDBaseView) source).getView()));
            } else if (source instanceof UDStyledString) {
                // Any custom view is removed first, so the styled title with its spans is the only
                // content shown.
                actionBarProvider.setCustomView(getActivity(), getJuActionBar(), null);
                actionBarProvider.setTitle(getActivity(), getJuActionBar(), ((UDStyledString) source).getSpannableStringBuilder());
            } else if (source instanceof CharSequence) {
                actionBarProvider.setCustomView(getActivity(), getJuActionBar(), null);
                // String.valueOf drops any spans a plain CharSequence carried; styled text must
                // come in as a UDStyledString.
                actionBarProvider.setTitle(getActivity(), getJuActionBar(), String.valueOf(source));
            } else if (source == null) {
                // Passing null clears both the custom view and the title. Unrecognized types are
                // ignored.
                actionBarProvider.setCustomView(getActivity(), getJuActionBar(), null);
                actionBarProvider.setTitle(getActivity(), getJuActionBar(), null);
            }
        }

    }

    /**
     * 设置ActionBar的Right
     *
     */
    @SuppressWarnings("deprecation")
    @Deprecated
    public void luaSetActionBarRight(final Object source) {
        IActionBarProvider actionBarProvider = getActionBarProvider();
        if (actionBarProvider != null) {
            UDBaseView userData = null;
            if (source instanceof UDBaseView) {
                userData = (UDBaseView) source;
            } else if (source instanceof ILVView) {
                userData = ((ILVView) source).getUserdata();
            }
            final UDBaseView finalUserData = userData;
            if (finalUserData != null) {
                // A click listener is attached only when the Lua userdata has a callback;
                // otherwise null is passed.
                View.OnClickListener listener = finalUserData.hasCallback() ? new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finalUserData.callOnClick();
                    }
                } : null;
                if (finalUserData instanceof UDLabel) { //navigationItem right text
                    // A label becomes a text item with icon 0. Its Lua view is then removed,
                    // because the provider now shows the text.
                    actionBarProvider.setRightIcon(getActivity(), getJuActionBar(), ((UDLabel) finalUserData).getText(), 0,listener);
                    LuaViewUtil.removeFromParent(((UDLabel) (finalUserData)).getView());
                } else if (finalUserData instanceof UDImage) {
                    LVImage image = (LVImage) finalUserData.getView();
                    if (image != null) {
                        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) image.getLayoutParams();
                        Bitmap bitmap = null;
                        //convert to bitmap for later remove
                        if (image.getDrawable() != null) {
                            Bitmap src = ((BitmapDrawable) (image.getDrawable())).getBitmap();
                            if (src != null) {
                                bitmap = Bitmap.createScaledBitmap(src, layoutParams.width, layoutParams.height, false);
                            }
                        }
                        if (bitmap == null) {//transparent to avoid error
                            // As with the logo, a transparent bitmap of the requested size stands
                            // in when the image has no content.
                            bitmap = Bitmap.createBitmap(layoutParams.width, layoutParams.height, Bitmap.Config.ARGB_8888);
                        }
                        if (bitmap != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.DONUT) {
                            actionBarProvider.setRightIcon(getActivity(), getJuActionBar(), null, new BitmapDrawable(getActivity().getResources(), bitmap),listener);
                        }
                        LuaViewUtil.removeFromParent(image);
                    }
                }
            } else if (source instanceof CharSequence) {//navigationItem right text
                // Plain text is shown with no click listener, so it cannot call back into Lua.
                actionBarProvider.setRightIcon(getActivity(), getJuActionBar(), String.valueOf(source),0, null);
            }

        }
    }


    /**
     * 需要设置ActionBar显示状态和返回回调时调用
     *
     */
    @Deprecated
    public void luaShowActionBarLeft(final Object left) {
        IActionBarProvider actionBarProvider = getActionBarProvider();
        // Only a Boolean is acted on; any other type, or null, leaves the left side unchanged.
        if (actionBarProvider != null && left instanceof Boolean) {
            if ((Boolean) left) {
                actionBarProvider.showBack(getActivity(), getJuActionBar(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getActivity() != null) {
                            // The activity is looked up again at click time and finished only if
                            // one still exists.
                            getActivity().finish();
                        }
                    }
                });
            } else {
                // False hides the whole left area rather than only the back button.
                actionBarProvider.hideLeft(getActivity(), getJuActionBar());
            }
        }

    }
}
