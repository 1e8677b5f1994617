// Local stand-in for the Firebase SDK class com.google.firebase.FirebaseException: the common base of
// the failures reported by the local-folder Firestore and Storage stand-ins (not the real SDK).
package com.google.firebase

/** Base class of the exceptions that the stand-in tasks fail with. */
open class FirebaseException : Exception {
    constructor(message: String) : super(message)
    constructor(message: String, cause: Throwable?) : super(message, cause)
}
