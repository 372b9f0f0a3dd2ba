package com.android.base.lhr.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * Runtime permissions by request code: each single code asks for one permission (4 is the
 * camera), CODE_MULTI_PERMISSION asks at once for all that the app needs at its start.
 */
public class PermissionUtils {
    public static final int CODE_READ_PHONE_STATE = 2;
    public static final int CODE_CALL_PHONE = 3;
    public static final int CODE_CAMERA = 4;
    public static final int CODE_ACCESS_FINE_LOCATION = 5;
    public static final int CODE_ACCESS_COARSE_LOCATION = 6;
    public static final int CODE_READ_EXTERNAL_STORAGE = 7;
    public static final int CODE_WRITE_EXTERNAL_STORAGE = 8;
    public static final int CODE_MULTI_PERMISSION = 100;

    static final String[] PERMISSIONS = {
            null, null,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    public interface PermissionGrant {
        void onPermissionGranted(int requestCode);
    }

    /**
     * Asks for the permission of requestCode; when it is already held, grant is told at once.
     */
    public static void requestPermission(Activity activity, int requestCode, PermissionGrant grant) {
        if (activity == null || requestCode < 0 || requestCode >= PERMISSIONS.length || PERMISSIONS[requestCode] == null) {
            return;
        }
        String permission = PERMISSIONS[requestCode];
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            grant.onPermissionGranted(requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        }
    }

    /**
     * Asks for every start permission not held yet; when all are held, grant is told
     * CODE_MULTI_PERMISSION at once.
     */
    public static void requestMultiPermissions(Activity activity, PermissionGrant grant) {
        ArrayList<String> missing = new ArrayList<>();
        for (String p : PERMISSIONS) {
            if (p != null && ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            grant.onPermissionGranted(CODE_MULTI_PERMISSION);
        } else {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), CODE_MULTI_PERMISSION);
        }
    }

    /**
     * Hands an activity's permission result on. A single code reaches grant only when granted,
     * otherwise the user is told. The start request reaches grant either way (the app goes on
     * without what was refused, and says so).
     */
    public static void requestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                int[] grantResults, PermissionGrant grant) {
        boolean all = grantResults != null && grantResults.length > 0;
        if (grantResults != null) {
            for (int r : grantResults) if (r != PackageManager.PERMISSION_GRANTED) all = false;
        }
        if (requestCode == CODE_MULTI_PERMISSION) {
            if (!all && activity != null) Toast.makeText(activity, "部分权限未授予，相关功能可能无法使用", Toast.LENGTH_SHORT).show();
            grant.onPermissionGranted(requestCode);
        } else if (all) {
            grant.onPermissionGranted(requestCode);
        } else if (activity != null) {
            Toast.makeText(activity, "未获得所需权限", Toast.LENGTH_SHORT).show();
        }
    }
}
