/*
 * Keeps the current input kind as Compose snapshot state, so anything reading getType during
 * composition is tied to that state; the onChange callback is only stored here.
 */
package input;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

public final class DerivedTypedInput implements TypedInput {
    public final MutableState<InputEvent> state;
    public final Function1<InputEvent, Boolean> onChange;

    public DerivedTypedInput(int initialType, Function1<InputEvent, Boolean> onChange) {
        this.onChange = onChange;
        // With structural equality, storing an InputEvent whose type equals the current one does
        // not count as a change.
        this.state = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(new InputEvent(initialType), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }

    @Override
    public int getType() {
        return state.getValue().type;
    }
}
