/*
 * Small static helpers that start a StringBuilder and finish one.
 */
package app.util.text.builder;

public final class StringBuilderHelper {
    public static StringBuilder newBuilder(String prefix) {
        return new StringBuilder(prefix);
    }

    public static StringBuilder startWith(char first) {
        return new StringBuilder().append(first);
    }

    /**
     * Appends value then suffix and returns the text, e.g. builder "[" with 5 and "]" gives "[5]".
     */
    public static String appendAndBuild(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
