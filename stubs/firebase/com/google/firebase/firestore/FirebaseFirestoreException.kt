// Local stand-in for the Firebase SDK class com.google.firebase.firestore.FirebaseFirestoreException:
// the failure of a Firestore task of the local-folder stand-in (not the real SDK).
package com.google.firebase.firestore

import com.google.firebase.FirebaseException

/** A failed Firestore operation; [code] says why. */
class FirebaseFirestoreException : FirebaseException {

    /** The reasons the local stand-in can fail with. */
    enum class Code {
        /** Some unexpected error, e.g. a document file that cannot be read. */
        UNKNOWN,

        /** The document to update does not exist. */
        NOT_FOUND,

        /** A document file holds something that is not a JSON object. */
        DATA_LOSS
    }

    val code: Code

    constructor(message: String, code: Code) : super(message) {
        this.code = code
    }

    constructor(message: String, code: Code, cause: Throwable?) : super(message, cause) {
        this.code = code
    }
}
