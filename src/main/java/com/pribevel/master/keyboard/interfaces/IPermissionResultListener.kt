/*
 * Callback with one no-argument method to run once permission is granted.
 */
package com.pribevel.master.keyboard.interfaces

interface IPermissionResultListener {
    fun permissionGranted()
}
