package features;

import api.Feature;

/** Stand-in for the Play services feature lists. */
public final class Features {
    public static final Feature[] telemetryFeatures = {new Feature("CLIENT_TELEMETRY", 1)};
}
