/*
 * Wraps write failures as checked IOExceptions: a flat byte array running out of space (keeping
 * the IndexOutOfBoundsException as cause), a message with a status code appended, or a plain
 * message.
 */
package app.image;

import java.io.IOException;

/** An IOException raised by output or transport failures. */
public final class CodedOutputException extends IOException {
    public CodedOutputException(IndexOutOfBoundsException e) {
        super(
                "CodedOutputStream was writing to a flat byte array and ran out of space.", e);
    }

    public CodedOutputException(String message, int statusCode, IOException cause) {
        super(message + ", status code: " + statusCode, cause);
    }

    public CodedOutputException(String message, IndexOutOfBoundsException e) {
        // The fixed text comes first and the caller's message is appended after a colon and a
        // space.
        super("CodedOutputStream was writing to a flat byte array and ran out of space.: ".concat(message), e);
    }

    public CodedOutputException() {}

    public CodedOutputException(String message) {
        super(message);
    }

}
