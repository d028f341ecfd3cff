package com.pelbevex.data

import app.nav.Screen

/** Records an opened screen in the history: repository screens become recent repositories. */
fun History.navigation(screen: Screen) {
    if (screen is app.nav.Repo) visitRepository(screen.owner, screen.name)
}
