// Stand-in for the data-binding compiler's generated DataBinderMapper (android.databinding): gives each bound layout of the app its binding class.
package android.databinding;

import android.view.View;

import com.taobao.ju.android.R;
import com.taobao.ju.android.about.AboutBinding;

class DataBinderMapper {
    /** The app's minSdkVersion, which the runtime's ViewDataBinding reads. */
    static final int TARGET_MIN_SDK = 21;

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.jhs_ac_about) {
            return AboutBinding.bind(view, bindingComponent);
        }
        return null;
    }
}
