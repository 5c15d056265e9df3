/*
 * Pairs a count with the ArrayList of notes on one page; the list is returned as held, not copied.
 */
package com.syralor.zfparth.factory.model.db;

import java.util.ArrayList;

/**
 * One page of notes.
 */
public class NotesResultBean {
    private int count;
    private ArrayList<NotesBean> data;

    public int getCount() {
        return count;
    }

    public ArrayList<NotesBean> getData() {
        return data;
    }
}
