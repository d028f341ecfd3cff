package com.pelbevex.data

/** A contact link of the issue template `config.yml`; url is http or https. */
data class ContactLink(
    val name: String,
    val url: String,
    val about: String = "",
)
