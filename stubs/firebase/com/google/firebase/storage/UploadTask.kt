// Local stand-in for the Firebase SDK class com.google.firebase.storage.UploadTask: the result of
// StorageReference.putBytes, a write into a local folder (not the real SDK).
package com.google.firebase.storage

import com.google.android.gms.tasks.Task

/** A finished write of bytes to a stored file. */
class UploadTask internal constructor(delegate: Task<TaskSnapshot>) :
    StorageTask<UploadTask.TaskSnapshot>(delegate) {

    /** What a successful upload reports: the number of bytes written. */
    class TaskSnapshot internal constructor(
        val bytesTransferred: Long,
        val totalByteCount: Long
    )
}
