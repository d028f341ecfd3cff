package com.pelbevex.data

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

/**
 * The signed-in state and the user's per-device preferences, kept in the SharedPreferences file
 * `session`: the accounts (token, refresh token, scopes), which one is current, TOTP secrets,
 * theme, code wrap, diff layout and the pull request files marked as viewed.
 *
 * [generation] moves on every sign-in, sign-out and account switch, so work started for one
 * session can tell that its results are stale.
 */
object Session {
    private const val PREFS = "session"
    private const val KEY_ACCOUNTS = "accounts"
    private const val KEY_CURRENT = "current"
    private const val KEY_TOTP = "totp"
    private const val KEY_THEME = "theme"
    private const val KEY_WRAP = "code_wrap"
    private const val KEY_SPLIT = "diff_split"
    private const val KEY_SCOPE_DISMISSED = "scope_notice_dismissed"
    private const val VIEWED_PREFIX = "viewed:"

    private var prefs: SharedPreferences? = null

    private var accountsState by mutableStateOf<List<Account>>(emptyList())
    private var currentState by mutableStateOf<String?>(null)
    private var generationState by mutableIntStateOf(0)
    private var authExpiredState by mutableStateOf(false)
    private var missingState by mutableStateOf<List<String>>(emptyList())
    private var scopeDismissed by mutableStateOf(false)
    private var themeState by mutableIntStateOf(0)
    private var wrapState by mutableStateOf(false)
    private var splitState by mutableStateOf(false)
    private var viewedState by mutableIntStateOf(0)
    private var profileState by mutableIntStateOf(0)
    private var totpState by mutableStateOf<Map<String, String>>(emptyMap())

    /** Loads the stored state; runs once at start-up. */
    fun init(context: Context) {
        val p = context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        prefs = p
        accountsState = p.getString(KEY_ACCOUNTS, null)?.let {
            runCatching { Api.plain.decodeFromString(ListSerializer(Account.serializer()), it) }.getOrNull()
        }.orEmpty()
        currentState = p.getString(KEY_CURRENT, null)?.takeIf { login -> accountsState.any { matchesLogin(login, it) } }
            ?: accountsState.firstOrNull()?.login
        totpState = p.getString(KEY_TOTP, null)?.let {
            runCatching { Api.plain.decodeFromString(MapSerializer(String.serializer(), String.serializer()), it) }.getOrNull()
        }.orEmpty()
        themeState = p.getInt(KEY_THEME, 0)
        wrapState = p.getBoolean(KEY_WRAP, false)
        splitState = p.getBoolean(KEY_SPLIT, false)
        scopeDismissed = p.getBoolean(KEY_SCOPE_DISMISSED, false)
        current?.scopes?.takeIf { it.isNotBlank() }?.let { computeMissing(it.split(',').map(String::trim).toSet()) }
        generationState++
    }

    private fun edit(block: SharedPreferences.Editor.() -> Unit) {
        prefs?.edit()?.apply(block)?.apply()
    }

    private fun saveAccounts() = edit {
        putString(KEY_ACCOUNTS, Api.plain.encodeToString(ListSerializer(Account.serializer()), accountsState))
        putString(KEY_CURRENT, currentState)
    }

    /** Signed-in accounts, the current one included. */
    val accounts: List<Account> get() = accountsState

    private val current: Account? get() = currentState?.let { login -> accountsState.firstOrNull { matchesLogin(login, it) } }

    val token: String? get() = current?.tk?.takeIf { it.isNotEmpty() }

    val login: String?
        @JvmName("currentLogin") get() = current?.login

    /** The current login (the same as [login]). */
    fun getLogin(): String? = login

    val isLoggedIn: Boolean get() = token != null

    val generation: Int get() = generationState

    val authExpired: Boolean get() = authExpiredState

    fun setAuthExpired(expired: Boolean) {
        authExpiredState = expired
    }

    fun dismissAuthExpired() = setAuthExpired(false)

    /** Scopes of [DeviceAuth.SCOPES] the current token lacks (empty when unknown). */
    val missingScopes: List<String> get() = missingState

    val scopeNoticeVisible: Boolean get() = missingState.isNotEmpty() && !scopeDismissed && token != null

    fun dismissScopeNotice() {
        scopeDismissed = true
        edit { putBoolean(KEY_SCOPE_DISMISSED, true) }
    }

    private fun computeMissing(scopes: Set<String>) {
        val missing = DeviceAuth.missingScopes(scopes)
        if (missing != missingState) {
            missingState = missing
            if (missing.isNotEmpty()) scopeDismissed = false
        }
    }

    /** Records the scopes GitHub reports for the current token (X-OAuth-Scopes). */
    fun applyScopes(scopes: Set<String>) {
        val account = current ?: return
        val joined = scopes.sorted().joinToString(",")
        if (account.scopes != joined) {
            replace(account.copy(scopes = joined))
            saveAccounts()
        }
        computeMissing(scopes)
    }

    /** Puts [account] in place of the stored account of [login] (its own login unless that changed). */
    private fun replace(account: Account, login: String = account.login) {
        accountsState = accountsState.map { if (matchesLogin(login, it)) account else it }
    }

    @JvmStatic
    fun matchesLogin(login: String?, account: Account): Boolean = account.login.equals(login, ignoreCase = true)

    /** The account with the user's current login and avatar. */
    @JvmStatic
    fun bind(user: User, account: Account): Account =
        account.copy(login = user.login, avatarUrl = user.avatarUrl ?: account.avatarUrl)

    /** Stores the account for [token] and makes it current. */
    fun signIn(
        token: String,
        login: String,
        refreshToken: String? = null,
        expiresIn: Number? = null,
        clientId: String = "",
        scopes: Set<String>? = null,
        avatarUrl: String = "",
    ) {
        val expiresAt = expiresIn?.toLong()?.takeIf { it > 0 }?.let { System.currentTimeMillis() + it * 1000L } ?: 0L
        val old = accountsState.firstOrNull { matchesLogin(login, it) }
        val account = Account(
            login = login,
            avatarUrl = avatarUrl.ifEmpty { old?.avatarUrl.orEmpty() },
            tk = token,
            refreshTk = refreshToken.orEmpty(),
            expiresAt = expiresAt,
            clientId = clientId,
            scopes = scopes?.sorted()?.joinToString(",") ?: "",
        )
        accountsState = accountsState.filterNot { matchesLogin(login, it) } + account
        currentState = account.login
        authExpiredState = false
        missingState = emptyList()
        scopes?.let { computeMissing(it) }
        generationState++
        profileState++
        saveAccounts()
    }

    fun signIn(
        token: String,
        viewer: User,
        refreshToken: String?,
        expiresIn: Number?,
        clientId: String,
        scopes: Set<String>?,
    ) = signIn(token, viewer.login, refreshToken, expiresIn, clientId, scopes, viewer.avatarUrl ?: "")

    /** Removes the current account; the next stored account, if any, becomes current. */
    fun signOut() {
        val login = currentState
        accountsState = accountsState.filterNot { matchesLogin(login, it) }
        currentState = accountsState.firstOrNull()?.login
        authExpiredState = false
        missingState = emptyList()
        generationState++
        profileState++
        saveAccounts()
        Api.clearCache()
    }

    fun switchTo(login: String) {
        val account = accountsState.firstOrNull { matchesLogin(login, it) } ?: return
        if (matchesLogin(currentState, account)) return
        currentState = account.login
        authExpiredState = false
        missingState = emptyList()
        account.scopes.takeIf { it.isNotBlank() }?.let { computeMissing(it.split(',').map(String::trim).toSet()) }
        generationState++
        profileState++
        saveAccounts()
    }

    /**
     * Checks the current token against `/user` (never from the cache): a 401 marks the session
     * expired; a success refreshes the avatar (scopes are read by [Api] from the answer).
     */
    suspend fun revalidate() {
        val token = token ?: return
        val started = generation
        try {
            val r = Api.call("GET", "/user", forceRefresh = true)
            if (generation != started || this.token != token) return
            when {
                r.code == 401 -> setAuthExpired(true)
                r.code in 200..299 -> {
                    setAuthExpired(false)
                    val user = runCatching { Api.json.decodeFromString(User.serializer(), r.body) }.getOrNull() ?: return
                    val account = current ?: return
                    val bound = bind(user, account)
                    if (bound != account) {
                        replace(bound, account.login)
                        currentState = bound.login
                        profileState++
                        saveAccounts()
                    }
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
            // Offline or a server failure says nothing about the token.
        }
    }

    /** Moves whenever the profile shown for the current account may have changed. */
    val profileRevision: Int get() = profileState

    // ---- theme, code wrap, diff layout ----

    /** 0 follows the system, 1 light, 2 dark. */
    val themeMode: Int get() = themeState

    fun setTheme(mode: Int) {
        themeState = mode.coerceIn(0, 2)
        edit { putInt(KEY_THEME, themeState) }
    }

    val codeWrap: Boolean get() = wrapState

    fun toggleWrap() {
        wrapState = !wrapState
        edit { putBoolean(KEY_WRAP, wrapState) }
    }

    val diffSplit: Boolean get() = splitState

    fun chooseDiffSplit(split: Boolean) {
        splitState = split
        edit { putBoolean(KEY_SPLIT, split) }
    }

    // ---- files marked as viewed in a pull request ----

    /** Moves whenever a viewed-files map is written. */
    val viewedRevision: Int get() = viewedState

    private fun viewedKey(owner: String, repo: String, number: Int) =
        "$VIEWED_PREFIX${login.orEmpty().lowercase()}:${owner.lowercase()}/${repo.lowercase()}#$number"

    /** File name to the blob sha it had when marked viewed. */
    fun viewedFiles(owner: String, repo: String, number: Int): Map<String, String> =
        prefs?.getString(viewedKey(owner, repo, number), null)?.let {
            runCatching { Api.plain.decodeFromString(MapSerializer(String.serializer(), String.serializer()), it) }.getOrNull()
        }.orEmpty()

    fun setViewedFiles(owner: String, repo: String, number: Int, files: Map<String, String>) {
        val key = viewedKey(owner, repo, number)
        edit {
            if (files.isEmpty()) remove(key)
            else putString(key, Api.plain.encodeToString(MapSerializer(String.serializer(), String.serializer()), files))
        }
        viewedState++
    }

    // ---- authenticator (TOTP) accounts ----

    /** Names of the stored authenticator accounts, sorted. */
    fun totpAccounts(): List<String> = totpState.keys.sortedBy { it.lowercase() }

    /** The current code for a stored account name, or for a secret given directly. */
    fun totpCode(accountOrSecret: String): String =
        runCatching { Totp.code(totpState[accountOrSecret] ?: accountOrSecret) }.getOrDefault("------")

    /** Stores [secret] for [account]; a null secret removes the account. */
    fun setTotpSecret(account: String, secret: String?) {
        totpState = if (secret == null) totpState - account else totpState + (account to Totp.normalize(secret))
        edit { putString(KEY_TOTP, Api.plain.encodeToString(MapSerializer(String.serializer(), String.serializer()), totpState)) }
    }

    fun addTotpAccount(account: String, secret: String) = setTotpSecret(account.trim(), secret)

    fun removeTotpAccount(account: String) = setTotpSecret(account, null)
}
