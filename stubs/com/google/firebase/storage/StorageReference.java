/*
 * Stand-in for Firebase Storage's reference to an object. The object lies at
 * <firebase.storage.dir>/<bucket>/<path> on this machine; the system property firebase.storage.dir
 * defaults to stubs/storage.
 */
package com.google.firebase.storage;

import java.io.File;
import java.util.List;

public class StorageReference {
    public static final String STORAGE_DIR_PROPERTY = "firebase.storage.dir";

    private final String mBucket;
    private final String mPath;

    StorageReference(String bucket, String path) {
        mBucket = bucket;
        mPath = trimSlashes(path);
    }

    public StorageReference child(String path) {
        String child = trimSlashes(path);
        return new StorageReference(mBucket, mPath.isEmpty() ? child : mPath + "/" + child);
    }

    /**
     * Starts copying the object into destination on a worker thread.
     */
    public FileDownloadTask getFile(File destination) {
        File object = new File(new File(System.getProperty(STORAGE_DIR_PROPERTY, "stubs/storage"), mBucket), mPath);
        FileDownloadTask task = new FileDownloadTask(getKey(), object, destination);
        task.start();
        return task;
    }

    public List<FileDownloadTask> getActiveDownloadTasks() {
        return FileDownloadTask.getActiveTasks(getKey());
    }

    private String getKey() {
        return mBucket + "/" + mPath;
    }

    private static String trimSlashes(String path) {
        return path.replaceAll("^/+|/+$", "");
    }
}
