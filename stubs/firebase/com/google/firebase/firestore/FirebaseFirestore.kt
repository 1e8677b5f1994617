// Local stand-in for the Firebase SDK class com.google.firebase.firestore.FirebaseFirestore: its
// collections are folders of JSON files below <firebase.stub.dir>/firestore (not the real SDK).
package com.google.firebase.firestore

import com.google.firebase.stub.LocalFirebaseFolder

/** The database; one instance serves the whole process. */
class FirebaseFirestore private constructor() {

    /** The collection whose documents are `<dir>/firestore/<collectionPath>/<id>.json`. */
    fun collection(collectionPath: String): CollectionReference {
        LocalFirebaseFolder.checkSegment(collectionPath, "collection path")
        return CollectionReference(collectionPath)
    }

    companion object {
        private val instance = FirebaseFirestore()

        @JvmStatic
        fun getInstance(): FirebaseFirestore = instance
    }
}
