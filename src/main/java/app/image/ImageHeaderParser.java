/*
 * Declares reads of an image's type from a ByteBuffer or an InputStream, and of its orientation
 * from a stream using the given BufferPool; each may throw IOException.
 */
package app.image;

import pool.BufferPool;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public interface ImageHeaderParser {
    ImageHeaderParser$ImageType getType(ByteBuffer byteBuffer) throws IOException;

    ImageHeaderParser$ImageType getTypeFromStream(InputStream is) throws IOException;

    int getOrientation(InputStream is, BufferPool arrayPool) throws IOException;
}
