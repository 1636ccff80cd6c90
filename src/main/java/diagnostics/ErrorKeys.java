package diagnostics;

import org.openjdk.tools.javac.util.JCDiagnostic;

/**
 * Static holder for compiler diagnostic references.
 */
public final class ErrorKeys {

    /**
     * These are declared as JCDiagnostic.f_2, not d_2 as in ModuleErrors, and each one takes no
     * arguments.
     */
    public static final JCDiagnostic.f_2 DIAMOND_ANONYMOUS_METHODS_IMPLICITLY_OVERRIDE =
        new JCDiagnostic.f_2("compiler", "diamond.anonymous.methods.implicitly.override");

    public static final JCDiagnostic.f_2 INCOMPATIBLE_ARG_TYPES_IN_MREF =
        new JCDiagnostic.f_2("compiler", "incompatible.arg.types.in.mref");

    /**
     * The four locn keys use underscores in their last segment; keep that exact spelling.
     */
    public static final JCDiagnostic.f_2 LOCN_MODULE_PATH =
        new JCDiagnostic.f_2("compiler", "locn.module_path");

    public static final JCDiagnostic.f_2 LOCN_MODULE_SOURCE_PATH =
        new JCDiagnostic.f_2("compiler", "locn.module_source_path");

    public static final JCDiagnostic.f_2 LOCN_SYSTEM_MODULES =
        new JCDiagnostic.f_2("compiler", "locn.system_modules");

    public static final JCDiagnostic.f_2 LOCN_UPGRADE_MODULE_PATH =
        new JCDiagnostic.f_2("compiler", "locn.upgrade_module_path");

    public static final JCDiagnostic.f_2 STAT_EXPR_EXPECTED =
        new JCDiagnostic.f_2("compiler", "stat.expr.expected");
}
