package service;

import api.ApiOptions;

/** Stand-in for the Play services telemetry options. */
public final class TelemetryOptions implements ApiOptions {
}
