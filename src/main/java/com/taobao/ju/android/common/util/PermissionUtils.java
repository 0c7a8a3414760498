/*
 * Asks the user for runtime permissions through the support library and shows a hint toast for
 * permissions the user has already refused. getNoGrantedPermission sorts denied permissions by
 * whether the system would show a rationale. requestMultiPermissions uses the two lists to send a
 * single request or show the hint. Results arrive in the activity's onRequestPermissionsResult
 * with CODE_MULTI_PERMISSION.
 */
package com.taobao.ju.android.common.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.widget.Toast;

import com.taobao.ju.android.common.R;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {

	public static final int CODE_MULTI_PERMISSION = 100;

	private static final String LOG_TAG = PermissionUtils.class.getSimpleName();

	/**
	 * 注意如果是Android 6.0以上的机器，则会弹出允许或者拒绝对话框请用户确认是否授权。
	 * 如果是6.0以上的机器，而且使用者拒绝了授权，需要在onRequestPermissionsResult判断是否拒绝错误
	 * @see {@link Activity#onRequestPermissionsResult(int, String[], int[])}
	 */
	public static void requestMultiPermissions(Activity activity, String[] permissions) {
		requestMultiPermissions(activity, permissions, true);
	}

	/**
	 * 请求访问权限，如果是Android 6.0以上的机器，则会弹出允许或者拒绝对话框请用户确认是否授权。
	 * 如果是6.0以上的机器，而且使用者拒绝了授权，需要在onRequestPermissionsResult判断是否拒绝错误
	 * 
	 * @param activity
	 *            请求访问权限的Activity
	 * @param permissions
	 *            权限列表
	 * @param ensureSystemAlert
	 *            是否需要保证系统权限的提示。
	 * @see {@link PermissionUtils#CODE_MULTI_PERMISSION}
	 * @see {@link Activity#onRequestPermissionsResult(int, String[], int[])}
	 */
	public static void requestMultiPermissions(Activity activity, String[] permissions, boolean ensureSystemAlert) {
		List<String> needPermissions = getNoGrantedPermission(activity, permissions, false);
		List<String> ignorePermissions = getNoGrantedPermission(activity, permissions, true);

		// Null means a permission check threw and a toast was already shown, so nothing is
		// requested.
		if (needPermissions == null || ignorePermissions == null) {
			return;
		}

		// Only permissions without a rationale are requested. Denied ones with a rationale lead at
		// most to the hint toast, and only when nothing else needs asking.
		if (needPermissions.size() > 0) {
			// 把所有的没有通过的权限统一的去向用户申请授权，这样只会弹出一个对话框。
			ActivityCompat.requestPermissions(activity, needPermissions.toArray(new String[needPermissions.size()]),
					CODE_MULTI_PERMISSION);
		} else if (ignorePermissions.size() > 0 && ensureSystemAlert) {
			Toast.makeText(activity, (R.string.jhs_permission_no_granted_tip), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * 获取未授权的权限列表，如：存储，位置，手机等等
	 * @param activity
	 *            {@link Activity}
	 * @param permissions
	 *            权限列表
	 * @param ignore
	 *            是否忽略不再提示的权限，true:忽略。
	 */
	public static ArrayList<String> getNoGrantedPermission(Activity activity, String[] permissions, boolean ignore) {
		ArrayList<String> noGrantedPermission = new ArrayList<String>();
		int permissionCheckResult;
		for (int i = 0; i < permissions.length; i++) {

			String permission = permissions[i];
			try {
				permissionCheckResult = ActivityCompat.checkSelfPermission(activity, permission);
			} catch (RuntimeException e) {
				Toast.makeText(activity, "please open those permission", Toast.LENGTH_SHORT).show();
				return null;
			}

			// With ignore false, the list collects denied permissions whose
			// shouldShowRequestPermissionRationale is false; with ignore true, those where it is
			// true. For example, a camera permission denied once, with rationale true, lands only
			// in the ignore-true list.
			if (permissionCheckResult != PackageManager.PERMISSION_GRANTED) {
				// 判断是否忽略不在提示的选择项
				if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
					if (ignore) {
						noGrantedPermission.add(permission);
					}
				} else {
					if (!ignore) {
						noGrantedPermission.add(permission);
					}
				}
			}
		}

		return noGrantedPermission;
	}

}
