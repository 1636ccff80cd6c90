/*
 * Holds a single shared integer constant for the diagnostics package.
 */
package diagnostics;

/**
 * Diagnostic constants.
 */
public final class Constants {

    public static final int DEFAULT_CODE = 0;
}
