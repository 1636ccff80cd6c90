/*
 * Two shared PrimaryButtonColors sets are built once at class load: the primary set pairs the
 * primary color with disabled white, and the secondary set repeats the secondary color and uses
 * one constant in every later slot.
 */
package styles;

import androidx.compose.ui.graphics.u_2;

import com.zaldatra.ui.components.buttons.PrimaryButtonColors;
import com.zaldatra.ui.core.ColorsKt;

public final class ButtonStyles {
  public static final PrimaryButtonColors primary = new PrimaryButtonColors(
    ColorsKt.getPrimaryColor(),
    ColorsKt.getDisabledWhite(),
    u_2.d,
    u_2.d,
    u_2.h
  );

  public static final PrimaryButtonColors secondary = new PrimaryButtonColors(
    ColorsKt.getSecondaryColor(),
    ColorsKt.getSecondaryColor(),
    u_2.d,
    u_2.d,
    u_2.d
  );
}
