// Stand-in for the smart-home cloud SDK: the fields of a member to add or change.
package com.calverex.smart.home.sdk.bean;

public class MemberWrapperBean {
    public long memberId, homeId;
    public String nickName, account, uid, countryCode, headPic;
    public int role;
    public boolean admin, autoAccept;

    public long getMemberId() { return memberId; }
    public String getNickName() { return nickName; }
    public int getRole() { return role; }
    public String getHeadPic() { return headPic; }

    public static class Builder {
        private final MemberWrapperBean b = new MemberWrapperBean();

        public Builder setMemberId(long v) { b.memberId = v; return this; }
        public Builder setHomeId(long v) { b.homeId = v; return this; }
        public Builder setNickName(String v) { b.nickName = v; return this; }
        public Builder setAccount(String v) { b.account = v; return this; }
        public Builder setUid(String v) { b.uid = v; return this; }
        public Builder setCountryCode(String v) { b.countryCode = v; return this; }
        public Builder setHeadPic(String v) { b.headPic = v; return this; }
        public Builder setRole(int v) { b.role = v; return this; }
        public Builder setAdmin(boolean v) { b.admin = v; return this; }
        public Builder setAutoAccept(boolean v) { b.autoAccept = v; return this; }
        public MemberWrapperBean build() { return b; }
    }
}
