/*
 * Stand-in for Firebase Storage's download task: copies a local object file into the destination
 * on a worker thread, in chunks, and reports on the main thread to the listeners in the order they
 * were added: progress per chunk, then success, or failure when the object is missing or the copy
 * fails.
 */
package com.google.firebase.storage;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * This stub extends nothing, unlike Firebase Storage, where FileDownloadTask is a StorageTask and
 * so a Task that also offers pause, resume and cancel.
 */
public class FileDownloadTask {
    private static final int CHUNK_SIZE = 8192;
    /** Tasks from start until their end is reported; touched on the main thread only. */
    private static final List<FileDownloadTask> ACTIVE_TASKS = new ArrayList<>();

    private final String mKey;
    private final File mObject;
    private final File mDestination;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final List<OnSuccessListener<? super TaskSnapshot>> mSuccessListeners = new ArrayList<>();
    private final List<OnFailureListener> mFailureListeners = new ArrayList<>();
    private final List<OnProgressListener<? super TaskSnapshot>> mProgressListeners = new ArrayList<>();
    private TaskSnapshot mResult;
    private Exception mError;

    FileDownloadTask(String key, File object, File destination) {
        mKey = key;
        mObject = object;
        mDestination = destination;
    }

    static List<FileDownloadTask> getActiveTasks(String key) {
        List<FileDownloadTask> tasks = new ArrayList<>();
        for (FileDownloadTask task : ACTIVE_TASKS) {
            if (task.mKey.equals(key)) {
                tasks.add(task);
            }
        }
        return tasks;
    }

    void start() {
        ACTIVE_TASKS.add(this);
        new Thread(this::copy, "FileDownloadTask " + mKey).start();
    }

    private void copy() {
        try (InputStream in = new FileInputStream(mObject);
             OutputStream out = new FileOutputStream(mDestination)) {
            long total = mObject.length();
            long transferred = 0;
            byte[] buffer = new byte[CHUNK_SIZE];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
                transferred += count;
                TaskSnapshot snapshot = new TaskSnapshot(transferred, total);
                mMainHandler.post(() -> {
                    for (OnProgressListener<? super TaskSnapshot> listener : new ArrayList<>(mProgressListeners)) {
                        listener.onProgress(snapshot);
                    }
                });
            }
            TaskSnapshot result = new TaskSnapshot(transferred, total);
            mMainHandler.post(() -> finish(result, null));
        } catch (Exception e) {
            mMainHandler.post(() -> finish(null, e));
        }
    }

    private void finish(TaskSnapshot result, Exception error) {
        mResult = result;
        mError = error;
        ACTIVE_TASKS.remove(this);
        for (OnSuccessListener<? super TaskSnapshot> listener : new ArrayList<>(mSuccessListeners)) {
            report(listener);
        }
        for (OnFailureListener listener : new ArrayList<>(mFailureListeners)) {
            report(listener);
        }
    }

    private void report(OnSuccessListener<? super TaskSnapshot> listener) {
        if (mResult != null) {
            listener.onSuccess(mResult);
        }
    }

    private void report(OnFailureListener listener) {
        if (mError != null) {
            listener.onFailure(mError);
        }
    }

    /**
     * This stub's add and remove listener methods return nothing, unlike Firebase Storage, where
     * they return the task so that calls can be chained.
     */
    public void addOnSuccessListener(OnSuccessListener<? super TaskSnapshot> listener) {
        mSuccessListeners.add(listener);
        report(listener);
    }

    public void addOnFailureListener(OnFailureListener listener) {
        mFailureListeners.add(listener);
        report(listener);
    }

    public void addOnProgressListener(OnProgressListener<? super TaskSnapshot> listener) {
        mProgressListeners.add(listener);
    }

    public void removeOnSuccessListener(OnSuccessListener<? super TaskSnapshot> listener) {
        mSuccessListeners.remove(listener);
    }

    public void removeOnFailureListener(OnFailureListener listener) {
        mFailureListeners.remove(listener);
    }

    public void removeOnProgressListener(OnProgressListener<? super TaskSnapshot> listener) {
        mProgressListeners.remove(listener);
    }

    public static class TaskSnapshot {
        private final long mBytesTransferred;
        private final long mTotalByteCount;

        TaskSnapshot(long bytesTransferred, long totalByteCount) {
            mBytesTransferred = bytesTransferred;
            mTotalByteCount = totalByteCount;
        }

        public long getBytesTransferred() {
            return mBytesTransferred;
        }

        public long getTotalByteCount() {
            return mTotalByteCount;
        }
    }
}
