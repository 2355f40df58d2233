// Stand-in for Firebase Firestore (com.google.firebase.firestore), not the real library.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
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

    // Writes one field of the stored document, the rest staying as stored; a dotted path names a
    // field inside a map. Fails when there is no such document.
    public Task<Void> update(String field, Object value) {
        synchronized (documents) {
            Map<String, Object> fields = documents.get(id);
            if (fields == null) {
                return new Task<>(null, new IllegalStateException("No document to update: " + id));
            }
            String[] path = field.split("\\.");
            for (int i = 0; i < path.length - 1; i++) {
                if (!(fields.get(path[i]) instanceof Map)) {
                    fields.put(path[i], new HashMap<String, Object>());
                }
                fields = (Map<String, Object>) fields.get(path[i]);
            }
            String last = path[path.length - 1];
            fields.put(last, value instanceof FieldValue ? ((FieldValue) value).applyTo(fields.get(last)) : value);
        }
        return new Task<>(null, null);
    }
}
