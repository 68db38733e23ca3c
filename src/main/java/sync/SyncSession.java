/*
 * Bundles the inputs of one sync run, a list of entries, its config, a local store and a content
 * resolver, as final fields set once in the constructor.
 */
package sync;

import storage.LocalStore;

import android.content.ContentResolver;

import java.util.ArrayList;
import java.util.List;

public final class SyncSession {
    public final List entries;
    public final SyncConfig config;
    public final LocalStore dataStore;
    public final ContentResolver resolver;

    public SyncSession(ArrayList arrayList, SyncConfig syncConfig, LocalStore localStore, ContentResolver contentResolver) {
        this.entries = arrayList;
        this.config = syncConfig;
        this.dataStore = localStore;
        this.resolver = contentResolver;
    }
}
