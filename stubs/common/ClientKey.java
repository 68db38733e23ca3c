package common;

/** Stand-in for the Play services client key. */
public final class ClientKey {
    public final int id;

    public ClientKey(int id) {
        this.id = id;
    }
}
