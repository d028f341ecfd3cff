package actions

/**
 * The pick of the star lists' source switch (GitHub, 本机): [kind] 9 while the device's lists show (StarListContent2),
 * where picking GitHub (index 0) runs [onSwitch]; kind 10 while GitHub's show (StarListScreen), where picking 本机
 * (index 1) runs it.
 */
class SelectionCallback(private val onSwitch: Function0<*>?, private val kind: Int) : (Int) -> Unit {
    override fun invoke(index: Int) {
        if (index == (if (kind == 9) 0 else 1)) onSwitch?.invoke()
    }
}
