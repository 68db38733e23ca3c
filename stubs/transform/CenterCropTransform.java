package transform;

/** Stand-in for Glide's CenterCrop transformation; the ImageView's scale type does the scaling. */
public final class CenterCropTransform {
}
