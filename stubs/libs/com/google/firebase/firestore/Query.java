// Stand-in for Firebase Firestore (com.google.firebase.firestore), not the real library.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Query {

    /**
     * Only DESCENDING is defined here; Firestore's Direction also has ASCENDING.
     */
    public enum Direction { DESCENDING }

    final Map<String, Map<String, Object>> documents;
    private final String orderField;
    private final Direction direction;
    private final long limit;

    Query(Map<String, Map<String, Object>> documents, String orderField, Direction direction, long limit) {
        this.documents = documents;
        this.orderField = orderField;
        this.direction = direction;
        this.limit = limit;
    }

    public Query orderBy(String field, Direction direction) {
        return new Query(documents, field, direction, limit);
    }

    public Query limit(long limit) {
        return new Query(documents, orderField, direction, limit);
    }

    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> result = new ArrayList<>();
        synchronized (documents) {
            // Without orderBy, rows come in insertion order, whereas Firestore sorts them by
            // document ID. The returned Task is already complete, unlike Firestore's get.
            for (Map.Entry<String, Map<String, Object>> entry : documents.entrySet()) {
                // An ordered query leaves out the documents that lack the field.
                if (orderField == null || entry.getValue().get(orderField) != null) {
                    result.add(new QueryDocumentSnapshot(entry.getKey(), FirebaseFirestore.copy(entry.getValue())));
                }
            }
        }
        if (orderField != null) {
            result.sort((a, b) -> {
                int order = ((Comparable<Object>) a.getData().get(orderField)).compareTo(b.getData().get(orderField));
                return direction == Direction.DESCENDING ? -order : order;
            });
        }
        if (limit >= 0 && result.size() > limit) {
            result = new ArrayList<>(result.subList(0, (int) limit));
        }
        return new Task<>(new QuerySnapshot(result), null);
    }
}
