/*
 * Collects up to three optional drawables through chained setters and turns them into one
 * StateListDrawable when build is called.
 */
package com.pribevel.master.keyboard.helpers.classes

import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable

/**
 * Builds a key background from its pressed, checked and normal drawables; a null one is left out.
 */
class StateDrawableBuilder {

    private var normalDrawable: Drawable? = null
    private var pressedDrawable: Drawable? = null
    private var checkedDrawable: Drawable? = null

    fun setNormalDrawable(drawable: Drawable?) = apply { normalDrawable = drawable }

    fun setPressedDrawable(drawable: Drawable?) = apply { pressedDrawable = drawable }

    fun setCheckedDrawable(drawable: Drawable?) = apply { checkedDrawable = drawable }

    /**
     * A StateListDrawable shows the first entry that matches, so the empty state set, which
     * matches everything, must be added last or it would hide the pressed and checked drawables.
     * With only a normal drawable set, it shows in every state.
     */
    fun build(): StateListDrawable {
        val stateListDrawable = StateListDrawable()
        pressedDrawable?.let { stateListDrawable.addState(intArrayOf(android.R.attr.state_pressed), it) }
        checkedDrawable?.let { stateListDrawable.addState(intArrayOf(android.R.attr.state_checked), it) }
        normalDrawable?.let { stateListDrawable.addState(intArrayOf(), it) }
        return stateListDrawable
    }
}
