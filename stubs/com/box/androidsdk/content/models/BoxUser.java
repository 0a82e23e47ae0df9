package com.box.androidsdk.content.models;

/**
 * Stand-in for the Box Android SDK's BoxUser (the SDK is served by no registry here). Used by
 * DispatchTask: the signed-in user's id, display name, login (e-mail) and avatar URL. No
 * session of the stand-in BoxSession ever has a user, so none is made here.
 */
public class BoxUser extends BoxObject {

    private final String id;
    private final String name;
    private final String login;
    private final String avatarUrl;

    public BoxUser(String id, String name, String login, String avatarUrl) {
        this.id = id;
        this.name = name;
        this.login = login;
        this.avatarUrl = avatarUrl;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogin() {
        return login;
    }

    public String getAvatarURL() {
        return avatarUrl;
    }
}
