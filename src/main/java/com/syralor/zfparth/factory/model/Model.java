/*
 * Keeps one eagerly created, process-wide instance that hands out a shared cached thread pool and
 * a DBManager built from the Context given to init.
 */
package com.syralor.zfparth.factory.model;

import android.content.Context;

import com.syralor.zfparth.factory.model.data.DBManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * @Description 数据模型导向表类
 */
public class Model {

    private static Model model = new Model();

    private ExecutorService executors = Executors.newCachedThreadPool();

    private Context mContext;

    private DBManager dbManager;

    private Model(){}

    /**
     * 进行一些初始化动作
     */
    public void init(Context context) {
        mContext = context;
        dbManager = new DBManager(context);
    }

    public static Model getInstance() {
        return model;
    }

    public ExecutorService getGlobalThreadPool() {
        return executors;
    }

    /**
     * Returns null until init runs; each later init call replaces it with a new DBManager.
     */
    public DBManager getDbManager() {
        return dbManager;
    }
}
