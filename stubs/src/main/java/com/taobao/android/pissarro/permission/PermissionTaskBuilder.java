// Stand-in for the photo picker's permission helper (com.taobao.android.pissarro.permission, not in the tree): runs
// the granted task when the screen holds every permission, else asks for them (a headless fragment hears the answer)
// and runs the granted or the denied task; a refusal shows the rationale.
package com.taobao.android.pissarro.permission;

import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

public class PermissionTaskBuilder {
    private final FragmentActivity activity;
    private final String[] permissions;
    private String rational;
    private Runnable granted;
    private Runnable denied;

    private PermissionTaskBuilder(FragmentActivity activity, String[] permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    public static PermissionTaskBuilder buildPermissionTask(FragmentActivity activity, String[] permissions) {
        return new PermissionTaskBuilder(activity, permissions);
    }

    public PermissionTaskBuilder setRationalStr(String rational) {
        this.rational = rational;
        return this;
    }

    public PermissionTaskBuilder setTaskOnPermissionGranted(Runnable task) {
        this.granted = task;
        return this;
    }

    public PermissionTaskBuilder setTaskOnPermissionDenied(Runnable task) {
        this.denied = task;
        return this;
    }

    public void execute() {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                RequestFragment fragment = new RequestFragment();
                fragment.builder = this;
                activity.getSupportFragmentManager().beginTransaction().add(fragment, "permission").commitNow();
                fragment.requestPermissions(permissions, 1);
                return;
            }
        }
        granted.run();
    }

    void onResult(int[] results) {
        for (int result : results) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                if (rational != null) {
                    Toast.makeText(activity, rational, Toast.LENGTH_SHORT).show();
                }
                denied.run();
                return;
            }
        }
        granted.run();
    }

    public static class RequestFragment extends Fragment {
        PermissionTaskBuilder builder;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (builder != null) {
                builder.onResult(grantResults);
            }
        }
    }
}
