/*
 * Click callback that passes the chosen TagModel to its implementer.
 */
package com.pribevel.master.keyboard.interfaces

import com.pribevel.master.keyboard.database.models.TagModel

interface ITagClickListener {

    fun onTagClick(tag: TagModel)

}
