package com.pelbevex.data

import kotlinx.serialization.Serializable

/**
 * 备份文件的数据形状（kotlinx.serialization）。
 *
 * 含网络/代理、接口代理、加速选择、自定义节点与应用锁开关。
 */
@Serializable
data class SettingsBackupPayload(
    val format: String = "",
    val version: Int = 0,
    val network: NetworkBackup = NetworkBackup(),
    val apiProxy: String = "",
    val acceleration: AccelerationBackup = AccelerationBackup(),
    val customNodes: List<CustomNodeBackup> = emptyList(),
    /** 是否启用应用锁。 */
    val appLockEnabled: Boolean = false,
)
