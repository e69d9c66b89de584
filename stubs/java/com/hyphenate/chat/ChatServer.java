package com.hyphenate.chat;

import com.evratix.baseproject.config.ApiConfig;
import com.hyphenate.exceptions.HyphenateException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Part of the stand-in for the Hyphenate chat SDK (its chat server can't be had here): the chat
 * server is the server stand-in, reached over plain HTTP at the app's base URL
 * (ApiConfig.APP_DOMAIN). A request carries the chat login's token; an answer other than 200 is a
 * HyphenateException with the status as its code.
 */
final class ChatServer {

    private ChatServer() {
    }

    /**
     * The answer's body to method on path, with the JSON body (null for none).
     */
    static String request(String method, String path, String token, String body) throws HyphenateException {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(ApiConfig.APP_DOMAIN + path).openConnection();
            connection.setRequestMethod(method);
            if (token != null) {
                connection.setRequestProperty("Authorization", "Bearer " + token);
            }
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new HyphenateException(status, "chat server answered " + status);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                return out.toString("UTF-8");
            }
        } catch (IOException e) {
            throw HyphenateException.serverNotReachable();
        }
    }
}
