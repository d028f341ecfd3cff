// Stand-in for the invented package app.json (= R8's ld: kotlinx.serialization.json) as used from Kotlin: each
// name as a typealias of the real type.
package app.json

/** kotlinx.serialization.json.JsonObject (e0_2.serializer() is JsonObject.serializer()) */
typealias e0_2 = kotlinx.serialization.json.JsonObject
