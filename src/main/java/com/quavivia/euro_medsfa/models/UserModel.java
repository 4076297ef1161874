package com.quavivia.euro_medsfa.models;

/**
 * Envelope of the login and user search replies.
 */
public class UserModel {
    public boolean status;
    public String msg;
    public UserItem data;

    /**
     * One user, as the server sends it and as it is stored on the device (LoginModel holds the
     * same fields). password is plain text and is compared by the offline login.
     */
    public static class UserItem {
        private String created_at;
        private String email;
        private String id;
        private String password;
        private String role;
        private String username;
        private String user_id;

        public String getCreated_at() {
            return created_at;
        }

        public String getEmail() {
            return email;
        }

        public String getId() {
            return id;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getRole() {
            return role;
        }

        public String getUsername() {
            return username;
        }

        public String getUser_id() {
            return user_id;
        }
    }
}
