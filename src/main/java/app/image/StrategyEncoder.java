package app.image;

/**
 * A specialized encoder that can report an encode strategy for the given options.
 */
public interface StrategyEncoder extends ResourceEncoder {
    /**
     * Returns the encode strategy for the encoder given the options.
     *
     * @param options The options for the encoder.
     */
    int getEncodeStrategy(Options options);
}
