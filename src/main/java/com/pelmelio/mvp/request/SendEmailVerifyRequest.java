/*
 * Body for sendEmailVerify; unlike ResetPwdRequest, it also offers a getter.
 */
package com.pelmelio.mvp.request;

public class SendEmailVerifyRequest {
    private String email;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
