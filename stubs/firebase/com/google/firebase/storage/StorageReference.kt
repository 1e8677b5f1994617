// Local stand-in for the Firebase SDK class com.google.firebase.storage.StorageReference: a path
// below the folder <firebase.stub.dir>/storage (not the real SDK).
package com.google.firebase.storage

import com.google.android.gms.tasks.Tasks
import com.google.firebase.stub.LocalFirebaseFolder
import java.io.File
import java.io.FileNotFoundException
import java.nio.file.Files
import java.nio.file.StandardCopyOption

/** A location in the bucket, e.g. "themes/black_metal/bg.jpg" ("" is the root). */
class StorageReference internal constructor(
    /** The location without leading or trailing slash. */
    val path: String
) {

    /** The location [pathString] below this one; it may hold several segments ("a/b/c.png"). */
    fun child(pathString: String): StorageReference {
        val segments = pathString.split('/').filter { it.isNotEmpty() }
        require(segments.isNotEmpty()) { "childName cannot be null or empty" }
        segments.forEach { LocalFirebaseFolder.checkSegment(it, "storage path segment") }
        val joined = segments.joinToString("/")
        return StorageReference(if (path.isEmpty()) joined else "$path/$joined")
    }

    private fun file(): File = File(LocalFirebaseFolder.storageDir(), path)

    /**
     * Copies the stored file into [destinationFile] (creating its folder). A missing stored file
     * fails the task with a StorageException (ERROR_OBJECT_NOT_FOUND) caused by a
     * FileNotFoundException, and leaves [destinationFile] alone.
     */
    fun getFile(destinationFile: File): FileDownloadTask {
        // The copy runs on the calling thread, so the task has already finished on return, unlike
        // the SDK, which transfers in the background.
        val task = try {
            val size = synchronized(LocalFirebaseFolder.lock) {
                val source = file()
                if (path.isEmpty() || !source.isFile) {
                    throw StorageException(
                        "Object does not exist at location: $path",
                        StorageException.ERROR_OBJECT_NOT_FOUND,
                        FileNotFoundException(source.path)
                    )
                }
                destinationFile.absoluteFile.parentFile?.mkdirs()
                Files.copy(source.toPath(), destinationFile.toPath(), StandardCopyOption.REPLACE_EXISTING)
                source.length()
            }
            Tasks.forResult(FileDownloadTask.TaskSnapshot(size, size))
        } catch (e: StorageException) {
            Tasks.forException(e)
        } catch (e: Exception) {
            Tasks.forException(
                StorageException("Cannot download $path: $e", StorageException.ERROR_UNKNOWN, e)
            )
        }
        return FileDownloadTask(task)
    }

    /** Stores [bytes] at this location, replacing any file there. */
    fun putBytes(bytes: ByteArray): UploadTask {
        val task = try {
            require(path.isNotEmpty()) { "Cannot upload to the root of the bucket" }
            synchronized(LocalFirebaseFolder.lock) {
                LocalFirebaseFolder.writeAtomically(file(), bytes)
            }
            val size = bytes.size.toLong()
            Tasks.forResult(UploadTask.TaskSnapshot(size, size))
        } catch (e: Exception) {
            Tasks.forException<UploadTask.TaskSnapshot>(
                StorageException("Cannot upload $path: $e", StorageException.ERROR_UNKNOWN, e)
            )
        }
        return UploadTask(task)
    }

    override fun toString(): String = "gs://local/$path"
}
