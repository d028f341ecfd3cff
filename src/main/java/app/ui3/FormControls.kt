/*
 * Gathers the shared form widgets in one object; each control is a composable that reads its
 * colours from LocalAppColors, and most also have compiled-form entries taking an explicit
 * composer, changed flags and a default bitmask. Those entries decode the mask with given and
 * substitute the composable's own defaults for every omitted argument. They also pass lambdas in
 * compiled form to the composable through slot. Several entries are plain aliases that forward
 * unchanged, so a change to the base entry reaches all of its names. The dropdown and overflow
 * menu keep their open state in remember, one per call site.
 */
package app.ui3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import app.i18n.Strings
import app.theme.LocalAppColors
import com.pelbevex.R
import compiled.composed

/**
 * The form controls the screens share: text fields, dialogs, choice rows, switches, dropdowns and the overflow
 * menu. Each control is one composable below; callers reach it under several names. Screens that call a control
 * in compiled form (an explicit composer, changed flags and a default mask) use the plain entries, which apply the
 * mask and run the control with the caller's composer.
 */
object FormControls {
    /** Read once by CoroutineSetState (a class-init read R8 left in place); choice lists count from it. */
    @JvmField val defaultIndex: Int = 0

    // ---- text fields ----

    /**
     * An outlined text field. [singleLine] is false for the longer fields (descriptions, messages), which then
     * open with [minLines] lines.
     */
    @Composable
    @JvmStatic
    fun showTextField(
        value: String,
        onValueChange: (String) -> Any?,
        label: String? = null,
        modifier: Modifier? = Modifier,
        singleLine: Boolean = true,
        minLines: Int = 1,
        enabled: Boolean = true,
        placeholder: String? = null,
        keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
        keyboardActions: KeyboardActions = KeyboardActions.Default,
        visualTransformation: VisualTransformation = VisualTransformation.None,
        trailingIcon: (@Composable () -> Unit)? = null,
        isError: Boolean = false,
    ) {
        val colors = LocalAppColors.current
        // minLines matters only for multi-line fields: a single-line field always gets 1, and a
        // multi-line one is raised to at least 1, so minLines 0 with singleLine false becomes 1.
        // The label and placeholder slots stay null, and so hidden, when their text is null.
        OutlinedTextField(
            value = value,
            onValueChange = { onValueChange(it) },
            // A null modifier (as the merge dialog passes it) stands for none.
            modifier = (modifier ?: Modifier).fillMaxWidth(),
            enabled = enabled,
            label = label?.let { { Text(it) } },
            placeholder = placeholder?.let { { Text(it, color = colors.textSecondary) } },
            trailingIcon = trailingIcon,
            isError = isError,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            minLines = if (singleLine) 1 else minLines.coerceAtLeast(1),
        )
    }

    /**
     * In this compiled-form entry, bit n of default set means argument n (counting value as 0) was
     * omitted, so the composable's default replaces whatever the caller passed. The modifier,
     * keyboard options, keyboard actions and visual transformation also fall back to their
     * defaults when passed as null.
     */
    @JvmStatic
    fun textField(
        value: String, onValueChange: Function1<String, Any?>, label: String?, modifier: Modifier?, singleLine: Boolean,
        minLines: Int, enabled: Boolean, placeholder: String?, keyboardOptions: KeyboardOptions?,
        keyboardActions: KeyboardActions?, visualTransformation: VisualTransformation?,
        trailingIcon: Function2<Composer, Int, Any?>?, isError: Boolean,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = composed(composer, changed) {
        // For example, default 132 (bits 2 and 7 set) makes label and placeholder null, while the
        // modifier, singleLine and the other arguments are taken from the caller. A trailing icon
        // that is given is wrapped by slot so it runs with the current composer.
        val d = default
        showTextField(
            value,
            onValueChange,
            if (d.given(2)) label else null,
            if (d.given(3) && modifier != null) modifier else Modifier,
            if (d.given(4)) singleLine else true,
            if (d.given(5)) minLines else 1,
            if (d.given(6)) enabled else true,
            if (d.given(7)) placeholder else null,
            if (d.given(8) && keyboardOptions != null) keyboardOptions else KeyboardOptions.Default,
            if (d.given(9) && keyboardActions != null) keyboardActions else KeyboardActions.Default,
            if (d.given(10) && visualTransformation != null) visualTransformation else VisualTransformation.None,
            if (d.given(11) && trailingIcon != null) slot(trailingIcon) else null,
            if (d.given(12)) isError else false,
        )
    }

    /**
     * Takes the same parameters and mask rules as textField, to which it forwards everything
     * unchanged.
     */
    @JvmStatic
    fun TextInput(
        value: String, onValueChange: Function1<String, Any?>, label: String?, modifier: Modifier?, singleLine: Boolean,
        minLines: Int, enabled: Boolean, placeholder: String?, keyboardOptions: KeyboardOptions?,
        keyboardActions: KeyboardActions?, visualTransformation: VisualTransformation?,
        trailingIcon: Function2<Composer, Int, Any?>?, isError: Boolean,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = textField(value, onValueChange, label, modifier, singleLine, minLines, enabled, placeholder, keyboardOptions,
        keyboardActions, visualTransformation, trailingIcon, isError, composer, changed, changed1, default)

    /**
     * Another alias that forwards unchanged to textField, so both names share its defaults and
     * mask bits.
     */
    @JvmStatic
    fun InputField(
        value: String, onValueChange: Function1<String, Any?>, label: String?, modifier: Modifier?, singleLine: Boolean,
        minLines: Int, enabled: Boolean, placeholder: String?, keyboardOptions: KeyboardOptions?,
        keyboardActions: KeyboardActions?, visualTransformation: VisualTransformation?,
        trailingIcon: Function2<Composer, Int, Any?>?, isError: Boolean,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = textField(value, onValueChange, label, modifier, singleLine, minLines, enabled, placeholder, keyboardOptions,
        keyboardActions, visualTransformation, trailingIcon, isError, composer, changed, changed1, default)

    // ---- dialogs ----

    /**
     * A dialog with a title, [content] and two buttons: the confirm button (shown when [onConfirm] is given, in the
     * danger colour when [destructive]) and a dismiss button. A [modal] dialog ignores back presses and taps outside.
     */
    @Composable
    @JvmStatic
    fun showAlertDialog(
        title: String,
        onDismissRequest: () -> Any?,
        confirmButtonText: String? = null,
        destructive: Boolean = false,
        confirmEnabled: Boolean = true,
        modal: Boolean = false,
        onConfirm: (() -> Any?)? = null,
        content: @Composable () -> Any?,
    ) {
        // The confirm button is composed only when onConfirm is non-null. The dismiss button and
        // any dismiss request (a back press or an outside tap, unless the dialog is modal) both
        // call onDismissRequest.
        val colors = LocalAppColors.current
        AlertDialog(
            onDismissRequest = { onDismissRequest() },
            confirmButton = {
                if (onConfirm != null) {
                    // confirmEnabled both blocks the tap and greys the label.
                    TextButton(onClick = { onConfirm() }, enabled = confirmEnabled) {
                        // When confirmButtonText is null, the label falls back to a fixed
                        // localized text. A disabled button takes the secondary colour even when
                        // destructive, so the danger colour appears only on an enabled confirm.
                        Text(
                            confirmButtonText ?: Strings.localize("确定"),
                            color = if (!confirmEnabled) colors.textSecondary
                            else if (destructive) colors.danger else colors.accent,
                        )
                    }
                }
            },
            dismissButton = {
                TextButton(onClick = { onDismissRequest() }) {
                    // The dismiss label switches to a different localized text when no confirm
                    // action exists; modal and destructive don't affect it.
                    Text(Strings.localize(if (onConfirm == null) "关闭" else "取消"), color = colors.textSecondary)
                }
            },
            title = { Text(title, color = colors.textPrimary, fontSize = 18.sp, fontWeight = FontWeight.SemiBold) },
            text = { content() },
            containerColor = colors.background,
            properties = DialogProperties(dismissOnBackPress = !modal, dismissOnClickOutside = !modal),
        )
    }

    /** [showAlertDialog] with a body built as a class in its compiled form (the upload screen's dialogs). */
    @Composable
    fun showAlertDialog(
        title: String, onDismissRequest: () -> Any?, confirmButtonText: String?, destructive: Boolean, confirmEnabled: Boolean,
        modal: Boolean, onConfirm: (() -> Any?)?, content: (Composer, Int) -> Unit,
    ) = showAlertDialog(title, onDismissRequest, confirmButtonText, destructive, confirmEnabled, modal, onConfirm) {
        // The class-form body is invoked with the composer current at this point and changed flags
        // 0.
        content(currentComposer, 0)
    }

    /**
     * Mask bits 2 to 6 cover confirmButtonText, destructive, confirmEnabled, modal and onConfirm;
     * title, onDismissRequest and content are always taken as passed. With bit 6 set, the confirm
     * button disappears even if the caller supplied onConfirm.
     */
    @JvmStatic
    fun confirmDialog(
        title: String, onDismissRequest: Function0<Any?>, confirmButtonText: String?, destructive: Boolean,
        confirmEnabled: Boolean, modal: Boolean, onConfirm: Function0<Any?>?, content: Function2<Composer, Int, Any?>,
        composer: Composer, changed: Int, default: Int,
    ) = composed(composer, changed) {
        val d = default
        showAlertDialog(
            title,
            onDismissRequest,
            if (d.given(2)) confirmButtonText else null,
            if (d.given(3)) destructive else false,
            if (d.given(4)) confirmEnabled else true,
            if (d.given(5)) modal else false,
            if (d.given(6)) onConfirm else null,
            slot(content),
        )
    }

    // ---- choices ----

    /** One row of options: a radio button, the [title] and, under it, the [subtitle]. */
    @Composable
    @JvmStatic
    fun showTitledAction(
        selected: Boolean,
        title: String,
        subtitle: String? = null,
        enabled: Boolean = true,
        onClick: () -> Any?,
    ) {
        val colors = LocalAppColors.current
        // The row itself is the selectable target with the radio-button role, so a tap anywhere on
        // it, title included, calls onClick; a disabled row ignores taps.
        Row(
            Modifier.fillMaxWidth()
                .selectable(selected, enabled = enabled, role = Role.RadioButton, onClick = { onClick() })
                .padding(vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With onClick null, the radio button does no click handling of its own, which leaves
            // the row's selectable as the single tap target.
            RadioButton(selected = selected, onClick = null, enabled = enabled)
            Spacer(Modifier.width(8.dp))
            Column {
                Text(title, color = if (enabled) colors.textPrimary else colors.textSecondary, fontSize = 15.sp)
                // Only a null subtitle is skipped; an empty string still adds an empty Text line,
                // unlike ToggleRow, which also hides empty subtitles.
                if (subtitle != null) Text(subtitle, color = colors.textSecondary, fontSize = 13.sp)
            }
        }
    }

    /**
     * Bit 2 covers subtitle and bit 3 covers enabled; selected, title and onClick are always the
     * caller's.
     */
    @JvmStatic
    fun radioOption(
        selected: Boolean, title: String, subtitle: String?, enabled: Boolean, onClick: Function0<Any?>,
        composer: Composer, changed: Int, default: Int,
    ) = composed(composer, changed) {
        showTitledAction(selected, title, if (default.given(2)) subtitle else null, if (default.given(3)) enabled else true, onClick)
    }

    /** The [items] as a column of radio rows; [selectedIndex] -1 selects none. */
    @Composable
    @JvmStatic
    fun showRadioGroup(
        items: List<String>,
        selectedIndex: Int,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        radioSelectionChanged: (Int) -> Any?,
    ) {
        // Each row compares its own index with selectedIndex, so -1 or any index outside the list
        // leaves every row unselected, and each row's callback captures its own index. For
        // example, items [a, b, c] with selectedIndex 1 selects only b, and tapping c calls
        // radioSelectionChanged(2).
        Column(modifier) {
            items.forEachIndexed { index, item ->
                showTitledAction(index == selectedIndex, item, null, enabled) { radioSelectionChanged(index) }
            }
        }
    }

    /** The [items] as one row of segmented buttons, the one at [selectedIndex] selected. */
    @Composable
    private fun ChoiceRow(items: List<String>, selectedIndex: Int, modifier: Modifier, enabled: Boolean, onSelect: (Int) -> Any?) {
        // itemShape(index, items.size) gives the first and last buttons the rounded outer ends and
        // the middle ones square sides, so the count passed must match the list drawn. Each label
        // is limited to one line.
        SingleChoiceSegmentedButtonRow(modifier.fillMaxWidth()) {
            items.forEachIndexed { index, item ->
                SegmentedButton(
                    selected = index == selectedIndex,
                    onClick = { onSelect(index) },
                    shape = SegmentedButtonDefaults.itemShape(index, items.size),
                    enabled = enabled,
                    label = { Text(item, maxLines = 1) },
                )
            }
        }
    }

    /**
     * showOptionList, FormTabs and FilterTabs are three names for the same segmented row with
     * identical defaults.
     */
    @Composable
    @JvmStatic
    fun showOptionList(items: List<String>, selectedIndex: Int, modifier: Modifier = Modifier, enabled: Boolean = true, onSelect: (Int) -> Any?) =
        ChoiceRow(items, selectedIndex, modifier, enabled, onSelect)

    @Composable
    @JvmStatic
    fun FormTabs(items: List<String>, selectedIndex: Int, modifier: Modifier = Modifier, enabled: Boolean = true, onSelect: (Int) -> Any?) =
        ChoiceRow(items, selectedIndex, modifier, enabled, onSelect)

    @Composable
    @JvmStatic
    fun FilterTabs(items: List<String>, selectedIndex: Int, modifier: Modifier = Modifier, enabled: Boolean = true, onSelect: (Int) -> Any?) =
        ChoiceRow(items, selectedIndex, modifier, enabled, onSelect)

    /**
     * Every element of items is cast to String, so a list holding anything else, or a null, throws
     * during composition. Bits 2 and 3 of the mask cover modifier and enabled, and a null modifier
     * also falls back to none.
     */
    @JvmStatic
    fun segmented(
        items: List<*>, selectedIndex: Int, modifier: Modifier?, enabled: Boolean, onSelect: Function1<Int, Any?>,
        composer: Composer, changed: Int, default: Int,
    ) = composed(composer, changed) {
        ChoiceRow(
            items.map { it as String }, selectedIndex, if (default.given(2) && modifier != null) modifier else Modifier,
            if (default.given(3)) enabled else true, onSelect,
        )
    }

    /** [segmented] under the name the branches and tags tabs call it (app.ui4.DiscussionScreenLambda variant 2). */
    @JvmStatic
    fun show(
        items: List<*>, selectedIndex: Int, modifier: Modifier?, enabled: Boolean, onSelect: Function1<Int, Any?>,
        composer: Composer, changed: Int, default: Int,
    ) = segmented(items, selectedIndex, modifier, enabled, onSelect, composer, changed, default)

    /**
     * An alias of segmented with identical parameters and mask bits, as is segmentedTabs.
     */
    @JvmStatic
    fun segmentedRow(
        items: List<*>, selectedIndex: Int, modifier: Modifier?, enabled: Boolean, onSelect: Function1<Int, Any?>,
        composer: Composer, changed: Int, default: Int,
    ) = segmented(items, selectedIndex, modifier, enabled, onSelect, composer, changed, default)

    @JvmStatic
    fun segmentedTabs(
        items: List<*>, selectedIndex: Int, modifier: Modifier?, enabled: Boolean, onSelect: Function1<Int, Any?>,
        composer: Composer, changed: Int, default: Int,
    ) = segmented(items, selectedIndex, modifier, enabled, onSelect, composer, changed, default)

    /** [segmented] under the name the profile sections call it (their callbacks come untyped). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun ChipSelector(
        items: List<*>, selectedIndex: Int, modifier: Modifier?, enabled: Boolean, onSelect: Function1<*, *>,
        composer: Composer, changed: Int, default: Int,
    ) = segmented(items, selectedIndex, modifier, enabled, onSelect as Function1<Int, Any?>, composer, changed, default)

    /** [dropdown] under the name the profile sections call it (their callbacks come untyped). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun DropdownSelector(
        selected: String, options: List<*>, onSelect: Function1<*, *>, modifier: Modifier?,
        pick: Boolean, enabled: Boolean, composer: Composer, changed: Int, default: Int,
    ) = dropdown(selected, options, onSelect as Function1<Int, Any?>, modifier, pick, enabled, composer, changed, default)

    // ---- switches ----

    /** A settings row: [title] and [subtitle] on the left, a switch on the right; the whole row toggles. */
    @Composable
    @JvmStatic
    fun showSwitchRow(
        title: String,
        subtitle: String? = null,
        checked: Boolean,
        enabled: Boolean = true,
        onCheckedChange: (Boolean) -> Any?,
    ) = ToggleRow(title, subtitle, checked, enabled, onCheckedChange) {
        // With onCheckedChange null, the switch does no tap handling of its own; the row's
        // toggleable does it, passing the negated checked value to onCheckedChange.
        Switch(checked = checked, onCheckedChange = null, enabled = enabled)
    }

    /**
     * Mask bit 1 covers subtitle and bit 3 covers enabled; title (0), checked (2) and
     * onCheckedChange (4) are always taken as passed.
     */
    @JvmStatic
    fun switchRow(
        title: String, subtitle: String?, checked: Boolean, enabled: Boolean, onCheckedChange: Function1<Boolean, Any?>,
        composer: Composer, changed: Int, default: Int,
    ) = composed(composer, changed) {
        showSwitchRow(
            title, if (default.given(1)) subtitle else null, checked, if (default.given(3)) enabled else true, onCheckedChange,
        )
    }

    /**
     * Lays out the same row as switchRow with a checkbox as the control, using the same mask bits
     * 1 and 3.
     */
    @JvmStatic
    fun showCheckmark(
        title: String, subtitle: String?, checked: Boolean, enabled: Boolean, onCheckedChange: Function1<Boolean, Any?>,
        composer: Composer, changed: Int, default: Int,
    ) = composed(composer, changed) {
        // Computed once so that the row's toggleable and the checkbox agree on whether the row is
        // enabled.
        val isEnabled = if (default.given(3)) enabled else true
        ToggleRow(title, if (default.given(1)) subtitle else null, checked, isEnabled, onCheckedChange) {
            Checkbox(checked = checked, onCheckedChange = null, enabled = isEnabled)
        }
    }

    /**
     * Shared by the switch and checkbox rows: the control is drawn passive and the whole row
     * carries the toggle, announced with the switch role in both cases.
     */
    @Composable
    private fun ToggleRow(
        title: String,
        subtitle: String?,
        checked: Boolean,
        enabled: Boolean,
        onCheckedChange: (Boolean) -> Any?,
        control: @Composable () -> Unit,
    ) {
        val colors = LocalAppColors.current
        Row(
            Modifier.fillMaxWidth()
                .toggleable(checked, enabled = enabled, role = Role.Switch, onValueChange = { onCheckedChange(it) })
                .padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the texts all the width left over, which pushes the control to the
            // row's right edge.
            Column(Modifier.weight(1f)) {
                Text(title, color = if (enabled) colors.textPrimary else colors.textSecondary, fontSize = 15.sp)
                // isNullOrEmpty hides both a null and an empty subtitle, so no blank line appears
                // under the title.
                if (!subtitle.isNullOrEmpty()) Text(subtitle, color = colors.textSecondary, fontSize = 13.sp)
            }
            Spacer(Modifier.width(12.dp))
            control()
        }
    }

    // ---- dropdowns ----

    /**
     * The [selected] option with a chevron; a tap opens the [options] and picking one calls [onSelect]. With [pick]
     * (a choice other than the default is in force) the value shows in the accent colour.
     */
    @Composable
    @JvmStatic
    fun Dropdown(
        selected: String,
        options: List<String>,
        onSelect: (String) -> Any?,
        modifier: Modifier = Modifier,
        pick: Boolean = false,
        enabled: Boolean = true,
    ) = DropdownBox(selected, options, { onSelect(options[it]) }, modifier, pick, enabled)

    /** [Dropdown] for callers that take the position of the picked option in [options] rather than its text. */
    @Composable
    @JvmName("OptionDropdownComposable")
    fun OptionDropdown(
        selected: String,
        options: List<String>,
        onSelect: (Int) -> Any?,
        modifier: Modifier = Modifier,
        pick: Boolean = false,
        enabled: Boolean = true,
    ) = DropdownBox(selected, options, onSelect, modifier, pick, enabled)

    /** [OptionDropdown] as SortChoiceRow calls it: the picked position to [onSelect], a null [modifier] is none. */
    @Composable
    @JvmName("DropdownByIndexComposable")
    fun Dropdown(selected: String, options: List<String>, onSelect: (Int) -> Any?, modifier: Modifier?, pick: Boolean, enabled: Boolean) =
        DropdownBox(selected, options, onSelect, modifier ?: Modifier, pick, enabled)

    /** The dropdown; [onSelectIndex] gets the position of the picked option in [options]. */
    @Composable
    private fun DropdownBox(
        selected: String,
        options: List<String>,
        onSelectIndex: (Int) -> Any?,
        modifier: Modifier,
        pick: Boolean,
        enabled: Boolean,
    ) {
        val colors = LocalAppColors.current
        // Because expanded lives in remember, each dropdown call site keeps its own open state
        // across recompositions and starts closed.
        var expanded by remember { mutableStateOf(false) }
        // The Box anchors the DropdownMenu to the value row, so the menu opens at that row.
        Box(modifier) {
            Row(
                Modifier.clickable(enabled = enabled) { expanded = true }.padding(horizontal = 8.dp, vertical = 6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Disabled takes precedence over pick, so a disabled dropdown shows the secondary
                // colour even when a non-default choice is in force.
                Text(
                    selected,
                    color = if (!enabled) colors.textSecondary else if (pick) colors.accent else colors.textPrimary,
                    fontSize = 14.sp,
                    maxLines = 1,
                )
                Spacer(Modifier.width(4.dp))
                // The chevron has no content description, so accessibility services read only the
                // selected text.
                Icon(painterResource(R.drawable.oc_chevron_down), null, Modifier.size(14.dp), tint = colors.textSecondary)
            }
            DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                // A tap closes the menu first and then passes the option's position in options to
                // onSelectIndex; the text-taking Dropdown turns that position back into
                // options[index].
                options.forEachIndexed { index, option ->
                    DropdownMenuItem(
                        text = { Text(option, color = colors.textPrimary) },
                        onClick = {
                            expanded = false
                            onSelectIndex(index)
                        },
                    )
                }
            }
        }
    }

    /**
     * Mask bits 3, 4 and 5 cover modifier, pick and enabled; selected, options and onSelect are
     * always used, and options must hold only strings or the cast throws. onSelect gets the picked
     * option's text.
     */
    @JvmStatic
    fun showDropdown(
        selected: String, options: List<*>, onSelect: Function1<String, Any?>, modifier: Modifier?,
        pick: Boolean, enabled: Boolean, composer: Composer, changed: Int, default: Int,
    ) = composed(composer, changed) {
        Dropdown(
            selected, options.map { it as String }, onSelect, if (default.given(3) && modifier != null) modifier else Modifier,
            if (default.given(4)) pick else false, if (default.given(5)) enabled else true,
        )
    }

    /** [dropdown] under the name the search-type row calls it by (app.components.Dropdowns.OptionDropdown). */
    @JvmStatic
    fun OptionDropdown(
        selected: String, options: List<*>, onSelect: Function1<Int, Any?>, modifier: Modifier?,
        pick: Boolean, enabled: Boolean, composer: Composer, changed: Int, default: Int,
    ) = dropdown(selected, options, onSelect, modifier, pick, enabled, composer, changed, default)

    /** showDropdown for callers that take the position of the picked option rather than its text. */
    @JvmStatic
    fun dropdown(
        selected: String, options: List<*>, onSelect: Function1<Int, Any?>, modifier: Modifier?,
        pick: Boolean, enabled: Boolean, composer: Composer, changed: Int, default: Int,
    ) = composed(composer, changed) {
        // Uses the same mask bits as showDropdown, but onSelect receives the option's position;
        // for example, picking the second of [Stars, Forks] calls onSelect(1).
        DropdownBox(
            selected, options.map { it as String }, onSelect, if (default.given(3) && modifier != null) modifier else Modifier,
            if (default.given(4)) pick else false, if (default.given(5)) enabled else true,
        )
    }

    // ---- menus and action buttons ----

    /**
     * The overflow button: a tap opens [items] as a menu, danger items in the danger colour. The icon takes [tint]
     * (the secondary text colour when unspecified).
     */
    @Composable
    @JvmStatic
    @JvmName("overflowMenuContent")
    fun showOverflowMenu(items: List<MenuAction>) = OverflowMenuButton(items, Color.Unspecified)

    /**
     * The tint arrives as a Color's packed Long and is rebuilt with Color(tint.toULong()). When
     * mask bit 1 is set, the packed value is ignored and the icon falls back to the secondary text
     * colour. Every item must be a MenuAction or the cast throws.
     */
    @JvmStatic
    fun showOverflowMenu(items: List<*>, tint: Long, composer: Composer, changed: Int, default: Int) =
        composed(composer, changed) { OverflowMenuButton(items.map { it as MenuAction }, if (default.given(1)) Color(tint.toULong()) else Color.Unspecified) }

    /**
     * overflowMenu, ActionMenu, actionMenu, menuSheet and menu all forward unchanged to this
     * entry, so they share its tint and mask handling.
     */
    @JvmStatic
    fun overflowMenu(items: List<*>, tint: Long, composer: Composer, changed: Int, default: Int) =
        showOverflowMenu(items, tint, composer, changed, default)

    @JvmStatic
    fun ActionMenu(items: List<*>, tint: Long, composer: Composer, changed: Int, default: Int) =
        showOverflowMenu(items, tint, composer, changed, default)

    @JvmStatic
    fun actionMenu(items: List<*>, tint: Long, composer: Composer, changed: Int, default: Int) =
        showOverflowMenu(items, tint, composer, changed, default)

    @JvmStatic
    fun menuSheet(items: List<*>, tint: Long, composer: Composer, changed: Int, default: Int) =
        showOverflowMenu(items, tint, composer, changed, default)

    @JvmStatic
    fun menu(items: List<*>, tint: Long, composer: Composer, changed: Int, default: Int) =
        showOverflowMenu(items, tint, composer, changed, default)

    @Composable
    internal fun OverflowMenuButton(items: List<MenuAction>, tint: Color) {
        val colors = LocalAppColors.current
        var expanded by remember { mutableStateOf(false) }
        Box {
            IconButton(onClick = { expanded = true }) {
                // The icon carries a localized content description, unlike the dropdown chevron,
                // and an unspecified tint means the theme's secondary text colour.
                Icon(
                    painterResource(R.drawable.oc_kebab_horizontal), Strings.localize("\u66f4\u591a"), Modifier.size(18.dp),
                    tint = if (tint == Color.Unspecified) colors.textSecondary else tint,
                )
            }
            DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                // Items keep the list's order; a tap closes the menu first and then runs the
                // item's onClick.
                items.forEach { item ->
                    DropdownMenuItem(
                        text = { Text(item.text, color = if (item.danger) colors.danger else colors.textPrimary) },
                        onClick = {
                            expanded = false
                            item.onClick()
                        },
                    )
                }
            }
        }
    }

    /** Adds one action to a menu being built. */
    @JvmStatic
    fun showActionButton(text: String, danger: Boolean, onClick: () -> Unit, items: MutableList<MenuAction>) {
        // Appends in call order, so the order of the calls fixes the order in which the overflow
        // menu draws the actions.
        items.add(MenuAction(text, danger, onClick))
    }

    /** A text button with a leading [icon]; a [selected] one shows in the accent colour. */
    @JvmStatic
    fun showActionButton(
        text: String, modifier: Modifier, enabled: Boolean, icon: Function2<Composer, Int, Any?>, selected: Boolean,
        onClick: Function0<Any?>, composer: Composer, changed: Int,
    ) = composed(composer, changed) {
        // There is no default mask here, so every argument is used as passed. The compiled-form
        // icon runs through slot ahead of the text, 6dp apart, and selected changes only the text
        // colour.
        val colors = LocalAppColors.current
        TextButton(onClick = { onClick() }, modifier = modifier, enabled = enabled) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                slot(icon)()
                Text(text, color = if (selected) colors.accent else colors.textPrimary)
            }
        }
    }

    // ---- compiled-form helpers ----

    /** Bit [bit] of a default mask clear: the caller gave that argument. */
    private fun Int.given(bit: Int) = this and (1 shl bit) == 0

    /** A composable lambda in compiled form as a composable slot. */
    private fun slot(content: Function2<Composer, Int, Any?>): @Composable () -> Unit = { content(currentComposer, 0) }
}
