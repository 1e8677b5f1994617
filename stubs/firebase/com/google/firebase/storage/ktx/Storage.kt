// Local stand-in for the Firebase SDK's Kotlin extension com.google.firebase.storage.ktx.storage
// (Firebase.storage); works on a local folder (not the real SDK).
package com.google.firebase.storage.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FirebaseStorage

/** The process's Storage stand-in. */
val Firebase.storage: FirebaseStorage
    get() = FirebaseStorage.getInstance()
