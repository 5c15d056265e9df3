/*
 * Puts the given text on the system clipboard through the legacy android.text ClipboardManager,
 * replacing the current content.
 */
package com.syralor.zfparth.dangjianyun.util;

import android.content.Context;
import android.text.ClipboardManager;

public class CopyUtil {

    public static void copy(Context context, String text) {
        android.text.ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(text);
    }

}
