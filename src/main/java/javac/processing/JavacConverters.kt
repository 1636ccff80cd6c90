/*
 * Converts between the XProcessing abstraction shaded inside Dagger's SPI and raw javac model
 * objects. The env helpers read the JavacProcessingEnv from a javac element or type and give null
 * for KSP ones. The unwrap helpers cast down to the javac class and return its underlying element,
 * type mirror or processing environment, and wrapType goes the other way, turning a TypeMirror
 * into a JavacType bound to an env. The file-level Suppress silences the compiler's visibility
 * errors so these library classes' internal members can be used, and OptIn accepts the
 * experimental processing API.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(dagger.spi.shaded.androidx.room.compiler.processing.ExperimentalProcessingApi::class)

package javac.processing

import dagger.spi.shaded.androidx.room.compiler.processing.XElement
import dagger.spi.shaded.androidx.room.compiler.processing.XExecutableElement
import dagger.spi.shaded.androidx.room.compiler.processing.XProcessingEnv
import dagger.spi.shaded.androidx.room.compiler.processing.XType
import dagger.spi.shaded.androidx.room.compiler.processing.javac.DefaultJavacType
import dagger.spi.shaded.androidx.room.compiler.processing.javac.JavacArrayType
import dagger.spi.shaded.androidx.room.compiler.processing.javac.JavacDeclaredType
import dagger.spi.shaded.androidx.room.compiler.processing.javac.JavacElement
import dagger.spi.shaded.androidx.room.compiler.processing.javac.JavacExecutableElement
import dagger.spi.shaded.androidx.room.compiler.processing.javac.JavacProcessingEnv
import dagger.spi.shaded.androidx.room.compiler.processing.javac.JavacType
import dagger.spi.shaded.androidx.room.compiler.processing.ksp.KspElement
import dagger.spi.shaded.androidx.room.compiler.processing.ksp.KspType
import dagger.spi.shaded.auto.common.MoreTypes

import javax.lang.model.type.TypeKind
import javax.lang.model.type.TypeMirror

/**
 * KSP elements yield null rather than an env; any other XElement subtype fails fast with
 * IllegalStateException.
 */
internal fun XElement.elementEnv(): JavacProcessingEnv? = when (this) {
    is JavacElement -> this.env
    is KspElement -> null
    else -> error("Unexpected element: $this")
}

/**
 * Same rule as elementEnv: null for KSP types, IllegalStateException for any other XType subtype.
 */
internal fun XType.typeEnv(): JavacProcessingEnv? = when (this) {
    is JavacType -> this.env
    is KspType -> null
    else -> error("Unexpected type: $this")
}

/**
 * Casts without checking, so a non-javac env throws ClassCastException; call it only under javac
 * processing.
 */
internal fun XProcessingEnv.unwrapEnv() = (this as JavacProcessingEnv).delegate

/**
 * Like unwrapEnv, this is an unchecked cast, so a KSP element throws ClassCastException here
 * instead of giving null as elementEnv does.
 */
internal fun XElement.unwrapElement() = (this as JavacElement).element

/**
 * Returns the javac element of a method or constructor through the same unchecked cast.
 */
internal fun XExecutableElement.unwrapExecutable() = (this as JavacExecutableElement).element

/**
 * Returns the TypeMirror that a JavacType wraps. Going back with wrapType needs the env, which
 * typeEnv provides.
 */
internal fun XType.unwrapType() = (this as JavacType).typeMirror

/**
 * The kind is checked first because MoreTypes.asArray and asDeclared throw on a mismatched kind.
 * Every other kind gets DefaultJavacType.
 */
internal fun TypeMirror.wrapType(env: JavacProcessingEnv): JavacType {
    return when (this.kind) {
        // For example, an int[] mirror becomes a JavacArrayType and a String mirror a
        // JavacDeclaredType, while int or a type variable falls through to DefaultJavacType.
        TypeKind.ARRAY -> JavacArrayType(env, MoreTypes.asArray(this))
        TypeKind.DECLARED -> JavacDeclaredType(env, MoreTypes.asDeclared(this))
        else -> DefaultJavacType(env, this)
    }
}
