/*
 * Immutable wrapper around an int input type whose equality and hash depend only on that int.
 */
package input;

public final class InputEvent {
    public final int type;

    public InputEvent(int type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof InputEvent && this.type == ((InputEvent) obj).type;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.type);
    }

    @Override
    public String toString() {
        // Type 1 prints as Touch and 2 as Keyboard; any other value, such as 0 or 3, prints as
        // Error.
        boolean isTouch = type == 1, isKeyboard = type == 2;
        return isTouch ? "Touch" : isKeyboard ? "Keyboard" : "Error";
    }
}
