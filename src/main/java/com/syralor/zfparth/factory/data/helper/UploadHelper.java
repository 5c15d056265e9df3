/*
 * Uploads local files to remote object storage through the Qiniu UploadManager and turns each
 * finished upload into a public address: ENDPOINT plus the key the server returns. A token from
 * getToken has to be passed in, and upload only starts a transfer when that token is non-empty.
 * The multi-file methods chain their uploads one at a time: each success handler starts the next
 * file, the last one reports the whole list, and the first failure ends the chain. Completion goes
 * through MyCompletionHandler, which also stores the latest address in a static field.
 */
package com.syralor.zfparth.factory.data.helper;

import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.syralor.zfparth.factory.utils.HashUtil;
import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Upfile Helper
 */
public class UploadHelper {

    // Base address of uploaded files
    private static final String ENDPOINT = System.getProperty("zfparth.upload.endpoint", "https://media.upload-host.example/");
    /**
     * Created on the first upload and then reused for every later one.
     */
    private static UploadManager uploadManager;
    private static final String TAG = "UploadHelper";
    /**
     * Holds the address of the most recent successful upload. setUrl writes it, called from
     * MyCompletionHandler, and it is shared across all uploads.
     */
    private static String url;
    public static List<String> resultImage = new ArrayList<>();
    public static List<AlbumFile> resulteAlbumFile = new ArrayList<>();

    private List<String> stringList=new ArrayList<>();

    /**
     * Reads the zfparth.upload.host system property. When it is set, uploads go to that single
     * host through a FixedZone and the SDK's log collection is switched off. When it is absent,
     * the default configuration is used.
     */
    private static UploadManager getUploadManager() {
        String host = System.getProperty("zfparth.upload.host");
        if (host != null) {
            // Qiniu's upload-log collector would post its records to its own log server.
            com.qiniu.android.collect.Config.isUpload = false;
        }
        Configuration configuration = host == null ? new Configuration.Builder().build()
                : new Configuration.Builder().zone(new FixedZone(new String[]{host})).build();
        return new UploadManager(configuration);
    }


    /**
     * Passes objKey straight to put, and every caller shown here passes null, so the key actually
     * used is read back from the upload response in MyCompletionHandler. The return value stays
     * null, since result is never assigned.
     */
    private static String upload(String objKey, String path, String token, UploadHelper.UploadListener uploadListener) {
        String result = null;
        //Instantiation
        if (uploadManager == null) {
            uploadManager = getUploadManager();
        }
        Log.e(TAG, "upload: " + (TextUtils.isEmpty(token) ? "no token" : "token present"));

        if (!TextUtils.isEmpty(token)) {
            // The address is delivered to the listener once the upload completes.
            uploadManager.put(path, objKey, token, new MyCompletionHandler(uploadListener), null);
        }
        return result;
    }

    /**
     * Posts an empty form to the token URL, taken from the zfparth.upload.token.url property or
     * its default, and reads data.token from the JSON reply. The call blocks until the response
     * arrives. Any failure, including a missing field or a non-JSON body, returns null.
     */
    public static String getToken() {
        OkHttpClient httpClient = new OkHttpClient();
        RequestBody requestBody = new FormBody.Builder()
                .build();
        Request req = new Request.Builder().url(System.getProperty("zfparth.upload.token.url", "https://platform.upload-host.example//index/index/qiniu")).post(requestBody).build();
        Response resp = null;

        try {
            resp = httpClient.newCall(req).execute();
            String data = resp.body().string();
            JSONObject list1 = new JSONObject(data);
            JSONObject list2 = list1.getJSONObject("data");
            String list3 = list2.getString("token");
            return list3;
        } catch (Exception ignored) {

        } finally {
            if (resp != null) {
                // The response body is closed in finally, whether parsing succeeded or threw.
                resp.body().close();
            }
        }
        return null;
    }

    /**
     * Uploads the paths strictly in sequence, using one shared listener. Example with three paths:
     * the first upload starts here, and each success appends its address and advances i[0]. After
     * the third success i[0] is 3, the chain ends, and the three addresses are reported in order.
     * A failure at any point reports only the error, and the addresses already gathered are
     * dropped.
     */
    private static void uploadMutliFilesfinal(final List<String> filesUrls, final String uploadToken, final UploadMutliListener uploadMutliListener) {
        if (filesUrls != null && filesUrls.size() > 0) {
            // Each batch reports only its own addresses.
            final List<String> resultImage = new ArrayList<>();
            // The index sits in a one-element array because the anonymous listener has to change
            // it, and an inner class can only capture effectively final locals.
            final int[] i = {0};
            Log.e("UploadHelper", "UploadHelper:ss---------------------" + i[0]);
            String url = filesUrls.get(i[0]);
            upload(null, url, uploadToken, new UploadListener() {
                @Override
                public void onUploadSuccess(String url) {
                    resultImage.add(url);
                    Log.d(TAG, "第" + (i[0] + 1) + "张:" + url + "\t上传成功!");
                    i[0]++;
                    if (i[0] < filesUrls.size()) {
                        // Passing this reuses the same listener, so the counter and the result
                        // list carry over to the next file.
                        upload(null, filesUrls.get(i[0]), uploadToken, this);
                    } else {
                        i[0] = 0;
                        uploadMutliListener.onUploadMutliSuccess(resultImage);
                    }
                }

                @Override
                public void onUploadFail(Error error) {
                    i[0] = 0;
                    uploadMutliListener.onUploadMutliFail(error);
                }
            });
        } else {
            // A null or empty list succeeds at once with an empty list and starts no upload.
            uploadMutliListener.onUploadMutliSuccess(new ArrayList<String>());
        }
    }

    /**
     * Uses the same chaining as uploadMutliFilesfinal, but for AlbumFile items. Each file's
     * getPath is uploaded, and on success that same AlbumFile object gets the remote address
     * through setPath and is added to the result.
     */
    private static void uploadMutliVideoAndImage(final List<AlbumFile> filesUrls, final String uploadToken, final UploadAlbumFileListener uploadAlbumFileListener) {
        if (filesUrls != null && filesUrls.size() > 0) {
            // Each batch reports only its own files.
            final List<AlbumFile> resulteAlbumFile = new ArrayList<>();
            final int[] i = {0};
            String url = filesUrls.get(i[0]).getPath();
            upload(null, url, uploadToken, new UploadListener() {
                @Override
                public void onUploadSuccess(String url) {
                    // i[0] still points at the file that just finished, because it is advanced
                    // only after this lookup.
                    AlbumFile albumFile = filesUrls.get(i[0]);
                    albumFile.setPath(url);
                    resulteAlbumFile.add(albumFile);
                    i[0]++;
                    if (i[0] < filesUrls.size()) {
                        upload(null, filesUrls.get(i[0]).getPath(), uploadToken, this);
                    } else {
                        i[0] = 0;
                        uploadAlbumFileListener.onUploadMutliSuccess(resulteAlbumFile);
                    }
                }

                @Override
                public void onUploadFail(Error error) {
                    i[0] = 0;
                    uploadAlbumFileListener.onUploadMutliFail(error);
                }
            });
        } else {
            uploadAlbumFileListener.onUploadMutliSuccess(new ArrayList<AlbumFile>());
        }
    }

    /**
     * Only MyCompletionHandler calls this, once per successful upload.
     */
    private static void setUrl(String url) {
        UploadHelper.url = url;
    }

    public static void uploadVideo() {
    }

    public static String uploadPortrait(String path) {
        return upload(null, path, null, null);
    }

    public static String uploadImage(String path, String token, UploadListener uploadListener) {
        return upload(null, path, token, uploadListener);
    }


    public static void uploadMutliImage(final List<String> paths, String token, final UploadMutliListener uploadMutliListener) {
        uploadMutliFilesfinal(paths, token, uploadMutliListener);
    }


    public static void uploadMutliAlbumFile(final List<AlbumFile> paths, String token, final UploadAlbumFileListener uploadAlbumFileListener) {
        uploadMutliVideoAndImage(paths, token, uploadAlbumFileListener);
    }


    /**
     * Builds the portrait object key from the current month and the file's MD5
     *
     * @param path Local path
     * @return object key of the portrait
     */
    private static String getPortraitObjKey(String path) {
        // Gets the MD5 value of the file
        String fileMd5 = HashUtil.getMD5String(new File(path));
        // The file name is the MD5 string, because the same file MD5 is the same
        return String.format("portrait/%s/%s.jpg", getDateString(), fileMd5);
    }

    private static String getDateString() {
        // Formats year and month as six digits; getPortraitObjKey uses this to group portrait keys
        // by month.
        return DateFormat.format("yyyyMM", new Date()).toString();
    }

    /**
     * Callback for a single file; on success it receives the full remote address built in
     * MyCompletionHandler.
     */
    public interface UploadListener {
        void onUploadSuccess(String url);

        void onUploadFail(Error error);
    }

    public interface UploadMutliListener {
        void onUploadMutliSuccess(List<String> images);

        void onUploadMutliFail(Error error);
    }

    /**
     * On success the list holds the caller's AlbumFile objects with their paths replaced by remote
     * addresses.
     */
    public interface UploadAlbumFileListener {
        void onUploadMutliSuccess(List<AlbumFile> images);

        void onUploadMutliFail(Error error);
    }

    /**
     * Bridges the SDK's completion callback to an UploadListener; upload creates one instance per
     * call.
     */
    static class MyCompletionHandler implements UpCompletionHandler {
        private UploadHelper.UploadListener uploadListener;

        public MyCompletionHandler(UploadListener uploadListener) {
            this.uploadListener = uploadListener;
        }

        @Override
        public void complete(String key, ResponseInfo info, JSONObject jsonData) {
            if (info.isOK()) {
                String url = "";
                try {
                    // On success the address is ENDPOINT followed by the key field of the response
                    // JSON. If that field is missing, the JSONException is printed and an empty
                    // string is passed on as the address. A failed response instead reports an
                    // Error whose text ends with info.error.
                    url = ENDPOINT + jsonData.getString("key");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                UploadHelper.setUrl(url);
                uploadListener.onUploadSuccess(url);
            } else {
                uploadListener.onUploadFail(new Error("上传失败" + info.error));
            }
        }
    }
}
