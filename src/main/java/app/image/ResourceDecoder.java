package app.image;

import engine.LoadedResource;

import java.io.IOException;

/**
 * An interface for decoding resources.
 */
public interface ResourceDecoder {

    /** Returns {@code true} if this decoder is capable of decoding the given data type. */

    boolean handles(Object source, Options options) throws IOException;

    /**
     * Returns a decoded resource for the given source or {@code null} if no resource could be
     * decoded.
     *
     * @param width The ideal width for the given resource, may be ignored if the resource can only
     *     be loaded at one size.
     * @param height The ideal height for the given resource, may be ignored if the resource can only
     *     be loaded at one size.
     * @param options A set of options that may contain information about how the resource
     *     should be decoded.
     */

    LoadedResource decode(
            Object source, int width, int height, Options options)

            throws IOException;
}
