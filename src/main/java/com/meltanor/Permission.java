/*
 * Wraps one Activity to check and request three runtime permissions: fine location, external
 * storage writes and the camera. Each check compares ContextCompat.checkSelfPermission with
 * PERMISSION_GRANTED. Each request either shows a toast, when the system says a rationale should
 * be shown, or calls requestPermissions with that permission's request code. The user's answer is
 * delivered to the wrapped activity's onRequestPermissionsResult, where the code tells the three
 * requests apart.
 */
package com.meltanor;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class Permission {
    /**
     * These codes identify which request a result belongs to in the activity's
     * onRequestPermissionsResult, so the three values must stay distinct.
     */
    public static final int LOCATION_PERMISSION_REQUEST_CODE = 1;
    public static final int EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE = 2;
    public static final int CAMERA_PERMISSION_REQUEST_CODE = 3;

    /**
     * Used as the context for checks and toasts, and as the activity that receives the request
     * results.
     */
    Activity activity;

    public Permission(Activity activity){
        this.activity = activity;
    }

    public boolean checkPermissionForLocation() {
        return ContextCompat.checkSelfPermission(this.activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }
    public boolean checkPermissionForExternalStorage() {
        return ContextCompat.checkSelfPermission(this.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean checkPermissionForCamera() {
        return ContextCompat.checkSelfPermission(this.activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermissionForLocation() {
        // shouldShowRequestPermissionRationale is true after an earlier denial without "don't ask
        // again"; then only a toast appears and no request is made. On a first request, or after a
        // permanent denial, it is false and the system request runs.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this.activity, Manifest.permission.ACCESS_FINE_LOCATION)) {

            Toast.makeText(this.activity, "Az alkalmazás nem fér hozzá a helyadatokhoz! Kérlek, engedélyezd az alkalamzásbeállításoknál, mert enélkül nem fog működni a játék!", Toast.LENGTH_LONG).show();

        }
        else ActivityCompat.requestPermissions(this.activity, new String[] { android.Manifest.permission.ACCESS_FINE_LOCATION }, LOCATION_PERMISSION_REQUEST_CODE);
    }
    /**
     * Same pattern for WRITE_EXTERNAL_STORAGE: the toast replaces the request, so the user must
     * enable the permission in settings.
     */
    public void requestPermissionForExternalStorage() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Toast.makeText(this.activity, "The app does not have permission to access your photos. Please go to settings and enable it.", Toast.LENGTH_LONG).show();
        }
        else ActivityCompat.requestPermissions(this.activity, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE);
    }
    public void requestPermissionForCamera() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this.activity, Manifest.permission.CAMERA)) {
            Toast.makeText(this.activity, "The app does not have permission to access your camera. Please go to settings and enable it.", Toast.LENGTH_LONG).show();
        }
        else ActivityCompat.requestPermissions(this.activity, new String[] { Manifest.permission.CAMERA }, CAMERA_PERMISSION_REQUEST_CODE);
    }

}
