/*
 * Lets call sites register a client for flushing when routes change.
 */
package com.pelbevex.data

import okhttp3.OkHttpClient

internal fun OkHttpClient.routed(): OkHttpClient = AppNetwork.client(this)
