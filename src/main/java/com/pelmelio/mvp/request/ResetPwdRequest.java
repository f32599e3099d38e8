/*
 * Body for forget, with setters only: callers set the private fields, which leave only through
 * serialization, under these exact names.
 */
package com.pelmelio.mvp.request;

public class ResetPwdRequest {
    private String email;
    private String password;
    private String email_code;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setEmail_code(String email_code) {
        this.email_code = email_code;
    }
}
