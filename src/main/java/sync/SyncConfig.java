package sync;

/** The settings of a sync run; SyncSession only holds them. */
public final class SyncConfig {
}
