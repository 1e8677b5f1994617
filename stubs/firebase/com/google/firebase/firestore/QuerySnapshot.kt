// Local stand-in for the Firebase SDK class com.google.firebase.firestore.QuerySnapshot: the
// documents of one collection folder read from a local folder (not the real SDK).
package com.google.firebase.firestore

/** The result of CollectionReference.get(): every document of the collection, sorted by id. */
class QuerySnapshot internal constructor(
    val documents: List<DocumentSnapshot>
) {
    val isEmpty: Boolean
        get() = documents.isEmpty()
}
