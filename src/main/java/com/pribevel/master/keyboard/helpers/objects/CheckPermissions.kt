/*
 * Checks and requests the write-external-storage permission, and filters the permission result
 * down to that one request. A fragment calls requestPermission and later forwards its
 * onRequestPermissionsResult here; the listener hears only of a grant.
 */
package com.pribevel.master.keyboard.helpers.objects

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.pribevel.master.keyboard.interfaces.IPermissionResultListener

/**
 * The storage permission that saving downloaded theme files asks for.
 */
object CheckPermissions {

    private const val REQUEST_CODE_STORAGE = 100
    private const val PERMISSION = Manifest.permission.WRITE_EXTERNAL_STORAGE

    fun arePermissionsGranted(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, PERMISSION) == PackageManager.PERMISSION_GRANTED

    /**
     * Asked through the fragment, so the answer reaches its onRequestPermissionsResult.
     */
    fun requestPermission(fragment: Fragment) {
        @Suppress("DEPRECATION")
        fragment.requestPermissions(arrayOf(PERMISSION), REQUEST_CODE_STORAGE)
    }

    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
        activity: Activity,
        listener: IPermissionResultListener
    ) {
        // The request code must match the one requestPermission sent. An empty result array, as
        // given when the request is interrupted, and a denial both end without a callback.
        if (requestCode == REQUEST_CODE_STORAGE && grantResults.isNotEmpty()
            && grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            listener.permissionGranted()
        }
    }
}
