/*
 * Adapts the IActionBarProvider calls onto a JuActionBar. Every public method that does work takes
 * the bar as a plain Object, runs it through resolveActionBar, and does nothing when that yields
 * null. The simple methods add right-side, secondary or back buttons, set the title, title image
 * or background, or reset the bar, and each button wraps the caller's listener. The style entry
 * point stores the fragment and then picks one of four style setups; the Today setup in turn calls
 * the theme method, which reads remote theme config and may load a background image through a
 * callback. The fragment field is the shared state: the theme method and its image callback read
 * it, so it must be set before that method runs with a configured background image.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.common.jui.imageview.JuBaseImageView;
import com.taobao.ju.android.common.miscdata.themeinfo.AppThemeData;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.injectproviders.IActionBarProvider;
import com.taobao.luaview.view.LVImageView;
import com.taobao.tao.purchase.inject.Implementation;

import java.util.Map;

/**
 * 统一管理ActionBar的产生以及实现
 */
@Implementation
public class ActionBarProviderImpl implements IActionBarProvider {

    private static final String TAG = ActionBarProviderImpl.class.getSimpleName();
    /**
     * Set only by the style entry point and read by the theme method and its image callback; it
     * stays null until a style call passes a non-null fragment.
     */
    public Fragment fragment;


    @Override
    public void a(Activity activity, Object ab, View.OnLongClickListener onLongClickListener) {

    }

    @Override
    public void a(Activity activity, Object ab, CharSequence text, int drawable, View.OnClickListener onClickListener) {
        JuActionBar bar = resolveActionBar(ab);
        if (bar != null) {
            // Adds an icon button built from the resource id to the right container. The wrapper
            // checks the listener at click time, so a null listener yields a button that does
            // nothing when tapped.
            bar.getRightContainer().addIconButton(drawable, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        onClickListener.onClick(v);
                    }
                }
            });
        }
    }

    @Override
    public void a(Activity activity, Object ab, CharSequence text, Drawable drawable, View.OnClickListener onClickListener) {
        JuActionBar bar = resolveActionBar(ab);
        if (bar != null) {
            // Works like the resource-id variant, but the button is built from a ready Drawable
            // object.
            bar.getRightContainer().addDrawableButton(drawable, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        onClickListener.onClick(v);
                    }
                }
            });
        }
    }

    @Override
    public void a(Activity activity, Object ab, View.OnClickListener onClickListener) {
        JuActionBar bar = resolveActionBar(ab);
        if (bar != null) {
            // Installs the standard back icon as the left button. What a tap does is left entirely
            // to the caller's listener, unlike the style setups, which finish the activity.
            bar.setLeftButton(R.drawable.tm_actionbar_btn_back, new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    if (onClickListener != null) {
                        onClickListener.onClick(v);
                    }
                }
            });
        }
    }

    @Override
    public void a(Activity activity, Object ab) {
        JuActionBar bar = resolveActionBar(ab);
        if (bar != null) {
            bar.reset();
        }
    }

    @Override
    public void a(Activity activity, Object ab, CharSequence title) {
        JuActionBar bar = resolveActionBar(ab);
        if (bar != null) {
            // A null title changes nothing, not even the title image; a non-null title always
            // brings the fixed title image with it.
            if (title != null) {
                bar.setTitleImage(R.drawable.jhs_main_topbar_title);
                bar.setTitle(title);
            }
        }
    }

    @Override
    public void a(Activity activity, Object ab, Drawable drawable) {
        JuActionBar bar = resolveActionBar(ab);
        if (bar != null) {
            // A null drawable is ignored rather than clearing the current title drawable.
            if (drawable != null) {
                bar.setTitleDrawable(drawable);
            }
        }
    }

    @Override
    public void b(Activity activity, Object ab, Drawable drawable) {
        JuActionBar bar = resolveActionBar(ab);
        if (bar != null) {
            // As with the title drawable, null leaves the current background in place.
            if (drawable != null) {
                bar.setBackgroundDrawable(drawable);
            }
        }
    }

    @Override
    public void a(Activity activity, Object ab, View view) {
        // Only an LVImageView is handled; any other view, or null, leaves the bar unchanged. Every
        // Exception and Error inside is swallowed, so a failure leaves the title as it was.
        try {
            if (view != null) {
                if (view instanceof LVImageView) {
                    LVImageView luaView = (LVImageView) view;
                    // The layout params' width and height set the bitmap size. WRAP_CONTENT and
                    // MATCH_PARENT are negative and make Bitmap throw, and the catch below absorbs
                    // that.
                    ViewGroup.MarginLayoutParams lvp = (ViewGroup.MarginLayoutParams) luaView.getLayoutParams();

                    Bitmap bitmap = null;
                    if (luaView.getDrawable() != null) {
                        // The drawable must be a BitmapDrawable; any other kind throws
                        // ClassCastException, which ends the method through the catch.
                        bitmap = ((BitmapDrawable) luaView.getDrawable()).getBitmap();
                        if (bitmap != null) {
                            // Scales to exactly the layout size without filtering; e.g. a 400x120
                            // image in a 200x60 view becomes 200x60.
                            bitmap = Bitmap.createScaledBitmap(bitmap, lvp.width, lvp.height, false);
                        }
                    }
                    if (bitmap == null) {
                        // With no usable image, a blank transparent bitmap of the layout size is
                        // used, so the title still gets a drawable of the right size.
                        bitmap = Bitmap.createBitmap(lvp.width, lvp.height, Bitmap.Config.ARGB_8888);
                    }

                    if (bitmap != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.DONUT) {
                            Drawable drawable = new BitmapDrawable(activity.getResources(), bitmap);
                            // Routes through the Drawable title method, so the result becomes the
                            // bar's title drawable.
                            a(activity, ab, drawable);
                        }
                    }
                }

            }
        } catch (Exception e) {
            //ignore
        } catch (Error e) {
            //ignore
        }
    }

    @Override
    public void a(Activity activity, Object actionbar, String text, Drawable drawable, View.OnClickListener onClickListener) {
    }


    @Override
    public void a(Activity activity, final Object actionbarObj, IActionBarProvider.ActionBarStyle style, Fragment fragment, StringReceiver receiver) {
        // A null fragment returns before anything else, so neither the band nor the stored
        // fragment changes.
        if (fragment == null) {
            return;
        }
        final JuActionBar actionBar = resolveActionBar(actionbarObj);
        if (actionBar != null) {
            // Stored before the style is applied because the Today setup reaches the theme method,
            // which needs the fragment.
            this.fragment = fragment;
            // A style not matched below only stores the fragment and hides the band.
            if (style == IActionBarProvider.ActionBarStyle.Today) {
                applyTodayStyle(activity, actionBar, receiver);

            } else if (style == IActionBarProvider.ActionBarStyle.WebView) {
                applyWebViewStyle(activity, actionbarObj, receiver);

            } else if (style == IActionBarProvider.ActionBarStyle.MyProfile) {
                applyMyProfileStyle(activity, actionbarObj, receiver);

            } else if (style == IActionBarProvider.ActionBarStyle.LuaView) {
                applyLuaViewStyle(activity, actionbarObj, receiver);
            }
        }
    }

    private void applyMyProfileStyle(Activity activity, Object actionbarObj, StringReceiver receiver){
        final JuActionBar actionBar = resolveActionBar(actionbarObj);
        if (actionBar != null) {
            // Sets the fixed title image with the title text and hides the right side.
            actionBar.setTitleImage(R.drawable.jhs_main_topbar_title);
            actionBar.setTitle("我的");
            actionBar.setRightVisibility(View.GONE);
        }
    }

    private void applyWebViewStyle(Activity activity, Object actionbarObj, StringReceiver receiver){
        final JuActionBar actionBar = resolveActionBar(actionbarObj);
        if (actionBar != null) {
            // Hides the right side and makes the back button finish the activity; with a null
            // activity the tap does nothing.
            actionBar.setRightVisibility(View.GONE);
            actionBar.setLeftButton(R.drawable.tm_actionbar_btn_back, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity != null) {
                        activity.finish();
                    }
                }
            });
        }
    }

    private void applyLuaViewStyle(Activity activity, Object actionbar, StringReceiver receiver){
        final JuActionBar actionBar = resolveActionBar(actionbar);
        if (actionBar != null) {
            // Same result as the WebView setup: right side hidden and a back button that finishes
            // the activity.
            actionBar.setRightVisibility(View.GONE);
            actionBar.setLeftButton(R.drawable.tm_actionbar_btn_back, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity != null) {
                        activity.finish();
                    }
                }
            });
        }
    }

    private void applyTodayStyle(Activity activity, JuActionBar actionBar, StringReceiver receiver){
        // Runs the theme method first. Its background may be applied later through the image-load
        // callback, after the buttons below are set.
        a(activity, actionBar, receiver);
        actionBar.setRightVisibility(View.GONE);

        // 左返回按钮点击事件
        actionBar.setLeftButton(R.drawable.tm_actionbar_btn_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity != null) {
                    activity.finish();
                }
            }
        });

        // 标题栏点击事件
        actionBar.setClickableTitleImage(R.drawable.jhs_main_topbar_title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (activity != null) {
                    activity.finish();
                }
            }
        });
    }

    @Override
    public void a(Activity activity, Object actionbarObj, final StringReceiver receiver) {
        final JuActionBar actionBar = resolveActionBar(actionbarObj);
        if (actionBar != null) {
            // Used only as a flag: a non-null value means the "jrt" entry was found and parsed.
            Map<String, String> postionTopColor = null;
            AppThemeData.StyleHomeTitle styleHomeTitle = null;
            try {
                Map<String, Object> map = MiscDataUtils.getAppThemeConfig();
                // The "jrt" entry is parsed twice, once as a plain map and once as StyleHomeTitle.
                // A value that is not a JSONObject, or a parse failure, is logged and leaves both
                // null, so nothing changes.
                if (map != null && map.containsKey("jrt")) {
                    JSONObject styleJrt = (JSONObject) map.get("jrt");
                    postionTopColor = JSON.parseObject(styleJrt.toJSONString(), Map.class);
                    styleHomeTitle = JSON.parseObject(styleJrt.toJSONString(), AppThemeData.StyleHomeTitle.class);
                }
            } catch (Exception ex) {
                LogUtil.logError(TAG, ex);
            }

            if (postionTopColor != null) {
                final String homeTopBackground = styleHomeTitle.homeTopBackground;
                // Passed to the receiver as-is, and may be null when the config lacks that field.
                final String fallbackColor = styleHomeTitle.tabPageBackgroundColor;
                // 配置了背景图, 则下载背景图并设置
                if (!TextUtils.isEmpty(homeTopBackground)) {
                    // Loads with the stored fragment's activity, so the fragment must already be
                    // set when this runs.
                    JuImageView.loadDrawableByUrl(fragment.getActivity(), homeTopBackground, new JuBaseImageView.a() {
                        @Override
                        public void a(Drawable drawable) {
                            // Applies only while the fragment is still added. When it has been
                            // detached, or the load gives no drawable, neither the background nor
                            // the receiver is touched, so the receiver hears nothing in that case.
                            if (fragment.isAdded() && drawable != null) {
                                actionBar.setBackgroundDrawable(drawable);
                                if (receiver != null) {
                                    receiver.receive(fallbackColor);
                                }
                            }
                        }
                    });

                } else {
                    // Without a background image, the receiver gets the fallback color at once
                    // instead of after a load.
                    if (receiver != null) {
                        receiver.receive(fallbackColor);
                    }
                }
            }
        }
    }

    @Override
    public void b(Activity activity, Object ab, CharSequence text, int drawable, View.OnClickListener onClickListener) {
        JuActionBar bar = resolveActionBar(ab);
        if (bar != null) {
            // Same as the right-side icon variant, but the button goes into the secondary
            // container.
            bar.getSecondaryContainer().addIconButton(drawable, new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    if (onClickListener != null) {
                        onClickListener.onClick(v);
                    }
                }
            });
        }
    }

    @Override
    public void a(Activity activity, Object ab, CharSequence text, CharSequence font, float fontSize, int titleColor, View.OnClickListener onClickListener) {
        JuActionBar bar = resolveActionBar(ab);
        if (bar != null) {
            // A non-null font adds an icon-font button and ignores text, size and color. Otherwise
            // size is applied only when positive and color only when non-zero.
            if (font == null) {
                if (fontSize > 0) {
                    bar.getRightContainer().setTextSize(fontSize);
                }
                if (titleColor != 0) {
                    bar.getRightContainer().setTextColor(titleColor);
                }
                bar.getRightContainer().addTextButton(text, new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        if (onClickListener != null) {
                            onClickListener.onClick(v);
                        }
                    }
                });
            } else {
                bar.getRightContainer().addIconFontButton(font, new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        if (onClickListener != null) {
                            onClickListener.onClick(v);
                        }
                    }
                });
            }
        }
    }

    /**
     * Returns the argument as a JuActionBar, or null for null or any other type. A successful
     * resolve also makes the bar's band INVISIBLE, which keeps its layout space, so every method
     * that resolves the bar hides the band before doing its own work.
     */
    private JuActionBar resolveActionBar(Object ab) {
        JuActionBar bar = null;
        if (ab instanceof JuActionBar) {
            bar = (JuActionBar) ab;
            bar.getBand().setVisibility(View.INVISIBLE);
        }
        return bar;
    }

}
