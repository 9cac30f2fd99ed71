/*
 * Number helpers that take numeric strings. The divsion overloads parse and divide, throwing on
 * unparsable input. The format variants treat the input as an amount in cents, divide it by 100
 * and format the result, returning "" for empty or unparsable text.
 */
package com.lanmetec.zt.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Iterator;
import java.util.List;

/**
 * Title: NumberUtils.java<br>
 * Description: 数字工具类，提供解析数字工具的方法<br>
 */
public class NumberUtils {

    /**
     * 除法运算
     */
    public static String divsion(String number1, int number2) {
        // Integer division truncates: ("7", 2) gives "3". A divisor of 0 throws
        // ArithmeticException.
        Integer n = Integer.valueOf(Integer.parseInt(number1));
        return String.valueOf(n.intValue() / number2);
    }

    /**
     * 除法运算
     */
    public static String divsion(String number1, float number2) {
        // Float division does not throw on a zero divisor: ("7", 0f) gives "Infinity".
        Float n = Float.valueOf(Float.parseFloat(number1));
        return String.valueOf(n.floatValue() / number2);
    }

    /**
     * 除法运算
     */
    public static String divsion(String number1, double number2) {
        Double n = Double.valueOf(Double.parseDouble(number1));
        return String.valueOf(n.doubleValue() / number2);
    }

    /**
     * 除法运算
     */
    public static String divsion(List<String> number1, double number2) {

        if (number1 == null || number1.size() == 0) {
            return "";
        }

        Double n = 0.00;
        Iterator<String> iterator = number1.iterator();
        while (iterator.hasNext()) {
            // Sums every entry, so one unparsable item throws. ["1.5", "2.5"] divided by 2 gives
            // "2.0元".
            n = n + Double.parseDouble(iterator.next());
        }
        return String.valueOf(n.doubleValue() / number2) + "元";
    }

    public static String format2(String str) {
        if (!TextUtils.isEmpty(str)) {
            try {
                // "1234" gives "12.34" and "5" gives "0.05". The pattern always keeps two decimals
                // and rounds half-even.
                double yuan = Double.parseDouble(str) / 100D;
                DecimalFormat twoPlaces = new DecimalFormat("0.00");// 保留2位小数，不够用0填补
                return String.valueOf(twoPlaces.format(yuan));
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
        return "";
    }

    public static String formatDigits3(String str) {
        if (!TextUtils.isEmpty(str)) {
            try {
                double yuan = Double.parseDouble(str) / 100D;
                // Drops trailing zeros and groups by the default locale: "100" gives "1", and
                // "123456" gives "1,234.56" in an English locale.
                NumberFormat upToTwoPlaces = NumberFormat.getNumberInstance();
                upToTwoPlaces.setMaximumFractionDigits(2);// 最多保留2位小数
                return upToTwoPlaces.format(yuan);
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
        return "";
    }

    public static String formatDigits2(String str) {
        if (!TextUtils.isEmpty(str)) {
            try {
                // Shifting the decimal point is exact and rounding is half-up: "12345" gives
                // "123.45", and "0.5" becomes 0.005 and then "0.01".
                BigDecimal b = BigDecimal.valueOf(Double.parseDouble(str)).movePointLeft(2);
                String f1 = b.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
                return f1;
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
        return "";
    }

    public static String format(String str) {
        if (!TextUtils.isEmpty(str)) {
            try {
                // String.format uses the default locale, so the separator may be a comma: "250"
                // gives "2.50" or "2,50".
                double d = Double.parseDouble(str) / 100;
                String s = String.format("%.2f", d);
                return s;
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
        return "";
    }
}
