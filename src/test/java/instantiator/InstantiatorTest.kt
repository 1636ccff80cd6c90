/*
 * Checks two instantiators of Sample: ConstructorInstantiator runs its constructor, so built is
 * true, and SerializationInstantiator skips it, so built stays false. Each newInstance call
 * returns a new object.
 */
package instantiator

import java.io.Serializable
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test

class InstantiatorTest {
    class Sample : Serializable {
        /**
         * The initializer to true runs only in the constructor, which is what tells the two
         * instantiators apart.
         */
        @JvmField var built = true
    }

    @Test
    fun constructorInstantiatorRunsTheConstructorForEachInstance() {
        val instantiator = ConstructorInstantiator(Sample::class.java)
        val first = instantiator.newInstance() as Sample
        assertTrue(first.built)
        assertNotSame(first, instantiator.newInstance())
    }

    @Test
    fun serializationInstantiatorMakesInstancesWithoutTheConstructor() {
        val instantiator = SerializationInstantiator(Sample::class.java)
        val first = instantiator.newInstance()
        assertFalse(first.built)
        assertNotSame(first, instantiator.newInstance())
    }
}
