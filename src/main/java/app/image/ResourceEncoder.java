package app.image;

import java.io.File;

/**
 * An interface for writing data from a resource to some persistent data store (i.e. a local File
 * cache).
 */
public interface ResourceEncoder {
    /**
     * Writes the given data to the given file and returns whether the write succeeded.
     *
     * @param data The data from the given resource.
     * @param file The File to write the data to.
     * @param options The set of options to apply when encoding.
     */
    boolean encode(Object data, File file, Options options);
}
