/*
 * Maps the device-info model onto one row of a Realm table. Each realmGet$/realmSet$ accessor
 * reads or writes one column through the shared ProxyState, using column indices resolved once per
 * opened schema in the nested ColumnInfo class. The static side moves data into rows by four
 * routes: JSON objects and JSON streams go through the setters; unmanaged objects go through
 * copyOrUpdate and copy (one OsObjectBuilder per row) or through insert and insertOrUpdate (direct
 * native cell writes). createDetachedCopy goes the other way and produces a plain object. Linked
 * camera-info entries are always handed to the camera-info proxy's matching static method together
 * with the same identity cache, so an object reached twice maps to a single row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.smarthome.mili.mihome.family.db.entity.ObjEzvizCameraInfo;
import com.smarthome.mili.mihome.family.db.entity.ObjEzvizDeviceInfo;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclass of the model whose fields are never used for storage: every property lives in the row
 * held by proxyState. Equality and hashing depend on the realm path, the table name and the row
 * index, never on field values.
 */
@SuppressWarnings("all")
public class com_smarthome_mili_mihome_family_db_entity_ObjEzvizDeviceInfoRealmProxy extends com.smarthome.mili.mihome.family.db.entity.ObjEzvizDeviceInfo
    implements RealmObjectProxy, com_smarthome_mili_mihome_family_db_entity_ObjEzvizDeviceInfoRealmProxyInterface {

    /**
     * Column indices for the 18 persisted properties of one opened schema. Accessors and static
     * writers always address columns through these numbers, never by name. Adding a property means
     * changing this constructor, the copy method below and createExpectedObjectSchemaInfo
     * together; otherwise the new index is never filled.
     */
    static final class ObjEzvizDeviceInfoColumnInfo extends ColumnInfo {
        /**
         * Each index below belongs to the property of the same name and is read by that property's
         * getter and setter and by every static writer in this class.
         */
        long userNameIndex;
        long deviceSerialIndex;
        long deviceNameIndex;
        long deviceTypeIndex;
        long categoryIndex;
        long addTimeIndex;
        long statusIndex;
        long isEncryptIndex;
        long isSupportMirrorCenterIndex;
        long isSupportDefenceIndex;
        long defenceIndex;
        long deviceVersionIndex;
        long deviceCoverIndex;
        long cameraNumIndex;
        long detectorNumIndex;
        long supportChannelNumsIndex;
        long veryCodeIndex;
        /**
         * Index of the link-list column. It is used through getModelList and OsList, never through
         * the scalar get and set calls.
         */
        long cameraInfoListIndex;
        /**
         * Highest column index in the object schema. copy sizes its OsObjectBuilder with it, so
         * every index above fits into the builder.
         */
        long maxColumnIndexValue;

        /**
         * Looks up every property by name in the schema registered under the internal class name
         * and records the returned index. The 18 passed to super matches the number of
         * addColumnDetails calls below.
         */
        ObjEzvizDeviceInfoColumnInfo(OsSchemaInfo schemaInfo) {
            super(18);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ObjEzvizDeviceInfo");
            this.userNameIndex = addColumnDetails("userName", "userName", objectSchemaInfo);
            this.deviceSerialIndex = addColumnDetails("deviceSerial", "deviceSerial", objectSchemaInfo);
            this.deviceNameIndex = addColumnDetails("deviceName", "deviceName", objectSchemaInfo);
            this.deviceTypeIndex = addColumnDetails("deviceType", "deviceType", objectSchemaInfo);
            this.categoryIndex = addColumnDetails("category", "category", objectSchemaInfo);
            this.addTimeIndex = addColumnDetails("addTime", "addTime", objectSchemaInfo);
            this.statusIndex = addColumnDetails("status", "status", objectSchemaInfo);
            this.isEncryptIndex = addColumnDetails("isEncrypt", "isEncrypt", objectSchemaInfo);
            this.isSupportMirrorCenterIndex = addColumnDetails("isSupportMirrorCenter", "isSupportMirrorCenter", objectSchemaInfo);
            this.isSupportDefenceIndex = addColumnDetails("isSupportDefence", "isSupportDefence", objectSchemaInfo);
            this.defenceIndex = addColumnDetails("defence", "defence", objectSchemaInfo);
            this.deviceVersionIndex = addColumnDetails("deviceVersion", "deviceVersion", objectSchemaInfo);
            this.deviceCoverIndex = addColumnDetails("deviceCover", "deviceCover", objectSchemaInfo);
            this.cameraNumIndex = addColumnDetails("cameraNum", "cameraNum", objectSchemaInfo);
            this.detectorNumIndex = addColumnDetails("detectorNum", "detectorNum", objectSchemaInfo);
            this.supportChannelNumsIndex = addColumnDetails("supportChannelNums", "supportChannelNums", objectSchemaInfo);
            this.veryCodeIndex = addColumnDetails("veryCode", "veryCode", objectSchemaInfo);
            this.cameraInfoListIndex = addColumnDetails("cameraInfoList", "cameraInfoList", objectSchemaInfo);
            // Read only after all columns have been registered, from the same schema object.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * super copies the base-class state. copy(src, this) then fills the per-property indices,
         * which would otherwise stay at their default of 0.
         */
        ObjEzvizDeviceInfoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ObjEzvizDeviceInfoColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ObjEzvizDeviceInfoColumnInfo src = (ObjEzvizDeviceInfoColumnInfo) rawSrc;
            final ObjEzvizDeviceInfoColumnInfo dst = (ObjEzvizDeviceInfoColumnInfo) rawDst;
            dst.userNameIndex = src.userNameIndex;
            dst.deviceSerialIndex = src.deviceSerialIndex;
            dst.deviceNameIndex = src.deviceNameIndex;
            dst.deviceTypeIndex = src.deviceTypeIndex;
            dst.categoryIndex = src.categoryIndex;
            dst.addTimeIndex = src.addTimeIndex;
            dst.statusIndex = src.statusIndex;
            dst.isEncryptIndex = src.isEncryptIndex;
            dst.isSupportMirrorCenterIndex = src.isSupportMirrorCenterIndex;
            dst.isSupportDefenceIndex = src.isSupportDefenceIndex;
            dst.defenceIndex = src.defenceIndex;
            dst.deviceVersionIndex = src.deviceVersionIndex;
            dst.deviceCoverIndex = src.deviceCoverIndex;
            dst.cameraNumIndex = src.cameraNumIndex;
            dst.detectorNumIndex = src.detectorNumIndex;
            dst.supportChannelNumsIndex = src.supportChannelNumsIndex;
            dst.veryCodeIndex = src.veryCodeIndex;
            dst.cameraInfoListIndex = src.cameraInfoListIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads. It describes the column names, types and required flags
     * this proxy expects, and getExpectedObjectSchemaInfo hands out this same object.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set in realm$injectObjectContext from the thread's object context. It stays the same for the
     * life of the proxy.
     */
    private ObjEzvizDeviceInfoColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs. It then carries the realm, the row, the
     * acceptDefaultValue flag and the excluded field names, which the setters consult.
     */
    private ProxyState<com.smarthome.mili.mihome.family.db.entity.ObjEzvizDeviceInfo> proxyState;
    /**
     * Lazily created wrapper around the row's link list. Once created it is reused, so repeated
     * getter calls return the same RealmList.
     */
    private RealmList<com.smarthome.mili.mihome.family.db.entity.ObjEzvizCameraInfo> cameraInfoListRealmList;

    /**
     * Marks the end of construction. From here on every setter takes its checked path instead of
     * the under-construction path, which may drop values. The body dereferences proxyState, so
     * realm$injectObjectContext must already have run when it executes.
     */
    com_smarthome_mili_mihome_family_db_entity_ObjEzvizDeviceInfoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread. Its values are whatever the caller stored for the row being
        // wrapped.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context holds column info for this model, as newProxyInstance
        // arranges.
        this.columnInfo = (ObjEzvizDeviceInfoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.smarthome.mili.mihome.family.db.entity.ObjEzvizDeviceInfo>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$userName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userNameIndex);
    }

    @Override
    public void realmSet$userName(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // Returning here discards the value silently. This is how newProxyInstance keeps
                // model initialisers from touching rows it wraps.
                return;
            }
            final Row $row = this.proxyState.getRow$realm();
            // The null check comes before any write, so a rejected null leaves the cell unchanged.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'userName' to null.");
            }
            // The trailing true marks this as a default-value write, which distinguishes it from
            // the ordinary setString used after construction.
            $row.getTable().setString(columnInfo.userNameIndex, $row.getIndex(), value, true);
            return;
        }

        // Reached after construction. The realm must be open and on this thread before the row is
        // touched.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'userName' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.userNameIndex, value);
    }

    @Override
    public String realmGet$deviceSerial() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.deviceSerialIndex);
    }

    @Override
    public void realmSet$deviceSerial(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row $row = this.proxyState.getRow$realm();
            if (value == null) {
                // The same message format is used by the JSON paths, so an import null and a
                // direct null look alike to callers.
                throw new IllegalArgumentException("Trying to set non-nullable field 'deviceSerial' to null.");
            }
            $row.getTable().setString(columnInfo.deviceSerialIndex, $row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'deviceSerial' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.deviceSerialIndex, value);
    }

    @Override
    public String realmGet$deviceName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.deviceNameIndex);
    }

    @Override
    public void realmSet$deviceName(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row $row = this.proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'deviceName' to null.");
            }
            $row.getTable().setString(columnInfo.deviceNameIndex, $row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'deviceName' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.deviceNameIndex, value);
    }

    @Override
    public String realmGet$deviceType() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.deviceTypeIndex);
    }

    @Override
    public void realmSet$deviceType(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row $row = this.proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'deviceType' to null.");
            }
            $row.getTable().setString(columnInfo.deviceTypeIndex, $row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'deviceType' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.deviceTypeIndex, value);
    }

    @Override
    public String realmGet$category() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.categoryIndex);
    }

    @Override
    public void realmSet$category(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row $row = this.proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'category' to null.");
            }
            $row.getTable().setString(columnInfo.categoryIndex, $row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'category' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.categoryIndex, value);
    }

    @Override
    public long realmGet$addTime() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.addTimeIndex);
    }

    @Override
    public void realmSet$addTime(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row $row = this.proxyState.getRow$realm();
            // Default-value write of the 64-bit value into the row's cell.
            $row.getTable().setLong(columnInfo.addTimeIndex, $row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.addTimeIndex, value);
    }

    @Override
    public int realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.statusIndex);
    }

    @Override
    public void realmSet$status(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row $row = this.proxyState.getRow$realm();
            $row.getTable().setLong(columnInfo.statusIndex, $row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.statusIndex, value);
    }

    @Override
    public int realmGet$isEncrypt() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isEncryptIndex);
    }

    @Override
    public void realmSet$isEncrypt(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row $row = this.proxyState.getRow$realm();
            $row.getTable().setLong(columnInfo.isEncryptIndex, $row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.isEncryptIndex, value);
    }

    @Override
    public boolean realmGet$isSupportMirrorCenter() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isSupportMirrorCenterIndex);
    }

    @Override
    public void realmSet$isSupportMirrorCenter(boolean value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row $row = this.proxyState.getRow$realm();
            $row.getTable().setBoolean(columnInfo.isSupportMirrorCenterIndex, $row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isSupportMirrorCenterIndex, value);
    }

    @Override
    public boolean realmGet$isSupportDefence() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isSupportDefenceIndex);
    }

    @Override
    public void realmSet$isSupportDefence(boolean value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row $row = this.proxyState.getRow$realm();
            $row.getTable().setBoolean(columnInfo.isSupportDefenceIndex, $row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isSupportDefenceIndex, value);
    }

    @Override
    public int realmGet$defence() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.defenceIndex);
    }

    @Override
    public void realmSet$defence(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row $row = this.proxyState.getRow$realm();
            $row.getTable().setLong(columnInfo.defenceIndex, $row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.defenceIndex, value);
    }

    @Override
    public String realmGet$deviceVersion() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.deviceVersionIndex);
    }

    @Override
    public void realmSet$deviceVersion(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row $row = this.proxyState.getRow$realm();
            if (value == null) {
                // setNull with the default flag is the construction-time counterpart of the plain
                // setNull further down.
                $row.getTable().setNull(columnInfo.deviceVersionIndex, $row.getIndex(), true);
                return;
            }
            $row.getTable().setString(columnInfo.deviceVersionIndex, $row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.deviceVersionIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.deviceVersionIndex, value);
    }

    @Override
    public String realmGet$deviceCover() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.deviceCoverIndex);
    }

    @Override
    public void realmSet$deviceCover(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row $row = this.proxyState.getRow$realm();
            if (value == null) {
                $row.getTable().setNull(columnInfo.deviceCoverIndex, $row.getIndex(), true);
                return;
            }
            $row.getTable().setString(columnInfo.deviceCoverIndex, $row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.deviceCoverIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.deviceCoverIndex, value);
    }

    @Override
    public int realmGet$cameraNum() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.cameraNumIndex);
    }

    @Override
    public void realmSet$cameraNum(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row $row = this.proxyState.getRow$realm();
            $row.getTable().setLong(columnInfo.cameraNumIndex, $row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.cameraNumIndex, value);
    }

    @Override
    public int realmGet$detectorNum() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.detectorNumIndex);
    }

    @Override
    public void realmSet$detectorNum(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row $row = this.proxyState.getRow$realm();
            $row.getTable().setLong(columnInfo.detectorNumIndex, $row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.detectorNumIndex, value);
    }

    @Override
    public int realmGet$supportChannelNums() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.supportChannelNumsIndex);
    }

    @Override
    public void realmSet$supportChannelNums(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row $row = this.proxyState.getRow$realm();
            $row.getTable().setLong(columnInfo.supportChannelNumsIndex, $row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.supportChannelNumsIndex, value);
    }

    @Override
    public String realmGet$veryCode() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.veryCodeIndex);
    }

    @Override
    public void realmSet$veryCode(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row $row = this.proxyState.getRow$realm();
            if (value == null) {
                $row.getTable().setNull(columnInfo.veryCodeIndex, $row.getIndex(), true);
                return;
            }
            $row.getTable().setString(columnInfo.veryCodeIndex, $row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.veryCodeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.veryCodeIndex, value);
    }

    @Override
    public RealmList<com.smarthome.mili.mihome.family.db.entity.ObjEzvizCameraInfo> realmGet$cameraInfoList() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (cameraInfoListRealmList != null) {
            return cameraInfoListRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.cameraInfoListIndex);
            cameraInfoListRealmList = new RealmList<com.smarthome.mili.mihome.family.db.entity.ObjEzvizCameraInfo>(com.smarthome.mili.mihome.family.db.entity.ObjEzvizCameraInfo.class, osList, proxyState.getRealm$realm());
            return cameraInfoListRealmList;
        }
    }

    @Override
    public void realmSet$cameraInfoList(RealmList<com.smarthome.mili.mihome.family.db.entity.ObjEzvizCameraInfo> value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject excludes this field when its JSON carries the key, and
            // then fills the list itself after construction.
            if (proxyState.getExcludeFields$realm().contains("cameraInfoList")) {
                return;
            }
            // A list that is already managed is used as it stands; only unmanaged lists are
            // converted.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.smarthome.mili.mihome.family.db.entity.ObjEzvizCameraInfo> original = value;
                value = new RealmList<com.smarthome.mili.mihome.family.db.entity.ObjEzvizCameraInfo>();
                for (com.smarthome.mili.mihome.family.db.entity.ObjEzvizCameraInfo item : original) {
                    // Null entries and entries already managed are kept as they are; only plain
                    // objects are copied in.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Both paths end here. The realm is checked even when the call started during
        // construction.
        proxyState.getRealm$realm().checkIfValid();
        OsList modelList = proxyState.getRow$realm().getModelList(columnInfo.cameraInfoListIndex);
        // When the sizes match, links are overwritten in place by position. Otherwise the list is
        // emptied and rebuilt. Example: if the row has 3 links and value has 3 items, three setRow
        // calls follow; if value has 2 items, removeAll runs and then two addRow calls.
        if (value != null && value.size() == modelList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.smarthome.mili.mihome.family.db.entity.ObjEzvizCameraInfo linkedObject = value.get(i);
                // Throws unless the item is a valid object managed by this proxy's realm, which is
                // what the cast to RealmObjectProxy on the next line relies on.
                proxyState.checkValidObject(linkedObject);
                modelList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Passing null ends with an empty link list, so null means "no cameras" rather than
            // "leave as is".
            modelList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.smarthome.mili.mihome.family.db.entity.ObjEzvizCameraInfo linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                modelList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Declares 18 persisted properties and 0 computed ones. The last flag of each
     * addPersistedProperty is the required flag. It is true for the primitives and for five
     * strings, and false for deviceVersion, deviceCover and veryCode, which is why only those
     * three setters accept null. The two flags before it are false, so no property is a primary
     * key or indexed.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ObjEzvizDeviceInfo", 18, 0);
        builder.addPersistedProperty("userName", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("deviceSerial", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("deviceName", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("deviceType", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("category", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("addTime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("status", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("isEncrypt", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("isSupportMirrorCenter", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("isSupportDefence", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("defence", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("deviceVersion", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("deviceCover", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("cameraNum", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("detectorNum", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("supportChannelNums", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("veryCode", RealmFieldType.STRING, false, false, false);
        // A list of links to the camera-info table. No required flag is given for a link list.
        builder.addPersistedLinkProperty("cameraInfoList", RealmFieldType.LIST, "ObjEzvizCameraInfo");
        return builder.build();
    }

    /**
     * Returns the instance built when the class loaded, the same one on every call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Called once for each opened schema. Indices can differ between realm files, so they are held
     * per schema rather than statically.
     */
    public static ObjEzvizDeviceInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ObjEzvizDeviceInfoColumnInfo(schemaInfo);
    }

    /**
     * The name under which the schema and table of this model are looked up. It must match the
     * strings used in ColumnInfo and in the schema builder.
     */
    public static String getSimpleClassName() {
        return "ObjEzvizDeviceInfo";
    }

    /**
     * The same internal name, exposed as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ObjEzvizDeviceInfo";
    }

    /**
     * Creates a new managed object first, then applies each key present in the JSON through the
     * setters. Absent keys keep the values set at creation. A JSON null for a required property
     * throws IllegalArgumentException and stops the import. The update flag is only passed on to
     * the camera-info entries; this method always creates a new row for the device itself.
     */
    public static com.smarthome.mili.mihome.family.db.entity.ObjEzvizDeviceInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 1, because at most one property, the link list, can be excluded.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("cameraInfoList")) {
            excludeFields.add("cameraInfoList");
        }
        // The true argument accepts defaults, so the model's own field initialisers are stored in
        // the new row. The exclusion keeps the link-list initialiser out when the JSON will supply
        // that list.
        com.smarthome.mili.mihome.family.db.entity.ObjEzvizDeviceInfo obj = realm.createObjectInternal(com.smarthome.mili.mihome.family.db.entity.ObjEzvizDeviceInfo.class, true, excludeFields);

        final com_smarthome_mili_mihome_family_db_entity_ObjEzvizDeviceInfoRealmProxyInterface objProxy = (com_smarthome_mili_mihome_family_db_entity_ObjEzvizDeviceInfoRealmProxyInterface) obj;
        if (json.has("userName")) {
            // A JSON null is passed to the setter instead of being rejected here. For this
            // required string the setter then throws.
            if (json.isNull("userName")) {
                objProxy.realmSet$userName(null);
            } else {
                objProxy.realmSet$userName((String) json.getString("userName"));
            }
        }
        if (json.has("deviceSerial")) {
            if (json.isNull("deviceSerial")) {
                objProxy.realmSet$deviceSerial(null);
            } else {
                objProxy.realmSet$deviceSerial((String) json.getString("deviceSerial"));
            }
        }
        if (json.has("deviceName")) {
            if (json.isNull("deviceName")) {
                objProxy.realmSet$deviceName(null);
            } else {
                objProxy.realmSet$deviceName((String) json.getString("deviceName"));
            }
        }
        if (json.has("deviceType")) {
            if (json.isNull("deviceType")) {
                objProxy.realmSet$deviceType(null);
            } else {
                objProxy.realmSet$deviceType((String) json.getString("deviceType"));
            }
        }
        if (json.has("category")) {
            if (json.isNull("category")) {
                objProxy.realmSet$category(null);
            } else {
                objProxy.realmSet$category((String) json.getString("category"));
            }
        }
        // Primitive properties cannot hold null, so the exception is thrown before any setter
        // runs.
        if (json.has("addTime")) {
            if (json.isNull("addTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'addTime' to null.");
            } else {
                // org.json's getLong also converts numeric strings, so "1234" in quotes is stored
                // as 1234.
                objProxy.realmSet$addTime((long) json.getLong("addTime"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
            } else {
                // getInt narrows through the number's int value, so 3.9 in the JSON is stored as
                // 3.
                objProxy.realmSet$status((int) json.getInt("status"));
            }
        }
        if (json.has("isEncrypt")) {
            if (json.isNull("isEncrypt")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isEncrypt' to null.");
            } else {
                objProxy.realmSet$isEncrypt((int) json.getInt("isEncrypt"));
            }
        }
        if (json.has("isSupportMirrorCenter")) {
            if (json.isNull("isSupportMirrorCenter")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isSupportMirrorCenter' to null.");
            } else {
                // getBoolean accepts true and false, and also the strings "true" and "false" in
                // any letter case.
                objProxy.realmSet$isSupportMirrorCenter((boolean) json.getBoolean("isSupportMirrorCenter"));
            }
        }
        if (json.has("isSupportDefence")) {
            if (json.isNull("isSupportDefence")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isSupportDefence' to null.");
            } else {
                objProxy.realmSet$isSupportDefence((boolean) json.getBoolean("isSupportDefence"));
            }
        }
        if (json.has("defence")) {
            if (json.isNull("defence")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'defence' to null.");
            } else {
                objProxy.realmSet$defence((int) json.getInt("defence"));
            }
        }
        // Nullable property: a JSON null clears the cell instead of throwing.
        if (json.has("deviceVersion")) {
            if (json.isNull("deviceVersion")) {
                objProxy.realmSet$deviceVersion(null);
            } else {
                objProxy.realmSet$deviceVersion((String) json.getString("deviceVersion"));
            }
        }
        if (json.has("deviceCover")) {
            if (json.isNull("deviceCover")) {
                objProxy.realmSet$deviceCover(null);
            } else {
                objProxy.realmSet$deviceCover((String) json.getString("deviceCover"));
            }
        }
        if (json.has("cameraNum")) {
            if (json.isNull("cameraNum")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'cameraNum' to null.");
            } else {
                // The same getInt narrowing as status applies.
                objProxy.realmSet$cameraNum((int) json.getInt("cameraNum"));
            }
        }
        if (json.has("detectorNum")) {
            if (json.isNull("detectorNum")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'detectorNum' to null.");
            } else {
                objProxy.realmSet$detectorNum((int) json.getInt("detectorNum"));
            }
        }
        if (json.has("supportChannelNums")) {
            if (json.isNull("supportChannelNums")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'supportChannelNums' to null.");
            } else {
                objProxy.realmSet$supportChannelNums((int) json.getInt("supportChannelNums"));
            }
        }
        if (json.has("veryCode")) {
            if (json.isNull("veryCode")) {
                objProxy.realmSet$veryCode(null);
            } else {
                objProxy.realmSet$veryCode((String) json.getString("veryCode"));
            }
        }
        // A JSON null clears all links. An array replaces them: the list is emptied, then each
        // element is created or updated through the camera-info proxy and appended in array order.
        if (json.has("cameraInfoList")) {
            if (json.isNull("cameraInfoList")) {
                objProxy.realmSet$cameraInfoList(null);
            } else {
                // The clear is needed because the getter returns the live list, which may still
                // hold links to other rows.
                objProxy.realmGet$cameraInfoList().clear();
                JSONArray array = json.getJSONArray("cameraInfoList");
                for (int i = 0; i < array.length(); i++) {
                    com.smarthome.mili.mihome.family.db.entity.ObjEzvizCameraInfo item = com_smarthome_mili_mihome_family_db_entity_ObjEzvizCameraInfoRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$cameraInfoList().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Fills a plain unmanaged object from the stream, then copies it into the realm with one
     * copyToRealm at the end. The device row is therefore only created after the whole object has
     * been read. Keys that no property knows are skipped with skipValue.
     */
    public static com.smarthome.mili.mihome.family.db.entity.ObjEzvizDeviceInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain instance; its setters store into fields, not into a row.
        com.smarthome.mili.mihome.family.db.entity.ObjEzvizDeviceInfo obj = new com.smarthome.mili.mihome.family.db.entity.ObjEzvizDeviceInfo();
        final com_smarthome_mili_mihome_family_db_entity_ObjEzvizDeviceInfoRealmProxyInterface objProxy = (com_smarthome_mili_mihome_family_db_entity_ObjEzvizDeviceInfoRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("userName")) {
                // The next token is peeked first, because a null must be consumed with skipValue;
                // reading it as a string would throw, and leaving it unread would put the reader
                // out of step.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$userName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$userName(null);
                }
            } else if (name.equals("deviceSerial")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$deviceSerial((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$deviceSerial(null);
                }
            } else if (name.equals("deviceName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$deviceName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$deviceName(null);
                }
            } else if (name.equals("deviceType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$deviceType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$deviceType(null);
                }
            } else if (name.equals("category")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$category((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$category(null);
                }
            } else if (name.equals("addTime")) {
                // For required primitives the null token is consumed and then rejected, so the
                // stream is positioned after the value when the exception leaves.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'addTime' to null.");
                } else {
                    // nextLong throws NumberFormatException for a value that is not an integral
                    // number within long range.
                    objProxy.realmSet$addTime((long) reader.nextLong());
                }
            } else if (name.equals("status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
                } else {
                    // nextInt throws NumberFormatException unless the literal is exactly
                    // representable as an int, so 3.5 or 3000000000 fails instead of being
                    // narrowed.
                    objProxy.realmSet$status((int) reader.nextInt());
                }
            } else if (name.equals("isEncrypt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isEncrypt' to null.");
                } else {
                    objProxy.realmSet$isEncrypt((int) reader.nextInt());
                }
            } else if (name.equals("isSupportMirrorCenter")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isSupportMirrorCenter' to null.");
                } else {
                    // nextBoolean expects a JSON boolean token; a string such as "true" makes it
                    // throw.
                    objProxy.realmSet$isSupportMirrorCenter((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isSupportDefence")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isSupportDefence' to null.");
                } else {
                    objProxy.realmSet$isSupportDefence((boolean) reader.nextBoolean());
                }
            } else if (name.equals("defence")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'defence' to null.");
                } else {
                    objProxy.realmSet$defence((int) reader.nextInt());
                }
            } else if (name.equals("deviceVersion")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$deviceVersion((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$deviceVersion(null);
                }
            } else if (name.equals("deviceCover")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$deviceCover((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$deviceCover(null);
                }
            } else if (name.equals("cameraNum")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'cameraNum' to null.");
                } else {
                    objProxy.realmSet$cameraNum((int) reader.nextInt());
                }
            } else if (name.equals("detectorNum")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'detectorNum' to null.");
                } else {
                    objProxy.realmSet$detectorNum((int) reader.nextInt());
                }
            } else if (name.equals("supportChannelNums")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'supportChannelNums' to null.");
                } else {
                    objProxy.realmSet$supportChannelNums((int) reader.nextInt());
                }
            } else if (name.equals("veryCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$veryCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$veryCode(null);
                }
            } else if (name.equals("cameraInfoList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$cameraInfoList(null);
                } else {
                    // An empty list is set first so that the getter below has a list to append to
                    // on this plain object.
                    objProxy.realmSet$cameraInfoList(new RealmList<com.smarthome.mili.mihome.family.db.entity.ObjEzvizCameraInfo>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each element is read from the same reader by the camera-info proxy,
                        // which consumes exactly one object per call.
                        com.smarthome.mili.mihome.family.db.entity.ObjEzvizCameraInfo item = com_smarthome_mili_mihome_family_db_entity_ObjEzvizCameraInfoRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$cameraInfoList().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unrecognised keys are consumed whole, including nested objects or arrays, so
                // parsing continues at the next key.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The one write of the device row for this method. Links to the read camera entries are
        // carried over by copyToRealm.
        return realm.copyToRealm(obj);
    }

    /**
     * Stores the realm, the row, this model's column info, acceptDefaultValue false and no
     * excluded fields in the thread's context, constructs the proxy (which picks these up in
     * realm$injectObjectContext), then clears the context. Clearing keeps a later construction on
     * this thread from picking up this row. The false flag means field initialisers run during
     * construction cannot overwrite the row's values.
     */
    private static com_smarthome_mili_mihome_family_db_entity_ObjEzvizDeviceInfoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.smarthome.mili.mihome.family.db.entity.ObjEzvizDeviceInfo.class), false, Collections.<String>emptyList());
        com_smarthome_mili_mihome_family_db_entity_ObjEzvizDeviceInfoRealmProxy obj = new com_smarthome_mili_mihome_family_db_entity_ObjEzvizDeviceInfoRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the object itself when it already belongs to a realm at the same path, and throws
     * when it belongs to a realm on another thread. Otherwise it returns the copy already made
     * during this pass, from the identity cache, or makes one with copy. The update flag is passed
     * through to copy and so on to the linked entries.
     */
    public static com.smarthome.mili.mihome.family.db.entity.ObjEzvizDeviceInfo copyOrUpdate(Realm realm, ObjEzvizDeviceInfoColumnInfo columnInfo, com.smarthome.mili.mihome.family.db.entity.ObjEzvizDeviceInfo object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // The thread check comes before the path check, so an object from another thread is
            // rejected even when it belongs to the same file.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same file means the object is already stored there; no copy is made.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.smarthome.mili.mihome.family.db.entity.ObjEzvizDeviceInfo) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Writes all scalar columns into one OsObjectBuilder and creates the row in a single step. It
     * then wraps the row in a new proxy and registers that proxy in the cache before walking the
     * links, so a cycle that leads back to this object finds the copy instead of recursing without
     * end.
     */
    public static com.smarthome.mili.mihome.family.db.entity.ObjEzvizDeviceInfo copy(Realm realm, ObjEzvizDeviceInfoColumnInfo columnInfo, com.smarthome.mili.mihome.family.db.entity.ObjEzvizDeviceInfo newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again because copy can also be reached without copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.smarthome.mili.mihome.family.db.entity.ObjEzvizDeviceInfo) cachedRealmObject;
        }

        // The source may be a plain object or a proxy from another realm; both answer the
        // realmGet$ accessors.
        final com_smarthome_mili_mihome_family_db_entity_ObjEzvizDeviceInfoRealmProxyInterface realmObjectSource = (com_smarthome_mili_mihome_family_db_entity_ObjEzvizDeviceInfoRealmProxyInterface) newObject;

        Table table = realm.getTable(com.smarthome.mili.mihome.family.db.entity.ObjEzvizDeviceInfo.class);
        // The builder is sized by the highest column index and receives the caller's import flags.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.userNameIndex, realmObjectSource.realmGet$userName());
        builder.addString(columnInfo.deviceSerialIndex, realmObjectSource.realmGet$deviceSerial());
        builder.addString(columnInfo.deviceNameIndex, realmObjectSource.realmGet$deviceName());
        builder.addString(columnInfo.deviceTypeIndex, realmObjectSource.realmGet$deviceType());
        builder.addString(columnInfo.categoryIndex, realmObjectSource.realmGet$category());
        builder.addInteger(columnInfo.addTimeIndex, realmObjectSource.realmGet$addTime());
        builder.addInteger(columnInfo.statusIndex, realmObjectSource.realmGet$status());
        builder.addInteger(columnInfo.isEncryptIndex, realmObjectSource.realmGet$isEncrypt());
        builder.addBoolean(columnInfo.isSupportMirrorCenterIndex, realmObjectSource.realmGet$isSupportMirrorCenter());
        builder.addBoolean(columnInfo.isSupportDefenceIndex, realmObjectSource.realmGet$isSupportDefence());
        builder.addInteger(columnInfo.defenceIndex, realmObjectSource.realmGet$defence());
        builder.addString(columnInfo.deviceVersionIndex, realmObjectSource.realmGet$deviceVersion());
        builder.addString(columnInfo.deviceCoverIndex, realmObjectSource.realmGet$deviceCover());
        builder.addInteger(columnInfo.cameraNumIndex, realmObjectSource.realmGet$cameraNum());
        builder.addInteger(columnInfo.detectorNumIndex, realmObjectSource.realmGet$detectorNum());
        builder.addInteger(columnInfo.supportChannelNumsIndex, realmObjectSource.realmGet$supportChannelNums());
        builder.addString(columnInfo.veryCodeIndex, realmObjectSource.realmGet$veryCode());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // newProxyInstance does not accept defaults, so the model's initialisers cannot overwrite
        // the values just written.
        com_smarthome_mili_mihome_family_db_entity_ObjEzvizDeviceInfoRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Keyed by the source object's identity. copyOrUpdate calls made later in this pass return
        // this proxy.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<com.smarthome.mili.mihome.family.db.entity.ObjEzvizCameraInfo> cameraInfoListList = realmObjectSource.realmGet$cameraInfoList();
        // A null source list leaves the new row's list as created. Otherwise the list is cleared
        // of any entries, and each item is taken from the cache or copied through the camera-info
        // proxy, with order kept.
        if (cameraInfoListList != null) {
            RealmList<com.smarthome.mili.mihome.family.db.entity.ObjEzvizCameraInfo> cameraInfoListRealmList = realmObjectCopy.realmGet$cameraInfoList();
            cameraInfoListRealmList.clear();
            for (int i = 0; i < cameraInfoListList.size(); i++) {
                com.smarthome.mili.mihome.family.db.entity.ObjEzvizCameraInfo cameraInfoListItem = cameraInfoListList.get(i);
                com.smarthome.mili.mihome.family.db.entity.ObjEzvizCameraInfo cachecameraInfoList = (com.smarthome.mili.mihome.family.db.entity.ObjEzvizCameraInfo) cache.get(cameraInfoListItem);
                if (cachecameraInfoList != null) {
                    cameraInfoListRealmList.add(cachecameraInfoList);
                } else {
                    // The camera-info column info comes from the realm's schema, the same source
                    // used for this model's own info.
                    cameraInfoListRealmList.add(com_smarthome_mili_mihome_family_db_entity_ObjEzvizCameraInfoRealmProxy.copyOrUpdate(realm, (com_smarthome_mili_mihome_family_db_entity_ObjEzvizCameraInfoRealmProxy.ObjEzvizCameraInfoColumnInfo) realm.getSchema().getColumnInfo(com.smarthome.mili.mihome.family.db.entity.ObjEzvizCameraInfo.class), cameraInfoListItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes native cells directly without building proxies: it creates a row, records it in the
     * cache, then sets each column. Null strings are skipped, which leaves the column's initial
     * value, whereas insertOrUpdate writes an explicit null. Returns the new row index, or the
     * existing index when the object already lives in this realm; in that case nothing is written.
     */
    public static long insert(Realm realm, com.smarthome.mili.mihome.family.db.entity.ObjEzvizDeviceInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.smarthome.mili.mihome.family.db.entity.ObjEzvizDeviceInfo.class);
        // The native pointer is fetched once and reused by every cell write below.
        long tableNativePtr = table.getNativePtr();
        ObjEzvizDeviceInfoColumnInfo columnInfo = (ObjEzvizDeviceInfoColumnInfo) realm.getSchema().getColumnInfo(com.smarthome.mili.mihome.family.db.entity.ObjEzvizDeviceInfo.class);
        long rowIndex = OsObject.createRow(table);
        // Recorded before the links are walked, so a camera entry that leads back to this object
        // reuses this row index.
        cache.put(object, rowIndex);
        com_smarthome_mili_mihome_family_db_entity_ObjEzvizDeviceInfoRealmProxyInterface objDee = (com_smarthome_mili_mihome_family_db_entity_ObjEzvizDeviceInfoRealmProxyInterface) object;
        String realmGet$userName = objDee.realmGet$userName();
        if (realmGet$userName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userNameIndex, rowIndex, realmGet$userName, false);
        }
        String realmGet$deviceSerial = objDee.realmGet$deviceSerial();
        if (realmGet$deviceSerial != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceSerialIndex, rowIndex, realmGet$deviceSerial, false);
        }
        String realmGet$deviceName = objDee.realmGet$deviceName();
        if (realmGet$deviceName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceNameIndex, rowIndex, realmGet$deviceName, false);
        }
        String realmGet$deviceType = objDee.realmGet$deviceType();
        if (realmGet$deviceType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceTypeIndex, rowIndex, realmGet$deviceType, false);
        }
        String realmGet$category = objDee.realmGet$category();
        if (realmGet$category != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.categoryIndex, rowIndex, realmGet$category, false);
        }
        // Primitives are always written. The trailing false marks them as ordinary, not default,
        // values.
        Table.nativeSetLong(tableNativePtr, columnInfo.addTimeIndex, rowIndex, objDee.realmGet$addTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, objDee.realmGet$status(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isEncryptIndex, rowIndex, objDee.realmGet$isEncrypt(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSupportMirrorCenterIndex, rowIndex, objDee.realmGet$isSupportMirrorCenter(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSupportDefenceIndex, rowIndex, objDee.realmGet$isSupportDefence(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.defenceIndex, rowIndex, objDee.realmGet$defence(), false);
        String realmGet$deviceVersion = objDee.realmGet$deviceVersion();
        if (realmGet$deviceVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceVersionIndex, rowIndex, realmGet$deviceVersion, false);
        }
        String realmGet$deviceCover = objDee.realmGet$deviceCover();
        if (realmGet$deviceCover != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceCoverIndex, rowIndex, realmGet$deviceCover, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.cameraNumIndex, rowIndex, objDee.realmGet$cameraNum(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.detectorNumIndex, rowIndex, objDee.realmGet$detectorNum(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.supportChannelNumsIndex, rowIndex, objDee.realmGet$supportChannelNums(), false);
        String realmGet$veryCode = objDee.realmGet$veryCode();
        if (realmGet$veryCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.veryCodeIndex, rowIndex, realmGet$veryCode, false);
        }

        // A null list writes no links. Otherwise each item is looked up by identity in the cache;
        // items not yet stored are inserted through the camera-info proxy, and all are appended in
        // list order.
        RealmList<com.smarthome.mili.mihome.family.db.entity.ObjEzvizCameraInfo> cameraInfoListList = objDee.realmGet$cameraInfoList();
        if (cameraInfoListList != null) {
            OsList cameraInfoListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.cameraInfoListIndex);
            for (com.smarthome.mili.mihome.family.db.entity.ObjEzvizCameraInfo cameraInfoListItem : cameraInfoListList) {
                Long cacheItemIndexcameraInfoList = cache.get(cameraInfoListItem);
                if (cacheItemIndexcameraInfoList == null) {
                    cacheItemIndexcameraInfoList = com_smarthome_mili_mihome_family_db_entity_ObjEzvizCameraInfoRealmProxy.insert(realm, cameraInfoListItem, cache);
                }
                cameraInfoListOsList.addRow(cacheItemIndexcameraInfoList);
            }
        }
        return rowIndex;
    }

    /**
     * Applies the single-object insert steps to a batch, with one lookup each of the table, the
     * native pointer and the column info. Objects already in the cache, whether seen earlier in
     * this batch or through a link, are skipped. Objects already in this realm are recorded with
     * their existing row index and are not rewritten.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.smarthome.mili.mihome.family.db.entity.ObjEzvizDeviceInfo.class);
        long tableNativePtr = table.getNativePtr();
        ObjEzvizDeviceInfoColumnInfo columnInfo = (ObjEzvizDeviceInfoColumnInfo) realm.getSchema().getColumnInfo(com.smarthome.mili.mihome.family.db.entity.ObjEzvizDeviceInfo.class);
        // Reassigned on every pass; it holds the current element only.
        com.smarthome.mili.mihome.family.db.entity.ObjEzvizDeviceInfo object = null;
        while (objects.hasNext()) {
            object = (com.smarthome.mili.mihome.family.db.entity.ObjEzvizDeviceInfo) objects.next();
            // Prevents a second row when the iterator yields the same instance twice.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // The existing row index is cached so that later links to this object point at
                // that row.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            // Every other object gets a fresh row, exactly as in the single-object insert.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            com_smarthome_mili_mihome_family_db_entity_ObjEzvizDeviceInfoRealmProxyInterface objDee = (com_smarthome_mili_mihome_family_db_entity_ObjEzvizDeviceInfoRealmProxyInterface) object;
            String realmGet$userName = objDee.realmGet$userName();
            if (realmGet$userName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userNameIndex, rowIndex, realmGet$userName, false);
            }
            String realmGet$deviceSerial = objDee.realmGet$deviceSerial();
            if (realmGet$deviceSerial != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deviceSerialIndex, rowIndex, realmGet$deviceSerial, false);
            }
            String realmGet$deviceName = objDee.realmGet$deviceName();
            if (realmGet$deviceName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deviceNameIndex, rowIndex, realmGet$deviceName, false);
            }
            String realmGet$deviceType = objDee.realmGet$deviceType();
            if (realmGet$deviceType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deviceTypeIndex, rowIndex, realmGet$deviceType, false);
            }
            String realmGet$category = objDee.realmGet$category();
            if (realmGet$category != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.categoryIndex, rowIndex, realmGet$category, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.addTimeIndex, rowIndex, objDee.realmGet$addTime(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, objDee.realmGet$status(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.isEncryptIndex, rowIndex, objDee.realmGet$isEncrypt(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isSupportMirrorCenterIndex, rowIndex, objDee.realmGet$isSupportMirrorCenter(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isSupportDefenceIndex, rowIndex, objDee.realmGet$isSupportDefence(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.defenceIndex, rowIndex, objDee.realmGet$defence(), false);
            String realmGet$deviceVersion = objDee.realmGet$deviceVersion();
            if (realmGet$deviceVersion != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deviceVersionIndex, rowIndex, realmGet$deviceVersion, false);
            }
            String realmGet$deviceCover = objDee.realmGet$deviceCover();
            if (realmGet$deviceCover != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deviceCoverIndex, rowIndex, realmGet$deviceCover, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.cameraNumIndex, rowIndex, objDee.realmGet$cameraNum(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.detectorNumIndex, rowIndex, objDee.realmGet$detectorNum(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.supportChannelNumsIndex, rowIndex, objDee.realmGet$supportChannelNums(), false);
            String realmGet$veryCode = objDee.realmGet$veryCode();
            if (realmGet$veryCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.veryCodeIndex, rowIndex, realmGet$veryCode, false);
            }

            // The same link handling as the single insert, using the shared cache so that entries
            // shared across the batch are inserted once.
            RealmList<com.smarthome.mili.mihome.family.db.entity.ObjEzvizCameraInfo> cameraInfoListList = objDee.realmGet$cameraInfoList();
            if (cameraInfoListList != null) {
                OsList cameraInfoListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.cameraInfoListIndex);
                for (com.smarthome.mili.mihome.family.db.entity.ObjEzvizCameraInfo cameraInfoListItem : cameraInfoListList) {
                    Long cacheItemIndexcameraInfoList = cache.get(cameraInfoListItem);
                    if (cacheItemIndexcameraInfoList == null) {
                        cacheItemIndexcameraInfoList = com_smarthome_mili_mihome_family_db_entity_ObjEzvizCameraInfoRealmProxy.insert(realm, cameraInfoListItem, cache);
                    }
                    cameraInfoListOsList.addRow(cacheItemIndexcameraInfoList);
                }
            }
        }
    }

    /**
     * Like insert, except that null strings are written as explicit nulls and the link list is
     * synced by position or rebuilt. A new row is still created for any object not already in this
     * realm; only the camera-info entries go through their own insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, com.smarthome.mili.mihome.family.db.entity.ObjEzvizDeviceInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.smarthome.mili.mihome.family.db.entity.ObjEzvizDeviceInfo.class);
        long tableNativePtr = table.getNativePtr();
        ObjEzvizDeviceInfoColumnInfo columnInfo = (ObjEzvizDeviceInfoColumnInfo) realm.getSchema().getColumnInfo(com.smarthome.mili.mihome.family.db.entity.ObjEzvizDeviceInfo.class);
        long rowIndex = OsObject.createRow(table);
        // Cached before the links, for the same cycle reason as in insert.
        cache.put(object, rowIndex);
        com_smarthome_mili_mihome_family_db_entity_ObjEzvizDeviceInfoRealmProxyInterface objDee = (com_smarthome_mili_mihome_family_db_entity_ObjEzvizDeviceInfoRealmProxyInterface) object;
        String realmGet$userName = objDee.realmGet$userName();
        if (realmGet$userName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userNameIndex, rowIndex, realmGet$userName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userNameIndex, rowIndex, false);
        }
        String realmGet$deviceSerial = objDee.realmGet$deviceSerial();
        if (realmGet$deviceSerial != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceSerialIndex, rowIndex, realmGet$deviceSerial, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deviceSerialIndex, rowIndex, false);
        }
        String realmGet$deviceName = objDee.realmGet$deviceName();
        if (realmGet$deviceName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceNameIndex, rowIndex, realmGet$deviceName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deviceNameIndex, rowIndex, false);
        }
        String realmGet$deviceType = objDee.realmGet$deviceType();
        if (realmGet$deviceType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceTypeIndex, rowIndex, realmGet$deviceType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deviceTypeIndex, rowIndex, false);
        }
        String realmGet$category = objDee.realmGet$category();
        if (realmGet$category != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.categoryIndex, rowIndex, realmGet$category, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.categoryIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.addTimeIndex, rowIndex, objDee.realmGet$addTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, objDee.realmGet$status(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isEncryptIndex, rowIndex, objDee.realmGet$isEncrypt(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSupportMirrorCenterIndex, rowIndex, objDee.realmGet$isSupportMirrorCenter(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSupportDefenceIndex, rowIndex, objDee.realmGet$isSupportDefence(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.defenceIndex, rowIndex, objDee.realmGet$defence(), false);
        String realmGet$deviceVersion = objDee.realmGet$deviceVersion();
        if (realmGet$deviceVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceVersionIndex, rowIndex, realmGet$deviceVersion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deviceVersionIndex, rowIndex, false);
        }
        String realmGet$deviceCover = objDee.realmGet$deviceCover();
        if (realmGet$deviceCover != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceCoverIndex, rowIndex, realmGet$deviceCover, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deviceCoverIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.cameraNumIndex, rowIndex, objDee.realmGet$cameraNum(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.detectorNumIndex, rowIndex, objDee.realmGet$detectorNum(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.supportChannelNumsIndex, rowIndex, objDee.realmGet$supportChannelNums(), false);
        String realmGet$veryCode = objDee.realmGet$veryCode();
        if (realmGet$veryCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.veryCodeIndex, rowIndex, realmGet$veryCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.veryCodeIndex, rowIndex, false);
        }

        // The OsList is opened before the source list is read, so the two sizes can be compared. A
        // row created just above starts with 0 links. A source of 2 items therefore takes the else
        // branch: removeAll, then two addRow calls. Only an empty source takes the first branch,
        // with zero setRow calls.
        OsList cameraInfoListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.cameraInfoListIndex);
        RealmList<com.smarthome.mili.mihome.family.db.entity.ObjEzvizCameraInfo> cameraInfoListList = objDee.realmGet$cameraInfoList();
        if (cameraInfoListList != null && cameraInfoListList.size() == cameraInfoListOsList.size()) {
        int objectCount = cameraInfoListList.size();
            for (int i = 0; i < objectCount; i++) {
                com.smarthome.mili.mihome.family.db.entity.ObjEzvizCameraInfo cameraInfoListItem = cameraInfoListList.get(i);
                Long cacheItemIndexcameraInfoList = cache.get(cameraInfoListItem);
                if (cacheItemIndexcameraInfoList == null) {
                    cacheItemIndexcameraInfoList = com_smarthome_mili_mihome_family_db_entity_ObjEzvizCameraInfoRealmProxy.insertOrUpdate(realm, cameraInfoListItem, cache);
                }
                // Overwrites the link at position i, keeping the list length.
                cameraInfoListOsList.setRow(i, cacheItemIndexcameraInfoList);
            }
        } else {
            // Empties the list before rebuilding; a null source list leaves it empty.
            cameraInfoListOsList.removeAll();
            if (cameraInfoListList != null) {
                for (com.smarthome.mili.mihome.family.db.entity.ObjEzvizCameraInfo cameraInfoListItem : cameraInfoListList) {
                    Long cacheItemIndexcameraInfoList = cache.get(cameraInfoListItem);
                    if (cacheItemIndexcameraInfoList == null) {
                        cacheItemIndexcameraInfoList = com_smarthome_mili_mihome_family_db_entity_ObjEzvizCameraInfoRealmProxy.insertOrUpdate(realm, cameraInfoListItem, cache);
                    }
                    cameraInfoListOsList.addRow(cacheItemIndexcameraInfoList);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. It skips instances already in the cache and records objects
     * already stored in this realm with their current row index. For every other object it creates
     * a row and writes the cells, including explicit nulls, and the links.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.smarthome.mili.mihome.family.db.entity.ObjEzvizDeviceInfo.class);
        long tableNativePtr = table.getNativePtr();
        ObjEzvizDeviceInfoColumnInfo columnInfo = (ObjEzvizDeviceInfoColumnInfo) realm.getSchema().getColumnInfo(com.smarthome.mili.mihome.family.db.entity.ObjEzvizDeviceInfo.class);
        com.smarthome.mili.mihome.family.db.entity.ObjEzvizDeviceInfo object = null;
        while (objects.hasNext()) {
            object = (com.smarthome.mili.mihome.family.db.entity.ObjEzvizDeviceInfo) objects.next();
            // The same duplicate-instance guard as the batch insert.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // Objects already in this realm are neither rewritten nor updated; only their
                // index is recorded.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            com_smarthome_mili_mihome_family_db_entity_ObjEzvizDeviceInfoRealmProxyInterface objDee = (com_smarthome_mili_mihome_family_db_entity_ObjEzvizDeviceInfoRealmProxyInterface) object;
            String realmGet$userName = objDee.realmGet$userName();
            if (realmGet$userName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userNameIndex, rowIndex, realmGet$userName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userNameIndex, rowIndex, false);
            }
            String realmGet$deviceSerial = objDee.realmGet$deviceSerial();
            if (realmGet$deviceSerial != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deviceSerialIndex, rowIndex, realmGet$deviceSerial, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.deviceSerialIndex, rowIndex, false);
            }
            String realmGet$deviceName = objDee.realmGet$deviceName();
            if (realmGet$deviceName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deviceNameIndex, rowIndex, realmGet$deviceName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.deviceNameIndex, rowIndex, false);
            }
            String realmGet$deviceType = objDee.realmGet$deviceType();
            if (realmGet$deviceType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deviceTypeIndex, rowIndex, realmGet$deviceType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.deviceTypeIndex, rowIndex, false);
            }
            String realmGet$category = objDee.realmGet$category();
            if (realmGet$category != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.categoryIndex, rowIndex, realmGet$category, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.categoryIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.addTimeIndex, rowIndex, objDee.realmGet$addTime(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, objDee.realmGet$status(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.isEncryptIndex, rowIndex, objDee.realmGet$isEncrypt(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isSupportMirrorCenterIndex, rowIndex, objDee.realmGet$isSupportMirrorCenter(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isSupportDefenceIndex, rowIndex, objDee.realmGet$isSupportDefence(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.defenceIndex, rowIndex, objDee.realmGet$defence(), false);
            String realmGet$deviceVersion = objDee.realmGet$deviceVersion();
            if (realmGet$deviceVersion != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deviceVersionIndex, rowIndex, realmGet$deviceVersion, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.deviceVersionIndex, rowIndex, false);
            }
            String realmGet$deviceCover = objDee.realmGet$deviceCover();
            if (realmGet$deviceCover != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deviceCoverIndex, rowIndex, realmGet$deviceCover, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.deviceCoverIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.cameraNumIndex, rowIndex, objDee.realmGet$cameraNum(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.detectorNumIndex, rowIndex, objDee.realmGet$detectorNum(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.supportChannelNumsIndex, rowIndex, objDee.realmGet$supportChannelNums(), false);
            String realmGet$veryCode = objDee.realmGet$veryCode();
            if (realmGet$veryCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.veryCodeIndex, rowIndex, realmGet$veryCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.veryCodeIndex, rowIndex, false);
            }

            // The links are synced per object, with the same size comparison as in the
            // single-object form.
            OsList cameraInfoListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.cameraInfoListIndex);
            RealmList<com.smarthome.mili.mihome.family.db.entity.ObjEzvizCameraInfo> cameraInfoListList = objDee.realmGet$cameraInfoList();
            if (cameraInfoListList != null && cameraInfoListList.size() == cameraInfoListOsList.size()) {
                int objectCount = cameraInfoListList.size();
                for (int i = 0; i < objectCount; i++) {
                    com.smarthome.mili.mihome.family.db.entity.ObjEzvizCameraInfo cameraInfoListItem = cameraInfoListList.get(i);
                    Long cacheItemIndexcameraInfoList = cache.get(cameraInfoListItem);
                    if (cacheItemIndexcameraInfoList == null) {
                        cacheItemIndexcameraInfoList = com_smarthome_mili_mihome_family_db_entity_ObjEzvizCameraInfoRealmProxy.insertOrUpdate(realm, cameraInfoListItem, cache);
                    }
                    cameraInfoListOsList.setRow(i, cacheItemIndexcameraInfoList);
                }
            } else {
                cameraInfoListOsList.removeAll();
                if (cameraInfoListList != null) {
                    for (com.smarthome.mili.mihome.family.db.entity.ObjEzvizCameraInfo cameraInfoListItem : cameraInfoListList) {
                        Long cacheItemIndexcameraInfoList = cache.get(cameraInfoListItem);
                        if (cacheItemIndexcameraInfoList == null) {
                            cacheItemIndexcameraInfoList = com_smarthome_mili_mihome_family_db_entity_ObjEzvizCameraInfoRealmProxy.insertOrUpdate(realm, cameraInfoListItem, cache);
                        }
                        cameraInfoListOsList.addRow(cacheItemIndexcameraInfoList);
                    }
                }
            }
        }
    }

    /**
     * Copies a managed object into a plain one, following links down to maxDepth levels. The cache
     * maps each managed object to its copy and to the shallowest depth at which it was reached.
     * Reached again at the same or a deeper level, the existing copy is returned. Reached at a
     * shallower level, that same copy is refilled with the extra depth. Example: maxDepth 1,
     * device first reached at depth 1 gets a null list; reached later at depth 0, it is refilled
     * with its camera entries at depth 1.
     */
    public static com.smarthome.mili.mihome.family.db.entity.ObjEzvizDeviceInfo createDetachedCopy(com.smarthome.mili.mihome.family.db.entity.ObjEzvizDeviceInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Objects past the depth limit, and null inputs, become null in the detached graph.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.smarthome.mili.mihome.family.db.entity.ObjEzvizDeviceInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.smarthome.mili.mihome.family.db.entity.ObjEzvizDeviceInfo();
            // Registered before the fields are filled, so a link cycle that leads back here
            // returns this copy instead of recursing.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.smarthome.mili.mihome.family.db.entity.ObjEzvizDeviceInfo) cachedObject.object;
            }
            unmanagedObject = (com.smarthome.mili.mihome.family.db.entity.ObjEzvizDeviceInfo) cachedObject.object;
            // The depth is lowered before refilling, so a later visit at this depth returns the
            // copy at once.
            cachedObject.minDepth = currentDepth;
        }
        com_smarthome_mili_mihome_family_db_entity_ObjEzvizDeviceInfoRealmProxyInterface unmanagedCopy = (com_smarthome_mili_mihome_family_db_entity_ObjEzvizDeviceInfoRealmProxyInterface) unmanagedObject;
        com_smarthome_mili_mihome_family_db_entity_ObjEzvizDeviceInfoRealmProxyInterface realmSource = (com_smarthome_mili_mihome_family_db_entity_ObjEzvizDeviceInfoRealmProxyInterface) realmObject;
        // The plain copy's setters store into its fields. Every scalar is read from the managed
        // source once.
        unmanagedCopy.realmSet$userName(realmSource.realmGet$userName());
        unmanagedCopy.realmSet$deviceSerial(realmSource.realmGet$deviceSerial());
        unmanagedCopy.realmSet$deviceName(realmSource.realmGet$deviceName());
        unmanagedCopy.realmSet$deviceType(realmSource.realmGet$deviceType());
        unmanagedCopy.realmSet$category(realmSource.realmGet$category());
        unmanagedCopy.realmSet$addTime(realmSource.realmGet$addTime());
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());
        unmanagedCopy.realmSet$isEncrypt(realmSource.realmGet$isEncrypt());
        unmanagedCopy.realmSet$isSupportMirrorCenter(realmSource.realmGet$isSupportMirrorCenter());
        unmanagedCopy.realmSet$isSupportDefence(realmSource.realmGet$isSupportDefence());
        unmanagedCopy.realmSet$defence(realmSource.realmGet$defence());
        unmanagedCopy.realmSet$deviceVersion(realmSource.realmGet$deviceVersion());
        unmanagedCopy.realmSet$deviceCover(realmSource.realmGet$deviceCover());
        unmanagedCopy.realmSet$cameraNum(realmSource.realmGet$cameraNum());
        unmanagedCopy.realmSet$detectorNum(realmSource.realmGet$detectorNum());
        unmanagedCopy.realmSet$supportChannelNums(realmSource.realmGet$supportChannelNums());
        unmanagedCopy.realmSet$veryCode(realmSource.realmGet$veryCode());

        // Deep copy of cameraInfoList
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$cameraInfoList(null);
        } else {
            RealmList<com.smarthome.mili.mihome.family.db.entity.ObjEzvizCameraInfo> managedcameraInfoListList = realmSource.realmGet$cameraInfoList();
            RealmList<com.smarthome.mili.mihome.family.db.entity.ObjEzvizCameraInfo> unmanagedcameraInfoListList = new RealmList<com.smarthome.mili.mihome.family.db.entity.ObjEzvizCameraInfo>();
            unmanagedCopy.realmSet$cameraInfoList(unmanagedcameraInfoListList);
            // Each entry is copied one level deeper through the camera-info proxy, sharing the
            // cache so entries reached twice become one plain object.
            int nextDepth = currentDepth + 1;
            int size = managedcameraInfoListList.size();
            for (int i = 0; i < size; i++) {
                com.smarthome.mili.mihome.family.db.entity.ObjEzvizCameraInfo item = com_smarthome_mili_mihome_family_db_entity_ObjEzvizCameraInfoRealmProxy.createDetachedCopy(managedcameraInfoListList.get(i), nextDepth, maxDepth, cache);
                unmanagedcameraInfoListList.add(item);
            }
        }

        return unmanagedObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ObjEzvizDeviceInfo = proxy[");
        stringBuilder.append("{userName:");
        stringBuilder.append(realmGet$userName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceSerial:");
        stringBuilder.append(realmGet$deviceSerial());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceName:");
        stringBuilder.append(realmGet$deviceName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceType:");
        stringBuilder.append(realmGet$deviceType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{category:");
        stringBuilder.append(realmGet$category());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{addTime:");
        stringBuilder.append(realmGet$addTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isEncrypt:");
        stringBuilder.append(realmGet$isEncrypt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isSupportMirrorCenter:");
        stringBuilder.append(realmGet$isSupportMirrorCenter());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isSupportDefence:");
        stringBuilder.append(realmGet$isSupportDefence());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{defence:");
        stringBuilder.append(realmGet$defence());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceVersion:");
        // The three optional strings print the text null when the cell is empty.
        stringBuilder.append(realmGet$deviceVersion() != null ? realmGet$deviceVersion() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceCover:");
        stringBuilder.append(realmGet$deviceCover() != null ? realmGet$deviceCover() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cameraNum:");
        stringBuilder.append(realmGet$cameraNum());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{detectorNum:");
        stringBuilder.append(realmGet$detectorNum());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{supportChannelNums:");
        stringBuilder.append(realmGet$supportChannelNums());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{veryCode:");
        stringBuilder.append(realmGet$veryCode() != null ? realmGet$veryCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cameraInfoList:");
        // Shows only the element count of the live list; entries are not printed.
        stringBuilder.append("RealmList<ObjEzvizCameraInfo>[").append(realmGet$cameraInfoList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The XOR with the upper half keeps indices that differ only above bit 31 from always
        // colliding.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared rather than instanceof, so a plain model instance never equals a
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_smarthome_mili_mihome_family_db_entity_ObjEzvizDeviceInfoRealmProxy aObjEzvizDeviceInfo = (com_smarthome_mili_mihome_family_db_entity_ObjEzvizDeviceInfoRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aObjEzvizDeviceInfo.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aObjEzvizDeviceInfo.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Compared last, once path and table agree, because an index alone does not identify a row
        // across tables.
        if (proxyState.getRow$realm().getIndex() != aObjEzvizDeviceInfo.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
