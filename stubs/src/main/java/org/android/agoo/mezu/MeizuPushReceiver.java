// Stand-in for the Agoo push SDK's Meizu channel receiver org.android.agoo.mezu.MeizuPushReceiver: no Meizu push
// service runs; a message broadcast to the app's receiver (extras id, task_id, body, as an Agoo message) is handed on
// to the Agoo service at the package's root, TaobaoIntentService.
package org.android.agoo.mezu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MeizuPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent message = new Intent(intent).setClassName(context.getPackageName(), context.getPackageName() + ".TaobaoIntentService");
        context.startService(message);
    }
}
