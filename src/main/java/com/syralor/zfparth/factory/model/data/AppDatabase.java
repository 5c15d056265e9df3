/*
 * Holds the database name and schema version as shared constants.
 */
package com.syralor.zfparth.factory.model.data;

public class AppDatabase {
    public static final String NAME = "AppDatabase"; // 数据库名称
    public static final int VERSION = 2;
}
