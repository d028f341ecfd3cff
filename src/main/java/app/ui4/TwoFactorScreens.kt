/*
 * Builds the two-step verification screen: a list of stored TOTP accounts, a clock that ticks each
 * second, a QR scanner, an add dialog and a removal confirmation. TwoStepVerification holds the
 * screen state and hands the state objects themselves to RepoContentsScreen, which lays out the
 * list from them. A scan stores its result in pendingSecret and opens AddAuthenticatorDialog,
 * which takes it as the prefilled secret. Saving and removing go through Session, and the account
 * list is then read again from Session. The scanner and the scaffold are never shown together.
 */
package app.ui4

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.pelbevex.data.Session
import com.pelbevex.data.Totp
import kotlinx.coroutines.delay
import app.i18n.tr
import app.nav.LocalNavigator
import app.ui3.FormControls
import app.ui3.IssueUiUtils
import app.ui3.QrScanner
import app.theme.LocalAppColors
import app.theme.ThemeColors
import app.ui3.TrafficComposables

/** Value prefilled into the add-authenticator dialog when it opens. */
val pendingSecret: MutableState<String?> = mutableStateOf(null)

/**
 * Form for one authenticator. Save is enabled only when every check passes. It stores the name and
 * secret pair in Session and then calls onScan, which the screen uses to reload its list and close
 * the dialog.
 */
@Composable
fun AddAuthenticatorDialog(
    existing: String?,
    onDismiss: () -> Unit,
    onScan: () -> Unit,
) {
    val colors = LocalAppColors.current
    // Keyed on existing, so a new prefilled value resets both fields; a null existing starts with
    // an empty secret.
    var secret by remember(existing) { mutableStateOf(existing.orEmpty()) }
    var accountName by remember(existing) {
        // The account name defaults to the one inside an otpauth link, then to the signed-in
        // login, then to empty.
        mutableStateOf(parseAccountName(existing.orEmpty()) ?: Session.login.orEmpty())
    }
    var message by remember { mutableStateOf("") }
    var confirm by remember { mutableStateOf<String?>(null) }

    // Checks run in order and only the first failure is shown, so a blank name hides a bad secret
    // until the name is filled. A null result is what enables Save.
    val nameError = when {
        accountName.isBlank() -> tr("请填写 GitHub 用户名")
        !LOGIN_PATTERN.matches(accountName) -> tr("用户名只能包含字母、数字和连字符，最多 39 个字符")
        secret.isBlank() -> tr("请粘贴密钥或 otpauth 链接")
        !Totp.isValid(secret) -> tr("密钥格式无效，仅支持 GitHub 的 SHA1 / 6 位 / 30 秒 TOTP。")
        else -> null
    }
    // Recomputed only when the secret changes. Any exception from normalize yields null, so no
    // preview line is shown for a secret that cannot be normalized.
    val normalized = remember(secret) {
        runCatching { Totp.normalize(secret) }.getOrNull()
    }

    FormControls.showAlertDialog(
        title = tr("添加验证器"),
        onDismissRequest = onDismiss,
        confirmButtonText = tr("保存"),
        confirmEnabled = nameError == null,
        content = {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                OutlinedTextField(
                    value = accountName,
                    onValueChange = { accountName = it },
                    singleLine = true,
                )
                // A pasted link that carries an account overwrites the typed name. Text without
                // one leaves the name as it is.
                OutlinedTextField(
                    value = secret,
                    onValueChange = {
                        secret = it
                        confirm = parseAccountName(it)
                        confirm?.let { account -> accountName = account }
                    },
                )
                normalized?.let { Text(it) }
                (nameError ?: message.ifEmpty { null })?.let { Text(it, color = colors.danger) }
            }
        },
        onConfirm = {
            Session.addTotpAccount(accountName, secret)
            onScan()
        },
    )
}

/**
 * matches() must cover the whole string: one letter or digit, then up to 38 letters, digits or
 * hyphens, giving 1 to 39 characters. So "a-b" passes, while "-ab" and any 40-character name fail.
 */
val LOGIN_PATTERN = Regex("[A-Za-z0-9][A-Za-z0-9-]{0,38}")

/**
 * All state lives in remember, so it survives recomposition but is lost when the screen leaves
 * composition. Accounts are read from Session only at first composition, after a save and after a
 * removal.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TwoStepVerification(onBack: (() -> Unit)? = null) {
    val navigator = LocalNavigator.current
    val context = IssueUiUtils.currentContext()
    val colors = LocalAppColors.current
    // The states the list (RepoContentsScreen) reads and sets: the accounts, the clock, the empty card's scan and
    // add flags and the account whose removal waits for confirmation.
    val accountsState = remember { mutableStateOf(Session.totpAccounts()) }
    var accounts by accountsState
    // A long state that the list reads; each tick recomposes its readers.
    val clock = remember { mutableLongStateOf(System.currentTimeMillis()) }
    var nowMillis by clock
    val addingState = remember { mutableStateOf(false) }
    var adding by addingState
    val scanningState = remember { mutableStateOf(false) }
    var scanning by scanningState
    val removedState = remember { mutableStateOf<String?>(null) }
    var removedAccount by removedState

    // Keyed on Unit, so the loop starts once and is cancelled with the composition. The delay
    // lands each tick on the next whole second: when now ends in 250 ms, it waits 750 ms.
    LaunchedEffect(Unit) {
        while (true) {
            val now = System.currentTimeMillis()
            nowMillis = now
            delay(1_000 - (now % 1_000))
        }
    }

    // Back is always intercepted. It calls onBack when one is given and otherwise pops the
    // navigator.
    BackHandler(enabled = true) {
        if (onBack != null) onBack() else navigator.pop()
    }

    // While scanning, the early return skips the scaffold and both dialogs. A result goes into
    // pendingSecret, and scanning switches to adding, so the add dialog opens prefilled with it.
    if (scanning) {
        QrScanner.showQrScanner(
            onScanned = { result ->
                pendingSecret.value = result
                scanning = false
                adding = true
            },
            onBack = { scanning = false },
        )
        return
    }

    // The list receives the state objects rather than their values. In RepoContentsScreen's order,
    // the clock goes in as rowSelection, then the accounts, the scanning and adding flags for the
    // empty card, and the removal target as rowState.
    IssueUiUtils.screenScaffold(
        title = tr("两步验证"),
        actions = {
            IconButton(onClick = { scanning = true }) {
                Icon(Icons.Default.QrCodeScanner, contentDescription = null)
            }
            IconButton(onClick = { adding = true }) {
                Icon(Icons.Default.Add, contentDescription = null)
            }
        },
        onBack = onBack,
        content = { padding ->
            LazyColumn(
                Modifier.padding(padding),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                content = RepoContentsScreen(context, clock, accountsState, scanningState, addingState, removedState, colors),
            )
        },
    )

    // Shown while an account waits for removal. Confirming deletes it from Session, then reloads
    // the list so its row disappears, then clears the target to close the dialog.
    removedAccount?.let { account ->
        FormControls.showAlertDialog(
            title = tr("移除验证器"),
            onDismissRequest = { removedAccount = null },
            confirmButtonText = tr("移除"),
            destructive = true,
            onConfirm = {
                Session.removeTotpAccount(account)
                accounts = Session.totpAccounts()
                removedAccount = null
            },
        ) {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                Text("确定移除 $account 的动态口令验证器？")
            }
        }
    }
    // Both exits clear pendingSecret, so the next manual open starts blank. Only the save path
    // (onScan) also reloads the accounts.
    if (adding) {
        AddAuthenticatorDialog(
            existing = pendingSecret.value,
            onDismiss = {
                pendingSecret.value = null
                adding = false
            },
            onScan = {
                accounts = Session.totpAccounts()
                pendingSecret.value = null
                adding = false
            },
        )
    }
}

/**
 * An exception from parsing, a null result and a missing account all give null.
 */
fun parseAccountName(values: String): String? = runCatching {
    Totp.parseOtpAuth(values)?.account
}.getOrNull()

/** A message for the two-step verification screen; the sign-in screen clears it as it opens or closes that screen. */
@JvmField
val pendingMessage: MutableState<String?> = mutableStateOf(null)

/** [TwoStepVerification] in the compiled form its Java callers use: (changed, defaults, composer, onBack). */
fun TwoStepVerification(changed: Int, defaults: Int, composer: androidx.compose.runtime.Composer, onBack: Function0<*>?) {
    // If bit 0 of defaults is set, the caller left onBack out, so back stays null and back presses
    // pop the navigator. Otherwise the Function0 is wrapped as a plain lambda.
    val back: (() -> Unit)? = if (defaults and 1 != 0 || onBack == null) null else ({ onBack.invoke() })
    compiled.composed(composer, changed) { TwoStepVerification(back) }
}

/**
 * The two-step verification screen's list ([TwoStepVerification]): a head, the title and the hint, the card that
 * adds the first authenticator while there is none, one code card a stored account ([RowContent] kind 1), and the
 * link to GitHub's two-step settings.
 */
private class RepoContentsScreen(
    private val context: Context,
    private val rowSelection: g2.d1_2,
    private val itemsState: MutableState<*>,
    private val emptyPrimaryState: MutableState<*>,
    private val emptySecondaryState: MutableState<*>,
    private val rowState: MutableState<*>,
    private val theme: ThemeColors,
) : (LazyListScope) -> Unit {

        /**
         * Emits the items in a fixed order: header, two text items, the empty card, the account
         * rows, then the link. The casts are unchecked, so itemsState must hold a List, or the
         * cast fails at runtime.
         */
        @Suppress("UNCHECKED_CAST")
        override fun invoke(p1: LazyListScope) = p1.run {
            item(content = SearchScreens.contentsHeader)

            item(content = TrafficComposables(theme, 15) as @Composable LazyItemScope.() -> Unit)

            item(content = TrafficComposables(theme, 16) as @Composable LazyItemScope.() -> Unit)

            // The empty card appears only while the list has no accounts; its first flag is
            // scanning and its second is adding.
            if ((itemsState.value as List<String>).isEmpty()) {
                item(content = ScreenLambda(theme, false, emptyPrimaryState, emptySecondaryState, 7) as @Composable LazyItemScope.() -> Unit)
            }
            (itemsState.value as List<String>).let { rows ->
                items(rows.size, { index -> rows[index] }, itemContent = RowContent(
                    rows,
                    rowSelection,
                    theme,
                    rowState,
                    context,
                ) as @Composable LazyItemScope.(Int) -> Unit)
            }

            // The link to GitHub's two-step settings.
            item(content = app.ui.screens.ComposeBlockLambda(9, context) as @Composable LazyItemScope.() -> Unit)
    }
}
