package unnamed;

import android.content.Context;
import android.view.View;

import com.taobao.tao.purchase.inject.ExternalInject;

import java.util.Map;

public class ViewFactoryProxy {

    @ExternalInject public static ViewRecycler provider;

    /**
     * Fallback used while no provider is injected: it inflates nothing, never recycles and reports
     * position 0.
     */
    private static ViewRecycler defaultProvider = new ViewRecycler(){
        @Override
        public View inflateView(Context context, Map data, RecycleCallback callback) {
            return null;
        }

        @Override
        public boolean canRecycle() {
            return false;
        }

        @Override
        public int getViewPosition(View item) {
            return 0;
        }
    };

    /**
     * Never returns null, so callers need no check.
     */
    public static ViewRecycler getProvider() {
        return (provider != null) ?
                provider :
                defaultProvider;
    }
}
