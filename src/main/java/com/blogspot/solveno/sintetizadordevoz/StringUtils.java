/*
 * Offers bounds-tolerant substring helpers that return "" where String.substring would throw on an
 * out-of-range end, plus a single-character splitter and a replace-all. Indexes must still be
 * non-negative.
 */
package com.blogspot.solveno.sintetizadordevoz;

public class StringUtils {
    public static String substringFrom(String text, int startIndex) {
        // startIndex equal to the length also gives "".
        return (text.length() == 0 || startIndex > text.length()) ? "" : text.substring(startIndex);
    }

    /**
     * Example: ("hello", 1, 3) gives "ell", while ("hello", 3, 3) gives "" because 6 > 5.
     */
    public static String substringRange(String text, int startIndex, int range) {
        return (text.length() == 0 || startIndex + range > text.length()) ? "" : text.substring(startIndex, startIndex + range);
    }

    public static String left(String text, int range) {
        // Unlike right, a range longer than the text returns the whole text.
        return text.length() == 0 ? "" : text.length() < range ? text : text.substring(0, range);
    }

    public static String right(String text, int range) {
        // A range longer than the text gives "", not the whole text.
        return (text.length() == 0 || range > text.length()) ? "" : text.substring(text.length() - range, text.length());
    }

    public static String removeLastChar(String text) {
        return text.length() == 0 ? "" : text.substring(0, text.length() - 1);
    }

    /**
     * Counting compares single characters, so a delimiter longer than one character counts 0 and
     * the whole text comes back as one element. Example with ",": "a,b,,c" gives 4 parts ("a",
     * "b", "", "c"), "a," gives ("a", ""), and "" gives an empty array.
     */
    public static String[] splitString(String text, String delimiter) {
        String[] result;
        int occurrenceCount = 0;
        for (int i = 0; i < text.length(); i++) {
            if (substringRange(text, i, 1).equals(delimiter)) {
                occurrenceCount++;
            }
        }
        if (occurrenceCount > 0) {
            result = new String[(occurrenceCount + 1)];
            int resultIndex = 0;
            int delIndex = text.indexOf(delimiter);
            while (delIndex >= 0) {
                result[resultIndex] = substringRange(text, 0, delIndex);
                resultIndex++;
                // Skips exactly one character past the delimiter, matching the one-character
                // delimiters counted above.
                text = substringFrom(text, delIndex + 1);
                delIndex = text.indexOf(delimiter);
            }
            result[resultIndex] = text;
        } else if (text.length() > 0) {
            result = new String[]{text};
        } else {
            result = new String[0];
        }
        return result;
    }

    /**
     * Example: replacing "a" with "aa" in "aba" matches at 0 to give "aabaa"'s prefix "aaba",
     * resumes at 2, matches at 3 to give "aabaa", then finds nothing from 5.
     */
    public static String replaceAllOccurrences(String text, String searchString, String replacementString) {
        StringBuffer sbuf = new StringBuffer(text);
        int searchStringPos = sbuf.indexOf(searchString);
        while (searchStringPos != -1) {
            int replaceStringLen = replacementString.length();
            sbuf.replace(searchStringPos, searchStringPos + searchString.length(), replacementString);
            // continue after the inserted text so a replacement containing the search string is not matched again
            searchStringPos = sbuf.indexOf(searchString, searchStringPos + replaceStringLen);
        }
        return sbuf.toString();
    }
}
