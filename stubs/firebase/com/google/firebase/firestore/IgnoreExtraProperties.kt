// Stand-in for Firebase Firestore (not served here): fields a class does not declare
// are left out when a document is mapped to it.
package com.google.firebase.firestore

/**
 * Unread here; Firestore's mapper reads it to skip unknown-field warnings.
 */
annotation class IgnoreExtraProperties
