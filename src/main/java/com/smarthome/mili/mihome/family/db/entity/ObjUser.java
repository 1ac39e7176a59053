/*
 * Realm entity holding one user's login record together with per-user UI selections and guide
 * flags. Both constructors first set the selection and flag fields to fixed defaults, then fill in
 * the key and whatever login data they are given. userName is the primary key, so saving a second
 * object with the same userName refers to the same stored row. setMySelfData copies only the
 * selection and guide fields from another instance, leaving identity, credentials and profile data
 * unchanged.
 */
package com.smarthome.mili.mihome.family.db.entity;

import com.smarthome.mili.mihome.publics.db.DBUtils;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.util.Date;

public class ObjUser extends RealmObject{

    /**
     * Primary key and required, so it must be non-null and is the value Realm uses to match the
     * row.
     */
    @PrimaryKey
    @Required
    protected String userName;//用户名
    @Required
    private String password;//密码
    private int issave;//是否已保存
    private String nickname;//昵称
    private String photourl;//头像
    private Date lastlogintime;//最后一次登录的日期
    private String realName;//真实姓名
    private String sex; //性别
    @Required
    private String tocken; //登录标致
    /**
     * Both constructors start this at 1; the second one then replaces it with its argument.
     */
    private int initiativeExit;//初始化时为1

    /**
     * The selected room, area, device type, activity and community start at 0, 9999, "", 0 and 0
     * in both constructors.
     */
    private long seleteRoomid;
    private long seleteAreaid;
    private String seleteDevicetype;
    private String expand;
    private int isCommType;//社群状态，默认为0
    private int seleteActivity;
    private int seleteCommunityid;
    private int isGuideWX82;//是否引导了绑定82网关，默认为0
    private int isNetDevGuide;//是否引导了跳转到心跳配配界面

    /**
     * Gives a fresh object the default selections and a generated key, so it has a non-null
     * primary key before any other setter runs.
     */
    public ObjUser() {
        setSeleteRoomid(0);
        setSeleteAreaid(9999);
        setSeleteDevicetype("");
        setExpand("");
        setIsCommType(0);
        setSeleteActivity(0);
        setSeleteCommunityid(0);
        setIsGuideWX82(0);
        setIsNetDevGuide(0);
        setInitiativeExit(1);
        // The key comes from DBUtils.getUUID(); password and tocken are not set here and stay
        // null.
        setUsername(DBUtils.getUUID());
    }

    /**
     * Applies the same defaults as the no-argument constructor, then the arguments. For example,
     * initiativeExit is first set to 1, then set to the passed value, so passing 0 stores 0.
     */
    public ObjUser(String userName, String password, int issave, String nickname, String photourl,
                   Date lastlogintime, String realName, String sex, String tocken, int initiativeExit) {
        setSeleteRoomid(0);
        setSeleteAreaid(9999);
        setSeleteDevicetype("");
        setExpand("");
        setIsCommType(0);
        setSeleteActivity(0);
        setSeleteCommunityid(0);
        setIsGuideWX82(0);
        setIsNetDevGuide(0);
        setInitiativeExit(1);
        setUsername(userName);
        setPassword(password);
        setIssave(issave);
        setNickname(nickname);
        setPhotourl(photourl);
        setLastlogintime(lastlogintime);
        setRealName(realName);
        setSex(sex);
        setTocken(tocken);
        setInitiativeExit(initiativeExit);
    }

    public int getIsNetDevGuide() {
        return isNetDevGuide;
    }

    public void setIsNetDevGuide(int isNetDevGuide) {
        this.isNetDevGuide = isNetDevGuide;
    }

    public int getSeleteActivity() {
        return seleteActivity;
    }

    public void setSeleteActivity(int seleteActivity) {
        this.seleteActivity = seleteActivity;
    }

    public int getSeleteCommunityid() {
        return seleteCommunityid;
    }

    public void setSeleteCommunityid(int seleteCommunityid) {
        this.seleteCommunityid = seleteCommunityid;
    }

    /**
     * Returns the stored int, which defaults to 0, not a boolean.
     */
    public int isCommType() {
        return isCommType;
    }

    public void setIsCommType(int isCommType) {
        this.isCommType = isCommType;
    }


    public String getTocken() {
        return tocken;
    }

    public void setTocken(String tocken) {
        this.tocken = tocken;
    }

    public String getExpand() {
        return expand;
    }

    public void setExpand(String expand) {
        this.expand = expand;
    }

    public long getSeleteRoomid() {
        return seleteRoomid;
    }

    public void setSeleteRoomid(long seleteRoomid) {
        this.seleteRoomid = seleteRoomid;
    }

    public long getSeleteAreaid() {
        return seleteAreaid;
    }

    public void setSeleteAreaid(long seleteAreaid) {
        this.seleteAreaid = seleteAreaid;
    }

    public String getUsername() {
        return userName;
    }

    public void setUsername(String username) {
        this.userName = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getIssave() {
        return issave;
    }

    public void setIssave(int issave) {
        this.issave = issave;
    }

    /**
     * Returns "" instead of null, so callers can show the nickname without a null check; the
     * stored field may still be null.
     */
    public String getNickname() {
        if (null == nickname) {
            return "";
        }
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhotourl() {
        return photourl;
    }

    public void setPhotourl(String photourl) {
        this.photourl = photourl;
    }

    public Date getLastlogintime() {
        return lastlogintime;
    }

    public void setLastlogintime(Date lastlogintime) {
        this.lastlogintime = lastlogintime;
    }

    /**
     * Same null-to-"" rule as getNickname.
     */
    public String getRealName() {
        if (null == realName) {
            return "";
        }
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getInitiativeExit() {
        return initiativeExit;
    }

    public void setInitiativeExit(int initiativeExit) {
        this.initiativeExit = initiativeExit;
    }

    public String getSeleteDevicetype() {
        return seleteDevicetype;
    }

    public void setSeleteDevicetype(String seleteDevicetype) {
        this.seleteDevicetype = seleteDevicetype;
    }

    public int getIsGuideWX82() {
        return isGuideWX82;
    }

    public void setIsGuideWX82(int isGuideWX82) {
        this.isGuideWX82 = isGuideWX82;
    }

    /**
     * Copies the nine selection and guide fields (area, device type, room, expand, community
     * state, activity, community id and both guide flags) from objUser onto this object. userName,
     * password, tocken and the profile fields stay as they were. A null objUser causes a
     * NullPointerException on the first getter.
     */
    public void setMySelfData(ObjUser objUser) {
        setSeleteAreaid(objUser.getSeleteAreaid());
        setSeleteDevicetype(objUser.getSeleteDevicetype());
        setSeleteRoomid(objUser.getSeleteRoomid());
        setExpand(objUser.getExpand());
        setIsCommType(objUser.isCommType());
        setSeleteActivity(objUser.getSeleteActivity());
        setSeleteCommunityid(objUser.getSeleteCommunityid());
        setIsGuideWX82(objUser.getIsGuideWX82());
        setIsNetDevGuide(objUser.getIsNetDevGuide());

    }
}
