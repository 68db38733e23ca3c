package requestoptions;

import app.image.Key;

import transform.Downsampling;

/**
 * Stand-in for Glide's request options. Bit 2048 of flags marks a transformation as set, and bit
 * 1024 a signature.
 */
public class BaseOptions implements Cloneable {
    public int flags;
    public boolean transformationAllowed = true;
    public boolean scaleOnly;
    public Key signature;
    public Downsampling downsampling;
    public Object transformation;

    public static boolean isSet(int flags, int flag) {
        return (flags & flag) != 0;
    }

    @Override
    public BaseOptions clone() {
        try {
            return (BaseOptions) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public BaseOptions transformOptional(Downsampling downsampling, Object transformation) {
        this.downsampling = downsampling;
        this.transformation = transformation;
        flags |= 2048;
        return this;
    }

    /** Takes the flags and the signature that other has set. */
    public BaseOptions apply(BaseOptions other) {
        flags |= other.flags;
        if (isSet(other.flags, 1024)) {
            signature = other.signature;
        }
        return this;
    }
}
