// Stand-in for R8's names in package id (kotlinx.serialization.descriptors): typealiases to the real types.
package id

/** kotlinx.serialization.descriptors.SerialDescriptor */
typealias f_2 = kotlinx.serialization.descriptors.SerialDescriptor
