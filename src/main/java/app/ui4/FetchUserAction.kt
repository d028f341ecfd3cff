/*
 * Checks a bearer token by requesting the authenticated user from the /user endpoint. It returns
 * the decoded User together with the scopes parsed from the X-OAuth-Scopes response header. A 401
 * or any other non-success status becomes an ApiException carrying the status code and a localized
 * message.
 */
package app.ui4

import app.i18n.Strings
import com.pelbevex.data.Api
import com.pelbevex.data.ApiException
import com.pelbevex.data.DeviceAuth
import com.pelbevex.data.User
import com.pelbevex.data.await
import com.pelbevex.data.routed
import okhttp3.CacheControl
import okhttp3.Request

class FetchUserAction(private val token: String) {
    suspend fun invoke(): UserScope {
        val request = Request.Builder()
        request.url(Api.BASE + "/user")
        request.header("Authorization", "Bearer $token")
        request.header("Accept", "application/vnd.github+json")
        // FORCE_NETWORK makes OkHttp skip any cached response, so the token is always checked
        // against the server.
        request.cacheControl(CacheControl.FORCE_NETWORK)
        val requestObj = request.build()

        val call = Api.http.routed().newCall(requestObj)
        val response = call.await()
        
        // use closes the response on every path, including the two throws below.
        response.use {
            // 401 is tested first so it gets its own message instead of the generic one that
            // embeds the code.
            if (it.code == 401) {
                val errorMsg = Strings.get("Token 无效或已过期")
                throw ApiException(401, errorMsg)
            }
            if (!it.isSuccessful) {
                val errorMsg = Strings.format("验证失败 ({0})", *arrayOf(it.code))
                throw ApiException(it.code, errorMsg)
            }
            
            // The body is assumed present on a success response; !! throws NullPointerException if
            // it is not.
            val body = it.body!!.string()
            val user = Api.json.decodeFromString(User.serializer(), body)
            // header returns null when the header is absent, and that null is passed to
            // parseScopes as is.
            val scopes = DeviceAuth.parseScopes(it.header("X-OAuth-Scopes"))
            
            return UserScope(user, scopes)
        }
    }
}
