// Stand-in for the MiLink cloud's account side: SMS codes, register, login, tokens, user info, version
// and server queries, push registration, feedback and e-key QR codes (cloud and platform routes).
package standin.cloud;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Base64;
import java.util.Map;
import java.nio.charset.StandardCharsets;

import static standin.cloud.CloudStandin.*;
import static standin.cloud.CloudTables.*;

/**
 * Registers account-side routes on the given CloudStandin, each handler reading request fields
 * from r.p and returning JSON or throwing Fail. Users live in the "users" table; login,
 * third-party login and binding get tokens from issueToken. A login without is_child moves the
 * user's current access tokens into kicked. Password reset and write-off drop the user's access
 * tokens, and tokenRefresh removes the refresh token it accepts, so each one works once.
 */
final class CloudAccounts {
    private CloudAccounts() {
    }

    static void register(CloudStandin s) {
        s.gen("basic/queryServer", 'Q', "servers", "server_type");
        s.gen("basic/registerPush", 'A', "push");
        s.gen("bugly/redCodeErrorUpdata", 'A', "ir_errors");
        s.gen("p/feedback", 'A', "feedback", "id", "user_id");
        s.on("basic/queryVersion", r -> {
            JsonObject best = null;
            for (JsonObject v : s.rows("versions"))
                if (matches(v, filter(r.p, "modelid", "client_type", "vertype"))
                        && (best == null || newer(text(v, "version"), text(best, "version")))) best = v;
            if (best != null) return best;
            JsonObject cur = new JsonObject();
            cur.addProperty("version", text(r.p, "version"));
            return cur;
        });
        Handler sms = r -> {
            JsonObject out = new JsonObject();
            out.addProperty("tranId", s.newSmsCode(need(r.p, "phone"), text(r.p, "type")));
            return out;
        };
        s.on("basic/smsCode", sms);
        s.on("p/basic/sms", sms);
        s.on("basic/queryUserIsExist", r -> new JsonPrimitive(s.userId(need(r.p, "account")) > 0));
        Handler register = r -> {
            String account = need(r.p, "account", "phone");
            String password = need(r.p, "password");
            if (s.userId(account) > 0) throw new Fail(REFUSED, "account exists");
            s.useSmsCode(account, text(r.p, text(r.p, "verify_code").isEmpty() ? "code" : "verify_code"),
                    text(r.p, "tran_id"));
            JsonObject u = new JsonObject();
            u.addProperty("account", account);
            u.addProperty("password", password);
            u.addProperty("nickname", text(r.p, "nickname"));
            u.addProperty("realname", "");
            u.addProperty("sex", "");
            u.addProperty("photo", "");
            u.addProperty("country", text(r.p, "country"));
            u.addProperty("accept_push", "1");
            s.t.add("users", "id", u);
            JsonObject out = new JsonObject();
            out.addProperty("id", num(u, "id"));
            out.addProperty("account", account);
            return out;
        };
        s.on("user/register", register);
        s.on("p/user/add", register);
        Handler login = r -> {
            String account = need(r.p, "account");
            String password = need(r.p, "password");
            JsonObject u = s.t.first("users", "account", account);
            if (u == null || !passwordMatches(account, text(u, "password"), password))
                throw new Fail(REFUSED, "wrong account or password");
            if (text(r.p, "is_child").isEmpty()) {
                s.tokens.forEach((tk, id) -> { if (id == num(u, "id")) s.kicked.put(tk, id); });
                s.tokens.values().removeIf(id -> id == num(u, "id"));
                u.addProperty("last_login_time", String.valueOf(System.currentTimeMillis()));
                u.addProperty("last_login_client_type", num(r.p, "client_type"));
            }
            JsonObject tk = s.issueToken(u, text(r.p, "expire_second"));
            tk.addProperty("child_account", text(r.p, "unique_id"));
            return tk;
        };
        s.on("user/login", login);
        s.on("p/user/login", login);
        Handler logout = r -> {
            s.tokens.remove(text(r.p, "access_token"));
            return JsonNull.INSTANCE;
        };
        s.on("user/logout", logout);
        s.on("p/user/logout", logout);
        s.on("p/user/write_off", r -> {
            s.t.remove("users", u -> num(u, "id") == r.uid);
            s.tokens.values().removeIf(id -> id == r.uid);
            s.refreshTokens.values().removeIf(id -> id == r.uid);
            return JsonNull.INSTANCE;
        });
        s.on("user/query", r -> {
            JsonObject u = s.user(r.uid);
            JsonObject out = new JsonObject();
            for (String k : new String[]{"account", "nickname", "realname", "sex", "photo"}) out.add(k, u.get(k));
            return out;
        });
        s.on("user/modify", r -> {
            JsonObject u = s.user(r.uid);
            for (String k : new String[]{"nickname", "realname", "sex"})
                if (r.p.has(k)) u.addProperty(k, text(r.p, k));
            return JsonNull.INSTANCE;
        });
        s.on("user/photoUpload", r -> {
            String url = s.storeFile(text(r.p, "file"), "user");
            s.user(r.uid).addProperty("photo", url);
            return new JsonPrimitive(url);
        });
        s.on("user/passwordFound", r -> {
            String account = need(r.p, "account");
            JsonObject u = s.t.first("users", "account", account);
            if (u == null) throw new Fail(REFUSED, "no such account");
            s.useSmsCode(account, text(r.p, "verify_code"), text(r.p, "tran_id"));
            u.addProperty("password", need(r.p, "password"));
            s.tokens.values().removeIf(id -> id == num(u, "id"));
            return JsonNull.INSTANCE;
        });
        s.on("user/thridLogin", r -> {
            JsonObject link = s.t.first("third_links", "key", text(r.p, "user_platform") + ":" + need(r.p, "user_key"));
            if (link == null) throw new Fail(REFUSED, "third account not bound");
            return s.issueToken(s.user(num(link, "uid")), text(r.p, "expire_second"));
        });
        s.on("user/thridBind", r -> {
            String account = need(r.p, "account");
            if (r.p.has("verify_code")) s.useSmsCode(account, text(r.p, "verify_code"), text(r.p, "tran_id"));
            JsonObject u = s.t.first("users", "account", account);
            if (u == null) throw new Fail(REFUSED, "no such account");
            JsonObject link = new JsonObject();
            link.addProperty("key", text(r.p, "user_platform") + ":" + need(r.p, "user_key"));
            link.addProperty("uid", num(u, "id"));
            s.t.remove("third_links", l -> is(l, "key", text(link, "key")));
            s.t.add("third_links", null, link);
            return s.issueToken(u, "");
        });
        s.on("user/tokenRefresh", r -> {
            Long uid = s.refreshTokens.remove(need(r.p, "refresh_token"));
            if (uid == null) throw new Fail(TOKEN_INVALID, "refresh token invalid");
            JsonObject tk = s.issueToken(s.user(uid), "");
            tk.remove("id");
            tk.remove("private_key");
            return tk;
        });
        s.on("user/mqttValid", r -> JsonNull.INSTANCE);
        // type is 2 for an unknown token, 0 when its user is gone or the account differs, 3 for a
        // token displaced by a later login, and 1, with a copy of the issued data, when current.
        s.on("user/validateToken", r -> {
            String token = text(r.p, "access_token");
            Long uid = s.tokens.containsKey(token) ? s.tokens.get(token) : s.kicked.get(token);
            JsonObject u = uid == null ? null : s.t.first("users", "id", uid);
            JsonObject out = new JsonObject();
            if (u == null || !text(u, "account").equals(text(r.p, "account"))) {
                out.addProperty("type", uid == null ? 2 : 0);
                return out;
            }
            if (!s.tokens.containsKey(token)) {
                out.addProperty("type", 3);
                out.add("last_login_time", u.get("last_login_time"));
                out.add("last_login_client_type", u.get("last_login_client_type"));
                return out;
            }
            out = s.issued.get(token).deepCopy();
            out.addProperty("type", 1);
            return out;
        });
        s.on("product/queryUserConfigInfo", r -> {
            JsonObject out = new JsonObject();
            out.addProperty("accept_push", text(s.user(r.uid), "accept_push"));
            return out;
        });
        s.on("product/setUserConfigInfo", r -> {
            if (r.b().has("accept_push")) s.user(r.uid).addProperty("accept_push", text(r.b(), "accept_push"));
            return JsonNull.INSTANCE;
        });
        s.on("p/qrcodev2", r -> {
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, JsonElement> e : r.p.entrySet())
                sb.append(sb.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(text(r.p, e.getKey()));
            JsonObject out = new JsonObject();
            out.addProperty("qrcode", "EKEY:" + Base64.getEncoder().encodeToString(sb.toString().getBytes(StandardCharsets.UTF_8)));
            return out;
        });
    }

    /** What login sends equals what register sent, or the platform's md5(MD5(account)|MD5(password)) over it. */
    static boolean passwordMatches(String account, String stored, String sent) {
        return sent.equalsIgnoreCase(stored)
                || sent.equalsIgnoreCase(md5(md5(account).toUpperCase() + "|" + stored.toUpperCase()));
    }

    static JsonObject filter(JsonObject p, String... keys) {
        JsonObject f = new JsonObject();
        for (String k : keys) if (!text(p, k).isEmpty()) f.add(k, p.get(k));
        return f;
    }

    /**
     * Digit runs compare as numbers, with missing runs counting as 0: newer("1.10", "1.9") finds 1
     * = 1, then 10 > 9, so true; equal versions give false.
     */
    static boolean newer(String a, String b) {
        String[] x = a.split("\\D+"), y = b.split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long xi = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long yi = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (xi != yi) return xi > yi;
        }
        return false;
    }
}
