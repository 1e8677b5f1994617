/*
 * Soft keyboard and input method helpers. They hide or show the on-screen keyboard for an
 * activity, check whether this app is the current default input method, and cut a short code out
 * of a name string. Each Activity and String extension has a @JvmName plain-function twin that
 * takes the receiver as its first argument.
 */
package com.pribevel.master.keyboard.helpers.files

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager

fun Activity.hideKeyboard(){
    val imm: InputMethodManager = this.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    //Find the currently focused view, so we can grab the correct window token from it.
    var view = this.currentFocus
    //If no view currently has focus, create a new one, just so we can grab a window token from it
    if (view == null) {
        view = View(this)
    }
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

@JvmName("hideKeyboardOf") fun hideKeyboard(activity: Activity) = activity.hideKeyboard()

fun Activity.showKeyboard(view: View?){
    if(view != null)view.requestFocus()
    val imm: InputMethodManager = this.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    // toggleSoftInput flips the current state, so if the keyboard is already visible this call can
    // hide it; that is why hideThenShowKeyboard hides it first.
    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
}

@JvmName("showKeyboardOf") fun showKeyboard(activity: Activity, view: View?) = activity.showKeyboard(view)

fun Activity.hideThenShowKeyboard(view: View){
    hideKeyboard()
    // Handler() binds to the calling thread's Looper, so this must be called from a thread that
    // has one, such as the main thread. The 100 ms delay queues the focus reset and toggle after
    // the hide request.
    Handler().postDelayed({
        view.clearFocus()
        showKeyboard(view)
    }, 100)
}

@JvmName("hideThenShowKeyboardOf") fun hideThenShowKeyboard(activity: Activity, view: View) = activity.hideThenShowKeyboard(view)

/**
 * Returns true only when the system's default input method appears in the enabled list and belongs
 * to this app's package. An empty list, or a default owned by another app, gives false.
 */
fun Context.isEnabled(): Boolean {
    val imm: InputMethodManager = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    val enabledInputMethods: MutableList<InputMethodInfo> = imm.enabledInputMethodList
    for (i in 0..enabledInputMethods.size - 1) {
        val enabledInputMethodInfo: InputMethodInfo = enabledInputMethods[i]
        if (enabledInputMethodInfo.getId().equals(Settings.Secure.getString(this.getContentResolver(),
                        Settings.Secure.DEFAULT_INPUT_METHOD))) {
            return enabledInputMethodInfo.getPackageName().equals(this.getPackageName())
        }
    }
    return false
}

fun String.getLanguageShort() : String{
    // Takes the two characters just before the last one, e.g. "English (US)" gives "US". Strings
    // shorter than 3 characters throw StringIndexOutOfBoundsException.
    return this.substring(this.length-3,this.length-1)
}

@JvmName("getLanguageShortOf") fun getLanguageShort(name: String) = name.getLanguageShort()
