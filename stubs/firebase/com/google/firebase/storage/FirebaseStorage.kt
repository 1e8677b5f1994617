// Local stand-in for the Firebase SDK class com.google.firebase.storage.FirebaseStorage: the bucket is
// the folder <firebase.stub.dir>/storage (not the real SDK).
package com.google.firebase.storage

/** The storage bucket; one instance serves the whole process. */
class FirebaseStorage private constructor() {

    /** The root of the bucket; use child(path) to reach a file. */
    val reference: StorageReference
        get() = StorageReference("")

    companion object {
        private val instance = FirebaseStorage()

        // Needs no initialised FirebaseApp here, unlike the SDK's getInstance(), which throws when
        // no default app exists.
        @JvmStatic
        fun getInstance(): FirebaseStorage = instance
    }
}
