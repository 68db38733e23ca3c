package com.google.ads.mediation;

/** Stand-in for the mediation adapter base class of the ads SDK; only its type is used here. */
public abstract class AbstractAdViewAdapter {
}
