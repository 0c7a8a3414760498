/*
 * Opens URLs beginning with "jhs" through JuNavigator from the stored activity, passing an spm
 * value taken from the URL as an extra; it returns false for any other URL, including null, so the
 * caller can handle it.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.track.spm.SpmUtil;

/**
 * 跳转聚划算子详情页面或落地页
 */
public class JhsUrlInterceptor extends BaseInterceptor {

    public JhsUrlInterceptor(Activity activity) {
        super(activity);
    }

    public boolean handleUrl(String url) {
        if (isJhsUrl(url)) {
            openJhsUrl(url);
            return true;
        }
        return false;
    }

    private boolean isJhsUrl(String url) {
        // Only "jhsexsupport" is matched in any letter case; other prefixes must be lowercase
        // "jhs".
        return url != null && (url.startsWith("jhs") || url.toLowerCase().startsWith("jhsexsupport"));
    }

    private void openJhsUrl(String url) {
        Bundle bundle = new Bundle();
        // The spm value is derived from the target URL and sent along as an extra.
        bundle.putString(ParamType.PARAM_SPM_URL.name, SpmUtil.getSpmFromUrl(url));
        JuNavigator.create(activity).setExtras(bundle).navigate(url);
    }
}
