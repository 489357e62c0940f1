/*
 * Stand-in for Firebase Storage, which no registry here serves: a bucket is a folder on this
 * machine (see StorageReference). Only the members that the app calls.
 */
package com.google.firebase.storage;

public class FirebaseStorage {
    private static final String SCHEME = "gs://";
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    /**
     * A gs://bucket/path URL gives the reference to that path in that bucket.
     */
    public StorageReference getReferenceFromUrl(String url) {
        if (!url.startsWith(SCHEME)) {
            throw new IllegalArgumentException("Not a gs:// URL: " + url);
        }
        String rest = url.substring(SCHEME.length());
        int slash = rest.indexOf('/');
        if (slash < 0) {
            return new StorageReference(rest, "");
        }
        return new StorageReference(rest.substring(0, slash), rest.substring(slash + 1));
    }
}
