// Stand-in for the smart-home cloud SDK: a member of a home.
package com.calverex.smart.home.sdk.bean;

public class MemberBean {
    public long memberId, homeId;
    public String account, nickName, headPic = "", uid;
    public int role;

    public long getMemberId() { return memberId; }
    public long getHomeId() { return homeId; }
    public String getAccount() { return account; }
    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }
    public String getHeadPic() { return headPic; }
    public String getUid() { return uid; }
    public int getRole() { return role; }
    public void setRole(int role) { this.role = role; }
    public boolean isAdmin() { return role > 0; }
}
