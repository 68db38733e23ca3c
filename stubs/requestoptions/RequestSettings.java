package requestoptions;

import app.image.Key;

/** Stand-in for Glide's request options builder. */
public final class RequestSettings extends BaseOptions {
    public BaseOptions signature(Key key) {
        signature = key;
        flags |= 1024;
        return this;
    }
}
