/*
 * Collects small app-wide helpers: logging under one shared tag, toasts, typed reads and writes on
 * a preferences file, a list stored as one joined string, and a check of the active network's
 * transport. Every preference helper opens the same private file named after the app's package, so
 * a value written by one helper can be read by another through its key alone. Writes go through
 * commit, which finishes before returning and reports success as a Boolean. hasInternet builds on
 * checkForInternet.
 */
package com.pribevel.master.keyboard.helpers.files

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import android.util.Log
import android.widget.Toast
import java.util.Locale

/**
 * Every String log helper here uses this tag, so one logcat filter on it shows them all; logLocale
 * is the one logger that uses its own tag.
 */
const val TAG = "firestoreThemesToRoom"

fun String.logv() {
    Log.v(TAG, this)
}

fun String.loge() {
    Log.e(TAG, this)
}

fun String.logd() {
    Log.d(TAG, this)
}

/**
 * The prefix is joined with no separator, so "x".logv("Err: ") logs "Err: x".
 */
fun String.logv(prefix: String){
    Log.v(TAG, "$prefix$this")
}

fun String.loge(prefix: String){
    Log.e(TAG, "$prefix$this")
}

// Plain-call forms of the helpers above, for callers that pass the receiver as the first argument.
@JvmName("logvMessage") fun logv(message: String) = message.logv()
@JvmName("logeMessage") fun loge(message: String) = message.loge()
@JvmName("logvMessage") fun logv(message: String, prefix: String) = message.logv(prefix)
@JvmName("logeMessage") fun loge(message: String, prefix: String) = message.loge(prefix)

fun String.logd(prefix: String){
    Log.d(TAG, "$prefix$this")
}

fun Context.toastShort(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun Context.toastLong(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}

/**
 * Having no parameters, this does not clash with the platform's two-argument method; it returns
 * the same package-named private file that the sp helpers open.
 */
fun Context.getSharedPreferences(): SharedPreferences {
    return this.getSharedPreferences(packageName, Context.MODE_PRIVATE)
}

@JvmName("getSharedPreferencesOf") fun getSharedPreferences(context: Context) = context.getSharedPreferences()

fun Context.spHasKey(key: String): Boolean {
    return this.getSharedPreferences(packageName, Context.MODE_PRIVATE).contains(key)
}

@JvmName("spHasKeyOf") fun spHasKey(context: Context, key: String) = context.spHasKey(key)

/**
 * The result is nullable only because the platform getter is declared so; with a non-null default
 * it yields the stored value or that default. A key stored under another type makes the read throw
 * ClassCastException.
 */
fun Context.spGetString(key: String, defaultValue: String): String? {
    return this.getSharedPreferences(packageName, Context.MODE_PRIVATE)
        .getString(key, defaultValue)
}

@JvmName("spGetStringOf") fun spGetString(context: Context, key: String, defaultValue: String) = context.spGetString(key, defaultValue)

fun Context.spGetBoolean(key: String, defaultValue: Boolean): Boolean {
    return this.getSharedPreferences(packageName, Context.MODE_PRIVATE)
        .getBoolean(key, defaultValue)
}

@JvmName("spGetBooleanOf") fun spGetBoolean(context: Context, key: String, defaultValue: Boolean) = context.spGetBoolean(key, defaultValue)

fun Context.spGetInteger(key: String, defaultValue: Int): Int {
    return this.getSharedPreferences(packageName, Context.MODE_PRIVATE)
        .getInt(key, defaultValue)
}

fun Context.spGetFloat(key: String, defaultValue: Float): Float {
    return this.getSharedPreferences(packageName, Context.MODE_PRIVATE)
        .getFloat(key, defaultValue)
}

fun Context.spGetLong(key: String, defaultValue: Long): Long {
    return this.getSharedPreferences(packageName, Context.MODE_PRIVATE)
        .getLong(key, defaultValue)
}

/**
 * commit writes on the calling thread and returns false if the write fails.
 */
fun Context.spPutString(key: String, value: String): Boolean {
    return this.getSharedPreferences(packageName, Context.MODE_PRIVATE)
        .edit().putString(key, value)
        .commit()
}

@JvmName("spPutStringOf") fun spPutString(context: Context, key: String, value: String) = context.spPutString(key, value)

fun Context.spPutBoolean(key: String, value: Boolean): Boolean {
    return this.getSharedPreferences(packageName, Context.MODE_PRIVATE)
        .edit().putBoolean(key, value)
        .commit()
}

@JvmName("spPutBooleanOf") fun spPutBoolean(context: Context, key: String, value: Boolean) = context.spPutBoolean(key, value)

fun Context.spPutInteger(key: String, value: Int): Boolean {
    return this.getSharedPreferences(packageName, Context.MODE_PRIVATE)
        .edit().putInt(key, value)
        .commit()
}

fun Context.spPutFloat(key: String, value: Float): Boolean {
    return this.getSharedPreferences(packageName, Context.MODE_PRIVATE)
        .edit().putFloat(key, value)
        .commit()
}

fun Context.spPutLong(key: String, value: Long): Boolean {
    return this.getSharedPreferences(packageName, Context.MODE_PRIVATE)
        .edit().putLong(key, value)
        .commit()
}

/**
 * A missing or empty value gives an empty list; "a##b##" loses its trailing "##" to become "a##b"
 * and splits into ["a", "b"].
 */
fun Context.spGetArrayListString(key: String): ArrayList<String> {
    var arrayList = arrayListOf<String>()
    val allItems = this.getSharedPreferences(packageName, Context.MODE_PRIVATE).getString(key, "")
    if (allItems?.isNotEmpty() == true) {
        // every stored item is followed by "##", so the last separator is dropped before splitting
        arrayList = ArrayList(allItems.removeSuffix("##").split("##").toList())
    }
    return arrayList
}

/**
 * Each item gets a trailing "##", so ["a", "b"] is stored as "a##b##", and an empty list is stored
 * as "", which reads back as an empty list.
 */
fun Context.spPutArrayListString(key: String, arrayList: ArrayList<String>): Boolean {
    val allItems = StringBuilder()
    for (str in arrayList) {
        allItems.append(str).append("##")
    }
    return this.getSharedPreferences(packageName, Context.MODE_PRIVATE)
        .edit().putString(key, allItems.toString())
        .commit()
}

/**
 * On Marshmallow and later it reads the capabilities of the active network and checks Wi-Fi before
 * cellular, so a network with both reports WIFI; only the transport is checked, not whether the
 * network reaches the internet.
 */
fun Context.checkForInternet(): InternetMode {
    val connectivityManager =
        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        if (connectivityManager != null) {
            val capabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            capabilities?.let {
                if (it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    return InternetMode.WIFI
                } else if (it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    return InternetMode.MOBILE_DATA
                }
            }
        }
    } else {
        if (connectivityManager != null) {
            // Older releases use the deprecated NetworkInfo type constants, matched the same way.
            val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
            activeNetwork?.also {
                when (it.type) {
                    ConnectivityManager.TYPE_WIFI -> return InternetMode.WIFI
                    ConnectivityManager.TYPE_MOBILE -> return InternetMode.MOBILE_DATA
                }
            }
        }
    }

    // Reached with no manager, no active network, or a transport other than Wi-Fi or cellular,
    // such as Ethernet.
    return InternetMode.NO_INTERNET
}

@JvmName("checkForInternetOf") fun checkForInternet(context: Context) = context.checkForInternet()

fun Context.hasInternet(): Boolean {
    return when (checkForInternet()) {
        InternetMode.MOBILE_DATA, InternetMode.WIFI -> true
        InternetMode.NO_INTERNET -> false
    }
}

/**
 * Writes to "LOC_TEST" rather than TAG; it takes the first locale of the list on Nougat and later
 * and the single deprecated locale before that.
 */
fun Context.logLocale() {
    val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        resources.configuration.locales.get(0);
    } else {
        @Suppress("DEPRECATION")
        resources.configuration.locale
    }

    Log.v(
        "LOC_TEST",
        "${locale.country}\n${locale.displayCountry}\n${locale.displayLanguage}" +
                "\n${locale.displayName}\n${locale.displayVariant}"
    )
}
