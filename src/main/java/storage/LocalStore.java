package storage;

/** The local store a sync run writes to; SyncSession only holds it. */
public final class LocalStore {
}
