package com.lanvodex.ibdapp.dao;

/**
 * One row of USER: the signed-in user.
 * The id stays null until insert.
 */
public class User {

    private Long id;

    private String UID;

    public User(Long id, String UID) {
        this.id = id;
        this.UID = UID;
    }

    public User() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUID() {
        return UID;
    }

    public void setUID(String UID) {
        this.UID = UID;
    }
}
