/*
 * Base for URL interceptors, holding the activity given at construction.
 */
package unnamed;

import android.app.Activity;

/**
 * Interceptor 基类
 */
public abstract class BaseInterceptor {

    protected Activity activity;

    public BaseInterceptor(Activity activity) {
        this.activity = activity;
    }
}
