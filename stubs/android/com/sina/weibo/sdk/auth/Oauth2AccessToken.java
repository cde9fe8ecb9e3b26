// Stand-in for the Sina Weibo SDK's Oauth2AccessToken: a token and the time it runs out.
package com.sina.weibo.sdk.auth;

public class Oauth2AccessToken {
    private String token = "";
    private long expiresTime;

    public Oauth2AccessToken() {
    }

    /**
     * expiresIn is in seconds from now.
     */
    public Oauth2AccessToken(String token, String expiresIn) {
        setToken(token);
        try {
            expiresTime = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000;
        } catch (NumberFormatException e) {
            expiresTime = 0;
        }
    }

    /**
     * Reads access_token and expires_in (seconds) from an authorization answer.
     */
    public static Oauth2AccessToken parseAccessToken(android.os.Bundle values) {
        return new Oauth2AccessToken(values.getString("access_token"), values.getString("expires_in"));
    }

    public boolean isSessionValid() {
        return token.length() > 0 && expiresTime > System.currentTimeMillis();
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token == null ? "" : token;
    }

    public long getExpiresTime() {
        return expiresTime;
    }

    public void setExpiresTime(long expiresTime) {
        this.expiresTime = expiresTime;
    }
}
