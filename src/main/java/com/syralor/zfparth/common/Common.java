/*
 * Groups shared constants in a nested interface so callers read them as fields of
 * Common.Constance.
 */
package com.syralor.zfparth.common;

public class Common {

    //常量
    public interface Constance {
        String API_URL = "https://platform.example/";

        int DEFAULT_TIME = 10;
        String KEY = "key";
        String TYPE = "type";
        //最大选择图片数目
        int MAX_SELECT_PIC_NUM = 9;
    }
}
