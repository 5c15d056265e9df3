package com.syralor.zfparth.factory.model.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.syralor.zfparth.factory.model.data.RecordSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import static com.syralor.zfparth.factory.model.data.RecordSQLiteOpenHelper.TABLE;

/**
 * Reads and writes the search history (the records table of RecordSQLiteOpenHelper). Terms are
 * passed to SQLite as parameters.
 */
public class TableDao {

    private final RecordSQLiteOpenHelper helper;

    public TableDao(RecordSQLiteOpenHelper helper) {
        this.helper = helper;
    }

    /**
     * The stored terms that contain tempName, the latest search first; "" gives them all.
     */
    public List<String> queryData(String tempName) {
        List<String> names = new ArrayList<>();
        try (Cursor cursor = helper.getReadableDatabase().rawQuery(
                "SELECT name FROM " + TABLE + " WHERE name LIKE ? ORDER BY id DESC",
                new String[]{"%" + tempName + "%"})) {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
        }
        return names;
    }

    /**
     * Whether this exact term is stored already.
     */
    public boolean hasData(String tempName) {
        try (Cursor cursor = helper.getReadableDatabase().rawQuery(
                "SELECT id FROM " + TABLE + " WHERE name = ?", new String[]{tempName})) {
            return cursor.moveToFirst();
        }
    }

    /**
     * Stores a searched term.
     */
    public void insertData(String tempName) {
        ContentValues values = new ContentValues();
        values.put("name", tempName);
        helper.getWritableDatabase().insert(TABLE, null, values);
    }

    /**
     * Clears the whole history.
     */
    public void deleteData() {
        helper.getWritableDatabase().delete(TABLE, null, null);
    }
}
