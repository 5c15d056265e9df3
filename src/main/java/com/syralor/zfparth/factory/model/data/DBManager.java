/*
 * Creates one database helper and a TableDao built on it, hands out that DAO, and closes the
 * helper when done.
 */
package com.syralor.zfparth.factory.model.data;

import android.content.Context;

import com.syralor.zfparth.factory.model.dao.TableDao;

public class DBManager {
    private final RecordSQLiteOpenHelper dbHelper;
    private final TableDao tableDao;

    public DBManager(Context context) {
        this.dbHelper = new RecordSQLiteOpenHelper(context);
        this.tableDao = new TableDao(dbHelper);
    }

    public TableDao getTableDao() {
        return tableDao;
    }

    /**
     * Closes the same helper that tableDao was built on.
     */
    public void close() {
        this.dbHelper.close();
    }
}
