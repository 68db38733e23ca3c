package checks;

/** Stand-in for Glide's preconditions. */
public final class Guards {
    public static Object checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static Object checkPresent(Object value) {
        return checkNotNull(value, "Argument must not be null");
    }
}
