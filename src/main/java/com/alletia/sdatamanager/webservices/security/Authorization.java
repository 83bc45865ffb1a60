/*
 * A user name and password pair that SSecurityManager sends as an HTTP Basic Authorization header;
 * both are fixed once built.
 */
package com.alletia.sdatamanager.webservices.security;

/**
 * Authorization - Credentials of a request (HTTP Basic authentication).
 */
public class Authorization {

    private String user;
    private String password;

    public Authorization(String user, String password) {
        this.user = user;
        this.password = password;
    }

    public String getUser() {
        return user;
    }

    public String getPassword() {
        return password;
    }
}
