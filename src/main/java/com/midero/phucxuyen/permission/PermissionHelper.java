/*
 * Stateless singleton, reached through INSTANCE, that checks runtime permissions for location,
 * phone calls, storage with camera, phone state, and storage reading. Each method returns true
 * when nothing needs asking, either because the device is below Android M or because every listed
 * permission is already held. Otherwise it requests only the missing permissions in one system
 * dialog and returns false. The outcome later arrives in the activity's onRequestPermissionsResult
 * under the given request code, so callers must continue from there.
 */
package com.midero.phucxuyen.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class PermissionHelper {

    public static final PermissionHelper INSTANCE = new PermissionHelper();

    private PermissionHelper() {
    }

    public final boolean requestLocationPermission(@NotNull Activity act, int requestCode) {
        Intrinsics.checkParameterIsNotNull(act, "act");
        // Runtime permissions began with API 23; older devices grant them at install time, so
        // nothing is checked.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        ArrayList<String> permissions = new ArrayList<>();
        // Only permissions reported as PERMISSION_DENIED are collected, so the dialog never asks
        // again for one already held.
        if (ContextCompat.checkSelfPermission(act, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED) {
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (ContextCompat.checkSelfPermission(act, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_DENIED) {
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        // An empty list means both location permissions are held and the caller may continue at
        // once.
        if (permissions.size() == 0) {
            return true;
        }
        // The list is copied into an array because requestPermissions takes a String array; for
        // example, with only coarse location denied, the array has a single element.
        String[] permsArray = new String[permissions.size()];
        int count = permissions.size();
        for (int i = 0; i < count; i++) {
            permsArray[i] = permissions.get(i);
        }
        ActivityCompat.requestPermissions(act, permsArray, requestCode);
        // false means the request is pending, not that it was refused.
        return false;
    }
    /**
     * Same steps as requestLocationPermission, including requesting through the activity, so the
     * result is delivered to the activity's callback rather than to a fragment's.
     */
    public final boolean requestLocationPermissionFromFragment(@NotNull Activity act, int requestCode) {
        Intrinsics.checkParameterIsNotNull(act, "act");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        ArrayList<String> permissions = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(act, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED) {
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (ContextCompat.checkSelfPermission(act, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_DENIED) {
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (permissions.size() == 0) {
            return true;
        }
        String[] permsArray = new String[permissions.size()];
        int count = permissions.size();
        for (int i = 0; i < count; i++) {
            permsArray[i] = permissions.get(i);
        }
        ActivityCompat.requestPermissions(act, permsArray, requestCode);
        return false;
    }

    /**
     * Only CALL_PHONE is checked, so the array built below has at most one element.
     */
    public final boolean requestCallPhonePermission(@NotNull Activity activity, int requestCode) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        ArrayList<String> permissions = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_DENIED) {
            permissions.add(Manifest.permission.CALL_PHONE);
        }
        if (permissions.size() == 0) {
            return true;
        }
        String[] permsArray = new String[permissions.size()];
        int count = permissions.size();
        for (int i = 0; i < count; i++) {
            permsArray[i] = permissions.get(i);
        }
        ActivityCompat.requestPermissions(activity, permsArray, requestCode);
        return false;
    }

    /**
     * Storage and camera are asked for together. Denied permissions keep the order read, write,
     * camera; for example, if only write and camera are denied, the array holds those two in that
     * order.
     */
    public final boolean requestStoragePermissions(@NotNull Activity activity, int requestCode) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        ArrayList<String> mPermissionList = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
            mPermissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
            mPermissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            mPermissionList.add(Manifest.permission.CAMERA);
        }
        if (mPermissionList.size() == 0) {
            return true;
        }
        String[] permsArray = new String[mPermissionList.size()];
        int count = mPermissionList.size();
        for (int i = 0; i < count; i++) {
            permsArray[i] = mPermissionList.get(i);
        }
        ActivityCompat.requestPermissions(activity, permsArray, requestCode);
        return false;
    }

    /**
     * Checks READ_PHONE_STATE alone, with the same return rules as the other methods.
     */
    public final boolean requestPhoneStatePermission(@NotNull Activity activity, int requestCode) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        ArrayList<String> mPermissionList = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_DENIED) {
            mPermissionList.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (mPermissionList.size() == 0) {
            return true;
        }
        String[] permsArray = new String[mPermissionList.size()];
        int count = mPermissionList.size();
        for (int i = 0; i < count; i++) {
            permsArray[i] = mPermissionList.get(i);
        }
        ActivityCompat.requestPermissions(activity, permsArray, requestCode);
        return false;
    }

    /**
     * Asks only for read access, unlike requestStoragePermissions, which also covers write access
     * and the camera.
     */
    public final boolean requestReadStoragePermission(@NotNull Activity activity, int requestCode) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        ArrayList<String> mPermissions = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_DENIED) {
            mPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        if (mPermissions.size() == 0) {
            return true;
        }
        String[] permsArray = new String[mPermissions.size()];
        int count = mPermissions.size();
        for (int i = 0; i < count; i++) {
            permsArray[i] = mPermissions.get(i);
        }
        ActivityCompat.requestPermissions(activity, permsArray, requestCode);
        return false;
    }
}
