package config;

/**
 * Default configuration values.
 */
public final class Defaults {

    /** Default value for boolean flags. */
    public static final Boolean DEFAULT_FLAG = Boolean.FALSE;
}
