package com.pelbevex.data

/**
 * The period the contributors screen counts over: everything, the last [weeks] whole weeks, or
 * custom dates. label is the Chinese source text, the lookup key of the app's translations.
 */
enum class ContributionRange(val label: String, val weeks: Int?) {
    All("全部", null),
    Month("近一个月", 4),
    Quarter("近三个月", 13),
    HalfYear("近半年", 26),
    Year("近一年", 52),
    Custom("自定义", null),
}
