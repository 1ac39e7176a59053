/*
 * Holds one person's record for a room in a community: the community and room identity, the
 * person's name, sex, phone, credential type, ID number and image links, a verification flag, a
 * role, a face-collection state and a deletion flag. Values come in through one of two
 * constructors and are read or replaced through getters and setters. Nothing is computed except in
 * two getters, which map a missing value to a default, so a caller reading through the getters
 * never sees null for the verification flag or the face-collection state.
 */
package com.smarthome.mili.mihome.community.beam;

/**
 * Not Serializable and has no no-argument constructor, so every instance comes from one of the two
 * constructors below.
 */
public class CommunityRoomPersonBeam{
    private long  community_id;
    private String community_name;
    private long  room_id;
    private String room_code;
    private String  room_name;
    private String proprietor_id;
    private String credential_url;//证件图片
    private String credential_url_bak;//证件图片
    private Integer id_verify; //0身份核实，1身份已核实
    private Integer person_role;
    private String name;
    private String sex;
    private String phone;
    private Integer credential_type;
    private String id_number;
    private Integer face_reg; //1 、已采集，2、采集中 ，3 未采集
    private String face_url;
    /**
     * Kept as a String and only stored and returned; nothing here interprets its value.
     */
    private String can_del;

    public String getCan_del() {
        return can_del;
    }

    public void setCan_del(String can_del) {
        this.can_del = can_del;
    }

    /**
     * Full constructor: every argument is stored as given, including nulls, so the Integer fields
     * may stay null until they are read through their getters.
     */
    public CommunityRoomPersonBeam(long community_id, String community_name, long room_id, String room_code, String room_name, String proprietor_id, String credential_url, String credential_url_bak, Integer id_verify, Integer person_role,String name,String sex,String phone,Integer credential_type,String id_number,Integer face_reg,String face_url,String can_del) {
        this.community_id = community_id;
        this.community_name = community_name;
        this.room_id = room_id;
        this.room_code = room_code;
        this.room_name = room_name;
        this.proprietor_id = proprietor_id;
        this.credential_url = credential_url;
        this.credential_url_bak = credential_url_bak;
        this.id_verify = id_verify;
        this.person_role = person_role;
        this.name = name;
        this.sex = sex;
        this.phone = phone;
        this.credential_type = credential_type;
        this.id_number = id_number;
        this.face_reg = face_reg;
        this.face_url = face_url;
        this.can_del = can_del;
    }

    /**
     * Short constructor for callers without display names: it takes the same arguments minus
     * community_name and room_name and sets both to empty strings instead of null, so code showing
     * them needs no null check. Example: a call with community_id 7 and room_id 12 yields
     * getCommunity_name() and getRoom_name() both returning an empty string.
     */
    public CommunityRoomPersonBeam(long community_id, long room_id, String room_code, String proprietor_id, String credential_url, String credential_url_bak, Integer id_verify, Integer person_role,String name,String sex,String phone,Integer credential_type,String id_number,Integer face_reg,String face_url,String can_del) {
        this.community_id = community_id;
        this.community_name = "";
        this.room_id = room_id;
        this.room_code = room_code;
        this.room_name = "";
        this.proprietor_id = proprietor_id;
        this.credential_url = credential_url;
        this.credential_url_bak = credential_url_bak;
        this.id_verify = id_verify;
        this.person_role = person_role;
        this.name = name;
        this.sex = sex;
        this.phone = phone;
        this.credential_type = credential_type;
        this.id_number = id_number;
        this.face_reg = face_reg;
        this.face_url = face_url;

        this.can_del = can_del;
    }

    public long getCommunity_id() {
        return community_id;
    }

    public void setCommunity_id(long community_id) {
        this.community_id = community_id;
    }

    public String getCommunity_name() {
        return community_name;
    }

    public void setCommunity_name(String community_name) {
        this.community_name = community_name;
    }

    public long getRoom_id() {
        return room_id;
    }

    public void setRoom_id(long room_id) {
        this.room_id = room_id;
    }

    public String getRoom_code() {
        return room_code;
    }

    public void setRoom_code(String room_code) {
        this.room_code = room_code;
    }

    public String getRoom_name() {
        return room_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public String getProprietor_id() {
        return proprietor_id;
    }

    public void setProprietor_id(String proprietor_id) {
        this.proprietor_id = proprietor_id;
    }

    public String getCredential_url() {
        return credential_url;
    }

    public void setCredential_url(String credential_url) {
        this.credential_url = credential_url;
    }

    public String getCredential_url_bak() {
        return credential_url_bak;
    }

    public void setCredential_url_bak(String credential_url_bak) {
        this.credential_url_bak = credential_url_bak;
    }

    /**
     * Reads a null id_verify as 0, so an unset flag is treated like the not-yet-verified value
     * rather than as verified; the raw field can still be null after setId_verify(null).
     */
    public Integer getId_verify() {
        return (null==id_verify)?0:id_verify;
    }

    public void setId_verify(Integer id_verify) {
        this.id_verify = id_verify;
    }

    public Integer getPerson_role() {
        return person_role;
    }

    public void setPerson_role(Integer person_role) {
        this.person_role = person_role;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Integer getCredential_type() {
        return credential_type;
    }

    public void setCredential_type(Integer credential_type) {
        this.credential_type = credential_type;
    }

    public String getId_number() {
        return id_number;
    }

    public void setId_number(String id_number) {
        this.id_number = id_number;
    }

    /**
     * Reads a null face_reg as 3, the not-collected code in the field comment, so a person with no
     * recorded face state shows as not collected and unboxing the result to int never throws.
     */
    public Integer getFace_reg() {
        return (null == face_reg)?3:face_reg;
    }

    public void setFace_reg(Integer face_reg) {
        this.face_reg = face_reg;
    }

    public String getFace_url() {
        return face_url;
    }

    public void setFace_url(String face_url) {
        this.face_url = face_url;
    }


}
