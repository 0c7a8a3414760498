/*
 * Contract for opening a named module through a given activity class, with or without a
 * ParamsParcelable of extra parameters. An implementation can be registered in
 * WVH5UrlPluginService.
 */
package android.taobao.windvane.h5UrlPlugin;

import android.content.Context;
import android.taobao.windvane.webview.ParamsParcelable;

import com.taobao.verify.Verifier;

public interface WVH5UrlPluginModelInterface {

    Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

    public void gotoModule(Context context, String module, Class<?> waPluginActivityClass);

    public void gotoModule(Context context, String module, Class<?> waPluginActivityClass, ParamsParcelable params);
}
