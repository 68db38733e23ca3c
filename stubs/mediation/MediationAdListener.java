package mediation;

/** Stand-in for the ads SDK's mediation listener type. */
public interface MediationAdListener {
}
