package com.taobao.ju.android.luaview.bridge.nav;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.JuFragment;
import com.taobao.ju.android.injectproviders.IActionBarProvider;
import com.taobao.ju.android.luaview.bridge.JuLuaViewBridge;
import com.taobao.ju.android.luaview.bridge.LuaPageQueue;
import com.taobao.luaview.userdata.ui.UDImageView;
import com.taobao.luaview.userdata.ui.UDSpannableString;
import com.taobao.luaview.userdata.ui.UDTextView;
import com.taobao.luaview.userdata.ui.UDView;
import com.taobao.luaview.util.LuaViewUtil;
import com.taobao.luaview.view.LVImageView;
import com.taobao.luaview.view.interfaces.ILVView;

import org.luaj.vm2.LuaValue;

import android.support.v4.app.NavUtils;
import com.taobao.ju.android.common.actionbar.ActionBarHelper;
import com.taobao.tao.purchase.inject.ProviderHolder;

/**
 * lua侧导航栏桥接类
 */
public class JuLuaNavigation {
    /**
     * The bridge is the only way to reach the host activity and fragment; when it is null, every
     * getter below returns null.
     */
    private JuLuaViewBridge mBridge;

    public JuLuaNavigation(JuLuaViewBridge bridge) {
        mBridge = bridge;
    }

    public Activity getActivity() {
        return mBridge != null ? mBridge.getActivity() : null;
    }

    /**
     * Null comes back when the bridge or its fragment is missing, and callers pass that null on to
     * the provider unchanged.
     */
    public ActionBarHelper getJuActionBar() {
        JuFragment juFragment = null;
        ActionBarHelper juActionBar = null;
        if (mBridge != null) juFragment = mBridge.getJuFragment();
        if (juFragment != null) juActionBar = juFragment.getJuActionBar();
        return juActionBar;
    }

    public IActionBarProvider getActionBarProvider() {
        Activity activity = getActivity();
        ProviderHolder<IActionBarProvider> provider = null;
        // Only a JuActivity can supply the provider holder. Any other host, a null holder, or a
        // holder whose get() returns null gives null, and every action-bar method then does
        // nothing.
        if (activity instanceof JuActivity) provider = ((JuActivity) activity).getActionBarProvider();
        return provider != null ? provider.get() : null;
    }

    /**
     * 返回navBack
     * 根据navBack参数，执行回退到某个页面或者简单back
     */
    public boolean navBack(String backPageName) {
        boolean navBack = false;
        // A null or empty name means a simple back: finish the current activity and drop its entry
        // from the Lua page queue. The result is true only when an activity was there to finish.
        if (TextUtils.isEmpty(backPageName)) {
            //简单back返回
            Activity activity = getActivity();
            if (activity != null) {
                navBack = true;
                activity.finish();
                // The queue entry is found by this activity's intent, so it must be read from the
                // page being closed, right after finish().
                LuaPageQueue.pollLast(activity.getIntent());
            }
        } else {
            // A name the page queue does not know is treated as a URI string and becomes the data
            // of an otherwise empty intent.
            Intent targetIntent = LuaPageQueue.getNavBackIntent(backPageName);
            if (targetIntent == null) {
                targetIntent = new Intent();
                // A parse failure is swallowed, and the intent without data is still used for
                // navigating up.
                try {
                    Uri uri = Uri.parse(backPageName);
                    targetIntent.setData(uri);
                } catch (Exception e) {
                }
            }
            Activity activity = getActivity();
            // This is a reference comparison: if the queue returned the very intent the current
            // activity holds, the target is this page. Nothing happens and false is returned.
            if (activity != null && activity.getIntent() != targetIntent) {
                navBack = true;
                // NavUtils.navigateUpTo returns to the activity described by the intent and
                // finishes this one; the Lua page queue is not touched on this path.
                NavUtils.navigateUpTo(activity, targetIntent);
            }
        }
        return navBack;
    }

    /**
     * 导航栏navLeft
     */
    public void navLeft(Object left) {
        // navLeft, navRight, navTitle and navLogo are thin aliases, so each behaves exactly like
        // the deprecated method it calls.
        luaShowActionBarLeft(left);
    }

    /**
     * 导航栏navRight
     */
    public void navRight(Object right) {
        luaSetActionBarRight(right);
    }

    /**
     * 导航栏navTitle
     */
    public void navTitle(Object title) {
        luaSetActionBarTitle(title);
    }

    /**
     * 导航logo
     */
    public void navLogo(Object logo) {
        luaSetActionBarLogo(logo);
    }


    /**
     * 是否隐藏导航栏
     */
    public void navHideActionBar(boolean hidden) {
        Activity activity = getActivity();
        // Hosts that are not a JuActivity, including a null activity, are ignored without error.
        if (activity != null && activity instanceof JuActivity) {
            if (hidden) {
                ((JuActivity) activity).hideActionBar();
            } else {
                ((JuActivity) activity).showActionBar();
            }
        }
    }

    /**
     * 导航栏高度
     */
    public int navActionBarHeight() {
        Activity activity = getActivity();
        if (activity != null && activity instanceof JuActivity) {
            return ((JuActivity) activity).getActionBarHeight();
        }
        // Zero also stands for no JuActivity host, so Lua cannot tell a missing action bar from
        // one of zero height.
        return 0;
    }

    /**
     * 设置导航栏背景
     */
    public void navBackground(Object background) {
        IActionBarProvider actionBarProvider = getActionBarProvider();
        // Only an ILVView wrapping a UDImageView is accepted. Null or any other value leaves the
        // background unchanged.
        if (actionBarProvider != null && background instanceof ILVView) {
            UDView ud = ((ILVView) background).getUserdata();
            if (ud instanceof UDImageView) {
                LVImageView imageView = (LVImageView) ud.getView();
                if (imageView != null) {
                    // The casts need MarginLayoutParams on the view and a BitmapDrawable as its
                    // image; anything else throws ClassCastException.
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();
                    Bitmap bitmap = null;
                    if (imageView.getDrawable() != null) {
                        bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
                        if (bitmap != null) {
                            //按布局的大小进行缩放
                            bitmap = Bitmap.createScaledBitmap(bitmap, layoutParams.width, layoutParams.height, false);
                        }
                    }
                    // There is no blank fallback here: without a drawable, or without an
                    // action-bar helper, the background stays as it was.
                    if (bitmap != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.DONUT && getJuActionBar() != null) {
                        actionBarProvider.setBackground(getActivity(), getJuActionBar(), new BitmapDrawable(getActivity().getResources(), bitmap));
                    }
                    //从UD体系中移除
                    LuaViewUtil.removeFromParent(imageView);
                }
            }
        }
    }

    /**
     * 设置Logo
     */
    @Deprecated//新API用navLogo替换
    public void luaSetActionBarLogo(Object object) {
        // This takes the same image path as navBackground. A missing bitmap becomes a blank one of
        // the layout size, so the logo slot keeps its size, and null clears the logo; other values
        // are ignored.
        IActionBarProvider actionBarProvider = getActionBarProvider();
        if (actionBarProvider != null) {
            if (object instanceof ILVView) {
                UDView ud = ((ILVView) object).getUserdata();
                if (ud instanceof UDImageView) {
                    LVImageView imageView = (LVImageView) ud.getView();
                    if (imageView != null) {
                        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();
                        Bitmap bitmap = null;
                        if (imageView.getDrawable() != null) {
                            bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
                            if (bitmap != null) {
                                //按布局的大小进行缩放
                                bitmap = Bitmap.createScaledBitmap(bitmap, layoutParams.width, layoutParams.height, false);
                            }
                        }
                        if (bitmap == null)
                            bitmap = Bitmap.createBitmap(layoutParams.width, layoutParams.height, Bitmap.Config.ARGB_8888);
                        if (bitmap != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.DONUT) {
                            actionBarProvider.setLogo(getActivity(), getJuActionBar(), new BitmapDrawable(getActivity().getResources(), bitmap));
                        }
                        //从UD体系中移除
                        LuaViewUtil.removeFromParent(imageView);
                    }
                }
            } else if (object == null) {
                // Passing an explicit null drawable removes any logo set before.
                actionBarProvider.setLogo(getActivity(), getJuActionBar(), (Drawable) null);
            }
        }
    }

    /**
     * 注入ActionBarTitle的方法
     */
    @Deprecated
    public void luaSetActionBarTitle(Object object) {
        IActionBarProvider actionBarProvider = getActionBarProvider();
        // Each branch clears the other kind of title, so a text title and a custom view never show
        // together. Values of any other type change nothing.
        if (actionBarProvider != null) {
            if (object instanceof ILVView && ((ILVView) object).getUserdata() != null) {
                actionBarProvider.setTitle(getActivity(), getJuActionBar(), (CharSequence) null);
                // The Lua view is detached from its Lua parent first, and the view returned by
                // removeFromParent becomes the action bar's custom view.
                actionBarProvider.setCustomView(getActivity(), getJuActionBar(), LuaViewUtil.removeFromParent(((ILVView) object).getUserdata().getView()));
            } else if (object instanceof UDSpannableString) {
                actionBarProvider.setCustomView(getActivity(), getJuActionBar(), (View) null);
                // The SpannableStringBuilder keeps the Lua string's spans, while plain
                // CharSequence input below is flattened with String.valueOf and loses any styling.
                actionBarProvider.setTitle(getActivity(), getJuActionBar(), ((UDSpannableString) object).getSpannableStringBuilder());
            } else if (object instanceof CharSequence) {
                actionBarProvider.setCustomView(getActivity(), getJuActionBar(), (View) null);
                actionBarProvider.setTitle(getActivity(), getJuActionBar(), String.valueOf(object));
            } else if (object == null) {
                actionBarProvider.setCustomView(getActivity(), getJuActionBar(), (View) null);
                // A null title clears both the custom view and the text.
                actionBarProvider.setTitle(getActivity(), getJuActionBar(), (CharSequence) null);
            }
        }
    }

    /**
     * 设置ActionbarRight
     */
    @Deprecated//新API用navRight替换
    public void luaSetActionBarRight(Object object) {
        IActionBarProvider actionBarProvider = getActionBarProvider();
        if (actionBarProvider != null) {
            if (object instanceof ILVView) {
                UDView ud = ((ILVView) object).getUserdata();
                // A click listener is built only when the Lua userdata has a callback; otherwise
                // the provider gets a null listener.
                View.OnClickListener listener = null;
                if (ud != null && ud.getCallback() != null) {
                    listener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The tap is forwarded to the Lua side through the userdata's own
                            // click callback.
                            ud.callOnClick();
                        }
                    };
                }
                if (ud instanceof UDTextView) {
                    // A text view supplies only its text, with 0 as the icon argument, and is then
                    // detached from its Lua parent.
                    actionBarProvider.setRightIcon(getActivity(), getJuActionBar(), ((UDTextView) ud).getText(), 0, listener);
                    LuaViewUtil.removeFromParent(((UDTextView) ud).getView());
                } else if (ud instanceof UDImageView) {
                    LVImageView imageView = (LVImageView) ud.getView();
                    if (imageView != null) {
                        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();
                        Bitmap bitmap = null;
                        if (imageView.getDrawable() != null) {
                            bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
                            if (bitmap != null) {
                                //按布局的大小进行缩放
                                bitmap = Bitmap.createScaledBitmap(bitmap, layoutParams.width, layoutParams.height, false);
                            }
                        }
                        // As with the logo, an image with no bitmap is replaced by a transparent
                        // one of the layout size, so the icon keeps its footprint.
                        if (bitmap == null)
                            bitmap = Bitmap.createBitmap(layoutParams.width, layoutParams.height, Bitmap.Config.ARGB_8888);
                        if (bitmap != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.DONUT) {
                            actionBarProvider.setRightIcon(getActivity(), getJuActionBar(), (CharSequence) null, new BitmapDrawable(getActivity().getResources(), bitmap), listener);
                        }
                        //从UD体系中移除
                        LuaViewUtil.removeFromParent(imageView);
                    }
                }
            } else if (object instanceof CharSequence) {
                // A plain string shows as right-hand text with a null listener, so taps are not
                // handled here.
                actionBarProvider.setRightIcon(getActivity(), getJuActionBar(), String.valueOf(object), 0, null);
            }
        }
    }

    /**
     * 显示左侧ActionBar
     */
    @Deprecated
    public void luaShowActionBarLeft(Object object) {
        IActionBarProvider actionBarProvider = getActionBarProvider();
        if (actionBarProvider != null) {
            // Both a Lua boolean and a Java Boolean are accepted; null, other Lua values and other
            // objects change nothing. True shows a back button and false hides the left area.
            if (object instanceof LuaValue && ((LuaValue) object).isboolean()) {
                boolean show = ((LuaValue) object).checkboolean();
                if (show) {
                    actionBarProvider.showBack(getActivity(), getJuActionBar(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The activity is looked up at tap time, so the tap finishes whichever
                            // activity the bridge reports then, or does nothing if there is none.
                            // Unlike navBack, the Lua page queue is left unchanged.
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        }
                    });
                } else {
                    actionBarProvider.hideLeft(getActivity(), getJuActionBar());
                }
            } else if (object instanceof Boolean) {
                boolean show = (Boolean) object;
                if (show) {
                    actionBarProvider.showBack(getActivity(), getJuActionBar(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        }
                    });
                } else {
                    actionBarProvider.hideLeft(getActivity(), getJuActionBar());
                }
            }
        }
    }


}
