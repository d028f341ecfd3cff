package app.ui

import androidx.compose.animation.core.AnimationSpec

/** An item whose value animates; [spec] is the animation it moves with now (app.ui.animateToTarget reads it at each call). */
class AnimatedItem(var spec: AnimationSpec<Int>)
