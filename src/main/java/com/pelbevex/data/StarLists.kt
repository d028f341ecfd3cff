package com.pelbevex.data

import android.content.Context

object StarLists {
    /**
     * Builds a store over private shared preferences; the account lambda is re-evaluated by the
     * store, not captured once.
     */
    fun store(context: Context): LocalStarListsStore {
        // Uses the application context so the store never holds onto an activity.
        val preferences = context.applicationContext
            .getSharedPreferences("local_star_lists_v1", Context.MODE_PRIVATE)
        return LocalStarListsStore(object : StarListStorage {
            override fun read(key: String): String? = preferences.getString(key, null)

            override fun write(key: String, value: String): Boolean {
                // commit() reports whether storage accepted the mutation.
                return preferences.edit().putString(key, value).commit()
            }
        }) {
            // Only a signed-in session with a token has an account to scope lists to.
            Session.login?.takeIf { Session.token != null }?.let { StarListAccount(it, Session.generation) }
        }
    }
}
