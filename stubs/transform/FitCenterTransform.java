package transform;

/** Stand-in for Glide's FitCenter transformation; the ImageView's scale type does the scaling. */
public final class FitCenterTransform {
}
