package com.pelbevex.host

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.background.NavViewModel
import org.junit.Assert.assertTrue

/**
 * Taps each of [texts] in turn and lets the screen settle after each; fails, with the screen, where one isn't there.
 * A text not on screen yet gets a few more settles (a request that outlasts a settle on a busy machine) before the
 * lists are scrolled to look for it.
 */
fun Activity.tap(vararg texts: String) = texts.forEach {
    val shown = Screen.indexed.matchEntire(it)?.groupValues?.get(1) ?: it
    if (!shown.startsWith("#")) repeat(4) { _ -> if (Screen.texts(this).none { t -> shown in t }) Screen.settle(this) }
    assertTrue("$it in " + Screen.describe(this), Screen.tap(this, it))
    Screen.settle(this)
}

/** Long-presses what shows [text] and lets the screen settle; fails, with the screen, where it isn't there. */
fun Activity.hold(text: String) {
    assertTrue("$text in " + Screen.describe(this), Screen.tap(this, text, long = true))
    Screen.settle(this)
}

/**
 * Fails, with the screen, unless a text on it (a rendered body's too, [Screen.views]) contains [text]. A request that
 * outlasts a settle (a busy machine) shows nothing new meanwhile, so the screen gets a few more settles to show it.
 */
fun Activity.shows(text: String) {
    fun shown() = (Screen.texts(this) + Screen.views(this)).any { text in it }
    repeat(4) { if (shown()) return else Screen.settle(this) }
    assertTrue(Screen.describe(this) + "\n" + Screen.views(this), shown())
}

/** Pushes [screen] on the home tab's stack, as the app's actions do, and lets it settle. */
fun Activity.push(screen: app.nav.Screen): Activity {
    ViewModelProvider(this as ComponentActivity)[NavViewModel::class.java].backStack.pushScreen(screen)
    Screen.settle(this)
    return this
}
