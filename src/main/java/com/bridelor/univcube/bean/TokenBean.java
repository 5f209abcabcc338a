package com.bridelor.univcube.bean;

/**
 * The login token, kept in table TOKEN_BEAN (one row while logged in).
 */
public class TokenBean {
    private Long id;
    private String token;

    public TokenBean(Long id, String token) {
        this.id = id;
        this.token = token;
    }

    public TokenBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
