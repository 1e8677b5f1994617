/*
 * Lets an implementer turn a drawer on or off from a Boolean.
 */
package com.pribevel.master.keyboard.interfaces

interface IDrawerLocker {

    fun setDrawerEnabled(enabled: Boolean)
}
