/*
 * Keeps compiler diagnostic fragments as shared static constants, each built once from the
 * "compiler" prefix and a resource key, so callers reference a field instead of constructing a new
 * fragment at each use.
 */
package diagnostics;

import org.openjdk.tools.javac.util.JCDiagnostic;

/**
 * Static holder for compiler diagnostic references.
 */
public final class ErrorKeys {

    /**
     * These are declared as JCDiagnostic.Fragment, not Error as in ModuleErrors, and each one takes no
     * arguments.
     */
    public static final JCDiagnostic.Fragment DIAMOND_ANONYMOUS_METHODS_IMPLICITLY_OVERRIDE =
        new JCDiagnostic.Fragment("compiler", "diamond.anonymous.methods.implicitly.override");

    public static final JCDiagnostic.Fragment INCOMPATIBLE_ARG_TYPES_IN_MREF =
        new JCDiagnostic.Fragment("compiler", "incompatible.arg.types.in.mref");

    /**
     * The four locn keys below name kinds of module location; being fragments, they are embedded
     * inside another diagnostic rather than reported alone.
     */
    public static final JCDiagnostic.Fragment LOCN_MODULE_PATH =
        new JCDiagnostic.Fragment("compiler", "locn.module_path");

    public static final JCDiagnostic.Fragment LOCN_MODULE_SOURCE_PATH =
        new JCDiagnostic.Fragment("compiler", "locn.module_source_path");

    public static final JCDiagnostic.Fragment LOCN_SYSTEM_MODULES =
        new JCDiagnostic.Fragment("compiler", "locn.system_modules");

    public static final JCDiagnostic.Fragment LOCN_UPGRADE_MODULE_PATH =
        new JCDiagnostic.Fragment("compiler", "locn.upgrade_module_path");

    /**
     * The key string must stay identical to the message resource key; only the field name is free
     * to change.
     */
    public static final JCDiagnostic.Fragment STAT_EXPR_EXPECTED =
        new JCDiagnostic.Fragment("compiler", "stat.expr.expected");
}
