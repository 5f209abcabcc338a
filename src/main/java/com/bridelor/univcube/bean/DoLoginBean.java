/*
 * Holds a login request in four strings that can only be set. A caller sets the fields its login
 * form uses and leaves the others null, which the class comment relies on.
 */
package com.bridelor.univcube.bean;

/**
 * Login request body; fields left null are not sent.
 */
public class DoLoginBean {
    private String telephone;
    private String verificationCode;
    private String username;
    private String password;

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
