/*
 * Lets a login screen ask its host for login or sign-up and report finished steps.
 */
package com.lanvodex.ibdapp.login;

public interface ILoginHandler {

    void onLoginRequested();
    void onSignupRequested();
    void onLoginCompleted();
    void onPasswordResetCompleted();
    void onSignUpCompleted();
    void onProfileCompleted();
    void completeProfileRequested(String socialToken);
}
