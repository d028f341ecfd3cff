package com.pelbevex.data

// Repository view traffic.
internal fun decodeViews(body: String): Traffic = Api.json.decodeFromString<Traffic>(body)
