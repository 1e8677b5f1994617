// Local stand-in for the Firebase SDK's Kotlin extensions in com.google.firebase.firestore.ktx
// (Firebase.firestore, DocumentSnapshot.toObject); works on a local folder (not the real SDK).
package com.google.firebase.firestore.ktx

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.ktx.Firebase

/** The process's Firestore stand-in. */
val Firebase.firestore: FirebaseFirestore
    get() = FirebaseFirestore.getInstance()

/** The document mapped into a new T, or null when the document does not exist. */
inline fun <reified T> DocumentSnapshot.toObject(): T? = toObject(T::class.java)
