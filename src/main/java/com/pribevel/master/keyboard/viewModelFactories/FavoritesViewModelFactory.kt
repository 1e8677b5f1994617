/*
 * Declares an empty class with no members, body or supertype.
 */
package com.pribevel.master.keyboard.viewModelFactories

class FavoritesViewModelFactory
