package com.youyi.yychosesdk.models.album.entity;

/** Stand-in for the youyi picture-chooser SDK: one picked picture. */
public class Photo {
    public String path;

    public Photo(String path) {
        this.path = path;
    }
}
