package diagnostics;

import org.openjdk.tools.javac.code.Symbol;
import org.openjdk.tools.javac.main.Option;
import org.openjdk.tools.javac.util.JCDiagnostic;

/**
 * Static holder for option diagnostics.
 */
public final class OptionErrors {

    /**
     * Factory method for creating a diagnostic for a module not found for an option.
     */
    public static JCDiagnostic.Warning moduleForOptionNotFound(Option option, Symbol mod) {
        // A new instance is built per call, carrying option, then mod, in that order.
        return new JCDiagnostic.Warning("compiler", "module.for.option.not.found", option, mod);
    }
}
