/*
 * Gson entity of the MiLink cloud API.
 */
package com.pritatec.milink.https.entity;

/**
 * Room summary holding the uid, name, city, address and the contact's name and phone; there are no
 * setters, so values come from the constructor or deserialization.
 */
public class RoomEntity {
    private String name;
    private long room_uid;
    private String city;
    private String address;
    private String username;
    private String usertel;

    public String getName() {
        return name;
    }

    public long getRoom_uid() {
        return room_uid;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    public String getUsername() {
        return username;
    }

    public String getUsertel() {
        return usertel;
    }

    /**
     * room_uid comes first here although name is declared first, so new RoomEntity(7, "Home", ...)
     * stores room_uid 7 and name "Home".
     */
    public RoomEntity(long room_uid, String name, String city, String address, String username, String usertel) {
        this.room_uid = room_uid;
        this.name = name;
        this.city = city;
        this.address = address;
        this.username = username;
        this.usertel = usertel;
    }
}
