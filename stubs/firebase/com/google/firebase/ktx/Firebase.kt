// Local stand-in for the Firebase SDK object com.google.firebase.ktx.Firebase, the receiver of the
// Kotlin entry points (Firebase.firestore, Firebase.storage); works on a local folder (not the real SDK).
package com.google.firebase.ktx

/** Entry point whose extension properties hand out the local Firestore and Storage stand-ins. */
object Firebase
