// Stand-in for the LuaView SDK's LuaView (a Lua-scripted view renderer, not rebuilt): a container whose luaj globals hold the registered bridges, libs and panels, and which runs a script's text, a url's bundle or an asset script, and calls the script's functions; it draws no Lua UI.
package com.taobao.luaview.global;

import android.content.Context;
import android.widget.FrameLayout;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import com.taobao.luaview.b.b;
import com.taobao.luaview.scriptbundle.LuaScriptManager;
import com.taobao.luaview.scriptbundle.ScriptBundle;
import com.taobao.luaview.scriptbundle.asynctask.ScriptBundleDownloadTask;
import com.taobao.luaview.view.LVCustomPanel;

import org.luaj.vm2.Globals;
import org.luaj.vm2.LuaError;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.lib.jse.CoerceJavaToLua;
import org.luaj.vm2.lib.jse.CoerceLuaToJava;
import org.luaj.vm2.lib.jse.JsePlatform;

public class LuaView extends FrameLayout {
    private static Class<?> sImageProviderClass;
    private final Globals mGlobals = JsePlatform.standardGlobals();

    public LuaView(Context context) {
        super(context);
        mGlobals.set("__context", CoerceJavaToLua.coerce(context));
    }

    public static void registerImageProvider(Class<?> clazz) {
        sImageProviderClass = clazz;
    }

    public static Class<?> getImageProviderClass() {
        return sImageProviderClass;
    }

    public Globals getGlobals() {
        return mGlobals;
    }

    public LuaView registerLibs(LuaValue... binders) {
        for (LuaValue binder : binders) {
            mGlobals.load(binder);
        }
        return this;
    }

    public LuaView register(String name, Object bridge) {
        mGlobals.set(name, CoerceJavaToLua.coerce(bridge));
        return this;
    }

    public LuaView registerPanel(Class<? extends LVCustomPanel> clazz) {
        return registerPanel(clazz.getSimpleName(), clazz);
    }

    public LuaView registerPanel(String name, Class<? extends LVCustomPanel> clazz) {
        mGlobals.set(name, CoerceJavaToLua.coerce(clazz));
        return this;
    }

    public interface CreatedCallback {
        void onCreated(LuaView luaView);
    }

    public static LuaView create(Context context) {
        return new LuaView(context);
    }

    /** Makes the view and hands it on at once. */
    public static void createAsync(Context context, CreatedCallback callback) {
        LuaView luaView = new LuaView(context);
        if (callback != null) {
            callback.onCreated(luaView);
        }
    }

    /**
     * Runs a url's bundle: the one kept from an earlier download, else fetched now; each step is told to the callback,
     * which may take it over by answering true.
     */
    public void loadUrl(String url, String sha256, LuaScriptLoader.ScriptExecuteCallback callback) {
        LuaScriptManager.init(getContext());
        ScriptBundle bundle = LuaScriptManager.loadScriptBundle(url);
        if (bundle == null) {
            bundle = ScriptBundleDownloadTask.download(url, sha256);
        }
        if (callback != null && callback.onScriptPrepared(bundle)) {
            return;
        }
        String main = bundle == null ? null : bundle.getMainScriptName();
        boolean executed = false;
        if (main != null) {
            try {
                LuaValue script = mGlobals.load(new String(bundle.getScript(main), StandardCharsets.UTF_8), main);
                if (callback != null && callback.onScriptCompiled(script, null, null)) {
                    return;
                }
                script.call();
                executed = true;
            } catch (LuaError e) {
                executed = false;
            }
        }
        if (callback != null) {
            callback.onScriptExecuted(url, executed);
        }
    }

    /** The older SDK's form: the url's bundle (kept from an earlier download, else fetched now; null when none) is
     * handed to the callback, which runs it with loadScriptBundle. */
    public void loadUrl(String url, LuaScriptLoader.ScriptLoaderCallback callback) {
        LuaScriptManager.init(getContext());
        ScriptBundle bundle = LuaScriptManager.loadScriptBundle(url);
        if (bundle == null) {
            bundle = ScriptBundleDownloadTask.download(url, null);
        }
        if (callback != null) {
            callback.onScriptLoaded(bundle == null ? null : new b(bundle));
        }
    }

    /** Runs a bundle's main script; false when it has none or the script fails. */
    public boolean loadScriptBundle(ScriptBundle bundle) {
        String main = bundle == null ? null : bundle.getMainScriptName();
        return main != null && run(bundle.getScript(main), main);
    }

    /** Runs a script of the app's assets; false when it can't be read or fails. */
    public boolean loadFile(String assetPath) {
        try (InputStream in = getContext().getAssets().open(assetPath)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return run(out.toByteArray(), assetPath);
        } catch (IOException e) {
            return false;
        }
    }

    private boolean run(byte[] script, String name) {
        try {
            mGlobals.load(new String(script, StandardCharsets.UTF_8), name).call();
            return true;
        } catch (LuaError e) {
            return false;
        }
    }

    /** Calls the script's global function; its result as a Java value, null without such a function. */
    public Object callLuaFunction(String name, Object... args) {
        return call(mGlobals.get(name), args);
    }

    /** Calls a function of the script's window table. */
    public Object callWindowFunction(String name, Object... args) {
        LuaValue window = mGlobals.get("window");
        return call(window.istable() ? window.get(name) : LuaValue.NIL, args);
    }

    private static Object call(LuaValue function, Object... args) {
        if (!function.isfunction()) {
            return null;
        }
        LuaValue[] values = new LuaValue[args == null ? 0 : args.length];
        for (int i = 0; i < values.length; i++) {
            values[i] = CoerceJavaToLua.coerce(args[i]);
        }
        LuaValue result = function.invoke(LuaValue.varargsOf(values)).arg1();
        return result.isnil() ? null : CoerceLuaToJava.coerce(result, Object.class);
    }

    public void onDestroy() {
        removeAllViews();
    }

    /** Compiles and runs a script's text; a compile or runtime error is thrown as luaj's LuaError. */
    public LuaValue load(String script, String chunkName) {
        return mGlobals.load(script, chunkName).call();
    }
}
