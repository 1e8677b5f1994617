// Local stand-in for the Firebase SDK class com.google.firebase.storage.FileDownloadTask: the result
// of StorageReference.getFile, a copy out of a local folder (not the real SDK).
package com.google.firebase.storage

import com.google.android.gms.tasks.Task

/** A finished copy of a stored file into a local file. */
class FileDownloadTask internal constructor(delegate: Task<TaskSnapshot>) :
    StorageTask<FileDownloadTask.TaskSnapshot>(delegate) {

    /** What a successful download reports: the number of bytes copied. */
    class TaskSnapshot internal constructor(
        val bytesTransferred: Long,
        val totalByteCount: Long
    )
}
