package com.pelbevex.data

import od.u_2

/**
 * Wrapper for API responses with their headers.
 */
class Resp(val code: Int, val body: String, val headers: u_2)
