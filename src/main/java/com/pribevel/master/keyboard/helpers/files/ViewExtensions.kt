/*
 * Climbs from a view through its parents and returns the first CoordinatorLayout or content
 * FrameLayout it meets; otherwise it returns the outermost other FrameLayout, or null.
 */
package com.pribevel.master.keyboard.helpers.files

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout

fun View.findSuitableParent(): ViewGroup? {
    var view: View? = this
    var fallback: ViewGroup? = null
    do {
        if (view is CoordinatorLayout) {
            return view
        } else if (view is FrameLayout) {
            if (view.id == android.R.id.content) {
                return view
            } else {
                // This is overwritten at each higher frame, so the outermost one wins.
                fallback = view
            }
        }
        if (view != null) {
            val parent = view.parent
            if (parent is View) {
                view = parent
            } else { view = null }
        }
    } while (view != null)
    return fallback
}
