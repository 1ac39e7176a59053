/*
 * Gson entity of the MiLink cloud API.
 */
package com.pritatec.milink.https.entity;

import java.util.List;

/**
 * Read-only device listing response: UserDevInfoEntity records plus a separate CategoryEntity
 * list, each null if its key is absent.
 */
public class UserDevInfoListEntity {
    private List<UserDevInfoEntity> list;
    private List<CategoryEntity> category;

    public List<UserDevInfoEntity> getList() {
        return list;
    }

    public List<CategoryEntity> getCategory() {
        return category;
    }
}
