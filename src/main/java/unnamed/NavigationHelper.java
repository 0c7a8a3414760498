/*
 * Handles back-key behavior for the main screen. When the key is not down, the back handler
 * switches the tab bar to its first tab and returns false. When it is down, the handler turns off
 * two TrafficSettings flags, empties ViewConfiguration's static cache by reflection and returns
 * true. dispatchKeyEvent returns true only for a long-pressed back key on its down action.
 */
package unnamed;

import android.app.Activity;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.taobao.ju.android.injectproviders.IJuMainActBackProvider;
import com.taobao.ju.android.providers.AppHolder;
import com.taobao.ju.android.tabbar.TabBar;
import com.taobao.tao.purchase.inject.Implementation;

import java.lang.reflect.Field;

/**
 * 接受控制键事件的类
 */
@Implementation(singleton = true)
public class NavigationHelper implements IJuMainActBackProvider {

    private static final String TAG = NavigationHelper.class.getSimpleName();


    @Override
    public boolean doMainBackPressed(boolean keyDown, Object tabBarObject) {

        boolean ret = false;
        if (!keyDown) {
            // The object must be a TabBar; anything else throws ClassCastException.
            if (tabBarObject != null) {
                ((TabBar) tabBarObject).clickTab(0);
            }
            ret = false;

        } else {
            TrafficSettings.getInstance(AppHolder.getApplication()).debugEnabled = false;
            TrafficSettings.getInstance(AppHolder.getApplication()).shortcutPrompted = false;

            clearViewConfigCache();
            ret = true;
        }
        return ret;
    }

    private void clearViewConfigCache() {
        try {
            // mContext is looked up only to confirm the private fields exist; then the static
            // SparseArray is cleared so later lookups build fresh configurations. Where these
            // fields are absent, the exception is swallowed and nothing changes.
            Field fldContext = ViewConfiguration.class.getDeclaredField("mContext");

            if (fldContext != null) {
                fldContext.setAccessible(true);

                Field fldSc = ViewConfiguration.class.getDeclaredField("sConfigurations");
                fldSc.setAccessible(true);

                SparseArray<ViewConfiguration> sc = (SparseArray<ViewConfiguration>) fldSc
                        .get(null);

                sc.clear();
            }

        } catch (NoSuchFieldException e) {
        } catch (IllegalAccessException e) {
        } catch (Exception e) {
        }
    }

    @Override
    public boolean dispatchKeyEvent(Activity activity, KeyEvent event) {
        boolean ret = false;
        if (activity != null) {
            // event must be non-null; a null activity gives false before event is read.
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_BACK:
                    ret = event.isLongPress() && event.getAction() == KeyEvent.ACTION_DOWN;
                    break;
                default:
                    ret = false;
            }


        }

        return ret;
    }
}
