// Local helper of the Firebase SDK stand-in (no class of the real SDK): resolves the local folder that
// replaces the Firestore and Storage backends and serialises the file access to it.
package com.google.firebase.stub

import java.io.File
import java.io.IOException
import java.nio.file.Files
import java.nio.file.StandardCopyOption

/**
 * The folder is named by the system property [PROPERTY] (default [DEFAULT], relative to the working
 * directory). It is read on every call, so a test may point it elsewhere at any time.
 *
 * Layout: `<dir>/firestore/<collection>/<documentId>.json` and `<dir>/storage/<path>`.
 */
object LocalFirebaseFolder {
    const val PROPERTY = "firebase.stub.dir"
    const val DEFAULT = "stubs/sample-data"

    /** Every read and write of the folder holds this lock, so a write is never seen half done. */
    @JvmField
    val lock = Any()

    @JvmStatic
    fun root(): File {
        val configured = System.getProperty(PROPERTY)
        return File(if (configured.isNullOrBlank()) DEFAULT else configured)
    }

    @JvmStatic
    fun firestoreDir(): File = File(root(), "firestore")

    @JvmStatic
    fun storageDir(): File = File(root(), "storage")

    /** Throws IllegalArgumentException for a segment that is empty or would leave its folder. */
    @JvmStatic
    fun checkSegment(segment: String, what: String) {
        require(segment.isNotEmpty() && segment != "." && segment != ".." &&
                !segment.contains('/') && !segment.contains('\\') && !segment.contains('\u0000')) {
            "Invalid $what: '$segment'"
        }
    }

    /** Writes [bytes] to [target] through a temporary file in the same folder, then moves it in place. */
    @JvmStatic
    @Throws(IOException::class)
    fun writeAtomically(target: File, bytes: ByteArray) {
        val parent = target.absoluteFile.parentFile
        if (!parent.isDirectory && !parent.mkdirs() && !parent.isDirectory) {
            throw IOException("Cannot create folder $parent")
        }
        val temp = File.createTempFile(".${target.name}", ".tmp", parent)
        try {
            temp.writeBytes(bytes)
            Files.move(temp.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING)
        } finally {
            temp.delete()
        }
    }
}
