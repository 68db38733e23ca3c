package exceptions;

/** Stand-in for the Play services status-to-exception mapper; its callers map statuses themselves. */
public final class ExceptionMapper {
}
