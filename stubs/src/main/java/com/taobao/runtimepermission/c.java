// Stand-in for the runtime permission SDK's task builder (com.taobao.runtimepermission, its short name): it asks the platform whether the permissions are held and runs the granted or the denied task; it shows no rationale dialog of its own.
package com.taobao.runtimepermission;

import android.content.Context;
import android.content.pm.PackageManager;

public class c {
    private final Context context;
    private final String[] permissions;
    private Runnable onGranted;
    private Runnable onDenied;

    private c(Context context, String[] permissions) {
        this.context = context;
        this.permissions = permissions;
    }

    public static c buildPermissionTask(Context context, String[] permissions) {
        return new c(context, permissions);
    }

    public c setRationalStr(String rational) {
        return this;
    }

    public c setTaskOnPermissionGranted(Runnable task) {
        onGranted = task;
        return this;
    }

    public c setTaskOnPermissionDenied(Runnable task) {
        onDenied = task;
        return this;
    }

    public void execute() {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                if (onDenied != null) {
                    onDenied.run();
                }
                return;
            }
        }
        if (onGranted != null) {
            onGranted.run();
        }
    }
}
