/*
 * Subclasses AbstractSession with hooks that append their names to calls, drives it through
 * visitor methods, and checks which hooks fire and in what order.
 */
package session

import net.bytebuddy.jar.asm.AnnotationVisitor
import net.bytebuddy.jar.asm.Opcodes
import net.bytebuddy.jar.asm.TypePath
import org.junit.Assert.assertEquals
import org.junit.Test

class AbstractSessionTest {
    /**
     * JUnit makes a new test instance for each test method, so each test starts with an empty
     * calls list and a fresh session.
     */
    private val calls = mutableListOf<String>()
    private val session = object : AbstractSession(Opcodes.ASM9, null) {
        override fun createStatement(options: Int, opts: TypePath?, label: String?, enabled: Boolean): AnnotationVisitor? = null
        override fun openCursor(a: String?, b: Boolean): AnnotationVisitor? = null
        override fun finishUpdate() { calls += "finish" }
        override fun onRegister() { calls += "register" }
        override fun onBind() { calls += "bind" }
        override fun onLoad() { calls += "load" }
        override fun onStart() { calls += "start" }
    }

    @Test
    fun pendingHooksRunOnceInOrder() {
        session.visitEnd()
        session.visitEnd()
        // The first visitEnd runs the four pending hooks and then finishUpdate; the second runs
        // finishUpdate alone.
        assertEquals(listOf("register", "bind", "load", "start", "finish", "finish"), calls)
    }

    @Test
    fun aNestHostMarksRegistrationDoneAndAnnotationsStopAtBinding() {
        session.visitNestHost("a/Host")
        session.visitAnnotation("La/Marker;", true)
        assertEquals(listOf("bind"), calls)
    }
}
