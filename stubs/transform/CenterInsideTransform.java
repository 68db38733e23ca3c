package transform;

/** Stand-in for Glide's CenterInside transformation; the ImageView's scale type does the scaling. */
public final class CenterInsideTransform {
}
