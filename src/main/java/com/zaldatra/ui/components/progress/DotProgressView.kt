/*
 * Draws a three-dot loading indicator in which the dots light up one after another in the given
 * color. DotProgressView runs a repeating integer animation and maps its current value to each
 * dot's color, and DotView fades each dot between full and half alpha.
 */
package com.zaldatra.ui.components.progress

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@SuppressWarnings("ktlint:standard:function-naming")
@Composable
fun DotProgressView(progressColor: Color) {
  var targetValue by remember { mutableStateOf(1) }
  val weight = 0.5f
  // Unlit dots use the same color at half alpha.
  val disableColorWeight = progressColor.copy(alpha = weight)
  // Each cycle interpolates the integer from 1 to 4 linearly over 1250 ms and then restarts, so
  // the values 1, 2 and 3 light one, two and three dots.
  val infiniteAnim by
    animateIntAsState(
      targetValue = targetValue,
      animationSpec = infiniteRepeatable(tween(durationMillis = 1250, easing = LinearEasing)),
    )
  // Moves the target from 1 to 4 once, so the animation keeps cycling through the dots
  LaunchedEffect(Unit) {
    targetValue = 4
  }
  Row(horizontalArrangement = Arrangement.spacedBy(8.9.dp), verticalAlignment = Alignment.CenterVertically) {
    // The value never drops below 1, so the first dot stays lit.
    DotView(if (infiniteAnim > 0) progressColor else disableColorWeight)
    DotView(if (infiniteAnim > 1) progressColor else disableColorWeight)
    DotView(if (infiniteAnim > 2) progressColor else disableColorWeight)
  }
}

@SuppressWarnings("ktlint:standard:function-naming")
@Composable
fun DotView(color: Color) {
  // Animates color changes so a dot fades rather than switching abruptly.
  val animatedColor by animateColorAsState(color)
  Surface(
    modifier = Modifier.size(10.dp),
    shape = CircleShape,
    color = animatedColor,
  ) { }
}

@SuppressWarnings("ktlint:standard:function-naming")
@Composable
fun DotProgressViewPreview() {
  // Preview with green dots.
  DotProgressView(Color.Green)
}
