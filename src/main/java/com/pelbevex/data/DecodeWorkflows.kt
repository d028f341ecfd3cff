package com.pelbevex.data

// Actions workflow list — the Workflows envelope.
internal fun decodeWorkflows(body: String): Workflows =
    Api.json.decodeFromString<Workflows>(body)
