/*
 * Click callback that reports the list position of a sound item.
 */
package com.pribevel.master.keyboard.interfaces

interface ISoundItemClickListener {


    fun onSoundItemClicked(position: Int)
}
