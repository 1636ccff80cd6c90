/*
 * Gathers module-system and related compiler errors in one place. Keys that take no arguments
 * become shared static JCDiagnostic.Error constants, built once at class initialization. Keys that
 * need arguments get factory methods that build a new Error on every call. Every diagnostic pairs
 * the "compiler" prefix with a resource key string, and that string is what selects the message
 * text, not the field or method name.
 */
package diagnostics;

import java.nio.file.Path;

import org.openjdk.tools.javac.util.JCDiagnostic;
import org.openjdk.tools.javac.util.Name;

/**
 * Static holder for module diagnostics.
 */
public final class ModuleErrors {

    public static final JCDiagnostic.Error ADDMODS_ALL_MODULE_PATH_INVALID =
        new JCDiagnostic.Error("compiler", "addmods.all.module.path.invalid");

    public static final JCDiagnostic.Error CANT_ASSIGN_VAL_TO_THIS =
        new JCDiagnostic.Error("compiler", "cant.assign.val.to.this");

    public static final JCDiagnostic.Error EXPECTED_MODULE =
        new JCDiagnostic.Error("compiler", "expected.module");

    public static final JCDiagnostic.Error METHOD_DOES_NOT_OVERRIDE_SUPERCLASS =
        new JCDiagnostic.Error("compiler", "method.does.not.override.superclass");

    /**
     * This key and the next one differ only in the conflicting setting, class output versus source
     * path, so pick the one that matches the option being checked.
     */
    public static final JCDiagnostic.Error MODULE_INFO_WITH_PATCHED_MODULE_CLASSOUTPUT =
        new JCDiagnostic.Error("compiler", "module-info.with.patched.module.classoutput");

    public static final JCDiagnostic.Error MODULE_INFO_WITH_PATCHED_MODULE_SOURCEPATH =
        new JCDiagnostic.Error("compiler", "module-info.with.patched.module.sourcepath");

    public static final JCDiagnostic.Error MODULE_DECL_SB_IN_MODULE_INFO =
        new JCDiagnostic.Error("compiler", "module.decl.sb.in.module-info.java");

    public static final JCDiagnostic.Error MODULE_NOT_FOUND_ON_MODULE_SOURCE_PATH =
        new JCDiagnostic.Error("compiler", "module.not.found.on.module.source.path");

    public static final JCDiagnostic.Error NO_OPENS_UNLESS_STRONG =
        new JCDiagnostic.Error("compiler", "no.opens.unless.strong");

    public static final JCDiagnostic.Error NO_PKG_IN_MODULE_INFO =
        new JCDiagnostic.Error("compiler", "no.pkg.in.module-info.java");

    public static final JCDiagnostic.Error NOT_IN_MODULE_ON_MODULE_SOURCE_PATH =
        new JCDiagnostic.Error("compiler", "not.in.module.on.module.source.path");

    /**
     * The key is passed as one string literal; the line break is layout only, so the text must
     * keep matching the resource key exactly.
     */
    public static final JCDiagnostic.Error SERVICE_IMPL_NOT_SUBTYPE_OF_SERVICE =
        new JCDiagnostic.Error("compiler",
            "service.implementation.must.be.subtype.of.service.interface");

    /**
     * Like the constant above, except that the check applies to a provider's return type rather
     * than to the implementation class itself.
     */
    public static final JCDiagnostic.Error SERVICE_IMPL_PROVIDER_RETURN_NOT_SUBTYPE =
        new JCDiagnostic.Error("compiler",
            "service.implementation.provider.return.must.be.subtype.of.service.interface");

    public static final JCDiagnostic.Error TOO_MANY_MODULES =
        new JCDiagnostic.Error("compiler", "too.many.modules");

    public static final JCDiagnostic.Error UNNAMED_PKG_NOT_ALLOWED_NAMED_MODULES =
        new JCDiagnostic.Error("compiler", "unnamed.pkg.not.allowed.named.modules");

    /**
     * Factory method for creating a diagnostic for a file patched and msp conflict.
     */
    public static JCDiagnostic.Error filePatchedAndMsp(Name file, Name patchOnly) {
        // The arguments go in the order file, then patchOnly, and the message refers to them by
        // position, so swapping them changes the rendered text.
        return new JCDiagnostic.Error("compiler", "file.patched.and.msp", file, patchOnly);
    }

    /**
     * Factory method for creating a diagnostic for an unreadable file.
     */
    public static JCDiagnostic.Error fileNotReadable(Path file) {
        // Takes a Path, unlike filePatchedAndMsp which takes Names, and the key
        // locn.cant.read.file does not follow the method name.
        return new JCDiagnostic.Error("compiler", "locn.cant.read.file", file);
    }
}
