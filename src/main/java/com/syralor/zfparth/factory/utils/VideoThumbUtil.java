/*
 * Grabs one frame from a video file as a thumbnail bitmap, returning null when the path cannot be
 * read or no frame is produced.
 */
package com.syralor.zfparth.factory.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

public class VideoThumbUtil {

    /**
     * 获取视频缩略图
     */
    public static Bitmap getVideoThumbnail(String videoPath){
        Bitmap bitmap=null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try{
            retriever.setDataSource(videoPath);
            bitmap=retriever.getFrameAtTime();
        }catch (IllegalArgumentException e){
            e.printStackTrace();
        }catch (RuntimeException e){
            e.printStackTrace();
        }finally {
            try{
                // release runs in finally, so the retriever is freed even after a failure; an
                // exception from release itself is only logged.
                retriever.release();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return bitmap;
    }

}
