/*
 * Logged-in user record with role, credentials text and two login-state flags, dtrLoggedIn and
 * isLoggedIn.
 */
package com.quavivia.euro_medsfa.models;

public class LoginModel {
    public String created_at;
    public String email;
    public String id;
    public String login_at;
    public String password;
    public String role;
    public String username;
    public String user_id;
    public boolean dtrLoggedIn;
    public boolean isLoggedIn;
}
