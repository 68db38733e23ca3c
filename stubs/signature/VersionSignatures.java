package signature;

import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for Glide's cache of one version signature per package. */
public final class VersionSignatures {
    public static final ConcurrentHashMap CACHE = new ConcurrentHashMap();
}
