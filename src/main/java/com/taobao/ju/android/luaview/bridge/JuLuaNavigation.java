package com.taobao.ju.android.luaview.bridge;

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
 * Activity导航实现
 *
 *
 */
public class JuLuaNavigation {

    /**
     * Source of the current activity and fragment; may be null, and the getters below then return
     * null rather than failing.
     */
    private JuLuaViewBridge mBridge;

    public JuLuaNavigation(JuLuaViewBridge bridge) {
        mBridge = bridge;
    }

    /**获取Activity*/
    public Activity getActivity() {
        return mBridge != null ? mBridge.getActivity() : null;
    }

    /**获取ActionBar*/
    public ActionBarHelper getJuActionBar() {
        // The helper comes from the bridge's JuFragment, so pages without one get null, which most
        // setters below still pass on to the provider.
        JuFragment juFragment = mBridge != null ? mBridge.getJuFragment() : null;
        return juFragment != null ? juFragment.getJuActionBar() : null;
    }

    /**获取ActionBarProvider*/
    public IActionBarProvider getActionBarProvider() {
        // Only a JuActivity host yields a provider holder; a null or other activity gives null,
        // and that makes every action-bar setter in this class return early.
        Activity activity = getActivity();
        ProviderHolder<IActionBarProvider> injectProxy = null;
        if (activity instanceof JuActivity) {
            injectProxy = ((JuActivity)activity).getActionBarProvider();
        }
        return injectProxy != null ? injectProxy.get() : null;
    }

    // =================================================================================== //


    /**
     * 返回上一页
     *
     * @param url 为空时,代表返回上一页; 不为空时,采用url进行查找需要返回的页面
     */
    public boolean navBack(String url) {
        //为空时, 返回上一页
        if (TextUtils.isEmpty(url)) {
            // Empty or null url: the current page is finished and its intent is handed to
            // LuaPageQueue.pollLast, returning true; with no activity nothing happens and false is
            // returned.
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
                LuaPageQueue.pollLast(activity.getIntent());
                return true;
            }

        } else {
            //捞回来要跳转的intent
            Intent intent = LuaPageQueue.getNavBackIntent(url);
            // When LuaPageQueue has no intent for this url, a bare intent carrying the url as its
            // data is built instead; if parsing throws, the intent is used without data.
            if (intent == null) {
                intent = new Intent();
                try {
                    intent.setData(Uri.parse(url));
                } catch (Exception e) {
                }
            }

            Activity activity = getActivity();
            // Navigates up only when the chosen intent is not the same object as the one the
            // current activity holds (a reference comparison), so a url resolving to the page's
            // own intent returns false.
            if (activity != null && activity.getIntent() != intent) {
                NavUtils.navigateUpTo(activity, intent);
                return true;
            }
        }

        // Reached when there is no activity or no navigation took place.
        return false;
    }


    /**
     * 设置左侧Nav
     * @param left 可以是LuaValue布尔值 | Boolean值
     */
    public void navLeft(Object left) {
        // Same behaviour as luaShowActionBarLeft: a Lua boolean or Java Boolean is acted on,
        // anything else is ignored.
        luaShowActionBarLeft(left);
    }

    /**
     * 设置右侧Nav
     * @param right 可以是String值 | LuaView自定义View的UD
     */
    public void navRight(Object right) {
        // Accepts text, or a LuaView text or image view; see luaSetActionBarRight for how each is
        // shown.
        luaSetActionBarRight(right);
    }


    /**
     * 设置Title显示
     * @param title 可以是String值 | LuaView自定义View的UD
     */
    public void navTitle(Object title) {
        // Accepts a LuaView view, a UDSpannableString, any CharSequence or null; see
        // luaSetActionBarTitle.
        luaSetActionBarTitle(title);
    }


    /**
     * 设置Logo显示
     * @param logo 可以是LuaView自定义View的UD
     */
    public void navLogo(Object logo) {
        // Accepts a LuaView image view, or null to clear the logo; see luaSetActionBarLogo.
        luaSetActionBarLogo(logo);
    }


    /**
     * 隐藏ActionBar
     *
     * @param hide true, 隐藏; false, 显示
     */
    public void navHideActionBar(boolean hide) {
        // Hosts that are not a JuActivity are left untouched; otherwise the flag picks
        // hideActionBar or showActionBar.
        Activity activity = getActivity();
        if (activity != null && activity instanceof JuActivity) {
            if (hide) {
                ((JuActivity) activity).hideActionBar();
            } else {
                ((JuActivity) activity).showActionBar();
            }
        }
    }


    /**
     * 获取actionbar高度
     *
     * @return actionbar高度, 非JuActivity时为0
     */
    public int navActionBarHeight() {
        Activity activity = getActivity();
        if (activity != null && activity instanceof JuActivity) {
            return ((JuActivity) activity).getActionBarHeight();
        }
        // Zero when there is no activity or it is not a JuActivity, so callers can read 0 as no
        // action bar.
        return 0;
    }

    /**
     * 设置actionBar的背景图片
     * @param userData
     */
    public void navBackground(Object userData) {
        IActionBarProvider actionBarProvider = getActionBarProvider();
        // Only a LuaView view whose userdata is an image view is accepted; any other input returns
        // before the view is touched, so it stays where it was.
        if (actionBarProvider == null || !(userData instanceof ILVView)) {
            return;
        }

        UDView udView = ((ILVView)userData).getUserdata();
        if (!(udView instanceof UDImageView)) {
            return;
        }

        LVImageView imageView = (LVImageView)udView.getView();
        if (imageView == null) {
            return;
        }

        // The image is rescaled to the view's layout width and height. For example, a 200x100
        // bitmap in a view laid out 60x30 becomes 60x30. The casts expect MarginLayoutParams and a
        // BitmapDrawable.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)imageView.getLayoutParams();
        Bitmap bitmap = null;
        if (imageView.getDrawable() != null) {
            Bitmap b = ((BitmapDrawable)imageView.getDrawable()).getBitmap();
            if (b != null) {
                bitmap = Bitmap.createScaledBitmap(b, params.width, params.height, false);
            }
        }

        // Unlike the logo and right-icon paths, there is no blank fallback bitmap. The background
        // is set only when a fragment action bar exists. The API 4 check matches the
        // BitmapDrawable constructor that takes Resources. The view is detached afterwards even
        // when nothing was set.
        if (bitmap != null && Build.VERSION.SDK_INT >= 4 && getJuActionBar() != null) {
            actionBarProvider.setBackground(getActivity(), getJuActionBar(), new BitmapDrawable(getActivity().getResources(), bitmap));
        }

        //从原有容器中删除
        LuaViewUtil.removeFromParent(imageView);
    }




    /**
     * 设置ActionBar的Logo
     */
    @Deprecated
    public void luaSetActionBarLogo(Object userData) {
        IActionBarProvider actionBarProvider = getActionBarProvider();
        if (actionBarProvider == null) {
            return;
        }

        // A LuaView image view sets the logo and a null argument clears it; any other value,
        // including a non-image LuaView view, is ignored.
        if (userData instanceof ILVView) {
            UDView udView = ((ILVView)userData).getUserdata();
            if (!(udView instanceof UDImageView)) {
                return;
            }

            LVImageView imageView = (LVImageView)udView.getView();
            if (imageView == null) {
                return;
            }

            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)imageView.getLayoutParams();
            Bitmap bitmap = null;
            if (imageView.getDrawable() != null) {
                Bitmap b = ((BitmapDrawable)imageView.getDrawable()).getBitmap();
                if (b != null) {
                    bitmap = Bitmap.createScaledBitmap(b, params.width, params.height, false);
                }
            }

            // With no drawable or bitmap, a transparent ARGB_8888 bitmap of the layout size is
            // used instead. For example, 48x48 params give an empty 48x48 logo, so the logo slot
            // keeps its size.
            if (bitmap == null) {
                bitmap = Bitmap.createBitmap(params.width, params.height, Bitmap.Config.ARGB_8888);
            }

            // Here the fragment action bar is passed through even when null, unlike navBackground,
            // which skips the call.
            if (bitmap != null && Build.VERSION.SDK_INT >= 4) {
                actionBarProvider.setLogo(getActivity(), getJuActionBar(), new BitmapDrawable(getActivity().getResources(), bitmap));
            }

            //从原有容器中删除
            LuaViewUtil.removeFromParent(imageView);

        } else if (userData == null) {
            // The cast selects the Drawable overload of setLogo for the null value.
            actionBarProvider.setLogo(getActivity(), getJuActionBar(), (Drawable)null);
        }
    }


    /**
     * 设置ActionBar的Title
     */
    @Deprecated
    public void luaSetActionBarTitle(Object userData) {
        IActionBarProvider actionBarProvider = getActionBarProvider();
        if (actionBarProvider == null) {
            return;
        }

        // Each branch clears the other of title text and custom view before setting its own, so
        // switching from a view to text removes the view. A LuaView view is detached from its
        // parent first, because a view can have only one parent.
        if ((userData instanceof ILVView) && ((ILVView)userData).getUserdata() != null) {
            actionBarProvider.setTitle(getActivity(), getJuActionBar(), (CharSequence)null);
            actionBarProvider.setCustomView(getActivity(), getJuActionBar(), LuaViewUtil.removeFromParent(((ILVView) userData).getUserdata().getView()));

        } else if (userData instanceof UDSpannableString) {
            actionBarProvider.setCustomView(getActivity(), getJuActionBar(), (View)null);
            // Passing the builder itself keeps the spannable's styling.
            actionBarProvider.setTitle(getActivity(), getJuActionBar(), ((UDSpannableString)userData).getSpannableStringBuilder());

        } else if (userData instanceof CharSequence) {
            actionBarProvider.setCustomView(getActivity(), getJuActionBar(), (View)null);
            // String.valueOf turns the CharSequence into a plain String, so any spans on it are
            // dropped.
            actionBarProvider.setTitle(getActivity(), getJuActionBar(), String.valueOf(userData));

        } else if (userData == null) {
            // Null clears both the title and the custom view; argument types not matched above
            // change nothing.
            actionBarProvider.setCustomView(getActivity(), getJuActionBar(), (View)null);
            actionBarProvider.setTitle(getActivity(), getJuActionBar(), (CharSequence)null);
        }
    }


    /**
     * 设置ActionBarItem
     */
    @Deprecated
    public void luaSetActionBarRight(Object userData) {
        IActionBarProvider actionBarProvider = getActionBarProvider();

        if (actionBarProvider == null) {
            return;
        }

        if ((userData instanceof ILVView)) {
            final UDView udView = ((ILVView)userData).getUserdata();
            View.OnClickListener listener = null;

            // A click listener exists only when the Lua view has a callback; a tap is forwarded to
            // that view's callOnClick, so the Lua side handles it.
            if (udView != null && udView.getCallback() != null) {
                listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        udView.callOnClick();
                    }
                };
            }

            if (udView instanceof UDTextView) {
                // A text view contributes only its text, with 0 in the icon position, and is then
                // detached. LuaView views that are neither text nor image views are ignored and
                // stay attached.
                actionBarProvider.setRightIcon(getActivity(), getJuActionBar(), ((UDTextView)udView).getText(), 0, listener);
                LuaViewUtil.removeFromParent(((UDTextView)udView).getView());

            } else if (udView instanceof UDImageView) {
                // Image views follow the same scale-or-blank bitmap rule as luaSetActionBarLogo;
                // the item gets the icon with null text plus the listener built above.
                LVImageView imageView = (LVImageView)udView.getView();
                if (imageView == null) {
                    return;
                }

                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)imageView.getLayoutParams();
                Bitmap bitmap = null;
                if (imageView.getDrawable() != null) {
                    Bitmap b = ((BitmapDrawable)imageView.getDrawable()).getBitmap();
                    if (b != null) {
                        bitmap = Bitmap.createScaledBitmap(b, params.width, params.height, false);
                    }
                }

                if (bitmap == null) {
                    bitmap = Bitmap.createBitmap(params.width, params.height, Bitmap.Config.ARGB_8888);
                }

                if (bitmap != null && Build.VERSION.SDK_INT >= 4) {
                    actionBarProvider.setRightIcon(getActivity(), getJuActionBar(), (CharSequence)null, (Drawable)new BitmapDrawable(getActivity().getResources(), bitmap), listener);
                }

                //从原有容器中删除
                LuaViewUtil.removeFromParent(imageView);
            }

        } else if (userData instanceof CharSequence){
            // Plain text is registered with a null listener, so no Lua callback is attached.
            actionBarProvider.setRightIcon(getActivity(), getJuActionBar(), String.valueOf(userData), 0, null);
        }
    }


    /**
     * 显示左侧
     * @param userData LuaValue| boolean
     */
    @Deprecated
    public void luaShowActionBarLeft(Object userData) {
        IActionBarProvider actionBarProvider = getActionBarProvider();
        if (actionBarProvider == null) {
            return;
        }

        boolean showNavLeft = false;

        // A Lua boolean and a Java Boolean are handled alike. True shows a back button, false
        // hides the left area, and other values, such as Lua nil or a number, change nothing.
        if (userData instanceof LuaValue && ((LuaValue)userData).isboolean()) {
            showNavLeft = ((LuaValue)userData).checkboolean();
            if (showNavLeft) {
                actionBarProvider.showBack(getActivity(), getJuActionBar(), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The activity is looked up at click time, so the button finishes
                        // whichever activity the bridge reports then, or does nothing if there is
                        // none.
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                });
            } else {
                actionBarProvider.hideLeft(getActivity(), getJuActionBar());
            }

        } else if (userData instanceof Boolean){
            showNavLeft = (Boolean)userData;
            if (showNavLeft) {
                actionBarProvider.showBack(getActivity(), getJuActionBar(), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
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
