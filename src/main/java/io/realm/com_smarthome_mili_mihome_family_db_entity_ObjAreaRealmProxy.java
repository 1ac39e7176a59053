/*
 * Binds the ObjArea model to a Realm table named "ObjArea" with eleven columns and a string
 * primary key, pkid. Every field read and write on a managed object goes straight to the table
 * row, using column indices resolved once per schema. Objects reach the database by four paths:
 * JSON objects, JSON streams, copyOrUpdate/copy/update through an OsObjectBuilder, and the
 * insert/insertOrUpdate methods that write columns through the native table pointer. A
 * thread-local object context must be filled just before the proxy constructor runs and cleared
 * just after, because realm$injectObjectContext takes the Realm, row and column indices from it.
 * createDetachedCopy goes the other way and copies a managed row back into a plain ObjArea.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.smarthome.mili.mihome.family.db.entity.ObjArea;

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
 * Managed form of ObjArea: each realmGet$/realmSet$ override reads or writes the bound row instead
 * of the inherited Java fields, so values live in the database and any other proxy of the same row
 * sees them.
 */
@SuppressWarnings("all")
public class com_smarthome_mili_mihome_family_db_entity_ObjAreaRealmProxy extends ObjArea
        implements RealmObjectProxy, com_smarthome_mili_mihome_family_db_entity_ObjAreaRealmProxyInterface {

    /**
     * Caches the column index of each persisted field, looked up by name in the live schema, so
     * accessors never search for a column by name; its field set must match the properties
     * declared in createExpectedObjectSchemaInfo.
     */
    static final class ObjAreaColumnInfo extends ColumnInfo {
        long pkidIndex;
        long areaidIndex;
        long imgUrlIndex;
        long areanameIndex;
        long areaindexIndex;
        long img_indexIndex;
        long expandIndex;
        long roomidIndex;
        long roomNameIndex;
        long userNameIndex;
        long netDeviceNumIndex;
        /**
         * Highest column index in the table; copy and update pass it to OsObjectBuilder so the
         * builder can hold a value for every column.
         */
        long maxColumnIndexValue;

        ObjAreaColumnInfo(OsSchemaInfo schemaInfo) {
            // Eleven is the number of persisted fields registered below; it has to change whenever
            // a column is added to or removed from the model.
            super(11);
            // Indices come from the schema of the opened file, not from declaration order, so each
            // field reads the right column whatever order the file stores them in.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ObjArea");
            // Internal and public names are identical for every field, so each call looks the
            // column up by that one name and returns its index.
            this.pkidIndex = addColumnDetails("pkid", "pkid", objectSchemaInfo);
            this.areaidIndex = addColumnDetails("areaid", "areaid", objectSchemaInfo);
            this.imgUrlIndex = addColumnDetails("imgUrl", "imgUrl", objectSchemaInfo);
            this.areanameIndex = addColumnDetails("areaname", "areaname", objectSchemaInfo);
            this.areaindexIndex = addColumnDetails("areaindex", "areaindex", objectSchemaInfo);
            this.img_indexIndex = addColumnDetails("img_index", "img_index", objectSchemaInfo);
            this.expandIndex = addColumnDetails("expand", "expand", objectSchemaInfo);
            this.roomidIndex = addColumnDetails("roomid", "roomid", objectSchemaInfo);
            this.roomNameIndex = addColumnDetails("roomName", "roomName", objectSchemaInfo);
            this.userNameIndex = addColumnDetails("userName", "userName", objectSchemaInfo);
            this.netDeviceNumIndex = addColumnDetails("netDeviceNum", "netDeviceNum", objectSchemaInfo);
            // Read after all fields are registered, so it covers every column the file has for
            // this class.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor used by copy(boolean): the base class records the mutability flag, then
         * copy(src, this) duplicates every index field.
         */
        ObjAreaColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Returns a separate instance so changes to one ColumnInfo do not reach the other.
            return new ObjAreaColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ObjAreaColumnInfo src = (ObjAreaColumnInfo) rawSrc;
            final ObjAreaColumnInfo dst = (ObjAreaColumnInfo) rawDst;
            dst.pkidIndex = src.pkidIndex;
            dst.areaidIndex = src.areaidIndex;
            dst.imgUrlIndex = src.imgUrlIndex;
            dst.areanameIndex = src.areanameIndex;
            dst.areaindexIndex = src.areaindexIndex;
            dst.img_indexIndex = src.img_indexIndex;
            dst.expandIndex = src.expandIndex;
            dst.roomidIndex = src.roomidIndex;
            dst.roomNameIndex = src.roomNameIndex;
            dst.userNameIndex = src.userNameIndex;
            dst.netDeviceNumIndex = src.netDeviceNumIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands out this same instance on
     * every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Stays null until realm$injectObjectContext runs; every accessor dereferences it to find its
     * column.
     */
    private ObjAreaColumnInfo columnInfo;
    /**
     * Holds the Realm, row, construction phase and default-value rule for this proxy; also null
     * until injection.
     */
    private ProxyState<ObjArea> proxyState;

    /**
     * proxyState is dereferenced here, so it must already be set by the time this body runs, which
     * is why callers fill the thread-local context before calling new. Setters that run while
     * ObjArea is being constructed still see the construction phase; this line ends it, and any
     * setter called after this writes to the row for real.
     */
    com_smarthome_mili_mihome_family_db_entity_ObjAreaRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // objectContext is a ThreadLocal, so only a context filled on this thread, just before
        // this proxy was constructed, is read here.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ObjAreaColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ObjArea>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether assignments made during construction, such as field initialisers in
        // ObjArea, are written to the row or dropped; the copy and update paths set it to false so
        // existing values survive.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Passed through unchanged from the context for any field-level exclusions the caller
        // requested.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$pkid() {
        // checkIfValid runs before the native read, so a closed Realm or a call from the wrong
        // thread fails here rather than deep in native code.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.pkidIndex);
    }

    /**
     * The primary key is fixed when the row is created, so during construction any value,
     * including a field initialiser, is dropped without error, and any call after construction
     * throws.
     */
    public void realmSet$pkid(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Validity is checked first, so a closed Realm reports that problem instead of the
        // key-change error.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'pkid' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public Long realmGet$areaid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.areaidIndex);
    }

    /**
     * Two phases: while the proxy is being constructed, writes go through the table and are
     * flagged as defaults, and happen only if the context accepts defaults; after construction the
     * row is written directly. In both phases null is rejected, because areaid is a required
     * column.
     */
    public void realmSet$areaid(Long value) {
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false, as set by copyOrUpdate and the JSON update path,
            // initialiser values never overwrite the stored areaid.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'areaid' to null.");
            }
            // The final true marks the write as a default value rather than an explicit one.
            row.getTable().setLong(columnInfo.areaidIndex, row.getIndex(), value, true);
            return;
        }
        // After construction every write is preceded by a validity check, just like the reads.
        proxyState.getRealm$realm().checkIfValid();
        if (null == value) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'areaid' to null.");

        } else {
            proxyState.getRow$realm().setLong(columnInfo.areaidIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$imgUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.imgUrlIndex);
    }

    /**
     * imgUrl is optional, so null clears the cell with setNull instead of throwing; otherwise it
     * follows the same two-phase pattern as realmSet$areaid.
     */
    public void realmSet$imgUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // The default-flagged setNull keeps a null initialiser from being treated as an
                // explicit write, matching the setString call below.
                row.getTable().setNull(columnInfo.imgUrlIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.imgUrlIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (null == value) {
            proxyState.getRow$realm().setNull(columnInfo.imgUrlIndex);

        } else {
            proxyState.getRow$realm().setString(columnInfo.imgUrlIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$areaname() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.areanameIndex);
    }

    /**
     * Same optional-string pattern as realmSet$imgUrl, writing the areaname column.
     */
    public void realmSet$areaname(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.areanameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.areanameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (null == value) {
            proxyState.getRow$realm().setNull(columnInfo.areanameIndex);

        } else {
            proxyState.getRow$realm().setString(columnInfo.areanameIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$areaindex() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.areaindexIndex);
    }

    /**
     * Same optional-string pattern as realmSet$imgUrl, writing the areaindex column.
     */
    public void realmSet$areaindex(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.areaindexIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.areaindexIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (null == value) {
            proxyState.getRow$realm().setNull(columnInfo.areaindexIndex);

        } else {
            proxyState.getRow$realm().setString(columnInfo.areaindexIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$img_index() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.img_indexIndex);
    }

    /**
     * Same optional-string pattern as realmSet$imgUrl, writing the img_index column.
     */
    public void realmSet$img_index(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.img_indexIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.img_indexIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (null == value) {
            proxyState.getRow$realm().setNull(columnInfo.img_indexIndex);

        } else {
            proxyState.getRow$realm().setString(columnInfo.img_indexIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$expand() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.expandIndex);
    }

    /**
     * Same optional-string pattern as realmSet$imgUrl, writing the expand column.
     */
    public void realmSet$expand(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.expandIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.expandIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (null == value) {
            proxyState.getRow$realm().setNull(columnInfo.expandIndex);

        } else {
            proxyState.getRow$realm().setString(columnInfo.expandIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public Long realmGet$roomid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.roomidIndex);
    }

    /**
     * roomid is required like areaid, so null throws in both the construction and the normal phase
     * before anything is written.
     */
    public void realmSet$roomid(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'roomid' to null.");
            }
            row.getTable().setLong(columnInfo.roomidIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (null == value) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'roomid' to null.");

        } else {
            proxyState.getRow$realm().setLong(columnInfo.roomidIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$roomName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.roomNameIndex);
    }

    /**
     * Same optional-string pattern as realmSet$imgUrl, writing the roomName column.
     */
    public void realmSet$roomName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.roomNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.roomNameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (null == value) {
            proxyState.getRow$realm().setNull(columnInfo.roomNameIndex);

        } else {
            proxyState.getRow$realm().setString(columnInfo.roomNameIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$userName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.userNameIndex);
    }

    /**
     * Unlike the other string setters, null throws here because userName is a required column; the
     * exception comes before any write in both phases.
     */
    public void realmSet$userName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'userName' to null.");
            }
            row.getTable().setString(columnInfo.userNameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (null == value) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'userName' to null.");

        } else {
            proxyState.getRow$realm().setString(columnInfo.userNameIndex, value);
        }
    }

    /**
     * Stored as a 64-bit integer and narrowed to int on read; a stored value outside the int range
     * would wrap, for example 4294967301 (2^32 + 5) reads back as 5.
     */
    public int realmGet$netDeviceNum() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.netDeviceNumIndex);
    }

    /**
     * A primitive int cannot be null, so there is no null check; the value widens to long for
     * storage.
     */
    public void realmSet$netDeviceNum(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();

            // Same default-flagged table write as the other setters use during construction.
            row.getTable().setLong(columnInfo.netDeviceNumIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.netDeviceNumIndex, value);
    }

    /**
     * Declares eleven persisted properties and zero computed ones. The three booleans after the
     * type mark primary key, indexed and required: pkid is (true, true, true), areaid, roomid,
     * userName and netDeviceNum are required only, and the five remaining strings are all false,
     * so they accept null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ObjArea", 11, 0);
        builder.addPersistedProperty("pkid", RealmFieldType.STRING, true, true, true);
        builder.addPersistedProperty("areaid", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("imgUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("areaname", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("areaindex", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("img_index", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("expand", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("roomid", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("roomName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("userName", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("netDeviceNum", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Returns the single instance built at class load; callers compare it with the file's actual
     * schema.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Called with the live schema; every proxy of that Realm then reads its column indices from
     * the returned object.
     */
    public static ObjAreaColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ObjAreaColumnInfo(schemaInfo);
    }

    /**
     * When update is true, a row whose pkid matches the JSON value is reused; otherwise, or when
     * nothing matches, a new row is created with the JSON key. Each field present in the JSON is
     * then written through the proxy setters, so missing keys leave current or default values
     * untouched, and a JSON null for a required field throws.
     */
    @SuppressWarnings("cast")
    public static ObjArea createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        ObjArea obj = null;
        if (update) {
            Table table = realm.getTable(ObjArea.class);
            final ObjAreaColumnInfo columnInfo = (ObjAreaColumnInfo) realm.getSchema().getColumnInfo(ObjArea.class);
            // pkid is the only key column, so matching is done on it alone.
            long pkColumnIndex = columnInfo.pkidIndex;
            long rowIndex = Table.NO_MATCH;
            // A JSON null pkid skips the lookup and leaves NO_MATCH, which sends control to the
            // creation branch below.
            if (!json.isNull("pkid")) {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("pkid"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The last two arguments turn off default values and exclude no fields, so
                    // ObjArea's initialisers cannot overwrite the stored row while the proxy is
                    // constructed.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ObjArea.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_smarthome_mili_mihome_family_db_entity_ObjAreaRealmProxy();
                } finally {
                    // Cleared in finally, so a failure during construction does not leave this row
                    // in the thread-local for the next proxy built on this thread.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched; obj is still null in both cases.
        if (obj == null) {
            // The pkid key must be present even when its value is null; a missing key throws
            // before any row is created.
            if (json.has("pkid")) {
                if (json.isNull("pkid")) {
                    obj = (io.realm.com_smarthome_mili_mihome_family_db_entity_ObjAreaRealmProxy) realm.createObjectInternal(ObjArea.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_smarthome_mili_mihome_family_db_entity_ObjAreaRealmProxy) realm.createObjectInternal(ObjArea.class, json.getString("pkid"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'pkid'.");
            }
        }
        // obj is a managed proxy at this point, so each setter below writes to the database
        // immediately instead of to a Java field.
        final com_smarthome_mili_mihome_family_db_entity_ObjAreaRealmProxyInterface objProxy = (com_smarthome_mili_mihome_family_db_entity_ObjAreaRealmProxyInterface) obj;
        if (json.has("areaid")) {
            if (json.isNull("areaid")) {
                // A JSON null here reaches realmSet$areaid, which rejects null for this required
                // column.
                objProxy.realmSet$areaid(null);
            } else {
                // JSONObject.getLong also accepts numeric strings, so a value such as "12" is
                // stored as 12.
                objProxy.realmSet$areaid((long) json.getLong("areaid"));
            }
        }
        if (json.has("imgUrl")) {
            if (json.isNull("imgUrl")) {
                objProxy.realmSet$imgUrl(null);
            } else {
                objProxy.realmSet$imgUrl((java.lang.String) json.getString("imgUrl"));
            }
        }
        if (json.has("areaname")) {
            if (json.isNull("areaname")) {
                objProxy.realmSet$areaname(null);
            } else {
                objProxy.realmSet$areaname((java.lang.String) json.getString("areaname"));
            }
        }
        if (json.has("areaindex")) {
            if (json.isNull("areaindex")) {
                objProxy.realmSet$areaindex(null);
            } else {
                objProxy.realmSet$areaindex((java.lang.String) json.getString("areaindex"));
            }
        }
        if (json.has("img_index")) {
            if (json.isNull("img_index")) {
                objProxy.realmSet$img_index(null);
            } else {
                objProxy.realmSet$img_index((java.lang.String) json.getString("img_index"));
            }
        }
        if (json.has("expand")) {
            if (json.isNull("expand")) {
                objProxy.realmSet$expand(null);
            } else {
                objProxy.realmSet$expand((java.lang.String) json.getString("expand"));
            }
        }
        if (json.has("roomid")) {
            if (json.isNull("roomid")) {
                // Same rule as areaid: a JSON null reaches a setter that throws for the required
                // roomid.
                objProxy.realmSet$roomid(null);
            } else {
                objProxy.realmSet$roomid((long) json.getLong("roomid"));
            }
        }
        if (json.has("roomName")) {
            if (json.isNull("roomName")) {
                objProxy.realmSet$roomName(null);
            } else {
                objProxy.realmSet$roomName((java.lang.String) json.getString("roomName"));
            }
        }
        if (json.has("userName")) {
            if (json.isNull("userName")) {
                // A JSON null here makes the setter throw, because userName is required.
                objProxy.realmSet$userName(null);
            } else {
                objProxy.realmSet$userName((java.lang.String) json.getString("userName"));
            }
        }
        // netDeviceNum is a primitive, so a JSON null has to be rejected here; there is no boxed
        // setter that could reject it.
        if (json.has("netDeviceNum")) {
            if (json.isNull("netDeviceNum")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'netDeviceNum' to null.");
            } else {
                objProxy.realmSet$netDeviceNum((int) json.getInt("netDeviceNum"));
            }
        }
        // Returns the managed proxy, whether it was found by key or newly created.
        return obj;
    }

    @SuppressWarnings("cast")
    public static ObjArea createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        ObjArea obj = new ObjArea();
        final com_smarthome_mili_mihome_family_db_entity_ObjAreaRealmProxyInterface objProxy = (com_smarthome_mili_mihome_family_db_entity_ObjAreaRealmProxyInterface) obj;
        reader.beginObject();
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("pkid")) {
                // Peeking first is needed because nextString would throw on a NULL token; nulls
                // are consumed with skipValue and passed on as null.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$pkid((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$pkid(null);
                }
                // Set even when the value was null; only a missing key counts as an error.
                jsonHasPrimaryKey = true;
            } else if (name.equals("areaid")) {
                if (reader.peek() != JsonToken.NULL) {
                    // Nulls for required numeric fields are not rejected here, because the object
                    // is still unmanaged; the required-column rules apply when it is copied into
                    // the Realm.
                    objProxy.realmSet$areaid((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$areaid(null);
                }
            } else if (name.equals("imgUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$imgUrl((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$imgUrl(null);
                }
            } else if (name.equals("areaname")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$areaname((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$areaname(null);
                }
            } else if (name.equals("areaindex")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$areaindex((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$areaindex(null);
                }
            } else if (name.equals("img_index")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$img_index((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$img_index(null);
                }
            } else if (name.equals("expand")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$expand((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$expand(null);
                }
            } else if (name.equals("roomid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$roomid((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$roomid(null);
                }
            } else if (name.equals("roomName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$roomName((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$roomName(null);
                }
            } else if (name.equals("userName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$userName((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$userName(null);
                }
            } else if (name.equals("netDeviceNum")) {
                // The null token is consumed before the throw, so the reader has moved past it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'netDeviceNum' to null.");
                } else {
                    objProxy.realmSet$netDeviceNum((int) reader.nextInt());
                }
            } else {
                // Keys that are not in the schema are skipped, nested objects and arrays included,
                // so extra JSON data is tolerated.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, so the reader is left just after this object for the caller.
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'pkid'.");
        }
        // copyToRealm does not use update mode, so this path only creates rows and returns the new
        // managed proxy in place of the plain object.
        obj = realm.copyToRealm(obj);
        return obj;
    }

    private static com_smarthome_mili_mihome_family_db_entity_ObjAreaRealmProxy newProxyInstance(BaseRealm realm,
                                                                                                 Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Defaults are turned off so ObjArea's initialisers do not overwrite the values just
        // written to the row.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ObjArea.class), false, Collections.<String> emptyList());
        io.realm.com_smarthome_mili_mihome_family_db_entity_ObjAreaRealmProxy obj = new io.realm.com_smarthome_mili_mihome_family_db_entity_ObjAreaRealmProxy();
        // Cleared right after construction, so later proxies built on this thread do not pick up
        // this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Copies a model into this Realm. An object already managed by a Realm at the same path is
     * returned as it is, and one whose Realm runs on a different thread is rejected. The cache
     * maps each source object to its managed copy, so an object met twice in one operation is
     * copied once. With update true and a matching pkid the existing row is overwritten by update;
     * otherwise copy creates a new row.
     */
    public static ObjArea copyOrUpdate(Realm realm, ObjAreaColumnInfo columnInfo,
                                       ObjArea object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy riProxy = (RealmObjectProxy) object;
            if (riProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = riProxy.realmGet$proxyState().getRealm$realm();
                // Checked before the path comparison, so even an object from this same file is
                // rejected if its Realm instance belongs to another thread.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // An object from a different file on the same thread falls through and is copied
                // like an unmanaged one.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ObjArea) cachedRealmObject;
        }

        ObjArea realmObject = null;
        // canUpdate turns false when no row has the key; copy is then called with the caller's
        // original update flag.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(ObjArea.class);
            long pkColumnIndex = columnInfo.pkidIndex;
            // The source's pkid may come from a plain field or from another Realm's row; either
            // way it is the only value used for matching.
            long rowIndex = table.findFirstString(pkColumnIndex, ((com_smarthome_mili_mihome_family_db_entity_ObjAreaRealmProxyInterface) object).realmGet$pkid());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_smarthome_mili_mihome_family_db_entity_ObjAreaRealmProxy();
                    // Cached before update runs, so a later reference to the same source object in
                    // this operation resolves to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Exactly one of the two paths runs: update overwrites the found row, and copy inserts a
        // new one.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static ObjArea copy(Realm realm, ObjAreaColumnInfo columnInfo,
                               ObjArea newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again here because copy can also be called directly, without going through
        // copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ObjArea) cachedRealmObject;
        }

        com_smarthome_mili_mihome_family_db_entity_ObjAreaRealmProxyInterface realmSource = (com_smarthome_mili_mihome_family_db_entity_ObjAreaRealmProxyInterface) newObject;

        Table table = realm.getTable(ObjArea.class);
        // The caller's ImportFlag set is passed to the builder unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.pkidIndex, realmSource.realmGet$pkid());
        // Every getter is read here, so an unmanaged source supplies its Java field values and a
        // managed one its row values.
        builder.addInteger(columnInfo.areaidIndex, realmSource.realmGet$areaid());
        builder.addString(columnInfo.imgUrlIndex, realmSource.realmGet$imgUrl());
        builder.addString(columnInfo.areanameIndex, realmSource.realmGet$areaname());
        builder.addString(columnInfo.areaindexIndex, realmSource.realmGet$areaindex());
        builder.addString(columnInfo.img_indexIndex, realmSource.realmGet$img_index());
        builder.addString(columnInfo.expandIndex, realmSource.realmGet$expand());
        builder.addInteger(columnInfo.roomidIndex, realmSource.realmGet$roomid());
        builder.addString(columnInfo.roomNameIndex, realmSource.realmGet$roomName());
        builder.addString(columnInfo.userNameIndex, realmSource.realmGet$userName());
        // netDeviceNum is boxed so it goes through the same addInteger call as the Long fields.
        builder.addInteger(columnInfo.netDeviceNumIndex, Integer.valueOf(realmSource.realmGet$netDeviceNum()));

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // Wraps the new row in a proxy with defaults disabled, so ObjArea's initialisers do not
        // overwrite the values just written.
        com_smarthome_mili_mihome_family_db_entity_ObjAreaRealmProxy realmCopy = newProxyInstance(realm, row);
        // Cached under the source object so a repeat reference in the same operation gets this
        // same proxy.
        cache.put(newObject, realmCopy);

        return realmCopy;
    }

    /**
     * Writes columns through the native table pointer and returns the row index instead of a
     * proxy. An object already managed by this Realm's file is not copied, and its own row index
     * is returned. An existing row with the same pkid is reported as a duplicate key, so insert
     * does not overwrite. Null optional values are skipped rather than written, so those cells
     * keep the new row's initial values.
     */
    public static long insert(Realm realm, ObjArea object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ObjArea.class);
        long tableNativePtr = table.getNativePtr();
        ObjAreaColumnInfo columnInfo = (ObjAreaColumnInfo) realm.getSchema().getColumnInfo(ObjArea.class);
        long pkColumnIndex = columnInfo.pkidIndex;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((com_smarthome_mili_mihome_family_db_entity_ObjAreaRealmProxyInterface) object).realmGet$pkid();
        // With a null key no lookup is done, so rowIndex stays NO_MATCH and creation is tried with
        // a null key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // Creates the row with its key already set; all other columns are filled afterwards.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // An existing row is never overwritten on this path; its key is reported as a
            // duplicate.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the field writes, so callers can map the source object to its row index.
        cache.put(object, rowIndex);
        Long aLong = ((com_smarthome_mili_mihome_family_db_entity_ObjAreaRealmProxyInterface) object).realmGet$areaid();
        if (aLong != null) {
            // The trailing false marks these as explicit writes, not default values.
            Table.nativeSetLong(tableNativePtr, columnInfo.areaidIndex, rowIndex, aLong, false);
        }
        String realmGet$imgUrl = ((com_smarthome_mili_mihome_family_db_entity_ObjAreaRealmProxyInterface) object).realmGet$imgUrl();
        if (realmGet$imgUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imgUrlIndex, rowIndex, realmGet$imgUrl, false);
        }
        String realmGet$areaname = ((com_smarthome_mili_mihome_family_db_entity_ObjAreaRealmProxyInterface) object).realmGet$areaname();
        if (realmGet$areaname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.areanameIndex, rowIndex, realmGet$areaname, false);
        }
        String realmGet$areaindex = ((com_smarthome_mili_mihome_family_db_entity_ObjAreaRealmProxyInterface) object).realmGet$areaindex();
        if (realmGet$areaindex != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.areaindexIndex, rowIndex, realmGet$areaindex, false);
        }
        String realmGet$img_index = ((com_smarthome_mili_mihome_family_db_entity_ObjAreaRealmProxyInterface) object).realmGet$img_index();
        if (realmGet$img_index != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.img_indexIndex, rowIndex, realmGet$img_index, false);
        }
        String realmGet$expand = ((com_smarthome_mili_mihome_family_db_entity_ObjAreaRealmProxyInterface) object).realmGet$expand();
        if (realmGet$expand != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.expandIndex, rowIndex, realmGet$expand, false);
        }
        Long aLong1 = ((com_smarthome_mili_mihome_family_db_entity_ObjAreaRealmProxyInterface) object).realmGet$roomid();
        if (aLong1 != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.roomidIndex, rowIndex, aLong1, false);
        }
        String realmGet$roomName = ((com_smarthome_mili_mihome_family_db_entity_ObjAreaRealmProxyInterface) object).realmGet$roomName();
        if (realmGet$roomName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.roomNameIndex, rowIndex, realmGet$roomName, false);
        }
        String realmGet$userName = ((com_smarthome_mili_mihome_family_db_entity_ObjAreaRealmProxyInterface) object).realmGet$userName();
        if (realmGet$userName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userNameIndex, rowIndex, realmGet$userName, false);
        }
        // netDeviceNum is written every time, since a primitive has no null to skip.
        Table.nativeSetLong(tableNativePtr, columnInfo.netDeviceNumIndex, rowIndex, ((com_smarthome_mili_mihome_family_db_entity_ObjAreaRealmProxyInterface) object).realmGet$netDeviceNum(), false);
        return rowIndex;
    }

    /**
     * Same per-object logic as the single insert, but the table pointer, column info and key index
     * are fetched once for the whole iterator. Objects already in the cache are skipped, so a
     * source object listed twice is inserted once. Objects managed by this file are recorded in
     * the cache under their own row index and are not copied.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ObjArea.class);
        long tableNativePtr = table.getNativePtr();
        ObjAreaColumnInfo columnInfo = (ObjAreaColumnInfo) realm.getSchema().getColumnInfo(ObjArea.class);
        long pkColumnIndex = columnInfo.pkidIndex;
        ObjArea object = null;
        while (objects.hasNext()) {
            object = (ObjArea) objects.next();
            // The cache check comes before everything else, so objects written earlier in this
            // run, perhaps by another model's insert, are not processed again.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    // Managed objects are only recorded in the cache, not copied, and the loop
                    // moves on.
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((com_smarthome_mili_mihome_family_db_entity_ObjAreaRealmProxyInterface) object).realmGet$pkid();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // As in the single insert, an existing key is reported as a duplicate rather
                    // than overwritten.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Long aLong = ((com_smarthome_mili_mihome_family_db_entity_ObjAreaRealmProxyInterface) object).realmGet$areaid();
                if (aLong != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.areaidIndex, rowIndex, aLong, false);
                }
                String realmGet$imgUrl = ((com_smarthome_mili_mihome_family_db_entity_ObjAreaRealmProxyInterface) object).realmGet$imgUrl();
                if (realmGet$imgUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imgUrlIndex, rowIndex, realmGet$imgUrl, false);
                }
                String realmGet$areaname = ((com_smarthome_mili_mihome_family_db_entity_ObjAreaRealmProxyInterface) object).realmGet$areaname();
                if (realmGet$areaname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.areanameIndex, rowIndex, realmGet$areaname, false);
                }
                String realmGet$areaindex = ((com_smarthome_mili_mihome_family_db_entity_ObjAreaRealmProxyInterface) object).realmGet$areaindex();
                if (realmGet$areaindex != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.areaindexIndex, rowIndex, realmGet$areaindex, false);
                }
                String realmGet$img_index = ((com_smarthome_mili_mihome_family_db_entity_ObjAreaRealmProxyInterface) object).realmGet$img_index();
                if (realmGet$img_index != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.img_indexIndex, rowIndex, realmGet$img_index, false);
                }
                String realmGet$expand = ((com_smarthome_mili_mihome_family_db_entity_ObjAreaRealmProxyInterface) object).realmGet$expand();
                if (realmGet$expand != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.expandIndex, rowIndex, realmGet$expand, false);
                }
                Long aLong1 = ((com_smarthome_mili_mihome_family_db_entity_ObjAreaRealmProxyInterface) object).realmGet$roomid();
                if (aLong1 != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.roomidIndex, rowIndex, aLong1, false);
                }
                String realmGet$roomName = ((com_smarthome_mili_mihome_family_db_entity_ObjAreaRealmProxyInterface) object).realmGet$roomName();
                if (realmGet$roomName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.roomNameIndex, rowIndex, realmGet$roomName, false);
                }
                String realmGet$userName = ((com_smarthome_mili_mihome_family_db_entity_ObjAreaRealmProxyInterface) object).realmGet$userName();
                if (realmGet$userName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userNameIndex, rowIndex, realmGet$userName, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.netDeviceNumIndex, rowIndex, ((com_smarthome_mili_mihome_family_db_entity_ObjAreaRealmProxyInterface) object).realmGet$netDeviceNum(), false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same pkid is reused and overwritten instead of
     * being reported as a duplicate. Every column is written, and a null source value becomes
     * nativeSetNull, so an update also clears fields that the source left null. Example: if the
     * stored row has imgUrl "a.png" and the source's imgUrl is null, the row ends with imgUrl
     * null.
     */
    public static long insertOrUpdate(Realm realm, ObjArea object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ObjArea.class);
        long tableNativePtr = table.getNativePtr();
        ObjAreaColumnInfo columnInfo = (ObjAreaColumnInfo) realm.getSchema().getColumnInfo(ObjArea.class);
        long pkColumnIndex = columnInfo.pkidIndex;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((com_smarthome_mili_mihome_family_db_entity_ObjAreaRealmProxyInterface) object).realmGet$pkid();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A new row is created only when no key matched; otherwise rowIndex already points at the
        // row to overwrite.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // Cached under the source object whether the row is new or reused.
        cache.put(object, rowIndex);
        Long aLong = ((com_smarthome_mili_mihome_family_db_entity_ObjAreaRealmProxyInterface) object).realmGet$areaid();
        if (aLong != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.areaidIndex, rowIndex, aLong, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.areaidIndex, rowIndex, false);
        }
        String realmGet$imgUrl = ((com_smarthome_mili_mihome_family_db_entity_ObjAreaRealmProxyInterface) object).realmGet$imgUrl();
        if (realmGet$imgUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imgUrlIndex, rowIndex, realmGet$imgUrl, false);
        } else {
            // Clearing, not skipping, makes the stored row match the source exactly after an
            // update.
            Table.nativeSetNull(tableNativePtr, columnInfo.imgUrlIndex, rowIndex, false);
        }
        String realmGet$areaname = ((com_smarthome_mili_mihome_family_db_entity_ObjAreaRealmProxyInterface) object).realmGet$areaname();
        if (realmGet$areaname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.areanameIndex, rowIndex, realmGet$areaname, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.areanameIndex, rowIndex, false);
        }
        String realmGet$areaindex = ((com_smarthome_mili_mihome_family_db_entity_ObjAreaRealmProxyInterface) object).realmGet$areaindex();
        if (realmGet$areaindex != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.areaindexIndex, rowIndex, realmGet$areaindex, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.areaindexIndex, rowIndex, false);
        }
        String realmGet$img_index = ((com_smarthome_mili_mihome_family_db_entity_ObjAreaRealmProxyInterface) object).realmGet$img_index();
        if (realmGet$img_index != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.img_indexIndex, rowIndex, realmGet$img_index, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.img_indexIndex, rowIndex, false);
        }
        String realmGet$expand = ((com_smarthome_mili_mihome_family_db_entity_ObjAreaRealmProxyInterface) object).realmGet$expand();
        if (realmGet$expand != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.expandIndex, rowIndex, realmGet$expand, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.expandIndex, rowIndex, false);
        }
        Long aLong1 = ((com_smarthome_mili_mihome_family_db_entity_ObjAreaRealmProxyInterface) object).realmGet$roomid();
        if (aLong1 != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.roomidIndex, rowIndex, aLong1, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.roomidIndex, rowIndex, false);
        }
        String realmGet$roomName = ((com_smarthome_mili_mihome_family_db_entity_ObjAreaRealmProxyInterface) object).realmGet$roomName();
        if (realmGet$roomName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.roomNameIndex, rowIndex, realmGet$roomName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.roomNameIndex, rowIndex, false);
        }
        String realmGet$userName = ((com_smarthome_mili_mihome_family_db_entity_ObjAreaRealmProxyInterface) object).realmGet$userName();
        if (realmGet$userName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userNameIndex, rowIndex, realmGet$userName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userNameIndex, rowIndex, false);
        }
        // netDeviceNum is overwritten unconditionally, since a primitive has no null case.
        Table.nativeSetLong(tableNativePtr, columnInfo.netDeviceNumIndex, rowIndex, ((com_smarthome_mili_mihome_family_db_entity_ObjAreaRealmProxyInterface) object).realmGet$netDeviceNum(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate: the table pointer and column info are fetched once. Objects
     * already in the cache are skipped, objects managed by this file only record their own row
     * index, and every other object creates or overwrites the row with its pkid, writing every
     * column including nulls.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ObjArea.class);
        long tableNativePtr = table.getNativePtr();
        ObjAreaColumnInfo columnInfo = (ObjAreaColumnInfo) realm.getSchema().getColumnInfo(ObjArea.class);
        long pkColumnIndex = columnInfo.pkidIndex;
        ObjArea object = null;
        while (objects.hasNext()) {
            object = (ObjArea) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((com_smarthome_mili_mihome_family_db_entity_ObjAreaRealmProxyInterface) object).realmGet$pkid();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // A missing key creates a row; a matching key overwrites that row in place with no
                // error.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Long aLong = ((com_smarthome_mili_mihome_family_db_entity_ObjAreaRealmProxyInterface) object).realmGet$areaid();
                if (aLong != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.areaidIndex, rowIndex, aLong, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.areaidIndex, rowIndex, false);
                }
                String realmGet$imgUrl = ((com_smarthome_mili_mihome_family_db_entity_ObjAreaRealmProxyInterface) object).realmGet$imgUrl();
                if (realmGet$imgUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imgUrlIndex, rowIndex, realmGet$imgUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.imgUrlIndex, rowIndex, false);
                }
                String realmGet$areaname = ((com_smarthome_mili_mihome_family_db_entity_ObjAreaRealmProxyInterface) object).realmGet$areaname();
                if (realmGet$areaname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.areanameIndex, rowIndex, realmGet$areaname, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.areanameIndex, rowIndex, false);
                }
                String realmGet$areaindex = ((com_smarthome_mili_mihome_family_db_entity_ObjAreaRealmProxyInterface) object).realmGet$areaindex();
                if (realmGet$areaindex != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.areaindexIndex, rowIndex, realmGet$areaindex, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.areaindexIndex, rowIndex, false);
                }
                String realmGet$img_index = ((com_smarthome_mili_mihome_family_db_entity_ObjAreaRealmProxyInterface) object).realmGet$img_index();
                if (realmGet$img_index != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.img_indexIndex, rowIndex, realmGet$img_index, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.img_indexIndex, rowIndex, false);
                }
                String realmGet$expand = ((com_smarthome_mili_mihome_family_db_entity_ObjAreaRealmProxyInterface) object).realmGet$expand();
                if (realmGet$expand != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.expandIndex, rowIndex, realmGet$expand, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.expandIndex, rowIndex, false);
                }
                Long aLong1 = ((com_smarthome_mili_mihome_family_db_entity_ObjAreaRealmProxyInterface) object).realmGet$roomid();
                if (aLong1 != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.roomidIndex, rowIndex, aLong1, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.roomidIndex, rowIndex, false);
                }
                String realmGet$roomName = ((com_smarthome_mili_mihome_family_db_entity_ObjAreaRealmProxyInterface) object).realmGet$roomName();
                if (realmGet$roomName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.roomNameIndex, rowIndex, realmGet$roomName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.roomNameIndex, rowIndex, false);
                }
                String realmGet$userName = ((com_smarthome_mili_mihome_family_db_entity_ObjAreaRealmProxyInterface) object).realmGet$userName();
                if (realmGet$userName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userNameIndex, rowIndex, realmGet$userName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userNameIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.netDeviceNumIndex, rowIndex, ((com_smarthome_mili_mihome_family_db_entity_ObjAreaRealmProxyInterface) object).realmGet$netDeviceNum(), false);
            }
        }
    }

    /**
     * Produces an unmanaged ObjArea that holds the row's current values, so it can be used after
     * the Realm closes or on another thread. The cache keeps one copy per managed object, and the
     * depth limit is there for references between objects; ObjArea has no reference fields, so
     * depth matters here only through the caller.
     */
    public static ObjArea createDetachedCopy(ObjArea realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Example: currentDepth 3 with maxDepth 2 returns null, so the caller's field is left
        // null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ObjArea unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ObjArea();
            // The new copy is cached with the depth at which it was first reached.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A copy first made at depth 1 and met again at depth 1 or deeper is returned as
                // it is.
                return (ObjArea) cachedObject.object;
            }
            // Met again at a shallower depth, for example 0 after 1, the same object is refilled
            // and its minDepth lowered to 0, so a copy is never limited more than its shallowest
            // visit requires.
            unmanagedObject = (ObjArea) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_smarthome_mili_mihome_family_db_entity_ObjAreaRealmProxyInterface unmanagedCopy = (com_smarthome_mili_mihome_family_db_entity_ObjAreaRealmProxyInterface) unmanagedObject;
        com_smarthome_mili_mihome_family_db_entity_ObjAreaRealmProxyInterface realmSource = (com_smarthome_mili_mihome_family_db_entity_ObjAreaRealmProxyInterface) realmObject;
        // The source getters check validity, so the source row must still be readable; the setters
        // on a plain ObjArea only set its Java fields.
        unmanagedCopy.realmSet$pkid(realmSource.realmGet$pkid());
        unmanagedCopy.realmSet$areaid(realmSource.realmGet$areaid());
        unmanagedCopy.realmSet$imgUrl(realmSource.realmGet$imgUrl());
        unmanagedCopy.realmSet$areaname(realmSource.realmGet$areaname());
        unmanagedCopy.realmSet$areaindex(realmSource.realmGet$areaindex());
        unmanagedCopy.realmSet$img_index(realmSource.realmGet$img_index());
        unmanagedCopy.realmSet$expand(realmSource.realmGet$expand());
        unmanagedCopy.realmSet$roomid(realmSource.realmGet$roomid());
        unmanagedCopy.realmSet$roomName(realmSource.realmGet$roomName());
        unmanagedCopy.realmSet$userName(realmSource.realmGet$userName());
        // netDeviceNum is copied as a primitive, so a zero stored in the row stays zero.
        unmanagedCopy.realmSet$netDeviceNum(realmSource.realmGet$netDeviceNum());
        return unmanagedObject;
    }

    /**
     * Overwrites every column of the existing row behind realmObject with the values of newObject,
     * pkid included, which is the same value that located the row, and returns the same managed
     * proxy it was given.
     */
    static ObjArea update(Realm realm, ObjAreaColumnInfo columnInfo, ObjArea realmObject, ObjArea newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_smarthome_mili_mihome_family_db_entity_ObjAreaRealmProxyInterface realmObjectTarget = (com_smarthome_mili_mihome_family_db_entity_ObjAreaRealmProxyInterface) realmObject;
        com_smarthome_mili_mihome_family_db_entity_ObjAreaRealmProxyInterface realmObjectSource = (com_smarthome_mili_mihome_family_db_entity_ObjAreaRealmProxyInterface) newObject;
        Table table = realm.getTable(ObjArea.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.pkidIndex, realmObjectSource.realmGet$pkid());
        builder.addInteger(columnInfo.areaidIndex, realmObjectSource.realmGet$areaid());
        builder.addString(columnInfo.imgUrlIndex, realmObjectSource.realmGet$imgUrl());
        builder.addString(columnInfo.areanameIndex, realmObjectSource.realmGet$areaname());
        builder.addString(columnInfo.areaindexIndex, realmObjectSource.realmGet$areaindex());
        builder.addString(columnInfo.img_indexIndex, realmObjectSource.realmGet$img_index());
        builder.addString(columnInfo.expandIndex, realmObjectSource.realmGet$expand());
        builder.addInteger(columnInfo.roomidIndex, realmObjectSource.realmGet$roomid());
        builder.addString(columnInfo.roomNameIndex, realmObjectSource.realmGet$roomName());
        builder.addString(columnInfo.userNameIndex, realmObjectSource.realmGet$userName());
        builder.addInteger(columnInfo.netDeviceNumIndex, Integer.valueOf(realmObjectSource.realmGet$netDeviceNum()));

        // Writes the gathered values into the row that holds the pkid set above instead of
        // creating a new row; the caller's flags go through to this write unchanged.
        builder.updateExistingObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ObjArea = proxy[");
        stringBuilder.append("{pkid:");
        stringBuilder.append(realmGet$pkid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{areaid:");
        stringBuilder.append(realmGet$areaid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imgUrl:");
        // The getter is called twice for optional strings, which costs one more native read but
        // returns the same value.
        stringBuilder.append(realmGet$imgUrl() != null ? realmGet$imgUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{areaname:");
        stringBuilder.append(realmGet$areaname() != null ? realmGet$areaname() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{areaindex:");
        stringBuilder.append(realmGet$areaindex() != null ? realmGet$areaindex() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{img_index:");
        stringBuilder.append(realmGet$img_index() != null ? realmGet$img_index() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{expand:");
        stringBuilder.append(realmGet$expand() != null ? realmGet$expand() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{roomid:");
        stringBuilder.append(realmGet$roomid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{roomName:");
        stringBuilder.append(realmGet$roomName() != null ? realmGet$roomName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userName:");
        // Appended directly; StringBuilder prints null as the word null if the value is ever null.
        stringBuilder.append(realmGet$userName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{netDeviceNum:");
        stringBuilder.append(realmGet$netDeviceNum());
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

        // Standard 17/31 combination, so all three parts affect the result.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_smarthome_mili_mihome_family_db_entity_ObjAreaRealmProxy aObjArea = (com_smarthome_mili_mihome_family_db_entity_ObjAreaRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aObjArea.proxyState.getRealm$realm().getPath();
        // Null-safe comparison, so two null paths count as equal and a null path never equals a
        // non-null one.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aObjArea.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Field values are never compared; two rows with identical contents but different indices
        // are not equal.
        return proxyState.getRow$realm().getIndex() == aObjArea.proxyState.getRow$realm().getIndex();
    }

    public static String getSimpleClassName() {
        // Same model name that the schema builder and the column lookups use.
        return "ObjArea";
    }

    /**
     * Gives the model name as a compile-time constant; it must stay equal to the "ObjArea" used in
     * the schema and column lookups, or table lookups by name would find nothing.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ObjArea";
    }
}
