// Stand-in for Firebase Firestore (com.google.firebase.firestore), not the real library.
package com.google.firebase.firestore;

import java.util.Map;

public class CollectionReference extends Query {

    CollectionReference(Map<String, Map<String, Object>> documents) {
        super(documents, null, null, -1);
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(documents, documentPath);
    }
}
