/*
 * Contract for anything that can report its input kind as an int code.
 */
package input;

public interface TypedInput {
    int getType();
}
