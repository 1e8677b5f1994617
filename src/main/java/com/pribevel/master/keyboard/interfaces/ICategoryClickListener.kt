/*
 * Click callback that passes a chosen CategoryModel to its implementer.
 */
package com.pribevel.master.keyboard.interfaces

import com.pribevel.master.keyboard.database.models.CategoryModel

interface ICategoryClickListener {

    fun onCategoryClick(category: CategoryModel)
}
