package common;

/** Stand-in for the Play services account accessor type. */
public interface ServiceCallbacks {
}
