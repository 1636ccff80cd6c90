/*
 * Runs javac with -proc:only over java.lang.Object and a processor that, in its first round,
 * checks the converters between javac's TypeMirror and Element objects and XProcessing's javac
 * wrappers. A declared type wraps as JavacDeclaredType and an array as JavacArrayType, unwrapping
 * returns the very same javac object, and every wrapper keeps the environment it was made with.
 * The file-wide suppressions let the test call converters that Kotlin visibility would otherwise
 * hide.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(dagger.spi.shaded.androidx.room.compiler.processing.ExperimentalProcessingApi::class)

package javac.processing

import dagger.spi.shaded.androidx.room.compiler.processing.XProcessingEnv
import dagger.spi.shaded.androidx.room.compiler.processing.javac.JavacArrayType
import dagger.spi.shaded.androidx.room.compiler.processing.javac.JavacDeclaredType
import dagger.spi.shaded.androidx.room.compiler.processing.javac.JavacProcessingEnv
import javax.annotation.processing.AbstractProcessor
import javax.annotation.processing.RoundEnvironment
import javax.lang.model.element.TypeElement
import javax.lang.model.type.TypeKind
import javax.tools.ToolProvider
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class JavacConvertersTest {
    @Test
    fun wrapsJavacTypesByKindAndUnwrapsThemAgain() {
        // Set after the first round's checks, so later rounds return at once, and the final assert
        // fails if process never ran.
        var checked = false
        val processor = object : AbstractProcessor() {
            // "*" makes javac call process even though the input carries no annotations.
            override fun getSupportedAnnotationTypes() = setOf("*")

            override fun process(annotations: Set<TypeElement>, round: RoundEnvironment): Boolean {
                if (checked) return false
                val env = XProcessingEnv.create(processingEnv) as JavacProcessingEnv
                val string = processingEnv.elementUtils.getTypeElement("java.lang.String").asType()
                val strings = processingEnv.typeUtils.getArrayType(string)
                val wrapped = string.wrapType(env)
                assertTrue(wrapped is JavacDeclaredType && strings.wrapType(env) is JavacArrayType)
                assertSame(string, wrapped.unwrapType())
                assertSame(env, wrapped.typeEnv())
                assertSame(processingEnv, env.unwrapEnv())
                assertTrue(processingEnv.typeUtils.getPrimitiveType(TypeKind.INT).wrapType(env).typeEnv() === env)
                val element = env.requireTypeElement("java.lang.String")
                assertSame(processingEnv.elementUtils.getTypeElement("java.lang.String"), element.unwrapElement())
                assertSame(env, element.elementEnv())
                checked = true
                return false
            }
        }
        // A null writer, file manager and diagnostic listener take javac's defaults;
        // java.lang.Object is given as a class to process, with no source files.
        val task = ToolProvider.getSystemJavaCompiler()
            .getTask(null, null, null, listOf("-proc:only"), listOf("java.lang.Object"), null)
        task.setProcessors(listOf(processor))
        task.call()
        assertTrue(checked)
    }
}
