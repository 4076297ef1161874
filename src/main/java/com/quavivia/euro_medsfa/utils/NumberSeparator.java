package com.quavivia.euro_medsfa.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Puts thousands separators into a number written as text.
 */
public class NumberSeparator {

    private static final Pattern NUMBER = Pattern.compile("^(-?)(\\d+)(\\.\\d*)?$");

    /**
     * "1234.50" gives "1,234.50" and "12.0" stays "12.0". null gives "", and text that is not a
     * plain number (already separated, or a word) comes back unchanged.
     */
    public static String separateWithComma(String number) {
        if (number == null) return "";
        Matcher matcher = NUMBER.matcher(number.trim());
        if (!matcher.matches()) return number;
        String integer = matcher.group(2);
        StringBuilder grouped = new StringBuilder();
        for (int i = 0; i < integer.length(); i++) {
            if (i > 0 && (integer.length() - i) % 3 == 0) grouped.append(',');
            grouped.append(integer.charAt(i));
        }
        String decimals = matcher.group(3) == null ? "" : matcher.group(3);
        return matcher.group(1) + grouped + decimals;
    }
}
