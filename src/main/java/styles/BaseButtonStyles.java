/*
 * Two shared SecondaryButtonColors sets, built once at class load, put the primary or secondary
 * theme color in both leading slots and the same constant in both remaining slots.
 */
package styles;

import androidx.compose.ui.graphics.u_2;

import com.zaldatra.ui.components.buttons.base.SecondaryButtonColors;
import com.zaldatra.ui.core.ColorsKt;

public final class BaseButtonStyles {
  public static final SecondaryButtonColors primary = new SecondaryButtonColors(
    ColorsKt.getPrimaryColor(),
    ColorsKt.getPrimaryColor(),
    u_2.d,
    u_2.d
  );

  public static final SecondaryButtonColors secondary = new SecondaryButtonColors(
    ColorsKt.getSecondaryColor(),
    ColorsKt.getSecondaryColor(),
    u_2.d,
    u_2.d
  );
}
