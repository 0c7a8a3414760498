// Stand-in for the audio-fingerprint SDK's sample screen (com.taobao.android.mozart.MainActivity, not in any part):
// only named by its recorder callback; nothing starts it.
package com.taobao.android.mozart;

import android.app.Activity;

public class MainActivity extends Activity {
}
