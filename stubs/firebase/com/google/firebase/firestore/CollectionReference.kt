// Local stand-in for the Firebase SDK class com.google.firebase.firestore.CollectionReference: a
// collection is the folder <firebase.stub.dir>/firestore/<collection> (not the real SDK).
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.stub.LocalFirebaseFolder
import java.io.File

class CollectionReference internal constructor(
    /** The collection name, e.g. "themes". */
    val id: String
) {

    internal fun folder(): File = File(LocalFirebaseFolder.firestoreDir(), id)

    /** The document stored in `<collection folder>/<documentPath>.json` (it need not exist). */
    fun document(documentPath: String): DocumentReference {
        LocalFirebaseFolder.checkSegment(documentPath, "document path")
        return DocumentReference(this, documentPath)
    }

    /**
     * Reads every `*.json` document of the folder, sorted by document id. A missing folder gives an
     * empty snapshot; an unreadable document fails the task. The files are read right away; the
     * task's listeners run later, on the main looper.
     */
    fun get(): Task<QuerySnapshot> = try {
        val documents = synchronized(LocalFirebaseFolder.lock) {
            val files = folder().listFiles { file -> file.isFile && file.name.endsWith(".json") }
                ?: emptyArray()
            files.map { it.name.removeSuffix(".json") to it }
                .sortedBy { it.first }
                .map { (documentId, file) -> DocumentSnapshot(documentId, LocalJson.readDocument(file)) }
        }
        Tasks.forResult(QuerySnapshot(documents))
    } catch (e: FirebaseFirestoreException) {
        Tasks.forException(e)
    } catch (e: Exception) {
        Tasks.forException(
            FirebaseFirestoreException("Cannot read collection $id: $e", FirebaseFirestoreException.Code.UNKNOWN, e)
        )
    }
}
