// Local stand-in for the Firebase SDK class com.google.firebase.firestore.DocumentSnapshot: the
// contents of one document file read from a local folder (not the real SDK).
package com.google.firebase.firestore

/**
 * One document as read by DocumentReference.get() or CollectionReference.get(). A document that
 * does not exist has [exists] false, [get] null for every field and [toObject] null.
 */
class DocumentSnapshot internal constructor(
    /** The document id (its file name without ".json"). */
    val id: String,
    private val data: Map<String, Any?>?
) {

    fun exists(): Boolean = data != null

    /**
     * The value of [field] (a dot separates nested map keys), or null when the field or the
     * document is missing. Numbers are Long or Double, arrays List and objects Map.
     */
    fun get(field: String): Any? {
        var current: Any? = data ?: return null
        for (key in field.split('.')) {
            current = (current as? Map<*, *>)?.get(key) ?: return null
        }
        return current
    }

    /**
     * Maps the document's fields by name into a new [valueType] (through Gson, so the class's
     * no-argument constructor supplies the defaults of fields the document lacks), or null when the
     * document does not exist.
     */
    fun <T> toObject(valueType: Class<T>): T? {
        val fields = data ?: return null
        // Gson maps fields by name and ignores Firestore annotations such as @PropertyName, which
        // the SDK honours.
        return LocalJson.mapper.fromJson(LocalJson.mapper.toJsonTree(fields), valueType)
    }

    override fun toString(): String = "DocumentSnapshot{id=$id, data=$data}"
}
