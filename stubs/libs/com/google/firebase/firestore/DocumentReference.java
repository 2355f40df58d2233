// Stand-in for Firebase Firestore (com.google.firebase.firestore), not the real library.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.Map;

public class DocumentReference {

    private final Map<String, Map<String, Object>> documents;
    private final String id;

    DocumentReference(Map<String, Map<String, Object>> documents, String id) {
        this.documents = documents;
        this.id = id;
    }

    // Replaces the whole document with the given fields.
    public Task<Void> set(Map<String, Object> data) {
        synchronized (documents) {
            documents.put(id, FirebaseFirestore.copy(data));
        }
        return new Task<>(null, null);
    }
}
