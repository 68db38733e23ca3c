/*
 * An unchecked exception that carries the absent Feature; its message is built on each call as
 * "Missing " followed by that feature's string form, or "null".
 */
package app.status;

import api.Feature;

public final class MissingFeatureException extends UnsupportedOperationException {

    public final Feature feature;

    public MissingFeatureException(
            Feature feature
    ) {
        this.feature = feature;
    }

    @Override
    public final String getMessage() {
        return "Missing ".concat(
                String.valueOf(
                        feature
                )
        );
    }
}
