package config;

/**
 * Default configuration values.
 */
public final class Defaults {

    /** Default value for boolean flags. */
    public static final Boolean DEFAULT_FLAG = Boolean.FALSE;

    /** Whether the developer menu (environment switch) is offered; also read as BuildConfig.IS_DEV_MENU_ENABLED. */
    public static final Boolean IS_DEV_MENU_ENABLED = DEFAULT_FLAG;
}
