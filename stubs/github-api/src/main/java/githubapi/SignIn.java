package githubapi;

import java.util.*;

import static githubapi.GitHubApiServer.*;

/**
 * Stands in for github.com's sign-in service (replacement server, see GitHubApiServer): the OAuth device flow
 * (POST /login/device/code, then POST /login/oauth/access_token polled with the device code) and the web flow
 * (GET /login/oauth/authorize redirects back with a code that /login/oauth/access_token exchanges). A device code is
 * approved on /login/device (user_code and login, as a person does in the browser); until then the poll answers
 * authorization_pending.
 * Tokens handed out are the seeded users' own.
 */
final class SignIn {
    private SignIn() {}

    static void register(GitHubApiServer s) {
        s.route("POST", "/login/device/code", r -> {
            String client = String.valueOf(r.body().getOrDefault("client_id", ""));
            if (client.isBlank()) return json(obj("error", "unauthorized_client", "error_description", "The client_id is not valid."));
            String device = UUID.randomUUID().toString().replace("-", "");
            String user = String.format("%04X-%04X", new Random().nextInt(0x10000), new Random().nextInt(0x10000));
            s.deviceCodes.put(device, obj("user_code", user, "client_id", client, "scope", r.body().getOrDefault("scope", ""),
                    "login", null, "denied", false, "expires", System.currentTimeMillis() + 900_000L));
            return json(obj("device_code", device, "user_code", user, "verification_uri", s.url() + "/login/device",
                    "expires_in", 900, "interval", 5));
        });
        s.route("GET", "/login/device", r -> text("text/html; charset=utf-8",
                "<form method=post><input name=user_code placeholder=XXXX-XXXX><input name=login placeholder=login><button>Authorize</button></form>"));
        s.route("POST", "/login/device", r -> {
            String code = String.valueOf(r.body().get("user_code"));
            Map<String, Object> d = s.deviceCodes.values().stream().filter(x -> code.equalsIgnoreCase(str(x, "user_code"))).findFirst().orElse(null);
            if (d == null) throw error(404, "Not Found");
            if ("deny".equals(r.body().get("action"))) d.put("denied", true);
            else d.put("login", approver(s, String.valueOf(r.body().get("login"))));
            return text("text/html; charset=utf-8", "<p>Device authorized</p>");
        });
        s.route("GET", "/login/oauth/authorize", r -> {
            String redirect = r.q("redirect_uri", "");
            String login = approver(s, r.q("login", str(s.all("users").get(0), "login")));
            if (redirect.isEmpty() || r.q("client_id", "").isEmpty()) throw error(400, "client_id and redirect_uri are required");
            String code = UUID.randomUUID().toString().replace("-", "");
            s.webCodes.put(code, login);
            Resp resp = status(302);
            resp.headers.put("Location", redirect + (redirect.contains("?") ? "&" : "?") + "code=" + code + "&state=" + r.q("state", ""));
            return resp;
        });
        s.route("POST", "/login/oauth/access_token", r -> {
            Map<String, Object> b = new LinkedHashMap<>(r.body());
            b.putAll(r.query);
            if (b.get("code") != null) {
                String login = s.webCodes.remove(String.valueOf(b.get("code")));
                if (login == null) return json(obj("error", "bad_verification_code", "error_description", "The code passed is incorrect or expired."));
                return json(token(s, login));
            }
            Map<String, Object> d = s.deviceCodes.get(String.valueOf(b.get("device_code")));
            if (d == null) return json(obj("error", "incorrect_device_code", "error_description", "The device_code provided is not valid."));
            if (System.currentTimeMillis() > num(d, "expires")) return json(obj("error", "expired_token", "error_description", "The device code has expired."));
            if (bool(d, "denied")) return json(obj("error", "access_denied", "error_description", "The authorization request was denied."));
            if (d.get("login") == null) return json(obj("error", "authorization_pending", "error_description", "The authorization request is still pending."));
            s.deviceCodes.remove(String.valueOf(b.get("device_code")));
            return json(token(s, str(d, "login")));
        });
    }

    /** The seeded login that approves (the person signed in to the page); an unknown one is answered 404. */
    private static String approver(GitHubApiServer s, String login) {
        String found = str(s.find("users", u -> str(u, "login").equalsIgnoreCase(login)), "login");
        if (found == null) throw error(404, "No user " + login);
        return found;
    }

    private static Map<String, Object> token(GitHubApiServer s, String login) {
        Map<String, Object> u = s.find("users", x -> str(x, "login").equalsIgnoreCase(login));
        return obj("access_token", u.get("token"), "token_type", "bearer", "scope", String.valueOf(u.getOrDefault("scopes", "")).replace(" ", ""));
    }

    /** The sign-in service answers 200 with a JSON body, errors included, as github.com does for Accept: application/json. */
    private static Resp json(Map<String, Object> body) {
        return new Resp(200, body);
    }
}
