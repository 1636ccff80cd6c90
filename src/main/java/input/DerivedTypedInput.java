package input;

import androidx.compose.runtime.z0_2;

import m4.l_2;

public final class DerivedTypedInput implements TypedInput {
    public final z0_2 state;
    public final l_2<InputEvent, Boolean> onChange;

    public DerivedTypedInput(int initialType, l_2<InputEvent, Boolean> onChange) {
        this.onChange = onChange;
        this.state = kotlinx.serialization.json.internal.c_2.a0(new InputEvent(initialType));
    }

    @Override
    public int getType() {
        // Reads state on every call, so later updates show here; initialType only sets the first
        // value.
        return ((InputEvent) state.getValue()).type;
    }
}
