// Stand-in for the sign-in library's DjWebAuthProvider (in no Auth0 release; not served; sign-in
// is a service that isn't rebuilt): instead of a browser sign-in, start() asks the configured
// Auth0 domain (the app's backend stand-in on this machine) for tokens with
// POST {domain}/oauth/token, a JSON body of client_id, connection, scope, scheme and the extra
// parameters, and hands the answer to the callback on the main thread: the served Auth0 library
// reads the credentials or the error body; an unreachable server is a failure. The ID token is
// not verified against the issuer.
package com.auth0.android.provider;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.auth0.android.Auth0;
import com.auth0.android.Auth0Exception;
import com.auth0.android.authentication.AuthenticationException;
import com.auth0.android.request.internal.GsonProvider;
import com.auth0.android.result.Credentials;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class DjWebAuthProvider {
    private DjWebAuthProvider() {}

    public static Builder login(Auth0 account) {
        return new Builder(account);
    }

    public static final class Builder {
        private final Auth0 account;
        private final Map<String, Object> body = new HashMap<>();

        Builder(Auth0 account) {
            this.account = account;
            body.put("client_id", account.getClientId());
        }

        public Builder withScheme(String scheme) {
            body.put("scheme", scheme);
            return this;
        }

        public Builder withScope(String scope) {
            body.put("scope", scope);
            return this;
        }

        public Builder withConnection(String connection) {
            body.put("connection", connection);
            return this;
        }

        public Builder withParameters(Map<String, Object> parameters) {
            body.putAll(parameters);
            return this;
        }

        /**
         * The response type is ignored in this stub and never reaches the token request body,
         * unlike Auth0's WebAuthProvider builder, which sends it as the response_type of the
         * browser sign-in.
         */
        public Builder withResponseType(int responseType) {
            return this;
        }

        public Builder withIdTokenVerificationIssuer(String issuer) {
            return this;
        }

        public void start(Activity activity, AuthCallback callback) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            String json = GsonProvider.buildGson().toJson(body);
            new Thread(() -> {
                try {
                    Credentials credentials = requestTokens(json);
                    mainHandler.post(() -> callback.onSuccess(credentials));
                } catch (AuthenticationException e) {
                    mainHandler.post(() -> callback.onFailure(e));
                }
            }, "DjWebAuthProvider").start();
        }

        private Credentials requestTokens(String json) {
            Gson gson = GsonProvider.buildGson();
            int status;
            String answer;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(account.getDomainUrl() + "oauth/token").openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setConnectTimeout(account.getConnectTimeoutInSeconds() * 1000);
                connection.setReadTimeout(account.getReadTimeoutInSeconds() * 1000);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
                status = connection.getResponseCode();
                answer = read(status < 400 ? connection.getInputStream() : connection.getErrorStream());
            } catch (IOException e) {
                throw new AuthenticationException("Failed to reach the sign-in server", new Auth0Exception(String.valueOf(e.getMessage()), e));
            }
            try {
                if (status < 300) return gson.fromJson(answer, Credentials.class);
                Map<String, Object> error = gson.fromJson(answer, new TypeToken<Map<String, Object>>() {}.getType());
                throw error == null ? new AuthenticationException(answer, status) : new AuthenticationException(error);
            } catch (JsonParseException e) {
                throw new AuthenticationException(answer, status);
            }
        }

        private static String read(InputStream in) throws IOException {
            if (in == null) return "";
            try (InputStream stream = in) {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] chunk = new byte[4096];
                for (int n; (n = stream.read(chunk)) != -1; ) buffer.write(chunk, 0, n);
                return buffer.toString("UTF-8");
            }
        }
    }
}
