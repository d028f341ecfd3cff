package com.pelbevex.data

import kotlinx.serialization.builtins.ListSerializer

// Subscribers (watchers) list — GH returns User-shaped entries.
internal fun decodeWatchers(body: String): List<User> =
    Api.json.decodeFromString(ListSerializer(User.serializer()), body)
