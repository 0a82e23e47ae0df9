/*
 * Stand-in for the Box Android SDK's BoxUser (the SDK is served by no registry here). Written
 * from DispatchTask: the signed-in user's display name and login (e-mail). No session of the
 * stand-in BoxSession ever has a user, so none is made here.
 */
package com.box.androidsdk.content.models;

public class BoxUser extends BoxObject {

    private final String name;
    private final String login;

    public BoxUser(String name, String login) {
        this.name = name;
        this.login = login;
    }

    public String getName() {
        return name;
    }

    public String getLogin() {
        return login;
    }
}
