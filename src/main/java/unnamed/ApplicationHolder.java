/*
 * Returns the Application from the injected provider, or null before one is injected.
 */
package unnamed;

import android.app.Application;

import com.taobao.tao.purchase.inject.ExternalInject;

public class ApplicationHolder {

    @ExternalInject
    public static AppProvider provider;

    /**
     * AppBootstrap's init steps pass this result along, so injection should come before they run.
     */
    public static Application getApplication(){
        if(provider != null){
            return provider.getApplication();
        }
        return null;
    }

}
