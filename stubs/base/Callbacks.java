package base;

/** Stand-in for the Play services sign-out callbacks type. */
public interface Callbacks {
}
