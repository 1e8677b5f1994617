// Local stand-in for the Firebase SDK class com.google.firebase.firestore.DocumentReference: a
// document is the JSON file <firebase.stub.dir>/firestore/<collection>/<id>.json (not the real SDK).
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.stub.LocalFirebaseFolder
import java.io.File

class DocumentReference internal constructor(
    private val collection: CollectionReference,
    /** The document id. */
    val id: String
) {

    private fun file(): File = File(collection.folder(), "$id.json")

    /**
     * Reads the document. A missing document is a success whose snapshot has exists() == false;
     * an unreadable file fails the task.
     */
    fun get(): Task<DocumentSnapshot> = try {
        val snapshot = synchronized(LocalFirebaseFolder.lock) {
            val file = file()
            DocumentSnapshot(id, if (file.isFile) LocalJson.readDocument(file) else null)
        }
        Tasks.forResult(snapshot)
    } catch (e: FirebaseFirestoreException) {
        Tasks.forException(e)
    } catch (e: Exception) {
        Tasks.forException(failure("Cannot read document", e))
    }

    /**
     * Sets [field] to [value], then each further (field, value) pair of [moreFieldsAndValues], and
     * writes the document file back. A dot in a field name addresses a nested map (created when
     * missing). Fails with NOT_FOUND when the document does not exist; other fields are kept.
     */
    fun update(field: String, value: Any?, vararg moreFieldsAndValues: Any?): Task<Void> {
        require(moreFieldsAndValues.size % 2 == 0) {
            "update() needs field and value pairs, got ${moreFieldsAndValues.size} extra arguments"
        }
        val changes = ArrayList<Pair<String, Any?>>()
        changes.add(field to value)
        for (i in moreFieldsAndValues.indices step 2) {
            // Only String names are taken here; the SDK also takes FieldPath objects.
            val name = moreFieldsAndValues[i] as? String
                ?: throw IllegalArgumentException("Field name at position ${i + 2} is not a String")
            changes.add(name to moreFieldsAndValues[i + 1])
        }
        for ((name, _) in changes) {
            require(name.isNotEmpty() && name.split('.').none { it.isEmpty() }) { "Invalid field path '$name'" }
        }
        return try {
            synchronized(LocalFirebaseFolder.lock) {
                val file = file()
                if (!file.isFile) {
                    return Tasks.forException(
                        FirebaseFirestoreException(
                            "NOT_FOUND: No document to update: ${collection.id}/$id",
                            FirebaseFirestoreException.Code.NOT_FOUND
                        )
                    )
                }
                val data = LocalJson.readDocument(file)
                for ((name, newValue) in changes) setField(data, name, newValue)
                LocalJson.writeDocument(file, data)
            }
            Tasks.forResult(null)
        } catch (e: FirebaseFirestoreException) {
            Tasks.forException(e)
        } catch (e: Exception) {
            Tasks.forException(failure("Cannot update document", e))
        }
    }

    private fun setField(data: MutableMap<String, Any?>, path: String, value: Any?) {
        val keys = path.split('.')
        var map = data
        for (key in keys.dropLast(1)) {
            @Suppress("UNCHECKED_CAST")
            val child = map[key] as? MutableMap<String, Any?>
            map = child ?: LinkedHashMap<String, Any?>().also { map[key] = it }
        }
        map[keys.last()] = value
    }

    private fun failure(what: String, e: Exception) = FirebaseFirestoreException(
        "$what ${collection.id}/$id: $e", FirebaseFirestoreException.Code.UNKNOWN, e
    )
}
