// Stand-in for the sign-in SDK's com.ali.user.mobile.base.BaseActivity: the base of its plain (non-fragment) screens.
package com.ali.user.mobile.base;

import android.app.Activity;

public class BaseActivity extends Activity {
}
