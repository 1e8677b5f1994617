// Local helper of the Firebase SDK stand-in (no class of the real SDK): reads and writes the JSON
// files that hold the documents of the local-folder Firestore stand-in.
package com.google.firebase.firestore

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import java.io.File
import java.math.BigDecimal

/**
 * Converts document files to plain Java values, the way Firestore hands out field values:
 * strings, booleans, null, numbers as Long (written without fraction or exponent) or Double
 * (anything else), arrays as List and objects as Map (keeping the file's key order).
 */
internal object LocalJson {

    /** Used for mapping documents into model classes (DocumentSnapshot.toObject). */
    val mapper: Gson = Gson()

    private val writer: Gson = GsonBuilder()
        .setPrettyPrinting()
        .serializeNulls()
        .disableHtmlEscaping()
        .create()

    /** Reads one document file; throws FirebaseFirestoreException (DATA_LOSS) if it is no JSON object. */
    fun readDocument(file: File): MutableMap<String, Any?> {
        val element = try {
            JsonParser.parseString(file.readText(Charsets.UTF_8))
        } catch (e: RuntimeException) {
            throw FirebaseFirestoreException(
                "Document file $file is not valid JSON: ${e.message}",
                FirebaseFirestoreException.Code.DATA_LOSS, e
            )
        }
        if (!element.isJsonObject) {
            throw FirebaseFirestoreException(
                "Document file $file does not hold a JSON object",
                FirebaseFirestoreException.Code.DATA_LOSS
            )
        }
        @Suppress("UNCHECKED_CAST")
        return toJava(element) as MutableMap<String, Any?>
    }

    fun writeDocument(file: File, data: Map<String, Any?>) {
        val text = writer.toJson(data) + "\n"
        com.google.firebase.stub.LocalFirebaseFolder.writeAtomically(file, text.toByteArray(Charsets.UTF_8))
    }

    fun toJava(element: JsonElement): Any? = when {
        element.isJsonNull -> null
        element.isJsonObject -> {
            val map = LinkedHashMap<String, Any?>()
            for ((key, value) in element.asJsonObject.entrySet()) map[key] = toJava(value)
            map
        }
        element.isJsonArray -> element.asJsonArray.mapTo(ArrayList()) { toJava(it) }
        else -> {
            val primitive = element.asJsonPrimitive
            when {
                primitive.isBoolean -> primitive.asBoolean
                primitive.isNumber -> toNumber(primitive.asString)
                else -> primitive.asString
            }
        }
    }

    private fun toNumber(text: String): Number {
        if (text.none { it == '.' || it == 'e' || it == 'E' }) {
            text.toLongOrNull()?.let { return it }
        }
        return BigDecimal(text).toDouble()
    }
}
