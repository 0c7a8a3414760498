/*
 * Contract for looking up the rule model that applies to a URL, registrable in
 * WVH5UrlPluginService.
 */
package android.taobao.windvane.h5UrlPlugin;

import com.taobao.verify.Verifier;

public interface WVH5UrlPluginRuleHandlerInterface {

    Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

    public WVH5UrlPluginRuleModel getRuleInfo(String url);
}
