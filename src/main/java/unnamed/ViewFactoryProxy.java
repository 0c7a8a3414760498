/*
 * Hands out the injected view provider, or a built-in one that does nothing, so getProvider never
 * returns null.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.taobao.ju.android.injectproviders.IGEViewProvider;
import com.taobao.tao.purchase.inject.ExternalInject;

import java.util.Map;

public class ViewFactoryProxy {

    @ExternalInject public static IGEViewProvider provider;

    /**
     * Fallback provider: creates no view, reports no support and gives zero for both frame values.
     */
    private static IGEViewProvider defaultProvider = new IGEViewProvider(){
        @Override
        public View generateGEView(Context context, Map data, GEViewCallback callback) {
            return null;
        }

        @Override
        public boolean supportGE() {
            return false;
        }

        @Override
        public int getCurrentFrameIndex(View item) {
            return 0;
        }

        @Override
        public int getTotalFrameCount(View item) {
            return 0;
        }
    };

    /**
     * Callers can use the result without a null check.
     */
    public static IGEViewProvider getProvider() {
        return (provider != null) ?
                provider :
                defaultProvider;
    }
}
