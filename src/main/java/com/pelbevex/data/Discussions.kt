package com.pelbevex.data

/**
 * The app's single [DiscussionsClient], talking to GitHub through `Api.graphql`.
 * (Discussions.java is the decompiled form of this object; Kotlin callers use it as an object.)
 */
object Discussions : DiscussionsClient()
