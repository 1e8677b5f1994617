// Local stand-in for the Firebase SDK class com.google.firebase.storage.StorageException: the failure
// of a Storage task of the local-folder stand-in (not the real SDK).
package com.google.firebase.storage

import com.google.firebase.FirebaseException

/** A failed Storage operation; [errorCode] is one of the ERROR_ constants. */
class StorageException(message: String, val errorCode: Int, cause: Throwable?) :
    FirebaseException(message, cause) {

    /**
     * Only two of the SDK's codes exist here; the SDK defines more, such as
     * ERROR_NOT_AUTHENTICATED.
     */
    companion object {
        const val ERROR_UNKNOWN = -13000
        const val ERROR_OBJECT_NOT_FOUND = -13010
    }
}
