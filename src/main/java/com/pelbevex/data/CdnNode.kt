package com.pelbevex.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A download-acceleration node: [base] is put in front of a github.com / raw URL (a Prefix node),
 * or the node is jsDelivr, or direct (no node). Built-in nodes come from [Net.builtins], the user's
 * own from [Net.custom].
 */
@Serializable
data class CdnNode(
    val id: String,
    val name: String,
    @Serializable(with = NodeTypeSerializer::class) val type: NodeType,
    val base: String,
) {
    /** A node the user added ([Net.addCustom] gives them the ids "custom-N"), which can be removed. */
    val custom: Boolean get() = id.startsWith("custom-")

    companion object {
        @JvmStatic
        fun createNodeTypeSerializer(): KSerializer<NodeType> = NodeTypeSerializer
    }
}

/** NodeType (a Java enum) by its name. */
object NodeTypeSerializer : KSerializer<NodeType> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("com.pelbevex.data.NodeType", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: NodeType) = encoder.encodeString(value.name)

    override fun deserialize(decoder: Decoder): NodeType {
        val name = decoder.decodeString()
        return NodeType.values().firstOrNull { it.name == name } ?: NodeType.Prefix
    }
}

/** One place a download can be fetched from: a node's URL for it. */
@Serializable
data class DownloadTarget(val id: String, val name: String, val url: String)

/** A custom node as written in a settings backup. */
@Serializable
data class CustomNodeBackup(val id: String = "", val name: String = "", val base: String = "")
