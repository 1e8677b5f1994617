/*
 * Holds two string constants naming Firestore fields for theme downloads and likes.
 */
package com.pribevel.master.keyboard.helpers.objects

object FirestoreDataFields {


    const val theme_downloads = "theme_downloads"
    const val theme_likes = "theme_likes"

}
