package app.ui4

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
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

/** Value prefilled into the add-authenticator dialog when it opens. */
val pendingSecret: MutableState<String?> = mutableStateOf(null)

@Composable
fun AddAuthenticatorDialog(
    existing: String?,
    onDismiss: () -> Unit,
    onScan: () -> Unit,
) {
    val colors = LocalAppColors.current
    // Keyed on existing, so a new prefilled value resets both fields. Typed edits survive
    // recompositions while existing stays the same.
    var secret by remember(existing) { mutableStateOf(existing.orEmpty()) }
    var accountName by remember(existing) {
        // Falls back to the session login when the secret holds no account, and to an empty string
        // when there is no login.
        mutableStateOf(parseAccountName(existing.orEmpty()) ?: Session.login.orEmpty())
    }
    var message by remember { mutableStateOf("") }
    var confirm by remember { mutableStateOf<String?>(null) }

    // Checks run in order and only the first failure is shown. Save stays disabled while any of
    // them fails.
    val nameError = when {
        accountName.isBlank() -> tr("请填写 GitHub 用户名")
        !LOGIN_PATTERN.matches(accountName) -> tr("用户名只能包含字母、数字和连字符，最多 39 个字符")
        secret.isBlank() -> tr("请粘贴密钥或 otpauth 链接")
        !Totp.isValid(secret) -> tr("密钥格式无效，仅支持 GitHub 的 SHA1 / 6 位 / 30 秒 TOTP。")
        else -> null
    }
    // Keyed on secret so normalize runs only when the text changes. A throw becomes null, and then
    // no preview line is shown.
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
 * Starts with a letter or digit, followed by up to 38 letters, digits or hyphens, for at most 39
 * characters. matches requires the whole string to fit.
 */
val LOGIN_PATTERN = Regex("[A-Za-z0-9][A-Za-z0-9-]{0,38}")

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TwoStepVerification(onBack: (() -> Unit)? = null) {
    val navigator = LocalNavigator.current
    val context = IssueUiUtils.currentContext()
    val colors = LocalAppColors.current
    var accounts by remember { mutableStateOf(Session.totpAccounts()) }
    var nowMillis by remember { mutableLongStateOf(System.currentTimeMillis()) }
    var adding by remember { mutableStateOf(false) }
    var scanning by remember { mutableStateOf(false) }
    var removedAccount by remember { mutableStateOf<String?>(null) }

    LaunchedEffect(Unit) {
        while (true) {
            val now = System.currentTimeMillis()
            nowMillis = now
            // Sleeps only until the next whole second, so the countdown ticks on second
            // boundaries. At now = 12_345 the delay is 655 ms.
            delay(1_000 - (now % 1_000))
        }
    }

    BackHandler(enabled = true) {
        if (onBack != null) onBack() else navigator.pop()
    }

    if (scanning) {
        QrScanner.showQrScanner(
            onScanned = { result ->
                pendingSecret.value = result
                scanning = false
                adding = true
            },
            onBack = { scanning = false },
        )
        // While scanning, only the scanner is composed, and the scaffold and dialogs are skipped.
        // A result reopens the add dialog prefilled with pendingSecret.
        return
    }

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
        content = {
            // Seconds left in the current 30-second TOTP window
            val secondsLeft = 30 - nowMillis / 1_000 % 30
            LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                items(accounts) { account ->
                    Text(
                        text = "$account · ${secondsLeft}s",
                        color = colors.text,
                        modifier = Modifier.combinedClickable(
                            onClick = {
                                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                clipboard.setPrimaryClip(ClipData.newPlainText(account, account))
                            },
                            onLongClick = { removedAccount = account },
                        ),
                    )
                }
            }
        },
    )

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
    if (adding) {
        AddAuthenticatorDialog(
            existing = pendingSecret.value,
            onDismiss = { adding = false },
            onScan = {
                accounts = Session.totpAccounts()
                adding = false
            },
        )
    }
}

/**
 * Any exception while parsing is swallowed, and the result is null, as it is for non-otpauth
 * input.
 */
fun parseAccountName(values: String): String? = runCatching {
    Totp.parseOtpAuth(values)?.account
}.getOrNull()

/** A message for the two-step verification screen; the sign-in screen clears it as it opens or closes that screen. */
@JvmField
val pendingMessage: MutableState<String?> = mutableStateOf(null)

/** [TwoStepVerification] in the compiled form its Java callers use: (changed, defaults, composer, onBack). */
fun TwoStepVerification(changed: Int, defaults: Int, composer: androidx.compose.runtime.Composer, onBack: Function0<*>?) {
    val back: (() -> Unit)? = if (defaults and 1 != 0 || onBack == null) null else ({ onBack.invoke() })
    compiled.composed(composer, changed) { TwoStepVerification(back) }
}
