package text;

/** Stand-in for the string helper that appends every part and gives the text. */
public final class StringBuilders {
    public static String appendAll(StringBuilder builder, Object... parts) {
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
