package com.pelbevex.data

/**
 * The app's single [ProjectsClient], talking to GitHub through `Api.graphqlRoot`.
 * (Projects.java is the decompiled form of this object; Kotlin callers use it as an object.)
 */
object Projects : ProjectsClient()
