// Stand-in for R8's names in package ld (kotlinx.serialization.json): typealiases to the real types and
// extension properties named as R8 left the fields, each handing on to the real member.
package ld

/** kotlinx.serialization.json.JsonBuilder */
typealias h_2 = kotlinx.serialization.json.JsonBuilder

/** kotlinx.serialization.json.JsonObject */
typealias e0_2 = kotlinx.serialization.json.JsonObject

/** kotlinx.serialization.json.JsonConfiguration */
typealias j_2 = kotlinx.serialization.json.JsonConfiguration

/** JsonBuilder.classDiscriminator */
var kotlinx.serialization.json.JsonBuilder.h: String
    get() = classDiscriminator
    set(value) {
        classDiscriminator = value
    }

/** JsonBuilder.ignoreUnknownKeys */
var kotlinx.serialization.json.JsonBuilder.c: Boolean
    get() = ignoreUnknownKeys
    set(value) {
        ignoreUnknownKeys = value
    }
