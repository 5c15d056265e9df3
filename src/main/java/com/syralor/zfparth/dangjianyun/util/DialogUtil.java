/*
 * Thin factory methods that build one of several dialogs with the shared MyDialogStyle theme, wire
 * in the caller's listener and show the dialog at once. None of them keeps a reference, so
 * dismissal is left to the dialog and its listener.
 */
package com.syralor.zfparth.dangjianyun.util;

import android.content.Context;

import com.syralor.zfparth.common.widget.dialog.AnswerDialog;
import com.syralor.zfparth.common.widget.dialog.AnswerInfoDialog;
import com.syralor.zfparth.common.widget.dialog.ApplyDialog;
import com.syralor.zfparth.common.widget.dialog.CommomDialog;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.factory.model.db.RankSelect;

import java.util.List;

public class DialogUtil {

    /**
     * The message text and listener go to the constructor, and the title is set on the returned
     * dialog before show.
     */
    public static void shwoDialog(Context context, String text, String title, final CommomDialog.OnCloseListener listener) {
        final CommomDialog dialog = new CommomDialog(context, R.style.MyDialogStyle, text,listener)
                .setTitle(title);
        dialog.show();
    }

    public static void answerDialog(Context context, String text, String title, final AnswerDialog.OnCloseListener listener) {
        final AnswerDialog dialog = new AnswerDialog(context, R.style.MyDialogStyle, text,listener)
                .setTitle(title);
        dialog.show();
    }

    public static void answerInfoDialog(Context context, String text, String title, final AnswerInfoDialog.OnCloseListener listener) {
        final AnswerInfoDialog dialog = new AnswerInfoDialog(context, R.style.MyDialogStyle, text,listener)
                .setTitle(title);
        dialog.show();
    }

    /**
     * The list is handed over by reference. RecyclerDialog sets the check flag on its elements
     * when an item is tapped, so the caller's list keeps the last choice.
     */
    public static void showRecyclerDialog(Context context, List<RankSelect> listList, final RecyclerDialog.OnCloseListener listener) {
        final RecyclerDialog recyclerDialog = new RecyclerDialog(context, R.style.MyDialogStyle,listList,listener);
        recyclerDialog.show();
    }

    public static void showApplyDialog(Context context, final ApplyDialog.OnCloseListener listener) {
        final ApplyDialog applyDialog = new ApplyDialog(context, R.style.MyDialogStyle, listener);
        applyDialog.show();
    }

}
