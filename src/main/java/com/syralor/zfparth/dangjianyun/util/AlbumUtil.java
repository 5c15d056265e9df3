/*
 * Static helpers that open the Album library's camera and media pickers and pass their results to
 * the small callback interfaces at the bottom of the class. Each method configures a wrapper,
 * attaches a result action that forwards the outcome to the caller's callback, attaches a cancel
 * action that only shows a toast, and then calls start. The callback therefore runs only after a
 * successful capture or selection, never on cancel. The picker methods take a list of files that
 * are shown as already checked when the grid opens.
 */
package com.syralor.zfparth.dangjianyun.util;

import android.content.Context;
import android.support.annotation.NonNull;

import com.syralor.zfparth.common.app.Application;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.AlbumMultipleWrapper;
import com.yanzhenjie.album.api.ImageCameraWrapper;
import com.yanzhenjie.album.api.ImageMultipleWrapper;
import com.yanzhenjie.album.api.VideoMultipleWrapper;
import com.yanzhenjie.album.api.widget.Widget;

import java.util.ArrayList;

public class AlbumUtil {

    private static final String TAG = "AlbumUtil";


    /**
     * Opens the camera in image mode. On success the captured file path string goes unchanged to
     * takePicture.takePicture; on cancel a toast appears instead.
     */
    public static void takePicture(Context context, final TakePicture takePicture) {
        ((ImageCameraWrapper) ((ImageCameraWrapper) Album.camera(context)
                .image()) // Image capture.
                .onResult(new Action<String>() {
                    @Override
                    public void onAction(@NonNull String result) {
                        takePicture.takePicture(result);
                    }
                }))
                .onCancel(new Action<String>() {
                    @Override
                    public void onAction(@NonNull String result) {
                        Application.showToast("Canceled");
                    }
                })
                .start();
    }

    /**
     * Opens a multi-choice image grid with two columns and no camera tile. It allows at most num
     * picks and shows the files in mAlbumFiles as already checked, so with num 3 and one file
     * pre-checked, two more can be added. The resulting list goes to selectImage.selectImage.
     */
    public static void selectImage(ArrayList<AlbumFile> mAlbumFiles, Context context, int num, final SelectImage selectImage) {
        ((ImageMultipleWrapper) ((ImageMultipleWrapper) ((ImageMultipleWrapper) ((ImageMultipleWrapper) Album.image(context) // Image selection.
                .multipleChoice())
                .camera(false)
                .columnCount(2)
                .selectCount(num)
                .checkedList(mAlbumFiles)
                .widget(
                        Widget.newDarkBuilder(context)
                                .title("图库")
                                .build()
                ))
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> result) {
                        selectImage.selectImage(result);
                    }
                }))
                .onCancel(new Action<String>() {
                    @Override
                    public void onAction(@NonNull String result) {
                        Application.showToast("Canceled");
                    }
                }))
                .start();
    }

    /**
     * Works like selectImage, but the grid mixes images and videos, shows a camera entry and sets
     * cameraVideoQuality to 1. The result list is delivered through onSuccess.
     */
    public static void selectImageAndVideo(ArrayList<AlbumFile> mAlbumFiles, Context context, int num, final SelectImageAndVideo selectImageAndVideo) {
        ((AlbumMultipleWrapper) ((AlbumMultipleWrapper) ((AlbumMultipleWrapper) ((AlbumMultipleWrapper) ((AlbumMultipleWrapper) Album.album(context)
                .multipleChoice())
                .columnCount(2)
                .selectCount(num)
                .camera(true)
                .cameraVideoQuality(1))
                .checkedList(mAlbumFiles)
                .widget(
                        Widget.newDarkBuilder(context)
                                .title("图库")
                                .build()
                ))
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> result) {
                        selectImageAndVideo.onSuccess(result);
                    }
                }))
                .onCancel(new Action<String>() {
                    @Override
                    public void onAction(@NonNull String result) {
                        Application.showToast("Canceled");
                    }
                }))
                .start();
    }

    /**
     * Video-only variant: a two-column multi-choice grid with the camera entry enabled and at most
     * num picks, with mAlbumFiles pre-checked. The result is passed to selectVideo.onSuccess.
     */
    public static void selectVideo(ArrayList<AlbumFile> mAlbumFiles, Context context, int num, final SelectVideo selectVideo) {
        ((VideoMultipleWrapper) ((VideoMultipleWrapper) ((VideoMultipleWrapper) ((VideoMultipleWrapper) Album.video(context) // Video selection.
                .multipleChoice())
                .camera(true)
                .columnCount(2)
                .selectCount(num)
                .checkedList(mAlbumFiles)
                .widget(
                        Widget.newDarkBuilder(context)
                                .title("视频")
                                .build()
                ))
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> result) {
                        selectVideo.onSuccess(result);
                    }
                }))
                .onCancel(new Action<String>() {
                    @Override
                    public void onAction(@NonNull String result) {
                        Application.showToast("Canceled");
                    }
                }))
                .start();
    }

    /**
     * Receives the file path of the captured image.
     */
    public interface TakePicture {
        void takePicture(String path);
    }

    /**
     * Each of these callbacks receives the list from its matching picker; none of them is called
     * when the user cancels.
     */
    public interface SelectImage {
        void selectImage(ArrayList<AlbumFile> albumFileList);
    }

    public interface SelectImageAndVideo {
        void onSuccess(ArrayList<AlbumFile> albumFileList);
    }

    public interface SelectVideo {
        void onSuccess(ArrayList<AlbumFile> albumFileList);
    }
}
