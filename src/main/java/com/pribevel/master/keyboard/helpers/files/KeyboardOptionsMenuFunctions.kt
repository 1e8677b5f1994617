package com.pribevel.master.keyboard.helpers.files

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build

import androidx.core.app.ShareCompat

import com.pribevel.master.keyboard.activities.KeyboardOptionsActivity
import com.pribevel.master.template.R

// Plain-call forms, as the activity's drawer calls them.
@JvmName("openDeveloperPageOf") fun openDeveloperPage(activity: KeyboardOptionsActivity) = activity.openDeveloperPage()
@JvmName("shareAppOf") fun shareApp(activity: KeyboardOptionsActivity) = activity.shareApp()
@JvmName("rateAppOf") fun rateApp(activity: KeyboardOptionsActivity) = activity.rateApp()
@JvmName("sendBugReportOf") fun sendBugReport(activity: KeyboardOptionsActivity) = activity.sendBugReport()

/**
 * Navigate to the developers URL.
 */
fun KeyboardOptionsActivity.openDeveloperPage() {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.developer_page)))
    startActivity(intent)
}

/**
 * Show the Android share pane to share the app's Play Store link to other Android
 * applications.
 */
fun KeyboardOptionsActivity.shareApp() {
    ShareCompat.IntentBuilder.from(this)
        .setType("text/plain")
        .setText(getString(
                R.string.share_message,
                "http://play.google.com/store/apps/details?id=$packageName"))
        .startChooser()
}

/**
 * Navigate to the app on the Google Play Store.
 */
fun KeyboardOptionsActivity.rateApp() {
    // The market scheme opens the Play Store app; without it, startActivity throws and the web
    // link is used instead.
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
    intent.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or
            Intent.FLAG_ACTIVITY_MULTIPLE_TASK)

    // ActivityNotFoundException means no app handles the market scheme.
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // In case the Play Store is not accessible, open the link in an Internet browser.
        e.printStackTrace()
        // This second start is not guarded, so it throws if no browser is installed either.
        startActivity(Intent(
                Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=$packageName")))
    }
}

/**
 * Open the email app, sending an e-mail to the developer.
 */
fun KeyboardOptionsActivity.sendBugReport() {
    // SENDTO with a mailto URI limits the chooser to email apps.
    val intent = Intent(
        Intent.ACTION_SENDTO,
        Uri.fromParts("mailto", getString(R.string.support_mail), null))

    // Retrieve the version name and code of the app.
    var version: String
    // NameNotFoundException leaves version empty, so the subject still gets sent without a
    // version.
    try {
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        // From Android P, longVersionCode is used; the older versionCode field serves below it.
        // Example: code 12 with name "1.4" gives "12_1.4".
        version = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            "${packageInfo.longVersionCode}_${packageInfo.versionName}"
        } else {
            "${packageInfo.versionCode}_${packageInfo.versionName}"
        }
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        version = ""
    }

    intent.putExtra(
        Intent.EXTRA_SUBJECT,
        "Bug report: " + getString(R.string.app_name) + ", version: " + version)
    startActivity(Intent.createChooser(intent, getString(R.string.send_email)))
}
