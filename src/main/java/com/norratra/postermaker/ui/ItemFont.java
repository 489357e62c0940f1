/*
 * Shows one font as a selectable tile and lets the user fetch a font file from Firebase Storage
 * when it is not yet present. setFont binds a font name and shows either a preview image or the
 * name drawn in the typeface. It shows the download frame only when TypefaceProvider reports the
 * font missing, and reattaches to a download of the same storage path that is already running. A
 * click on the download text starts or joins a download into the cache directory, and a separate
 * listener copies the finished file into the font directory. The listeners that update views hold
 * the download frame only weakly and are removed when the font changes or the view detaches.
 */
package com.norratra.postermaker.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norratra.postermaker.R;
import com.norratra.postermaker.font.TypefaceProvider;
import com.norratra.postermaker.util.Configure;
import com.norratra.postermaker.util.FontEventInterface;
import com.norratra.postermaker.util.IOUtils;
import com.norratra.postermaker.util.LogUtils;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.StorageReference;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

public class ItemFont extends SqureFrameLayout {
    @BindView(R.id.item_font_download_text)
    TextView mDownLoadBtn;
    @BindView(R.id.item_font_download_frame)
    FrameLayout mDownLoadFrame;
    @BindView(R.id.item_font_download_progress)
    ProgressBar mDownLoadProgress;
    @BindView(R.id.item_font_select_btn)
    ImageButton mSelectBtn;
    @BindView(R.id.item_font_select_text)
    TextView mSelectText;
    @BindView(R.id.item_font_selected_view)
    ImageView mSelectedView;

    /**
     * Receives the font name when the preview is clicked; while it is null, clicks on the preview
     * do nothing.
     */
    private FontEventInterface mListener;
    /**
     * Set by setFont and used three ways: as the object name under fonts in storage, and as the
     * file name in both the cache directory and the font directory.
     */
    private String mFontName;
    /**
     * Listeners and task last attached by addDownLoadListener, kept so that removeDownloadListener
     * can detach exactly these instances.
     */
    private OnSuccessListener<FileDownloadTask.TaskSnapshot> mDownloadSuccessListener;
    private OnFailureListener mDownloadFailureListener;
    private OnProgressListener<FileDownloadTask.TaskSnapshot> mDownloadProgressListener;
    private FileDownloadTask mFileDownloadTask;

    public ItemFont(Context context) {
        super(context);
        init();
    }

    public ItemFont(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ItemFont(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflates the item layout into this view and binds the annotated fields, so every constructor
     * leaves the bound views ready before setFont or setChecked touch them.
     */
    private void init() {
        inflate(getContext(), R.layout.item_font, this);
        ButterKnife.bind(this);
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        setBackgroundResource(R.drawable.shape_rectangle_stroke_black);
    }

    public void setCallBack(FontEventInterface listener){
        mListener=listener;
    }

    public void setChecked(boolean check){
        if(check){
            mSelectedView.setVisibility(VISIBLE);
        }else{
            mSelectedView.setVisibility(GONE);
        }
    }

    public void setFont(String fontname) {
        // The previous font's download must no longer reach this tile's download views.
        removeDownloadListener();
        mFontName = fontname;
        // A positive id means a preview drawable exists for this font; otherwise the tile shows
        // the font's display name rendered in its own typeface.
        int resId = TypefaceProvider.GetTypeFaceDrawableID(getContext(), fontname);
        if (resId > 0) {
            Glide.with(getContext()).load(resId).diskCacheStrategy(DiskCacheStrategy.NONE).into(mSelectBtn);
            mSelectText.setText("");
        } else {
            mSelectText.setText(TypefaceProvider.GetTypefaceName(getContext(), fontname));
            mSelectText.setTypeface(TypefaceProvider.GetTypeFace(getContext(), fontname));
            // Clears an image left over from the previous font when the tile is reused.
            mSelectBtn.setImageBitmap(null);
            LogUtils.d("not drawable");
        }
        // Every bind resets the selection mark, so setChecked has to be called after setFont to
        // show it.
        mSelectedView.setVisibility(View.GONE);
        if(TypefaceProvider.IsDownLoaded(getContext(), fontname)){
            mDownLoadFrame.setVisibility(View.GONE);
        }else{
            mDownLoadFrame.setVisibility(View.VISIBLE);
            // Asks Storage for downloads of this same path that are still running, so the tile
            // resumes showing progress instead of offering the download again.
            List<FileDownloadTask> task = getDownloadRef(mFontName).getActiveDownloadTasks();
            if(task.size() > 0){
                mDownLoadBtn.setVisibility(View.GONE);
                mDownLoadProgress.setVisibility(View.VISIBLE);
                // Only the first active task is followed.
                addDownLoadListener(task.get(0));
            }else{
                mDownLoadBtn.setVisibility(View.VISIBLE);
                mDownLoadProgress.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds the reference fonts/<fileName> under the bucket at Configure.FIREBASE_STORAGE_URL;
     * for example "A.ttf" becomes fonts/A.ttf, since File.separator is '/' on Android.
     */
    private StorageReference getDownloadRef(String fileName){
        StorageReference storageRef = FirebaseStorage.getInstance().
                getReferenceFromUrl(Configure.FIREBASE_STORAGE_URL);
        return storageRef.child("fonts"+ File.separator+fileName);
    }

    @OnClick(R.id.item_font_download_text)
    void OnDownLoad() {
        // Switches to the progress bar at once, before checking whether a download is needed at
        // all.
        mDownLoadBtn.setVisibility(View.GONE);
        mDownLoadProgress.setVisibility(View.VISIBLE);

        // If the font already exists in the font directory, no download is made and the whole
        // frame is hidden.
        File destFile = new File(Configure.GetFontDir(getContext()), mFontName);
        if(destFile.exists()){
            mDownLoadFrame.setVisibility(View.GONE);
        }else{
            // The download lands in the cache directory and is copied to the font directory only
            // on success, so this download never writes a partial file there.
            File localFile = new File(Configure.GetCacheDir(getContext()), mFontName);

            StorageReference storageRef = getDownloadRef(mFontName);
            FileDownloadTask task;
            List<FileDownloadTask> taskList = storageRef.getActiveDownloadTasks();
            LogUtils.d("fonts download"+mFontName);
            LogUtils.d("fonts download"+"getAbsolutePath"+localFile.getAbsolutePath());
            // Joining a running task avoids a second concurrent download into the same cache file;
            // the copy listener was attached when that task was created, so it is not added again.
            if(taskList.size() > 0){
                task = taskList.get(0);
            }else{
                task = storageRef.getFile(localFile);
                // The copy listener goes on first and removes itself after it runs.
                task.addOnSuccessListener(new FireBaseSuccessCompleteListener(task, localFile.getPath(), destFile.getPath()));
            }
            addDownLoadListener(task);
        }
    }

    @OnClick(R.id.item_font_select_btn)
    void OnFont() {
        if (mListener != null) {
            mListener.onSelected(mFontName);
        }
    }

    /**
     * Replaces the stored task and listener references, so removeDownloadListener only detaches
     * the set attached last.
     */
    private void addDownLoadListener(FileDownloadTask task){
        mFileDownloadTask = task;
        mDownloadSuccessListener = new FireBaseSuccessListener(mDownLoadFrame);
        mDownloadFailureListener = new FireBaseFailureListener(mDownLoadFrame);
        mDownloadProgressListener = new FireBaseProgressListener(mDownLoadFrame);
        mFileDownloadTask.addOnSuccessListener(mDownloadSuccessListener);
        mFileDownloadTask.addOnFailureListener(mDownloadFailureListener);
        mFileDownloadTask.addOnProgressListener(mDownloadProgressListener);
    }

    /**
     * Detaches the listeners stored by addDownLoadListener; it does nothing before any task has
     * been stored.
     */
    private void removeDownloadListener(){
        if(mFileDownloadTask != null){
            if(mDownloadSuccessListener != null)
                mFileDownloadTask.removeOnSuccessListener(mDownloadSuccessListener);
            if(mDownloadFailureListener != null)
                mFileDownloadTask.removeOnFailureListener(mDownloadFailureListener);
            if(mDownloadProgressListener != null)
                mFileDownloadTask.removeOnProgressListener(mDownloadProgressListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops a running download from updating this tile once it leaves the window; nothing here
        // cancels the download itself.
        removeDownloadListener();
    }

    /**
     * Holds the download frame weakly, and as static classes these listeners carry no reference to
     * the tile, so a pending task holds neither view strongly.
     */
    private static class FireBaseListenerBase{
        protected WeakReference<FrameLayout> mViewRef;
        public FireBaseListenerBase(FrameLayout view){
            mViewRef = new WeakReference<>(view);
        }
    }

    private static class FireBaseSuccessListener extends FireBaseListenerBase
            implements OnSuccessListener<FileDownloadTask.TaskSnapshot>{
        public FireBaseSuccessListener(FrameLayout view){
            super(view);
        }
        @Override
        public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
            // The frame may already be collected, and then the result is ignored.
            FrameLayout frame = mViewRef.get();
            if(frame!=null){
                // Hiding the whole frame removes both the button and the progress bar, leaving
                // only the preview to click.
                frame.setVisibility(View.GONE);
            }
        }
    }

    private static class FireBaseFailureListener extends FireBaseListenerBase
            implements OnFailureListener {
        public FireBaseFailureListener(FrameLayout view){
            super(view);
        }
        @Override
        public void onFailure(@NonNull Exception e) {
            LogUtils.e(e);
            e.printStackTrace();
            FrameLayout view = mViewRef.get();
            if (view!=null){
                // The views are looked up inside the frame because only the frame is referenced;
                // showing the download text again lets the user retry.
                ProgressBar pb= view.findViewById(R.id.item_font_download_progress);
                TextView tv=view.findViewById(R.id.item_font_download_text);
                tv.setVisibility(VISIBLE);
                pb.setVisibility(GONE);
            }
        }
    }

    private static class FireBaseProgressListener extends FireBaseListenerBase
            implements OnProgressListener<FileDownloadTask.TaskSnapshot>{

        public FireBaseProgressListener(FrameLayout view){
            super(view);
        }

        @Override
        public void onProgress(FileDownloadTask.TaskSnapshot taskSnapshot) {
            FrameLayout view = mViewRef.get();
            if(view!=null) {
                // The cast to double avoids integer division. For example, 512 of 2048 bytes gives
                // 25. With 0 total bytes, 0/0 is NaN and casts to 0, and n/0 is Infinity, which
                // casts to Integer.MAX_VALUE and is then clamped to 100.
                int progress=(int) ((double)taskSnapshot.getBytesTransferred() / taskSnapshot.getTotalByteCount() * 100);
                if (progress > 100) {
                    progress = 100;
                }
                ProgressBar progressBar = view.findViewById(R.id.item_font_download_progress);
                progressBar.setProgress(progress);
            }
        }
    }

    /**
     * Holds no view, so the copy from cache to font directory still happens if the tile has been
     * reused or detached.
     */
    private static class FireBaseSuccessCompleteListener
            implements OnSuccessListener<FileDownloadTask.TaskSnapshot>{
        FileDownloadTask mParentTask = null;
        String mSrcFile, mDestFile;
        public FireBaseSuccessCompleteListener(FileDownloadTask task, String seedFile, String destFile){
            mParentTask = task;
            mSrcFile = seedFile;
            mDestFile = destFile;
        }
        @Override
        public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
            try {
                // A failed copy is logged and swallowed, and the font is then absent from the font
                // directory.
                if(mSrcFile != null && mDestFile != null) {
                    IOUtils.copyFile(mSrcFile, mDestFile);
                }
            }catch(Exception e){
                e.printStackTrace();
                LogUtils.e(e);
            }

            if(mParentTask != null){
                // Removing itself makes the copy run only once for this task.
                mParentTask.removeOnSuccessListener(this);
            }
        }
    }
}
