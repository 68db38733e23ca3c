package util;

/** Stand-in for the Play services internal checks. */
public final class Checks {
    /** An unchecked cast: hands the value back as it is, null included. */
    public static Object checkCast(Object value) {
        return value;
    }

    /** Always throws: the options given are of no kind the caller can build. */
    public static void fail(Object value) {
        throw new IllegalStateException("Unexpected options: " + value);
    }
}
