/*
 * Static string helpers: empty checks, id cleanup, rounding and splitting numbers into display
 * parts, reordering a date string and stripping accents. The number helpers format with one or two
 * decimals and always hand back a dot as the separator. normalizeValue builds on
 * formatValue2DigitAfterDot.
 */
package vn.net.zalnenor.base.utility;

import android.annotation.SuppressLint;

import java.text.Normalizer;
import java.util.Locale;
import java.util.regex.Pattern;

public class StringUtility {

    /**
     * True for null or "" only; whitespace counts as non-empty.
     */
    public static boolean isEmpty(String value) {
        if (value == null || "".equals(value)) {
            return true;
        }
        return false;
    }

    /**
     * Removes every "vac", then turns each lowercase "o" into zero: "vac1o2" gives "102". Null or
     * empty input gives null.
     */
    public static String getId(String value) {
        if(!isEmpty(value)) {
            value = value.replace("vac", "");
            value = value.replace("o", "0");
            return value;
        }
        return null;
    }
    /**
     * Rounds value to one decimal through formatValue2DigitAfterDot. While the result exceeds max,
     * it drops the last character of the unrounded text and parses again. For value 12.34 and max
     * 10, 12.3 and then "12.3", "12." and "12" all stay above 10, and "1" gives 1.0.
     */
    public static float normalizeValue(float value, float max) {
        float result = Float.parseFloat(formatValue2DigitAfterDot(value));
        String valueString = String.valueOf(value);
        while (result > max) {
            valueString = valueString.substring(0, valueString.length() - 1);
            result = Float.parseFloat(valueString);
        }
        return result;
    }

    @SuppressLint("DefaultLocale")
    public static String[] splitNumberToThreePart(double num) {
        String[] result = new String[3];
        // The default locale decides the separator. With a comma there is no dot, so tem[1] throws
        // and the catch splits on the comma instead. 3.456 gives "3.46" and so ["3", ".4", "6"].
        String number = String.format("%.2f", num);
        try {
            String[] tem = number.split("\\.");
            result[0] = tem[0];
            result[1] = "." + tem[1].charAt(0);
            result[2] = tem[1].charAt(1) + "";
            return result;
        } catch (Exception e) {
            String[] tem = number.split("\\,");
            result[0] = tem[0];
            result[1] = "." + tem[1].charAt(0);
            result[2] = tem[1].charAt(1) + "";
            return result;
        }
    }

    @SuppressLint("DefaultLocale")
    public static String[] splitNumberToTwoPart(double num) {
        // Same locale fallback as above; 3.46 formats as "3.5" and gives ["3", ".5"].
        String number = String.format("%.1f", num);
        try {
            String[] result = number.split("\\.");
            result[1] = "." + result[1];
            return result;
        } catch (Exception e) {
            String[] result = number.split("\\,");
            result[1] = "." + result[1];
            return result;
        }
    }

    public static String convertDateStringToDbType(String dateString) {
        // Keeps characters 0-3, 5-6 and 8-9, so "1234-56-78" gives "12345678"; shorter input
        // throws.
        return dateString.substring(0, 4) + dateString.substring(5, 7) + dateString.substring(8, 10);
    }

    public static String unAccent(String s) {
        // NFD splits accented letters into a base letter plus combining marks, which the pattern
        // removes; the stroked D has no decomposition, so it needs the explicit replacements.
        String temp = Normalizer.normalize(s, Normalizer.Form.NFD);
        Pattern pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
        return pattern.matcher(temp).replaceAll("").replaceAll("Đ", "D").replace("đ", "d");
    }

    public static String formatValue2DigitAfterDot(float value) {
        // Locale.US keeps a dot as the separator whatever the device locale, and only one digit
        // follows it: 3.14f gives "3.1".
        return String.format(Locale.US, "%.1f", value);
    }
}
