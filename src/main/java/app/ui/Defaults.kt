/*
 * Holds shared dialog dimensions and the composables that assemble a dialog, each written in the
 * restartable form that the Compose compiler emits. SimpleDialog gathers change flags for its
 * inputs, wraps them in a DialogBody content lambda and passes that to DialogHost. DialogHost
 * fetches the DialogPresenter from DefaultLocal and calls show with a DialogRequest. DialogContent
 * wraps its slots in DialogContentBody and draws them on AppSurface, and ContentLayout emits one
 * node whose children are measured by a remembered MeasurePolicies(1). Every function opens a
 * restart group, runs or skips its body, then registers a scope that calls it again with bit 0 of
 * changed set.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui

import app.dialog.DialogRequest
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties

/** Named unit constants and shared layout primitives. */
object Defaults {
    val DialogWidth: Dp = 280.dp
    val DialogMaxWidth: Dp = 560.dp
    val SpacingSmall: Dp = 8.dp
    val SpacingMedium: Dp = 12.dp
    /**
     * PaddingValues(24.dp) applies the same 24.dp on all four sides.
     */
    val ContentPadding = PaddingValues(24.dp)

    init {
        PaddingValues(bottom = 16.dp)
    }

    /**
     * Only the bottom side is set here; start, top and end stay at 0.dp.
     */
    val ButtonPadding = PaddingValues(bottom = 16.dp)
    val IconPadding = PaddingValues(bottom = 24.dp)
}

/** Supplies the presenter that shows dialogs. */
val DefaultLocal = staticCompositionLocalOf<DialogPresenter> { DefaultDialogPresenter }

fun DialogContent(
    buttons: ComposableLambda,
    modifier: Modifier,
    title: ((Composer, Int) -> Unit)?,
    text: ((Composer, Int) -> Unit)?,
    shape: Shape,
    containerColor: Long,
    tonalElevation: Float,
    buttonContentColor: Long,
    iconContentColor: Long,
    titleContentColor: Long,
    textContentColor: Long,
    composer: Composer,
    changed: Int,
) {
    // The group key identifies this call site to the composer. If it differs between compositions,
    // the slots saved under it are not matched and the body is composed fresh.
    composer.startRestartGroup(1378716401)
    // Changed flags per parameter, packed the way the Compose compiler packs them.
    val dirty = changed or (if (composer.changed(modifier)) 32 else 16) or (if (composer.changedInstance(null)) 256 else 128) or
        (if (composer.changedInstance(title)) 2048 else 1024) or
        (if (composer.changedInstance(text)) 16384 else 8192) or
        (if (composer.changed(shape)) 131072 else 65536) or
        (if (composer.changed(containerColor)) 1048576 else 524288) or
        (if (composer.changed(tonalElevation)) 8388608 else 4194304) or
        (if (composer.changed(buttonContentColor)) 67108864 else 33554432) or
        (if (composer.changed(iconContentColor)) 536870912 else 268435456)
    // dirty1 holds the last two colors in a second word, because the ten 3-bit slots of the first
    // word are already full.
    val dirty1 = (if (composer.changed(titleContentColor)) 4 else 2) or
        (if (composer.changed(textContentColor)) 32 else 16)
    val usedModifier: Modifier
    // The comparisons are true unless every parameter slot in both words reads as unchanged. bit 0
    // of dirty can still force the body to run.
    if (composer.shouldExecute((dirty and 0x12492493) != 306783378 || (dirty1 and 0x13) != 18, dirty and 1)) {
        // A keyed, tracked composableLambda is kept across recompositions and updated with new
        // captured values, so DialogContentBody is not rebuilt as a new lambda each time.
        val content = composableLambda(
            composer,
            -652798794,
            true,
            DialogContentBody(title, text, iconContentColor, titleContentColor, textContentColor, buttonContentColor, buttons),
        )
        // Shifting by 12 moves the shape and containerColor flags into AppSurface's second and
        // third slots. A changed shape sets 131072, which becomes 32 inside 0x70. A changed
        // containerColor sets 1048576, which becomes 256 inside 0x380.
        val shifted = dirty shr 12
        // (dirty shr 3) and 0xe moves the modifier flags into AppSurface's first slot, so 32
        // becomes 4. (dirty shr 9) and 0xe000 moves tonalElevation's 8388608 to 16384, in
        // AppSurface's fifth slot.
        AppSurface(
            modifier, shape, containerColor, 0L, tonalElevation, 0f, null, content, composer,
            (shifted and 0x380) or ((shifted and 0x70) or 0xc00000 or ((dirty shr 3) and 0xe)) or ((dirty shr 9) and 0xe000), 104,
        )
        // The recorded modifier is the caller's, so a restart redraws with the same modifier.
        usedModifier = modifier
    } else {
        // Skipping leaves the surface and its content as they were last composed.
        composer.skipToGroupEnd()
        usedModifier = modifier
    }
    // endRestartGroup returns null when the body read nothing that could invalidate it, and then
    // no restart lambda is stored.
    composer.endRestartGroup()?.updateScope { c, _ ->
        DialogContent(
            buttons, usedModifier, title, text, shape, containerColor, tonalElevation, buttonContentColor,
            iconContentColor, titleContentColor, textContentColor, c, updateChangedFlags(changed or 1),
        )
    }
}

/**
 * Emits one layout node with an empty modifier, composes content as its children and measures them
 * with MeasurePolicies(1).
 */
fun ContentLayout(content: ComposableLambda, composer: Composer, changed: Int) {
    composer.startRestartGroup(-917637668)
    if (composer.shouldExecute((changed and 0x93) != 146, changed and 1)) {
        var measurePolicy = composer.rememberedValue()
        // The measure policy is created once for this call site and never replaced, because no key
        // guards the remembered value.
        if (measurePolicy == Composer.Empty) {
            measurePolicy = MeasurePolicies(1)
            composer.updateRememberedValue(measurePolicy)
        }
        val keyHash = composer.compositeKeyHashCode.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materialized = composer.materialize(Modifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(ComposeUiNode.Constructor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(measurePolicy as MeasurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        Updater<ComposeUiNode>(composer).set(keyHash, ComposeUiNode.SetCompositeKeyHash)
        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
        content.invoke(composer, 6)
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    composer.endRestartGroup()?.updateScope { c, _ ->
        ContentLayout(content, c, updateChangedFlags(changed or 1))
    }
}

fun SimpleDialog(
    onDismissRequest: () -> Unit,
    confirmButton: ComposableLambda,
    modifier: Modifier,
    dismissButton: ((Composer, Int) -> Unit)?,
    title: ((Composer, Int) -> Unit)?,
    text: ((Composer, Int) -> Unit)?,
    shape: Shape,
    containerColor: Long,
    iconContentColor: Long,
    titleContentColor: Long,
    textContentColor: Long,
    tonalElevation: Float,
    properties: DialogProperties,
    composer: Composer,
    changed: Int,
    changed1: Int,
) {
    composer.startRestartGroup(-867616355)
    // Each input is compared with its stored value only when the caller left that slot of changed
    // at 0. A caller that already knows the state has its bits kept as passed.
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changedInstance(onDismissRequest)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(confirmButton)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(dismissButton)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedInstance(null)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(title)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.changedInstance(text)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composer.changed(shape)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composer.changed(containerColor)) 67108864 else 33554432)
    }
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composer.changed(iconContentColor)) 536870912 else 268435456)
    }
    // titleContentColor and the parameters after it use changed1 and dirty1, since changed has no
    // free slot after iconContentColor.
    var dirty1 = if ((changed1 and 6) == 0) {
        changed1 or (if (composer.changed(titleContentColor)) 4 else 2)
    } else {
        changed1
    }
    if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (composer.changed(textContentColor)) 32 else 16)
    }
    if ((changed1 and 0x180) == 0) {
        dirty1 = dirty1 or (if (composer.changed(tonalElevation)) 256 else 128)
    }
    // dirtyProperties is dirty1 with the properties slot filled in, and it is the word used for
    // the checks below.
    val dirtyProperties = if ((changed1 and 0xc00) == 0) {
        dirty1 or (if (composer.changed(properties)) 2048 else 1024)
    } else {
        dirty1
    }
    if (composer.shouldExecute((dirty and 0x12492493) != 306783378 || (dirtyProperties and 0x493) != 1170, dirty and 1)) {
        // The flags keep onDismissRequest's slot as it is. shr 3 moves the modifier slot from
        // 0x180 to 0x70 and the properties slot from 0xc00 to 0x380, so a changed modifier's 256
        // becomes 32. 0xc00 is set for the content slot.
        DialogHost(
            onDismissRequest,
            modifier,
            properties,
            composableLambda(
                composer,
                527420759,
                true,
                DialogBody(
                    title, text, shape, containerColor, tonalElevation, iconContentColor, titleContentColor,
                    textContentColor, dismissButton, confirmButton,
                ),
            ),
            composer,
            (dirty and 0xe) or 0xc00 or ((dirty shr 3) and 0x70) or ((dirtyProperties shr 3) and 0x380),
        )
    } else {
        composer.skipToGroupEnd()
    }
    // changed1 goes through updateChangedFlags without bit 0, because the force bit is read only
    // from the first word.
    composer.endRestartGroup()?.updateScope { c, _ ->
        SimpleDialog(
            onDismissRequest, confirmButton, modifier, dismissButton, title, text, shape, containerColor,
            iconContentColor, titleContentColor, textContentColor, tonalElevation, properties, c,
            updateChangedFlags(changed or 1), updateChangedFlags(changed1),
        )
    }
}

fun DialogHost(
    onDismissRequest: () -> Unit,
    modifier: Modifier,
    properties: DialogProperties,
    content: ComposableLambda,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(24925658)
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changedInstance(onDismissRequest)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(properties)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(content)) 2048 else 1024)
    }
    // Four 3-bit slots are checked here: onDismissRequest, modifier, properties and content.
    if (composer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
        // The presenter comes from the nearest provider of DefaultLocal, or from
        // DefaultDialogPresenter when none is provided. show receives all four inputs bundled into
        // one DialogRequest.
        composer.consume(DefaultLocal).show(DialogRequest(onDismissRequest, modifier, properties, content), composer, 0)
    } else {
        composer.skipToGroupEnd()
    }
    composer.endRestartGroup()?.updateScope { c, _ ->
        DialogHost(onDismissRequest, modifier, properties, content, c, updateChangedFlags(changed or 1))
    }
}
