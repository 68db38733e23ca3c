package androidx.emoji2.text;

import config.Configuration;

/** Stand-in for the AndroidX emoji metadata loader interface. */
public interface j_2 {
    void a(Configuration configuration);
}
