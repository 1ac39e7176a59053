/*
 * Binds the ObjCommunityUserServiceItemEntity model to a Realm table. The proxy subclass's
 * realmGet$/realmSet$ accessors read and write a native Row instead of Java fields. Static helpers
 * create, copy, insert, upsert and detach objects of that type. Column positions are resolved once
 * per schema into ObjCommunityUserServiceItemEntityColumnInfo, and every accessor and helper
 * shares them, so all paths address the same 24 columns by index. A proxy is built only after
 * BaseRealm.objectContext holds a realm, a row and column info; realm$injectObjectContext pulls
 * those into the ProxyState, and the helpers clear the context afterwards. Every write path finds
 * or creates the row by the string column pkid.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.smarthome.mili.mihome.community.db.entity.ObjCommunityUserServiceItemEntity;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance stands for one row of the ObjCommunityUserServiceItemEntity table. Its state lives
 * in proxyState and columnInfo, which realm$injectObjectContext fills, so a proxy is usable only
 * once that has run. The getters and setters implement the accessor interface by going to the
 * database on every call. Callers can treat the object like the plain entity while values come
 * from, and go straight to, the bound row.
 */
@SuppressWarnings("all")
public class com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxy extends ObjCommunityUserServiceItemEntity
        implements RealmObjectProxy, com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface {

    /**
     * Holds the native column index of each persisted property, looked up by name from the schema,
     * so accessors never resolve names at run time. A new field must be added to the constructor,
     * to copy(ColumnInfo, ColumnInfo) and to createExpectedObjectSchemaInfo together. If one is
     * missed, its index stays at the long default 0 and reads or writes land on the pkid column's
     * position instead.
     */
    static final class ObjCommunityUserServiceItemEntityColumnInfo extends ColumnInfo {
        /**
         * Index of the primary-key column. The upsert, JSON and copyOrUpdate paths look a row up
         * by it before deciding whether to create or reuse that row.
         */
        long pkidIndex;
        long idIndex;
        long nameIndex;
        long userPhoneIndex;
        long licenseIndex;
        long macIndex;
        long device_macIndex;
        long device_codeIndex;
        long pinIndex;
        long is_shareIndex;
        long model_typeIndex;
        long snIndex;
        long dd_deviceidIndex;
        long intercom_typeIndex;
        long online_statusIndex;
        long is_collectionIndex;
        long collection_positionIndex;
        long room_codeIndex;
        long positionIndex;
        long capability_typeIndex;
        long network_typeIndex;
        long comm_idIndex;
        long fidIndex;
        long standardValueIndex;
        /**
         * Highest column index the schema reports, read after all columns are registered. copy and
         * update pass it to OsObjectBuilder together with the per-column indices.
         */
        long maxColumnIndexValue;

        /**
         * Resolves every column of the ObjCommunityUserServiceItemEntity table from schemaInfo.
         * super(24) matches the 24 properties registered below. Each addColumnDetails call pairs
         * the Java field name with the stored column name; the two are identical for every field
         * here, so renaming a Java field also means renaming the column.
         */
        ObjCommunityUserServiceItemEntityColumnInfo(OsSchemaInfo schemaInfo) {
            super(24);
            // The table name must match the one in createExpectedObjectSchemaInfo,
            // getSimpleClassName and ClassNameHelper, or no object schema is found for these
            // lookups.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ObjCommunityUserServiceItemEntity");
            this.pkidIndex = addColumnDetails("pkid", "pkid", objectSchemaInfo);
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.userPhoneIndex = addColumnDetails("userPhone", "userPhone", objectSchemaInfo);
            this.licenseIndex = addColumnDetails("license", "license", objectSchemaInfo);
            this.macIndex = addColumnDetails("mac", "mac", objectSchemaInfo);
            this.device_macIndex = addColumnDetails("device_mac", "device_mac", objectSchemaInfo);
            this.device_codeIndex = addColumnDetails("device_code", "device_code", objectSchemaInfo);
            this.pinIndex = addColumnDetails("pin", "pin", objectSchemaInfo);
            this.is_shareIndex = addColumnDetails("is_share", "is_share", objectSchemaInfo);
            this.model_typeIndex = addColumnDetails("model_type", "model_type", objectSchemaInfo);
            this.snIndex = addColumnDetails("sn", "sn", objectSchemaInfo);
            this.dd_deviceidIndex = addColumnDetails("dd_deviceid", "dd_deviceid", objectSchemaInfo);
            this.intercom_typeIndex = addColumnDetails("intercom_type", "intercom_type", objectSchemaInfo);
            this.online_statusIndex = addColumnDetails("online_status", "online_status", objectSchemaInfo);
            this.is_collectionIndex = addColumnDetails("is_collection", "is_collection", objectSchemaInfo);
            this.collection_positionIndex = addColumnDetails("collection_position", "collection_position", objectSchemaInfo);
            this.room_codeIndex = addColumnDetails("room_code", "room_code", objectSchemaInfo);
            this.positionIndex = addColumnDetails("position", "position", objectSchemaInfo);
            this.capability_typeIndex = addColumnDetails("capability_type", "capability_type", objectSchemaInfo);
            this.network_typeIndex = addColumnDetails("network_type", "network_type", objectSchemaInfo);
            this.comm_idIndex = addColumnDetails("comm_id", "comm_id", objectSchemaInfo);
            this.fidIndex = addColumnDetails("fid", "fid", objectSchemaInfo);
            this.standardValueIndex = addColumnDetails("standardValue", "standardValue", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Clones src by running copy(src, this) after the base class has taken src and the mutable
         * flag, so the new info starts with identical indices.
         */
        ObjCommunityUserServiceItemEntityColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ObjCommunityUserServiceItemEntityColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ObjCommunityUserServiceItemEntityColumnInfo src = (ObjCommunityUserServiceItemEntityColumnInfo) rawSrc;
            final ObjCommunityUserServiceItemEntityColumnInfo dst = (ObjCommunityUserServiceItemEntityColumnInfo) rawDst;
            dst.pkidIndex = src.pkidIndex;
            dst.idIndex = src.idIndex;
            dst.nameIndex = src.nameIndex;
            dst.userPhoneIndex = src.userPhoneIndex;
            dst.licenseIndex = src.licenseIndex;
            dst.macIndex = src.macIndex;
            dst.device_macIndex = src.device_macIndex;
            dst.device_codeIndex = src.device_codeIndex;
            dst.pinIndex = src.pinIndex;
            dst.is_shareIndex = src.is_shareIndex;
            dst.model_typeIndex = src.model_typeIndex;
            dst.snIndex = src.snIndex;
            dst.dd_deviceidIndex = src.dd_deviceidIndex;
            dst.intercom_typeIndex = src.intercom_typeIndex;
            dst.online_statusIndex = src.online_statusIndex;
            dst.is_collectionIndex = src.is_collectionIndex;
            dst.collection_positionIndex = src.collection_positionIndex;
            dst.room_codeIndex = src.room_codeIndex;
            dst.positionIndex = src.positionIndex;
            dst.capability_typeIndex = src.capability_typeIndex;
            dst.network_typeIndex = src.network_typeIndex;
            dst.comm_idIndex = src.comm_idIndex;
            dst.fidIndex = src.fidIndex;
            dst.standardValueIndex = src.standardValueIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class is initialised and handed out by getExpectedObjectSchemaInfo; it
     * describes the table layout this proxy needs.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indices for the Realm this proxy belongs to. It stays null until
     * realm$injectObjectContext runs, so any accessor called before that fails.
     */
    private ObjCommunityUserServiceItemEntityColumnInfo columnInfo;
    /**
     * Carries the owning Realm, the backing Row, the accept-default flag and the excluded fields.
     * Every accessor reads the Realm and Row from here, and isUnderConstruction decides how
     * setters behave.
     */
    private ProxyState<ObjCommunityUserServiceItemEntity> proxyState;

    /**
     * Constructs a proxy for the row already placed in BaseRealm.objectContext. proxyState is not
     * assigned in this body, so it must already be set by realm$injectObjectContext, or
     * setConstructionFinished throws NullPointerException. After this call the setters stop
     * treating writes as construction-time defaults and write through the row after checkIfValid.
     */
    com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the thread-local object context into this proxy exactly once; the early return on a
     * non-null proxyState makes repeated calls harmless. Callers must fill the context before
     * construction and clear it afterwards, as newProxyInstance and the update lookups do.
     * Otherwise the proxy binds to whatever realm and row were left in the context.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was filled with this class's column info; info for another
        // model fails here with ClassCastException.
        this.columnInfo = (ObjCommunityUserServiceItemEntityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ObjCommunityUserServiceItemEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag controls the isUnderConstruction branch of each setter: when false, values set
        // before construction finishes are dropped instead of written as defaults.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid guards against use of a closed Realm or use from the wrong thread. The string
     * is then read straight from the bound row; nothing is cached in the Java object, so each call
     * sees the current stored value.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$pkid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.pkidIndex);
    }

    /**
     * The primary key can only be given when the row is created. During construction the call is
     * ignored because the row already carries its key. Afterwards, any call, even one with the
     * current value, ends in RealmException once checkIfValid has passed.
     */
    @Override
    public void realmSet$pkid(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed after they have been set.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'pkid' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public Long realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * Writes the required integer column id. During construction the value is written only when
     * the context accepts defaults, through the table-level setLong with its last argument true to
     * mark it as a default. Later writes go through the row. Null is rejected in both branches
     * with IllegalArgumentException, matching the schema's required flag.
     */
    @Override
    public void realmSet$id(Long value) {
        if (proxyState.isUnderConstruction()) {
            // Values set while the proxy is still being built are dropped unless the context asked
            // for them. newProxyInstance and both update lookups set the flag false, so an
            // existing row is never overwritten during proxy construction.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
            }
            row.getTable().setLong(columnInfo.idIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
        }
        proxyState.getRow$realm().setLong(columnInfo.idIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    /**
     * Optional string: null is stored as a database null rather than rejected, both while the
     * proxy is being built and afterwards. Construction-time writes use the table with the default
     * flag set, keyed by the row's index. Later writes use the row directly after checkIfValid.
     */
    @Override
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$userPhone() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.userPhoneIndex);
    }

    /**
     * userPhone is required in the schema, so null throws IllegalArgumentException instead of
     * being stored. A JSON null for this key therefore makes createOrUpdateUsingJsonObject fail
     * after the object has already been created or found.
     */
    @Override
    public void realmSet$userPhone(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'userPhone' to null.");
            }
            row.getTable().setString(columnInfo.userPhoneIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'userPhone' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.userPhoneIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$license() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.licenseIndex);
    }

    /**
     * Optional like name: null clears the cell. During construction the write happens only when
     * defaults are accepted, and is then flagged as a default.
     */
    @Override
    public void realmSet$license(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.licenseIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.licenseIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.licenseIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.licenseIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$mac() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.macIndex);
    }

    /**
     * Optional string. If the context was set with accept-default false, a value given while the
     * proxy is still being built is dropped and the stored column stays as it was.
     */
    @Override
    public void realmSet$mac(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.macIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.macIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.macIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.macIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$device_mac() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.device_macIndex);
    }

    /**
     * Optional like mac. The two columns are separate and written independently; nothing here
     * copies or checks one against the other.
     */
    @Override
    public void realmSet$device_mac(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.device_macIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.device_macIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.device_macIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.device_macIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$device_code() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.device_codeIndex);
    }

    /**
     * Required string: null fails with IllegalArgumentException before any write, so the column
     * keeps its previous value when that happens.
     */
    @Override
    public void realmSet$device_code(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'device_code' to null.");
            }
            row.getTable().setString(columnInfo.device_codeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'device_code' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.device_codeIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$pin() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.pinIndex);
    }

    /**
     * Optional. After construction, checkIfValid runs before the null test, so a call on a closed
     * Realm throws even when the value is null.
     */
    @Override
    public void realmSet$pin(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pinIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.pinIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pinIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.pinIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$is_share() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.is_shareIndex);
    }

    /**
     * Stored as text, unlike the integer is_collection column. Any string, including null, is
     * accepted and written as given.
     */
    @Override
    public void realmSet$is_share(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.is_shareIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.is_shareIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.is_shareIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.is_shareIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$model_type() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.model_typeIndex);
    }

    /**
     * Optional string. The construction-time setString and setNull calls pass true as the last
     * argument, which records the value as a default rather than an explicit write.
     */
    @Override
    public void realmSet$model_type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.model_typeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.model_typeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.model_typeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.model_typeIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$sn() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.snIndex);
    }

    /**
     * Required string, with the same null rule as device_code and fid. It is not the primary key,
     * so the same sn value can be written to many rows.
     */
    @Override
    public void realmSet$sn(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sn' to null.");
            }
            row.getTable().setString(columnInfo.snIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'sn' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.snIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Long realmGet$dd_deviceid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.dd_deviceidIndex);
    }

    /**
     * Required Long. The parameter type allows null at compile time but the schema does not, so
     * null throws in both the construction and the normal branch.
     */
    @Override
    public void realmSet$dd_deviceid(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'dd_deviceid' to null.");
            }
            row.getTable().setLong(columnInfo.dd_deviceidIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'dd_deviceid' to null.");
        }
        proxyState.getRow$realm().setLong(columnInfo.dd_deviceidIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$intercom_type() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.intercom_typeIndex);
    }

    /**
     * An int can't be null, so there is no null check. The value is widened to long and written,
     * as a default during construction when accepted, otherwise through the row.
     */
    @Override
    public void realmSet$intercom_type(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.intercom_typeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.intercom_typeIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$online_status() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.online_statusIndex);
    }

    /**
     * Primitive int, so every call writes a value. No call path here can set this column to null.
     */
    @Override
    public void realmSet$online_status(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.online_statusIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.online_statusIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$is_collection() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.is_collectionIndex);
    }

    /**
     * Numeric, unlike the text is_share. Any int is written without a range check; for example, 2
     * or -1 are stored unchanged.
     */
    @Override
    public void realmSet$is_collection(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.is_collectionIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.is_collectionIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$collection_position() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.collection_positionIndex);
    }

    /**
     * Optional string. After construction, a null value is written through Row.setNull on the
     * bound row.
     */
    @Override
    public void realmSet$collection_position(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.collection_positionIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.collection_positionIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.collection_positionIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.collection_positionIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$room_code() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.room_codeIndex);
    }

    /**
     * Optional. A null given during construction goes to Table.setNull with the row's index and
     * the default flag; a null given later goes to Row.setNull.
     */
    @Override
    public void realmSet$room_code(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.room_codeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.room_codeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.room_codeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.room_codeIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$position() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.positionIndex);
    }

    /**
     * Optional. This column is separate from collection_position and is written only by this
     * setter.
     */
    @Override
    public void realmSet$position(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.positionIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.positionIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.positionIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.positionIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$capability_type() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.capability_typeIndex);
    }

    /**
     * Primitive int widened to long for storage, so any int written here comes back unchanged
     * through realmGet$capability_type.
     */
    @Override
    public void realmSet$capability_type(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.capability_typeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.capability_typeIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$network_type() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.network_typeIndex);
    }

    /**
     * Same storage as capability_type. Construction-time writes happen only when the context
     * accepts defaults.
     */
    @Override
    public void realmSet$network_type(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.network_typeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.network_typeIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$comm_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.comm_idIndex);
    }

    /**
     * Required Integer: null throws IllegalArgumentException. Together with the getter, managed
     * objects never report a null comm_id.
     */
    @Override
    public void realmSet$comm_id(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'comm_id' to null.");
            }
            row.getTable().setLong(columnInfo.comm_idIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'comm_id' to null.");
        }
        proxyState.getRow$realm().setLong(columnInfo.comm_idIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$fid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.fidIndex);
    }

    /**
     * Required string, unlike the optional position fields. Null is refused whether or not the
     * proxy is still being built.
     */
    @Override
    public void realmSet$fid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fid' to null.");
            }
            row.getTable().setString(columnInfo.fidIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'fid' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.fidIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$standardValue() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.standardValueIndex);
    }

    /**
     * Optional string and the last column in the schema. Null is stored as a database null.
     */
    @Override
    public void realmSet$standardValue(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.standardValueIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.standardValueIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.standardValueIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.standardValueIndex, value);
    }

    /**
     * Describes the table this class needs: 24 persisted properties and no computed ones. Each
     * addPersistedProperty call gives the name and type, then the primary-key, indexed and
     * required flags. pkid is the only key and the only indexed column. The required flag is what
     * the setters' null checks mirror.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ObjCommunityUserServiceItemEntity", 24, 0);
        // pkid: string primary key, indexed and required.
        builder.addPersistedProperty("pkid", RealmFieldType.STRING, true, true, true);
        // Required even though the Java type is Long; the boxed type does not make the column
        // nullable.
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        // userPhone, device_code, sn and fid are the required string columns; every other string
        // column accepts null.
        builder.addPersistedProperty("userPhone", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("license", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("mac", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("device_mac", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("device_code", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("pin", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("is_share", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("model_type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("sn", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("dd_deviceid", RealmFieldType.INTEGER, false, false, true);
        // The int-typed fields intercom_type, online_status, is_collection, capability_type and
        // network_type are all required, matching their primitive Java type.
        builder.addPersistedProperty("intercom_type", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("online_status", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("is_collection", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("collection_position", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("room_code", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("position", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("capability_type", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("network_type", RealmFieldType.INTEGER, false, false, true);
        // comm_id is a boxed Integer in Java but still required here, which is why its setter
        // refuses null.
        builder.addPersistedProperty("comm_id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("fid", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("standardValue", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the schema built at class initialisation; every call gets the same instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates column info bound to the indices in the given schemaInfo, not the expected schema
     * above, so the result matches the file actually opened.
     */
    public static ObjCommunityUserServiceItemEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ObjCommunityUserServiceItemEntityColumnInfo(schemaInfo);
    }

    /**
     * Name of the table and schema entry. It must stay equal to the names used in the column-info
     * constructor, the schema builder and ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "ObjCommunityUserServiceItemEntity";
    }

    /**
     * Exposes the same table name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ObjCommunityUserServiceItemEntity";
    }

    /**
     * Imports one JSON object. With update true, it first looks for a row by pkid and binds a
     * proxy to it. Otherwise, or when no row matches, it creates a managed object with the JSON
     * key. Each present field is then applied through the proxy's setters. Absent keys leave the
     * column untouched. Explicit nulls go to the setter, which stores or rejects them by the
     * field's nullability; the five int fields throw before calling it.
     */
    @SuppressWarnings("cast")
    public static ObjCommunityUserServiceItemEntity createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // No fields are excluded from default handling for objects created here.
        final List<String> excludeFields = Collections.<String> emptyList();
        ObjCommunityUserServiceItemEntity obj = null;
        if (update) {
            Table table = realm.getTable(ObjCommunityUserServiceItemEntity.class);
            long pkColumnIndex = ((ObjCommunityUserServiceItemEntityColumnInfo) realm.getSchema().getColumnInfo(ObjCommunityUserServiceItemEntity.class)).pkidIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json treats a missing key like a null one, so an absent pkid skips the lookup
            // and falls through to creation, where the has check below rejects it.
            if (!json.isNull("pkid")) {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("pkid"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The proxy constructor reads from this thread-local context. The finally block
                // clears it even if construction fails, so a stale row can't be picked up by the
                // next proxy on this thread.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // accept-default false, so nothing set during construction overwrites the
                    // existing row's values.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ObjCommunityUserServiceItemEntity.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached for plain inserts and for updates whose key was not found.
        if (obj == null) {
            if (json.has("pkid")) {
                if (json.isNull("pkid")) {
                    // A JSON null key is passed on as null to createObjectInternal. The third
                    // argument, true, accepts default values for the new row.
                    obj = (io.realm.com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxy) realm.createObjectInternal(ObjCommunityUserServiceItemEntity.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxy) realm.createObjectInternal(ObjCommunityUserServiceItemEntity.class, json.getString("pkid"), true, excludeFields);
                }
            } else {
                // A missing pkid is fatal: no row can be created without a key.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'pkid'.");
            }
        }
        // Writes below go through the proxy setters after construction has finished. They write
        // straight to the row, with the same checkIfValid guard and null rules that apply to
        // application code.
        final com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface objProxy = (com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) obj;
        // Example: {"pkid":"a","id":null} creates or finds row a, then realmSet$id(null) throws
        // IllegalArgumentException because id is required.
        if (json.has("id")) {
            if (json.isNull("id")) {
                objProxy.realmSet$id(null);
            } else {
                // org.json's getLong accepts numbers and numeric strings; a non-numeric value
                // throws JSONException here.
                objProxy.realmSet$id((long) json.getLong("id"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("userPhone")) {
            if (json.isNull("userPhone")) {
                objProxy.realmSet$userPhone(null);
            } else {
                objProxy.realmSet$userPhone((String) json.getString("userPhone"));
            }
        }
        if (json.has("license")) {
            if (json.isNull("license")) {
                objProxy.realmSet$license(null);
            } else {
                objProxy.realmSet$license((String) json.getString("license"));
            }
        }
        if (json.has("mac")) {
            if (json.isNull("mac")) {
                objProxy.realmSet$mac(null);
            } else {
                objProxy.realmSet$mac((String) json.getString("mac"));
            }
        }
        if (json.has("device_mac")) {
            if (json.isNull("device_mac")) {
                objProxy.realmSet$device_mac(null);
            } else {
                objProxy.realmSet$device_mac((String) json.getString("device_mac"));
            }
        }
        if (json.has("device_code")) {
            if (json.isNull("device_code")) {
                objProxy.realmSet$device_code(null);
            } else {
                objProxy.realmSet$device_code((String) json.getString("device_code"));
            }
        }
        if (json.has("pin")) {
            if (json.isNull("pin")) {
                objProxy.realmSet$pin(null);
            } else {
                objProxy.realmSet$pin((String) json.getString("pin"));
            }
        }
        if (json.has("is_share")) {
            if (json.isNull("is_share")) {
                objProxy.realmSet$is_share(null);
            } else {
                objProxy.realmSet$is_share((String) json.getString("is_share"));
            }
        }
        if (json.has("model_type")) {
            if (json.isNull("model_type")) {
                objProxy.realmSet$model_type(null);
            } else {
                objProxy.realmSet$model_type((String) json.getString("model_type"));
            }
        }
        if (json.has("sn")) {
            if (json.isNull("sn")) {
                objProxy.realmSet$sn(null);
            } else {
                objProxy.realmSet$sn((String) json.getString("sn"));
            }
        }
        if (json.has("dd_deviceid")) {
            if (json.isNull("dd_deviceid")) {
                objProxy.realmSet$dd_deviceid(null);
            } else {
                objProxy.realmSet$dd_deviceid((long) json.getLong("dd_deviceid"));
            }
        }
        // For the primitive fields, null is rejected here before any setter is called, since an
        // int parameter can't carry null.
        if (json.has("intercom_type")) {
            if (json.isNull("intercom_type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'intercom_type' to null.");
            } else {
                objProxy.realmSet$intercom_type((int) json.getInt("intercom_type"));
            }
        }
        if (json.has("online_status")) {
            if (json.isNull("online_status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'online_status' to null.");
            } else {
                objProxy.realmSet$online_status((int) json.getInt("online_status"));
            }
        }
        if (json.has("is_collection")) {
            if (json.isNull("is_collection")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_collection' to null.");
            } else {
                objProxy.realmSet$is_collection((int) json.getInt("is_collection"));
            }
        }
        if (json.has("collection_position")) {
            if (json.isNull("collection_position")) {
                objProxy.realmSet$collection_position(null);
            } else {
                objProxy.realmSet$collection_position((String) json.getString("collection_position"));
            }
        }
        if (json.has("room_code")) {
            if (json.isNull("room_code")) {
                objProxy.realmSet$room_code(null);
            } else {
                objProxy.realmSet$room_code((String) json.getString("room_code"));
            }
        }
        if (json.has("position")) {
            if (json.isNull("position")) {
                objProxy.realmSet$position(null);
            } else {
                objProxy.realmSet$position((String) json.getString("position"));
            }
        }
        if (json.has("capability_type")) {
            if (json.isNull("capability_type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'capability_type' to null.");
            } else {
                objProxy.realmSet$capability_type((int) json.getInt("capability_type"));
            }
        }
        if (json.has("network_type")) {
            if (json.isNull("network_type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'network_type' to null.");
            } else {
                objProxy.realmSet$network_type((int) json.getInt("network_type"));
            }
        }
        // A JSON null for comm_id reaches the setter, which throws because the column is required.
        if (json.has("comm_id")) {
            if (json.isNull("comm_id")) {
                objProxy.realmSet$comm_id(null);
            } else {
                // getInt truncates a fractional JSON number; for example, 3.9 becomes 3.
                objProxy.realmSet$comm_id((int) json.getInt("comm_id"));
            }
        }
        if (json.has("fid")) {
            if (json.isNull("fid")) {
                objProxy.realmSet$fid(null);
            } else {
                objProxy.realmSet$fid((String) json.getString("fid"));
            }
        }
        if (json.has("standardValue")) {
            if (json.isNull("standardValue")) {
                objProxy.realmSet$standardValue(null);
            } else {
                objProxy.realmSet$standardValue((String) json.getString("standardValue"));
            }
        }
        // Returns the managed proxy. Columns whose keys were absent keep whatever the row already
        // held, or its creation defaults if it is new.
        return obj;
    }

    /**
     * Streams one JSON object into a plain, unmanaged entity, then copies it into the Realm with
     * copyToRealm. Unlike the JSONObject path, it never looks up an existing row itself. It checks
     * for pkid only after the whole object has been read.
     */
    @SuppressWarnings("cast")
    public static ObjCommunityUserServiceItemEntity createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        boolean jsonHasPrimaryKey = false;
        // A plain instance, not a proxy: the setters called here reach the entity's own
        // implementation, and the proxy null checks only come into play when copyToRealm stores
        // the values.
        final ObjCommunityUserServiceItemEntity obj = new ObjCommunityUserServiceItemEntity();
        final com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface objProxy = (com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Keys may appear in any order. Each branch consumes exactly one value, so the reader
            // stays positioned on the next name.
            if (name.equals("pkid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$pkid((String) reader.nextString());
                } else {
                    // The null token must be consumed before moving on; otherwise the next
                    // nextName call would find a value token instead of a name and fail.
                    reader.skipValue();
                    objProxy.realmSet$pkid(null);
                }
                // Set even for a null key, so {"pkid":null} passes the check below and the null
                // key reaches copyToRealm.
                jsonHasPrimaryKey = true;
            } else if (name.equals("id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
            } else if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                }
            } else if (name.equals("userPhone")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$userPhone((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$userPhone(null);
                }
            } else if (name.equals("license")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$license((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$license(null);
                }
            } else if (name.equals("mac")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mac((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mac(null);
                }
            } else if (name.equals("device_mac")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$device_mac((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$device_mac(null);
                }
            } else if (name.equals("device_code")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$device_code((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$device_code(null);
                }
            } else if (name.equals("pin")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$pin((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$pin(null);
                }
            } else if (name.equals("is_share")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$is_share((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$is_share(null);
                }
            } else if (name.equals("model_type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$model_type((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$model_type(null);
                }
            } else if (name.equals("sn")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$sn((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$sn(null);
                }
            } else if (name.equals("dd_deviceid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$dd_deviceid((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$dd_deviceid(null);
                }
            } else if (name.equals("intercom_type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$intercom_type((int) reader.nextInt());
                } else {
                    // The null is skipped before throwing, but the reader is left partway through
                    // the object.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'intercom_type' to null.");
                }
            } else if (name.equals("online_status")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$online_status((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'online_status' to null.");
                }
            } else if (name.equals("is_collection")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$is_collection((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_collection' to null.");
                }
            } else if (name.equals("collection_position")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$collection_position((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$collection_position(null);
                }
            } else if (name.equals("room_code")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$room_code((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$room_code(null);
                }
            } else if (name.equals("position")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$position((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$position(null);
                }
            } else if (name.equals("capability_type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$capability_type((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'capability_type' to null.");
                }
            } else if (name.equals("network_type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$network_type((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'network_type' to null.");
                }
            } else if (name.equals("comm_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$comm_id((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$comm_id(null);
                }
            } else if (name.equals("fid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$fid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$fid(null);
                }
            } else if (name.equals("standardValue")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$standardValue((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$standardValue(null);
                }
            } else {
                // Unknown keys are skipped together with their value, including nested objects or
                // arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after endObject so the key may appear anywhere in the object.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'pkid'.");
        }
        // copyToRealm returns the managed copy, which is what callers receive; the unmanaged obj
        // is not kept.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an already created row in a new proxy. It fills the thread-local context, constructs
     * the proxy so it takes realm, row and column info from that context, then clears the context.
     * Used by copy right after the builder has created the row.
     */
    private static com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ObjCommunityUserServiceItemEntity.class), false, Collections.<String> emptyList());
        com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxy obj = new com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Decides how to bring object into realm. Managed objects of this Realm file are returned as
     * they are. A copy already made in this pass is reused from cache. Otherwise the row with the
     * same pkid is updated, or a new row is created through copy. Objects managed by another
     * thread's Realm are refused.
     */
    public static ObjCommunityUserServiceItemEntity copyOrUpdate(Realm realm, ObjCommunityUserServiceItemEntityColumnInfo columnInfo, ObjCommunityUserServiceItemEntity object, boolean update,
            Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // A managed object from another thread's Realm is refused outright rather than
                // copied.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file means the object is already stored here, so it is returned unchanged.
                // A managed object from another file on this thread falls through and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps source objects to the proxies made for them in this operation, so an object
        // reached twice is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ObjCommunityUserServiceItemEntity) cachedRealmObject;
        }

        ObjCommunityUserServiceItemEntity realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(ObjCommunityUserServiceItemEntity.class);
            long pkColumnIndex = columnInfo.pkidIndex;
            String value = ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$pkid();
            // Example: with update true and pkid "k1" already stored, rowIndex is that row, a
            // proxy is bound to it and update rewrites all columns. If "k1" is absent, canUpdate
            // turns false and copy inserts a new row.
            long rowIndex = table.findFirstString(pkColumnIndex, value);
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxy();
                    // Cached before update runs, so later references to the same source resolve to
                    // this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // copy still receives the caller's update flag when no row matched.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject's current values. Each column is queued in an
     * OsObjectBuilder by column index, createNewObject writes them in one step, and
     * newProxyInstance wraps the resulting row. Values are read through newObject's accessors, so
     * it works for unmanaged objects and for proxies of another file alike.
     */
    public static ObjCommunityUserServiceItemEntity copy(Realm realm, ObjCommunityUserServiceItemEntityColumnInfo columnInfo, ObjCommunityUserServiceItemEntity newObject, boolean update,
            Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ObjCommunityUserServiceItemEntity) cachedRealmObject;
        }

        com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface realmObjectSource = (com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) newObject;
        Table table = realm.getTable(ObjCommunityUserServiceItemEntity.class);
        // flags are passed to the builder unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.pkidIndex, realmObjectSource.realmGet$pkid());
        builder.addInteger(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.nameIndex, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.userPhoneIndex, realmObjectSource.realmGet$userPhone());
        builder.addString(columnInfo.licenseIndex, realmObjectSource.realmGet$license());
        builder.addString(columnInfo.macIndex, realmObjectSource.realmGet$mac());
        builder.addString(columnInfo.device_macIndex, realmObjectSource.realmGet$device_mac());
        builder.addString(columnInfo.device_codeIndex, realmObjectSource.realmGet$device_code());
        builder.addString(columnInfo.pinIndex, realmObjectSource.realmGet$pin());
        builder.addString(columnInfo.is_shareIndex, realmObjectSource.realmGet$is_share());
        builder.addString(columnInfo.model_typeIndex, realmObjectSource.realmGet$model_type());
        builder.addString(columnInfo.snIndex, realmObjectSource.realmGet$sn());
        builder.addInteger(columnInfo.dd_deviceidIndex, realmObjectSource.realmGet$dd_deviceid());
        builder.addInteger(columnInfo.intercom_typeIndex, realmObjectSource.realmGet$intercom_type());
        builder.addInteger(columnInfo.online_statusIndex, realmObjectSource.realmGet$online_status());
        builder.addInteger(columnInfo.is_collectionIndex, realmObjectSource.realmGet$is_collection());
        builder.addString(columnInfo.collection_positionIndex, realmObjectSource.realmGet$collection_position());
        builder.addString(columnInfo.room_codeIndex, realmObjectSource.realmGet$room_code());
        builder.addString(columnInfo.positionIndex, realmObjectSource.realmGet$position());
        builder.addInteger(columnInfo.capability_typeIndex, realmObjectSource.realmGet$capability_type());
        builder.addInteger(columnInfo.network_typeIndex, realmObjectSource.realmGet$network_type());
        builder.addInteger(columnInfo.comm_idIndex, realmObjectSource.realmGet$comm_id());
        builder.addString(columnInfo.fidIndex, realmObjectSource.realmGet$fid());
        builder.addString(columnInfo.standardValueIndex, realmObjectSource.realmGet$standardValue());

        // Create the underlying object and cache it
        com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Cached against the source, so repeated references in the same operation reuse this copy
        // instead of creating another row.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object with native table calls, creates no proxy, and returns its row index. An
     * object already managed by this Realm file just returns its existing row. A new row is made
     * for the pkid; an existing row with that key is handed to
     * Table.throwDuplicatePrimaryKeyException instead of being reused. Null values are skipped, so
     * those columns keep what the new row was created with.
     */
    public static long insert(Realm realm, ObjCommunityUserServiceItemEntity object, Map<RealmModel, Long> cache) {
        // Only the file path is compared here; copyOrUpdate also compares thread ids.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ObjCommunityUserServiceItemEntity.class);
        // Every set call below uses this pointer together with the resolved column indices.
        long tableNativePtr = table.getNativePtr();
        ObjCommunityUserServiceItemEntityColumnInfo columnInfo = (ObjCommunityUserServiceItemEntityColumnInfo) realm.getSchema().getColumnInfo(ObjCommunityUserServiceItemEntity.class);
        long pkColumnIndex = columnInfo.pkidIndex;
        String primaryKeyValue = ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$pkid();
        long rowIndex = Table.NO_MATCH;
        // A null key skips the lookup and goes straight to row creation with null; the pkid column
        // is declared required in the schema.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is recorded under the source object before the fields are written.
        cache.put(object, rowIndex);
        Number realmGet$id = ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$id();
        if (realmGet$id != null) {
            // The last argument, false, marks the write as a normal value rather than a default.
            Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id.longValue(), false);
        }
        String realmGet$name = ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        String realmGet$userPhone = ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$userPhone();
        if (realmGet$userPhone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userPhoneIndex, rowIndex, realmGet$userPhone, false);
        }
        String realmGet$license = ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$license();
        if (realmGet$license != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.licenseIndex, rowIndex, realmGet$license, false);
        }
        String realmGet$mac = ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$mac();
        if (realmGet$mac != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.macIndex, rowIndex, realmGet$mac, false);
        }
        String realmGet$device_mac = ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$device_mac();
        if (realmGet$device_mac != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.device_macIndex, rowIndex, realmGet$device_mac, false);
        }
        String realmGet$device_code = ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$device_code();
        if (realmGet$device_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.device_codeIndex, rowIndex, realmGet$device_code, false);
        }
        String realmGet$pin = ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$pin();
        if (realmGet$pin != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pinIndex, rowIndex, realmGet$pin, false);
        }
        String realmGet$is_share = ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$is_share();
        if (realmGet$is_share != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.is_shareIndex, rowIndex, realmGet$is_share, false);
        }
        String realmGet$model_type = ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$model_type();
        if (realmGet$model_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.model_typeIndex, rowIndex, realmGet$model_type, false);
        }
        String realmGet$sn = ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$sn();
        if (realmGet$sn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.snIndex, rowIndex, realmGet$sn, false);
        }
        Number realmGet$dd_deviceid = ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$dd_deviceid();
        if (realmGet$dd_deviceid != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.dd_deviceidIndex, rowIndex, realmGet$dd_deviceid.longValue(), false);
        }
        // Primitive fields are always written, 0 included; there is no skip case for them.
        Table.nativeSetLong(tableNativePtr, columnInfo.intercom_typeIndex, rowIndex, ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$intercom_type(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.online_statusIndex, rowIndex, ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$online_status(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.is_collectionIndex, rowIndex, ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$is_collection(), false);
        String realmGet$collection_position = ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$collection_position();
        if (realmGet$collection_position != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.collection_positionIndex, rowIndex, realmGet$collection_position, false);
        }
        String realmGet$room_code = ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$room_code();
        if (realmGet$room_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.room_codeIndex, rowIndex, realmGet$room_code, false);
        }
        String realmGet$position = ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$position();
        if (realmGet$position != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.positionIndex, rowIndex, realmGet$position, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.capability_typeIndex, rowIndex, ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$capability_type(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.network_typeIndex, rowIndex, ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$network_type(), false);
        // Boxed fields are read as Number and written through longValue(); comm_id is skipped when
        // null.
        Number realmGet$comm_id = ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$comm_id();
        if (realmGet$comm_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.comm_idIndex, rowIndex, realmGet$comm_id.longValue(), false);
        }
        String realmGet$fid = ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$fid();
        if (realmGet$fid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fidIndex, rowIndex, realmGet$fid, false);
        }
        String realmGet$standardValue = ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$standardValue();
        if (realmGet$standardValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.standardValueIndex, rowIndex, realmGet$standardValue, false);
        }
        // Returns the index of the row created above.
        return rowIndex;
    }

    /**
     * Bulk form of insert. It resolves the table, pointer and column info once, then repeats the
     * single-object steps for each object not already a cache key. An object that is already a key
     * is skipped, so it is written once rather than reaching the duplicate-key path a second time.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ObjCommunityUserServiceItemEntity.class);
        long tableNativePtr = table.getNativePtr();
        ObjCommunityUserServiceItemEntityColumnInfo columnInfo = (ObjCommunityUserServiceItemEntityColumnInfo) realm.getSchema().getColumnInfo(ObjCommunityUserServiceItemEntity.class);
        long pkColumnIndex = columnInfo.pkidIndex;
        ObjCommunityUserServiceItemEntity object = null;
        while (objects.hasNext()) {
            // The cast assumes the iterator yields only this model type; any other type fails with
            // ClassCastException.
            object = (ObjCommunityUserServiceItemEntity) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Already stored in this file: only its row index is recorded.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$pkid();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // Any row already holding the same key, including one inserted earlier in this
                    // loop by a different object, goes to the duplicate-key path.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                // These field writes mirror insert(Realm, object, cache) exactly; a change to one
                // must be made in the other too.
                Number realmGet$id = ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id.longValue(), false);
                }
                String realmGet$name = ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                }
                String realmGet$userPhone = ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$userPhone();
                if (realmGet$userPhone != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userPhoneIndex, rowIndex, realmGet$userPhone, false);
                }
                String realmGet$license = ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$license();
                if (realmGet$license != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.licenseIndex, rowIndex, realmGet$license, false);
                }
                String realmGet$mac = ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$mac();
                if (realmGet$mac != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.macIndex, rowIndex, realmGet$mac, false);
                }
                String realmGet$device_mac = ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$device_mac();
                if (realmGet$device_mac != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.device_macIndex, rowIndex, realmGet$device_mac, false);
                }
                String realmGet$device_code = ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$device_code();
                if (realmGet$device_code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.device_codeIndex, rowIndex, realmGet$device_code, false);
                }
                String realmGet$pin = ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$pin();
                if (realmGet$pin != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pinIndex, rowIndex, realmGet$pin, false);
                }
                String realmGet$is_share = ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$is_share();
                if (realmGet$is_share != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.is_shareIndex, rowIndex, realmGet$is_share, false);
                }
                String realmGet$model_type = ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$model_type();
                if (realmGet$model_type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.model_typeIndex, rowIndex, realmGet$model_type, false);
                }
                String realmGet$sn = ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$sn();
                if (realmGet$sn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.snIndex, rowIndex, realmGet$sn, false);
                }
                Number realmGet$dd_deviceid = ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$dd_deviceid();
                if (realmGet$dd_deviceid != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.dd_deviceidIndex, rowIndex, realmGet$dd_deviceid.longValue(), false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.intercom_typeIndex, rowIndex, ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$intercom_type(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.online_statusIndex, rowIndex, ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$online_status(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.is_collectionIndex, rowIndex, ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$is_collection(), false);
                String realmGet$collection_position = ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$collection_position();
                if (realmGet$collection_position != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.collection_positionIndex, rowIndex, realmGet$collection_position, false);
                }
                String realmGet$room_code = ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$room_code();
                if (realmGet$room_code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.room_codeIndex, rowIndex, realmGet$room_code, false);
                }
                String realmGet$position = ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$position();
                if (realmGet$position != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.positionIndex, rowIndex, realmGet$position, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.capability_typeIndex, rowIndex, ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$capability_type(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.network_typeIndex, rowIndex, ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$network_type(), false);
                Number realmGet$comm_id = ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$comm_id();
                if (realmGet$comm_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.comm_idIndex, rowIndex, realmGet$comm_id.longValue(), false);
                }
                String realmGet$fid = ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$fid();
                if (realmGet$fid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fidIndex, rowIndex, realmGet$fid, false);
                }
                String realmGet$standardValue = ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$standardValue();
                if (realmGet$standardValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.standardValueIndex, rowIndex, realmGet$standardValue, false);
                }
            }
        }
    }

    /**
     * Like insert, but upserts. A row found by pkid is reused and overwritten, and null values are
     * written as database nulls instead of being skipped. Every column therefore ends up
     * reflecting the object rather than keeping earlier contents.
     */
    public static long insertOrUpdate(Realm realm, ObjCommunityUserServiceItemEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ObjCommunityUserServiceItemEntity.class);
        long tableNativePtr = table.getNativePtr();
        ObjCommunityUserServiceItemEntityColumnInfo columnInfo = (ObjCommunityUserServiceItemEntityColumnInfo) realm.getSchema().getColumnInfo(ObjCommunityUserServiceItemEntity.class);
        long pkColumnIndex = columnInfo.pkidIndex;
        String primaryKeyValue = ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$pkid();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // A row is created only when no row holds this key; unlike insert, a match is not an
            // error.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Number realmGet$id = ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
        }
        // Example: an object with pkid "k1" and name null, over an existing row whose name is "x".
        // The row is found above and its name becomes null here.
        String realmGet$name = ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$userPhone = ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$userPhone();
        if (realmGet$userPhone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userPhoneIndex, rowIndex, realmGet$userPhone, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userPhoneIndex, rowIndex, false);
        }
        String realmGet$license = ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$license();
        if (realmGet$license != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.licenseIndex, rowIndex, realmGet$license, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.licenseIndex, rowIndex, false);
        }
        String realmGet$mac = ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$mac();
        if (realmGet$mac != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.macIndex, rowIndex, realmGet$mac, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.macIndex, rowIndex, false);
        }
        String realmGet$device_mac = ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$device_mac();
        if (realmGet$device_mac != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.device_macIndex, rowIndex, realmGet$device_mac, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.device_macIndex, rowIndex, false);
        }
        String realmGet$device_code = ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$device_code();
        if (realmGet$device_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.device_codeIndex, rowIndex, realmGet$device_code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.device_codeIndex, rowIndex, false);
        }
        String realmGet$pin = ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$pin();
        if (realmGet$pin != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pinIndex, rowIndex, realmGet$pin, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pinIndex, rowIndex, false);
        }
        String realmGet$is_share = ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$is_share();
        if (realmGet$is_share != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.is_shareIndex, rowIndex, realmGet$is_share, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.is_shareIndex, rowIndex, false);
        }
        String realmGet$model_type = ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$model_type();
        if (realmGet$model_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.model_typeIndex, rowIndex, realmGet$model_type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.model_typeIndex, rowIndex, false);
        }
        String realmGet$sn = ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$sn();
        if (realmGet$sn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.snIndex, rowIndex, realmGet$sn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.snIndex, rowIndex, false);
        }
        Number realmGet$dd_deviceid = ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$dd_deviceid();
        if (realmGet$dd_deviceid != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.dd_deviceidIndex, rowIndex, realmGet$dd_deviceid.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dd_deviceidIndex, rowIndex, false);
        }
        // Primitive columns have no null case and are simply overwritten.
        Table.nativeSetLong(tableNativePtr, columnInfo.intercom_typeIndex, rowIndex, ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$intercom_type(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.online_statusIndex, rowIndex, ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$online_status(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.is_collectionIndex, rowIndex, ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$is_collection(), false);
        String realmGet$collection_position = ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$collection_position();
        if (realmGet$collection_position != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.collection_positionIndex, rowIndex, realmGet$collection_position, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.collection_positionIndex, rowIndex, false);
        }
        String realmGet$room_code = ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$room_code();
        if (realmGet$room_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.room_codeIndex, rowIndex, realmGet$room_code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.room_codeIndex, rowIndex, false);
        }
        String realmGet$position = ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$position();
        if (realmGet$position != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.positionIndex, rowIndex, realmGet$position, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.positionIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.capability_typeIndex, rowIndex, ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$capability_type(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.network_typeIndex, rowIndex, ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$network_type(), false);
        Number realmGet$comm_id = ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$comm_id();
        if (realmGet$comm_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.comm_idIndex, rowIndex, realmGet$comm_id.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.comm_idIndex, rowIndex, false);
        }
        String realmGet$fid = ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$fid();
        if (realmGet$fid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fidIndex, rowIndex, realmGet$fid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fidIndex, rowIndex, false);
        }
        String realmGet$standardValue = ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$standardValue();
        if (realmGet$standardValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.standardValueIndex, rowIndex, realmGet$standardValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.standardValueIndex, rowIndex, false);
        }
        // Returns the reused or newly created row index.
        return rowIndex;
    }

    /**
     * Bulk upsert: the same per-object steps as insertOrUpdate(Realm, object, cache), with the
     * table and column lookups done once. A later object with the same pkid as an earlier one
     * overwrites that row rather than failing.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ObjCommunityUserServiceItemEntity.class);
        long tableNativePtr = table.getNativePtr();
        ObjCommunityUserServiceItemEntityColumnInfo columnInfo = (ObjCommunityUserServiceItemEntityColumnInfo) realm.getSchema().getColumnInfo(ObjCommunityUserServiceItemEntity.class);
        long pkColumnIndex = columnInfo.pkidIndex;
        ObjCommunityUserServiceItemEntity object = null;
        while (objects.hasNext()) {
            object = (ObjCommunityUserServiceItemEntity) objects.next();
            // Objects that are already cache keys are not written again.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$pkid();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                // Keep these writes in step with the single-object insertOrUpdate.
                Number realmGet$id = ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
                }
                String realmGet$name = ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                }
                String realmGet$userPhone = ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$userPhone();
                if (realmGet$userPhone != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userPhoneIndex, rowIndex, realmGet$userPhone, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userPhoneIndex, rowIndex, false);
                }
                String realmGet$license = ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$license();
                if (realmGet$license != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.licenseIndex, rowIndex, realmGet$license, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.licenseIndex, rowIndex, false);
                }
                String realmGet$mac = ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$mac();
                if (realmGet$mac != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.macIndex, rowIndex, realmGet$mac, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.macIndex, rowIndex, false);
                }
                String realmGet$device_mac = ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$device_mac();
                if (realmGet$device_mac != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.device_macIndex, rowIndex, realmGet$device_mac, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.device_macIndex, rowIndex, false);
                }
                String realmGet$device_code = ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$device_code();
                if (realmGet$device_code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.device_codeIndex, rowIndex, realmGet$device_code, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.device_codeIndex, rowIndex, false);
                }
                String realmGet$pin = ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$pin();
                if (realmGet$pin != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pinIndex, rowIndex, realmGet$pin, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.pinIndex, rowIndex, false);
                }
                String realmGet$is_share = ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$is_share();
                if (realmGet$is_share != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.is_shareIndex, rowIndex, realmGet$is_share, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.is_shareIndex, rowIndex, false);
                }
                String realmGet$model_type = ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$model_type();
                if (realmGet$model_type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.model_typeIndex, rowIndex, realmGet$model_type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.model_typeIndex, rowIndex, false);
                }
                String realmGet$sn = ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$sn();
                if (realmGet$sn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.snIndex, rowIndex, realmGet$sn, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.snIndex, rowIndex, false);
                }
                Number realmGet$dd_deviceid = ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$dd_deviceid();
                if (realmGet$dd_deviceid != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.dd_deviceidIndex, rowIndex, realmGet$dd_deviceid.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dd_deviceidIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.intercom_typeIndex, rowIndex, ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$intercom_type(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.online_statusIndex, rowIndex, ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$online_status(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.is_collectionIndex, rowIndex, ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$is_collection(), false);
                String realmGet$collection_position = ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$collection_position();
                if (realmGet$collection_position != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.collection_positionIndex, rowIndex, realmGet$collection_position, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.collection_positionIndex, rowIndex, false);
                }
                String realmGet$room_code = ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$room_code();
                if (realmGet$room_code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.room_codeIndex, rowIndex, realmGet$room_code, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.room_codeIndex, rowIndex, false);
                }
                String realmGet$position = ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$position();
                if (realmGet$position != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.positionIndex, rowIndex, realmGet$position, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.positionIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.capability_typeIndex, rowIndex, ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$capability_type(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.network_typeIndex, rowIndex, ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$network_type(), false);
                Number realmGet$comm_id = ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$comm_id();
                if (realmGet$comm_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.comm_idIndex, rowIndex, realmGet$comm_id.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.comm_idIndex, rowIndex, false);
                }
                String realmGet$fid = ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$fid();
                if (realmGet$fid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fidIndex, rowIndex, realmGet$fid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.fidIndex, rowIndex, false);
                }
                String realmGet$standardValue = ((com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) object).realmGet$standardValue();
                if (realmGet$standardValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.standardValueIndex, rowIndex, realmGet$standardValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.standardValueIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, copying every column value. currentDepth and
     * maxDepth bound how far object graphs are followed. This model has no link columns, so depth
     * only decides whether a copy is made at all. cache maps each source to its copy and the
     * shallowest depth it was copied at.
     */
    public static ObjCommunityUserServiceItemEntity createDetachedCopy(ObjCommunityUserServiceItemEntity realmObject, int currentDepth, int maxDepth,
            Map<RealmModel, CacheData<RealmModel>> cache) {
        // Example: with maxDepth 0, the root is copied at depth 0, while a call at depth 1 returns
        // null. A null source also yields null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already cached
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ObjCommunityUserServiceItemEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ObjCommunityUserServiceItemEntity();
            // Reference the Unmanaged object using the same reference to make sure cyclic
            // references are
            // supported.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a shallower depth is reused as is. A copy first made
            // deeper, for example at minDepth 2 and now reached at depth 1, is refilled below and
            // its minDepth lowered to 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (ObjCommunityUserServiceItemEntity) cachedObject.object;
            }
            unmanagedObject = (ObjCommunityUserServiceItemEntity) cachedObject.object;
            // Reset minDepth if's been increased
            cachedObject.minDepth = currentDepth;
        }
        com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface unmanagedCopy = (com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) unmanagedObject;
        com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface realmSource = (com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) realmObject;
        // Deep value copy of all non-RealmModel fields
        unmanagedCopy.realmSet$pkid(realmSource.realmGet$pkid());
        // The copy is a plain entity, so these calls, including the pkid one just above, reach the
        // entity's own setters and bypass the proxy's null checks and construction rules.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$userPhone(realmSource.realmGet$userPhone());
        unmanagedCopy.realmSet$license(realmSource.realmGet$license());
        unmanagedCopy.realmSet$mac(realmSource.realmGet$mac());
        unmanagedCopy.realmSet$device_mac(realmSource.realmGet$device_mac());
        unmanagedCopy.realmSet$device_code(realmSource.realmGet$device_code());
        unmanagedCopy.realmSet$pin(realmSource.realmGet$pin());
        unmanagedCopy.realmSet$is_share(realmSource.realmGet$is_share());
        unmanagedCopy.realmSet$model_type(realmSource.realmGet$model_type());
        unmanagedCopy.realmSet$sn(realmSource.realmGet$sn());
        unmanagedCopy.realmSet$dd_deviceid(realmSource.realmGet$dd_deviceid());
        unmanagedCopy.realmSet$intercom_type(realmSource.realmGet$intercom_type());
        unmanagedCopy.realmSet$online_status(realmSource.realmGet$online_status());
        unmanagedCopy.realmSet$is_collection(realmSource.realmGet$is_collection());
        unmanagedCopy.realmSet$collection_position(realmSource.realmGet$collection_position());
        unmanagedCopy.realmSet$room_code(realmSource.realmGet$room_code());
        unmanagedCopy.realmSet$position(realmSource.realmGet$position());
        unmanagedCopy.realmSet$capability_type(realmSource.realmGet$capability_type());
        unmanagedCopy.realmSet$network_type(realmSource.realmGet$network_type());
        unmanagedCopy.realmSet$comm_id(realmSource.realmGet$comm_id());
        unmanagedCopy.realmSet$fid(realmSource.realmGet$fid());
        unmanagedCopy.realmSet$standardValue(realmSource.realmGet$standardValue());
        // The returned object is unmanaged; changes to it do not reach the database unless it is
        // copied back.
        return unmanagedObject;
    }

    /**
     * Overwrites an existing row with all of newObject's values. Every column, pkid included, is
     * queued in an OsObjectBuilder and written by updateExistingObject. realmObject, the managed
     * proxy found by copyOrUpdate, is returned as the result, and flags are forwarded to the
     * builder.
     */
    static ObjCommunityUserServiceItemEntity update(Realm realm, ObjCommunityUserServiceItemEntityColumnInfo columnInfo, ObjCommunityUserServiceItemEntity realmObject,
            ObjCommunityUserServiceItemEntity newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface realmObjectTarget = (com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) realmObject;
        com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface realmObjectSource = (com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface) newObject;
        Table table = realm.getTable(ObjCommunityUserServiceItemEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        builder.addString(columnInfo.pkidIndex, realmObjectSource.realmGet$pkid());
        builder.addInteger(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.nameIndex, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.userPhoneIndex, realmObjectSource.realmGet$userPhone());
        builder.addString(columnInfo.licenseIndex, realmObjectSource.realmGet$license());
        builder.addString(columnInfo.macIndex, realmObjectSource.realmGet$mac());
        builder.addString(columnInfo.device_macIndex, realmObjectSource.realmGet$device_mac());
        builder.addString(columnInfo.device_codeIndex, realmObjectSource.realmGet$device_code());
        builder.addString(columnInfo.pinIndex, realmObjectSource.realmGet$pin());
        builder.addString(columnInfo.is_shareIndex, realmObjectSource.realmGet$is_share());
        builder.addString(columnInfo.model_typeIndex, realmObjectSource.realmGet$model_type());
        builder.addString(columnInfo.snIndex, realmObjectSource.realmGet$sn());
        builder.addInteger(columnInfo.dd_deviceidIndex, realmObjectSource.realmGet$dd_deviceid());
        builder.addInteger(columnInfo.intercom_typeIndex, realmObjectSource.realmGet$intercom_type());
        builder.addInteger(columnInfo.online_statusIndex, realmObjectSource.realmGet$online_status());
        builder.addInteger(columnInfo.is_collectionIndex, realmObjectSource.realmGet$is_collection());
        builder.addString(columnInfo.collection_positionIndex, realmObjectSource.realmGet$collection_position());
        builder.addString(columnInfo.room_codeIndex, realmObjectSource.realmGet$room_code());
        builder.addString(columnInfo.positionIndex, realmObjectSource.realmGet$position());
        builder.addInteger(columnInfo.capability_typeIndex, realmObjectSource.realmGet$capability_type());
        builder.addInteger(columnInfo.network_typeIndex, realmObjectSource.realmGet$network_type());
        builder.addInteger(columnInfo.comm_idIndex, realmObjectSource.realmGet$comm_id());
        builder.addString(columnInfo.fidIndex, realmObjectSource.realmGet$fid());
        builder.addString(columnInfo.standardValueIndex, realmObjectSource.realmGet$standardValue());
        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * Produces a one-line dump such as ObjCommunityUserServiceItemEntity =
     * proxy[{pkid:k1},{id:5},...]. An invalid object, such as a deleted row or one from a closed
     * Realm, prints "Invalid object" and the row is not read.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ObjCommunityUserServiceItemEntity = proxy[");
        stringBuilder.append("{pkid:");
        stringBuilder.append(realmGet$pkid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        // Optional fields print the word null explicitly; required ones are appended as read.
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userPhone:");
        stringBuilder.append(realmGet$userPhone());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{license:");
        stringBuilder.append(realmGet$license() != null ? realmGet$license() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mac:");
        stringBuilder.append(realmGet$mac() != null ? realmGet$mac() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{device_mac:");
        stringBuilder.append(realmGet$device_mac() != null ? realmGet$device_mac() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{device_code:");
        stringBuilder.append(realmGet$device_code());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pin:");
        stringBuilder.append(realmGet$pin() != null ? realmGet$pin() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_share:");
        stringBuilder.append(realmGet$is_share() != null ? realmGet$is_share() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{model_type:");
        stringBuilder.append(realmGet$model_type() != null ? realmGet$model_type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sn:");
        stringBuilder.append(realmGet$sn());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dd_deviceid:");
        stringBuilder.append(realmGet$dd_deviceid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{intercom_type:");
        stringBuilder.append(realmGet$intercom_type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{online_status:");
        stringBuilder.append(realmGet$online_status());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_collection:");
        stringBuilder.append(realmGet$is_collection());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{collection_position:");
        stringBuilder.append(realmGet$collection_position() != null ? realmGet$collection_position() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{room_code:");
        stringBuilder.append(realmGet$room_code() != null ? realmGet$room_code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{position:");
        stringBuilder.append(realmGet$position() != null ? realmGet$position() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{capability_type:");
        stringBuilder.append(realmGet$capability_type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{network_type:");
        stringBuilder.append(realmGet$network_type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{comm_id:");
        stringBuilder.append(realmGet$comm_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fid:");
        stringBuilder.append(realmGet$fid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{standardValue:");
        stringBuilder.append(realmGet$standardValue() != null ? realmGet$standardValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes proxyState to helpers that see this object only as a RealmObjectProxy, such as the
     * same-file checks in copyOrUpdate and insert.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Identity is the file path, table name and row index, not field values, so two proxies of the
     * same row hash alike. Example: with path hash p, table hash t and row 5, the result is
     * ((17*31 + p)*31 + t)*31 + 5.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by xoring its halves; for indices below 2^32 this is
        // just the index.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Uses the same identity as hashCode: two proxies are equal when they point at the same row
     * index of the same table in the same file. Field values are not compared, and an unmanaged
     * entity never equals a proxy because the classes differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxy aObjCommunityUserServiceItemEntity = (com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxy) o;
        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aObjCommunityUserServiceItemEntity.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null)
            return false;
        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aObjCommunityUserServiceItemEntity.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null)
            return false;
        if (proxyState.getRow$realm().getIndex() != aObjCommunityUserServiceItemEntity.proxyState.getRow$realm().getIndex())
            return false;
        return true;
    }
}
