// Stand-in for Taobao's base activity (com.taobao.baseactivity): an activity with the support action bar. No screen of
// this app extends it.
package com.taobao.baseactivity;

import android.support.v7.app.AppCompatActivity;

public class CustomBaseActivity extends AppCompatActivity {
}
