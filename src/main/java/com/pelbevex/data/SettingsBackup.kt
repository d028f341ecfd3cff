/*
 * Copies the current network proxy, API proxy, acceleration choice, custom nodes and app-lock flag
 * into a payload, which export encodes with SettingsBackupCodec. apply restores in a fixed order:
 * network proxy, API proxy, custom nodes, manual node, then mode. Custom node ids from the backup
 * are remapped to ids on this device before the manual node is chosen.
 */
package com.pelbevex.data

object SettingsBackup {
    fun snapshot(): SettingsBackupPayload {
        val config = AppNetwork.config
        // The first two positional arguments are a fixed tag and format version 1.
        return SettingsBackupPayload(
            "pelbevex-settings",
            1,
            network = NetworkBackup(
                mode = config.mode.name,
                host = config.host,
                port = config.port,
            ),
            apiProxy = Net.apiProxy.trim(),
            acceleration = AccelerationBackup(
                mode = Net.mode,
                manualId = Net.manualId,
            ),
            customNodes = Net.custom.map { node ->
                CustomNodeBackup(
                    id = node.id,
                    name = node.name,
                    base = node.base,
                )
            },
            appLockEnabled = AppLock.enabled,
        )
    }

    fun export(): String = SettingsBackupCodec.encode(snapshot())

    suspend fun apply(payload: SettingsBackupPayload) {
        AppNetwork.save(
            NetworkProxy(
                mode = ProxyMode.valueOf(payload.network.mode),
                host = payload.network.host,
                port = payload.network.port,
            ),
        )

        val proxy = payload.apiProxy.trim()
        // Comparing trimmed values skips a reset when only surrounding whitespace differs.
        if (proxy != Net.apiProxy.trim()) {
            Net.setApi(payload.apiProxy)
        }

        // Maps each backed-up node id to the id of the matching node in the current list, since
        // ids can differ between devices.
        val mappedCustomIds = mutableMapOf<String, String>()
        payload.customNodes.forEach { backup ->
            val normalizedBase = backup.base.trim().let { value ->
                if (value.endsWith("/")) value else "$value/"
            }
            // A node is added only when no current node has the same normalized base, so restoring
            // twice adds no duplicates.
            if (Net.custom.none { it.base == normalizedBase }) {
                Net.addCustom(backup.name, backup.base)
            }
            // Looking the node up again after adding it yields the id it was saved under; if
            // nothing matches, the backup id stays unmapped.
            Net.custom.firstOrNull { it.base == normalizedBase }?.let { saved ->
                mappedCustomIds[backup.id] = saved.id
            }
        }

        // A remapped custom id wins; otherwise the stored id is kept only if it names a built-in
        // node, else the result is null.
        val requestedManualId = mappedCustomIds[payload.acceleration.manualId]
            ?: payload.acceleration.manualId.takeIf { id -> Net.builtins.any { it.id == id } }

        if (requestedManualId != null) {
            Net.setManual(requestedManualId)
        }

        // 수동 모드인데 노드를 찾지 못하면 모드 0으로 되돌림
        val restoredMode = when {
            // Mode 1 with no resolvable node falls back to 0; any other mode is restored
            // unchanged.
            payload.acceleration.mode == 1 && requestedManualId == null -> 0
            else -> payload.acceleration.mode
        }
        // The mode is changed last, after the manual node has been set.
        Net.changeMode(restoredMode)
    }
}
