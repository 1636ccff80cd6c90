@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package javac.processing

import dagger.spi.shaded.androidx.room.compiler.processing.javac.JavacElement
import dagger.spi.shaded.androidx.room.compiler.processing.javac.JavacExecutableElement
import dagger.spi.shaded.androidx.room.compiler.processing.javac.JavacProcessingEnv
import dagger.spi.shaded.androidx.room.compiler.processing.javac.JavacType

import javax.annotation.processing.ProcessingEnvironment
import javax.lang.model.element.Element
import javax.lang.model.element.ExecutableElement
import javax.lang.model.type.TypeMirror

// The converters' names for members of Dagger's shaded XProcessing.
internal val JavacElement.a: JavacProcessingEnv get() = env
internal val JavacType.a: JavacProcessingEnv get() = env
internal val JavacProcessingEnv.a: ProcessingEnvironment get() = delegate
internal fun JavacElement.v(): Element = element
internal val JavacExecutableElement.d: ExecutableElement get() = element
internal fun JavacType.f(): TypeMirror = typeMirror
