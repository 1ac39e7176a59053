/*
 * Gson entity of the MiLink cloud API.
 */
package com.pritatec.milink.https.entity;

/**
 * Read-only record of one person in a room; with no setters, fields hold only deserialized values
 * or defaults, 0 for ints and null for Strings.
 */
public class CommunityRoomPersonEntity {
    /**
     * proprietor_id is text, while the flag-like id_verify, person_role, credential_type and
     * face_reg are ints.
     */
    private String proprietor_id;
    /**
     * Two credential URLs are stored side by side; nothing here chooses between them.
     */
    private String credential_url;
    private String credential_url_bak;
    private int id_verify;
    private int person_role;
    private String name;
    private String sex;
    private String phone;
    private int credential_type;
    private String id_number;
    private int face_reg;
    private String face_url;
    /**
     * can_del is a String, not a boolean, so callers compare it as text.
     */
    private String can_del;

    public String getProprietor_id() {
        return proprietor_id;
    }

    public String getCredential_url() {
        return credential_url;
    }

    public String getCredential_url_bak() {
        return credential_url_bak;
    }

    public int getId_verify() {
        return id_verify;
    }

    public int getPerson_role() {
        return person_role;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getPhone() {
        return phone;
    }

    public int getCredential_type() {
        return credential_type;
    }

    public String getId_number() {
        return id_number;
    }

    public int getFace_reg() {
        return face_reg;
    }

    public String getFace_url() {
        return face_url;
    }

    public String getCan_del() {
        return can_del;
    }
}
