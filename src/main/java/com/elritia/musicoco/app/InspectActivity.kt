/*
 * Requests the storage read and write permissions and reports the result through two empty hooks
 * that subclasses override. The granted hook runs at once when nothing is missing; otherwise the
 * system dialog answers later through onRequestPermissionsResult.
 */
package com.elritia.musicoco.app

import android.Manifest
import android.content.pm.PackageManager
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat

open class InspectActivity : RootActivity() {

    fun requestStoragePermission() {
        val missing = storagePermissions.filter { ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED }
        if (missing.isEmpty()) onPermissionGranted(STORAGE_REQUEST)
        else ActivityCompat.requestPermissions(this, missing.toTypedArray(), STORAGE_REQUEST)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != STORAGE_REQUEST) return
        // An empty result array counts as a denial, and a single refused permission denies the
        // whole request.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) onPermissionGranted(requestCode)
        else onPermissionDenied(requestCode)
    }

    open fun onPermissionGranted(requestId: Int) {}

    open fun onPermissionDenied(requestId: Int) {}

    companion object {
        const val STORAGE_REQUEST = 1
        val storagePermissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }
}
