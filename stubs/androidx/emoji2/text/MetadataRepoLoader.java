package androidx.emoji2.text;

import config.Configuration;

/** Stand-in for the AndroidX emoji metadata loader interface. */
public interface MetadataRepoLoader {
    void load(Configuration configuration);
}
