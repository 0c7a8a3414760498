package com.taobao.ju.android.luaview.delegate.fragment;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.luaview.delegate.interfaces.ILuaFragment;
import com.taobao.ju.android.luaview.delegate.interfaces.ILuaViewUT;
import com.taobao.ju.android.luaview.delegate.util.ParamUtil;
import com.taobao.luaview.global.LuaView;
import com.taobao.luaview.provider.ImageProvider;

import org.luaj.vm2.LuaError;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.security.MessageDigest;

/**
 * Runs one LuaView script: from the package's configured url, else from the app's assets, checked
 * against its sha256 when one is given. A script that can't be had or fails degrades the page.
 */
public class LuaFragmentDelegate {
    private ILuaFragment mFragment;
    private final ILuaViewUT mLuaViewUT;
    private boolean mLazyRunScript;
    private LuaView mLuaView;
    private ImageProvider mImageProvider;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public LuaFragmentDelegate(ILuaFragment fragment, ILuaViewUT luaViewUT) {
        mFragment = fragment;
        mLuaViewUT = luaViewUT;
    }

    public void setLazyRunScript(boolean lazyRunScript) {
        mLazyRunScript = lazyRunScript;
    }

    /** Whether the host passes every lifecycle call on. */
    public boolean willLifecycleBeCalled() {
        return false;
    }

    public void onCreate() {
        if (!mLazyRunScript) {
            postRunScript();
        }
    }

    /** Runs a script that was held back until now (a home tab that is tapped). */
    public void lazyRunScript() {
        if (mLazyRunScript) {
            mLazyRunScript = false;
            postRunScript();
        }
    }

    public void onRetry() {
        postRunScript();
    }

    public LuaView getLuaView() {
        return mLuaView;
    }

    public ImageProvider getImageProvider() {
        return mImageProvider;
    }

    public void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        mLuaView = null;
        mImageProvider = null;
        mFragment = null;
    }

    /** The script runs once the page's view exists. */
    private void postRunScript() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                runScript();
            }
        });
    }

    private void runScript() {
        final View root = mFragment != null ? mFragment.getRootViewOfLayout() : null;
        if (!(root instanceof ViewGroup)) {
            return;
        }
        final Context context = root.getContext();
        final String packageName = ParamUtil.getString(mFragment.getArguments(), "package");

        mLuaViewUT.utLuaVMCreateStart();
        final LuaView luaView = new LuaView(context);
        mLuaViewUT.utLuaVMCreateEnd();
        mFragment.extendsLuaView(luaView);
        mImageProvider = newImageProvider();

        mLuaViewUT.utScriptLoadStart();
        // The script is read off the main thread; the rest runs back on it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String script = loadScript(context, packageName);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onScriptLoaded(root, luaView, packageName, script);
                    }
                });
            }
        }).start();
    }

    private void onScriptLoaded(View root, LuaView luaView, String packageName, String script) {
        if (mFragment == null) {
            return;
        }
        mLuaViewUT.utScriptLoadEnd();
        if (script == null) {
            mLuaViewUT.utScriptLoadFail_ScriptNotExists();
            fail();
            return;
        }
        String sha256 = mFragment.getScriptSha256(packageName);
        if (!TextUtils.isEmpty(sha256) && !sha256.equalsIgnoreCase(sha256(script))) {
            mLuaViewUT.utScriptLoadFail_ConfigError();
            fail();
            return;
        }
        try {
            mLuaViewUT.utScriptExecuteStart();
            luaView.load(script, packageName != null ? packageName : "main");
            mLuaViewUT.utScriptExecuteEnd();
        } catch (LuaError e) {
            mLuaViewUT.utScriptLoadFail_ScriptError();
            fail();
            return;
        }
        mLuaView = luaView;
        mFragment.onPreExecute();
        ((ViewGroup) root).addView(luaView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mLuaViewUT.utScriptLoadSuccess();
        mLuaViewUT.utTotalTimeEnd();
    }

    private ImageProvider newImageProvider() {
        try {
            Class<?> clazz = LuaView.getImageProviderClass();
            return clazz != null ? (ImageProvider) clazz.newInstance() : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** The package's configured url first, then the asset; null when neither gives the script. */
    private String loadScript(Context context, String packageName) {
        if (packageName == null) {
            return null;
        }
        try {
            String url = mFragment.getScriptUrl(packageName);
            InputStream in = !TextUtils.isEmpty(url) ? new URL(url).openStream()
                    : context.getAssets().open(mFragment.getScriptPathFromAssets(packageName));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toString("UTF-8");
        } catch (Exception e) {
            return null;
        }
    }

    private static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }

    private void fail() {
        LuaOrH5FragmentDelegate delegate = mFragment.getLuaOrH5FragmentDelegate();
        if (delegate != null) {
            delegate.degrade();
        }
    }
}
