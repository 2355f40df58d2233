// Stand-in for Firebase Firestore (com.google.firebase.firestore), not the real library.
package com.google.firebase.firestore;

public class FieldValue {

    private final long increment;

    private FieldValue(long increment) {
        this.increment = increment;
    }

    // Adds to the stored number when update writes it; a field that holds no number takes the amount.
    public static FieldValue increment(long l) {
        return new FieldValue(l);
    }

    Object applyTo(Object current) {
        return current instanceof Number ? ((Number) current).longValue() + increment : increment;
    }
}
