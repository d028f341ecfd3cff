/*
 * Calls Update.check() only when Update.available is null and no check is running.
 */
package app.ui4

import com.pelbevex.data.Update

class UpdateCheckJob : suspend (xc.y_2) -> Unit {

    override suspend fun invoke(scope: xc.y_2) {
        if (Update.available == null && !Update.checking) {
            Update.check()
        }
    }
}
