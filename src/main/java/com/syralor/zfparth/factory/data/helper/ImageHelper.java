/*
 * Wraps UploadHelper for callers that expect a DataSource.Callback. Each public method moves its
 * work onto a background thread with Factory.runOnAsync, fetches an upload token there with a
 * blocking HTTP call, starts the upload, and turns UploadHelper's listener calls into callback
 * calls. Only uploadMutliImage posts its results back with Run.onUiAsync; the other methods call
 * the callback from inside the upload listener. uploadVideo also makes a thumbnail from the video,
 * writes it to a JPEG in the app cache through bitmap2uri, and uploads it after the video, so the
 * caller gets both remote addresses.
 */
package com.syralor.zfparth.factory.data.helper;

import android.graphics.Bitmap;
import android.net.Uri;

import com.syralor.zfparth.common.app.Application;
import com.syralor.zfparth.factory.Factory;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.model.api.VideoUpload;
import com.syralor.zfparth.factory.utils.VideoThumbUtil;
import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

import net.qiujuer.genius.kit.handler.Run;
import net.qiujuer.genius.kit.handler.runable.Action;

public class ImageHelper {

    /**
     * Uploads several local image paths one after another and returns their remote addresses in
     * the same order as paths. An empty or null list yields an empty list. Both success and
     * failure are posted to the UI thread.
     */
    public static void uploadMutliImage(List<String> paths, final DataSource.Callback<List<String>> callback) {
        Factory.runOnAsync(new Runnable() {
            @Override
            public void run() {
                // getToken performs a synchronous network request, which Android does not allow on
                // the main thread, so it runs inside runOnAsync. It returns null if the request or
                // the parsing fails.
                String token = UploadHelper.getToken();
                UploadHelper.uploadMutliImage(paths, token, new UploadHelper.UploadMutliListener() {
                    @Override
                    public void onUploadMutliSuccess(final List<String> resultImages) {
                        Run.onUiAsync(new Action() {
                            @Override
                            public void call() {
                                callback.onDataLoaded(resultImages);
                            }
                        });
                    }

                    @Override
                    public void onUploadMutliFail(final Error error) {
                        Run.onUiAsync(new Action() {
                            @Override
                            public void call() {
                                // Failure passes the Error's toString text, which includes the
                                // class name before the message, unlike the other methods, which
                                // pass getMessage.
                                callback.onDataNotAvailable(error.toString());
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Uploads one image and reports its remote address. Any failure is reported with a fixed
     * message instead of the Error's text, and neither outcome is posted through Run.onUiAsync.
     */
    public static void uploadImage(String path, final DataSource.Callback<String> callback) {
        Factory.runOnAsync(new Runnable() {
            @Override
            public void run() {
                String token = UploadHelper.getToken();
                UploadHelper.uploadImage(path, token, new UploadHelper.UploadListener() {
                    @Override
                    public void onUploadSuccess(final String url) {
                        callback.onDataLoaded(url);
                    }

                    @Override
                    public void onUploadFail(final Error error) {
                        callback.onDataNotAvailable("上传失败");
                    }
                });
            }
        });
    }

    /**
     * Uploads a mixed list of AlbumFile items in order. On success each returned AlbumFile has had
     * its path replaced by the remote address, so the caller's own objects are changed.
     */
    public static void uploadMutliVideoAndImage(List<AlbumFile> paths, final DataSource.Callback<List<AlbumFile>> callback) {
        Factory.runOnAsync(new Runnable() {
            @Override
            public void run() {
                String token = UploadHelper.getToken();
                UploadHelper.uploadMutliAlbumFile(paths, token, new UploadHelper.UploadAlbumFileListener() {
                    @Override
                    public void onUploadMutliSuccess(final List<AlbumFile> resultAlbumFiles) {
                        callback.onDataLoaded(resultAlbumFiles);
                    }

                    @Override
                    public void onUploadMutliFail(Error error) {
                        callback.onDataNotAvailable(error.getMessage());
                    }
                });
            }
        });
    }

    /**
     * Produces a VideoUpload holding the video's remote address and its thumbnail's remote
     * address. The two uploads run one after the other with the same token, and a failure in
     * either one reports the Error message and ends the method.
     */
    public static void uploadVideo(String path, final DataSource.Callback<VideoUpload> callback) {
        Factory.runOnAsync(new Runnable() {
            @Override
            public void run() {
                String token = UploadHelper.getToken();
                // If the thumbnail cannot be made or written, bitmap2uri returns null, and the
                // method reports failure before any upload starts.
                Bitmap bitmap = VideoThumbUtil.getVideoThumbnail(path);
                final Uri imageUri = bitmap2uri(bitmap);
                if (imageUri == null) {
                    callback.onDataNotAvailable("上传失败");
                    return;
                }
                // The second upload sends the local file path of the cached thumbnail.
                final String imagePath = imageUri.getPath();
                UploadHelper.uploadImage(path, token, new UploadHelper.UploadListener() {
                    @Override
                    public void onUploadSuccess(final String url) {
                        // The thumbnail goes up after the video, so both are addresses on the server.
                        UploadHelper.uploadImage(imagePath, token, new UploadHelper.UploadListener() {
                            @Override
                            public void onUploadSuccess(String thumbUrl) {
                                VideoUpload videoUpload = new VideoUpload();
                                videoUpload.setVideo_address(url);
                                videoUpload.setLow_source(thumbUrl);
                                callback.onDataLoaded(videoUpload);
                            }

                            @Override
                            public void onUploadFail(Error error) {
                                callback.onDataNotAvailable(error.getMessage());
                            }
                        });
                    }

                    @Override
                    public void onUploadFail(Error error) {
                        callback.onDataNotAvailable(error.getMessage());
                    }
                });
            }
        });
    }

    /**
     * bitmap转uri
     *
     * @param b Bitmap
     * @return Uri
     */
    private static Uri bitmap2uri(Bitmap b) {

        // Names the file after the current time in milliseconds, inside the app cache directory,
        // so each call writes a new file.
        File path = new File(Application.getCacheDirFile() + File.separator + System.currentTimeMillis() + ".jpg");
        Uri uri = null;
        OutputStream os = null;
        try {
            os = new FileOutputStream(path);
            // Quality 100 is the highest JPEG setting.
            b.compress(Bitmap.CompressFormat.JPEG, 100, os);
            os.close();
            // Setting os to null after a successful close keeps the finally block from closing it
            // a second time. Any exception, including one from a null bitmap, leaves uri null.
            os = null;
            uri = Uri.fromFile(path);
        } catch (Exception ignored) {

        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (Exception ignored) {

                }
            }
        }
        return uri;
    }
}
