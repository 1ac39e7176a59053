// Stand-in for the intercom SDK: the signed-in intercom user.
package com.melsatra.jnisdk;

public class InfoUser {
    public int userID;
    public String userName;

    public InfoUser(int userID, String userName) {
        this.userID = userID;
        this.userName = userName;
    }
}
