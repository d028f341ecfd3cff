package app.ui3

import android.content.Context

/**
 * The link and clipboard actions written as calls on a [Context] (`context.openInBrowser(url)`);
 * each hands on to the body in [IssueUiUtils].
 */

/** Opens [url] with the app that handles it (the browser for web links). */
fun Context.openInBrowser(url: String) = IssueUiUtils.openInBrowser(this, url)

/** Puts [text] on the clipboard. */
fun Context.copyText(text: String?) = IssueUiUtils.copyText(this, text)

/** Puts [text] on the clipboard and confirms with [message] as a toast. */
fun Context.copyTextAndToast(text: String?, message: String?) = IssueUiUtils.copyTextAndToast(this, text, message)
