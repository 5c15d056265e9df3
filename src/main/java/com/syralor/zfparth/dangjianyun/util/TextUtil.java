package com.syralor.zfparth.dangjianyun.util;

public class TextUtil {

    // Pads single-digit numbers with a leading zero
    public static String roundNumber(int number) {
        if (number / 10 == 0) return "0" + number;
        return number +"";

    }

}
