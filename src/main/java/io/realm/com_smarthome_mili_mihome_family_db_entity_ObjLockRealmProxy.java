/*
 * Backs the ObjLock entity with a Realm table row. Each realmGet$/realmSet$ accessor reads or
 * writes one column of the row held in proxyState, using column indexes resolved once into
 * ObjLockColumnInfo. The static helpers move data into the database from JSON, JSON streams and
 * unmanaged ObjLock instances (create, copy, copyOrUpdate, insert, insertOrUpdate).
 * createDetachedCopy moves data the other way, into a detached ObjLock. A proxy is only built
 * while the thread-local BaseRealm object context holds its realm, row and column info, which
 * realm$injectObjectContext reads. Every construction site here sets that context first and clears
 * it afterwards. The string column pkid is the primary key that all update paths match on.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.smarthome.mili.mihome.family.db.entity.ObjLock;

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
 * A managed view of one ObjLock row. It holds no field values of its own. Every accessor goes
 * through proxyState to the row, so reads always reflect what is stored and fail once the realm is
 * no longer valid. Equality and hashing use the realm path, the table name and the row index,
 * never the field contents.
 */
public class com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxy extends ObjLock
    implements RealmObjectProxy, com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface {

    /**
     * Maps each of the fourteen ObjLock properties to its column index in the opened schema. The
     * indexes are looked up by name when this object is built, not assumed from declaration order.
     * The accessors therefore work whatever position each column has in the file.
     */
    static final class ObjLockColumnInfo extends ColumnInfo {
        /**
         * Each ...Index field holds the column index for the property with the same stem, as
         * returned by addColumnDetails. The accessors, builders and native setters all pass these
         * values to Row and Table calls.
         */
        long pkidIndex;
        long model_typeIndex;
        long device_acIndex;
        long send_pushIndex;
        long accept_pushIndex;
        long lock_password_shareIndex;
        long licenseIndex;
        long macIndex;
        long pinIndex;
        long deviceIdIndex;
        long userNameIndex;
        long devNameIndex;
        long roomIdIndex;
        long areaIdIndex;
        /**
         * Largest column index in the ObjLock object schema. copy and update pass it to
         * OsObjectBuilder together with the table when they build or update a row.
         */
        long maxColumnIndexValue;

        /**
         * Builds the map from a live schema. The 14 given to super matches the fourteen
         * addColumnDetails calls below, so adding a property means raising both. Each call passes
         * the same string twice, so the Java field name and the stored column name are identical
         * and must change together if either is renamed.
         */
        ObjLockColumnInfo(OsSchemaInfo schemaInfo) {
            super(14);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ObjLock");
            this.pkidIndex = addColumnDetails("pkid", "pkid", objectSchemaInfo);
            this.model_typeIndex = addColumnDetails("model_type", "model_type", objectSchemaInfo);
            this.device_acIndex = addColumnDetails("device_ac", "device_ac", objectSchemaInfo);
            this.send_pushIndex = addColumnDetails("send_push", "send_push", objectSchemaInfo);
            this.accept_pushIndex = addColumnDetails("accept_push", "accept_push", objectSchemaInfo);
            this.lock_password_shareIndex = addColumnDetails("lock_password_share", "lock_password_share", objectSchemaInfo);
            this.licenseIndex = addColumnDetails("license", "license", objectSchemaInfo);
            this.macIndex = addColumnDetails("mac", "mac", objectSchemaInfo);
            this.pinIndex = addColumnDetails("pin", "pin", objectSchemaInfo);
            this.deviceIdIndex = addColumnDetails("deviceId", "deviceId", objectSchemaInfo);
            this.userNameIndex = addColumnDetails("userName", "userName", objectSchemaInfo);
            this.devNameIndex = addColumnDetails("devName", "devName", objectSchemaInfo);
            this.roomIdIndex = addColumnDetails("roomId", "roomId", objectSchemaInfo);
            this.areaIdIndex = addColumnDetails("areaId", "areaId", objectSchemaInfo);
            // Read from the object schema itself rather than computed from the indexes above.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor reached through copy(boolean). super records the requested mutability,
         * and the two-argument copy then transfers every index, so the new instance answers
         * lookups exactly like src.
         */
        ObjLockColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Returns a fresh instance, so a caller can hold a snapshot whose mutability differs
            // from this one's.
            return new ObjLockColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments must be ObjLockColumnInfo. Any other ColumnInfo subtype fails here
            // with ClassCastException before anything is written. Every index, including
            // maxColumnIndexValue, is copied. A new index field added above must also be copied
            // here, or copies built through the copy constructor keep the long default of zero for
            // it.
            final ObjLockColumnInfo src = (ObjLockColumnInfo) rawSrc;
            final ObjLockColumnInfo dst = (ObjLockColumnInfo) rawDst;
            dst.pkidIndex = src.pkidIndex;
            dst.model_typeIndex = src.model_typeIndex;
            dst.device_acIndex = src.device_acIndex;
            dst.send_pushIndex = src.send_pushIndex;
            dst.accept_pushIndex = src.accept_pushIndex;
            dst.lock_password_shareIndex = src.lock_password_shareIndex;
            dst.licenseIndex = src.licenseIndex;
            dst.macIndex = src.macIndex;
            dst.pinIndex = src.pinIndex;
            dst.deviceIdIndex = src.deviceIdIndex;
            dst.userNameIndex = src.userNameIndex;
            dst.devNameIndex = src.devNameIndex;
            dst.roomIdIndex = src.roomIdIndex;
            dst.areaIdIndex = src.areaIdIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads and describes the table this proxy expects.
     * getExpectedObjectSchemaInfo returns this same instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indexes for the realm that owns the row. realm$injectObjectContext sets this together
     * with proxyState, and every accessor reads it.
     */
    private ObjLockColumnInfo columnInfo;
    /**
     * Binds this proxy to its realm and row, and records whether construction is still in
     * progress. It stays null until realm$injectObjectContext runs.
     */
    private ProxyState<ObjLock> proxyState;

    /**
     * The body expects proxyState to exist already, so realm$injectObjectContext must have run
     * before it. Each construction site in this class fills BaseRealm.objectContext just before
     * calling new. Marking construction finished moves every setter from its default-value branch
     * to its normal, validated branch.
     */
    com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes injection idempotent. A second call would otherwise replace the state and rebind
        // the proxy to whatever context the thread happens to hold at that moment.
        if (this.proxyState != null) {
            return;
        }

        // Reads the per-thread context that the caller filled with objectContext.set just before
        // constructing. Without it, the realm, row and column info would be unknown. The
        // acceptDefaultValue flag decides whether setters called during construction write
        // anything, and the excluded-field list is stored beside it.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ObjLockColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ObjLock>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$pkid() {
        // Every getter validates the realm first, so a read after the realm is closed, or from the
        // wrong thread, fails here. The value is fetched from the row on each call, and nothing is
        // cached in the proxy.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.pkidIndex);
    }

    @Override
    public void realmSet$pkid(String value) {
        // While the proxy is being built, any value passed here is dropped, because the primary
        // key is fixed when the row is created. After construction every call throws, even with
        // the unchanged value. The key can only be chosen through the create, copy and insert
        // paths below.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Primary Key
        throw new RealmException("Primary key field 'pkid' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$model_type() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.model_typeIndex);
    }

    @Override
    public void realmSet$model_type(String value) {
        // During construction a write happens only when the context accepts default values. Every
        // construction in this class passes false, so values set at that stage are discarded. When
        // a write does happen, the trailing true on the Table call marks it as a default value
        // rather than a user change.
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
        // model_type is optional in the schema, so null clears the column instead of being
        // rejected. The mac, pin, deviceId and userName setters throw instead.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.model_typeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.model_typeIndex, value);
    }

    @Override
    public String realmGet$device_ac() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.device_acIndex);
    }

    @Override
    public void realmSet$device_ac(String value) {
        // Follows the same two-phase pattern as model_type. Writes during construction are gated
        // by acceptDefaultValue. Later writes check the realm, then store the value or clear the
        // column for null.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.device_acIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.device_acIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.device_acIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.device_acIndex, value);
    }

    @Override
    public String realmGet$send_push() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.send_pushIndex);
    }

    @Override
    public void realmSet$send_push(String value) {
        // send_push is stored as a String column, not a boolean. Whatever text the caller passes
        // is written unchanged, and null clears it.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.send_pushIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.send_pushIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.send_pushIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.send_pushIndex, value);
    }

    @Override
    public String realmGet$accept_push() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.accept_pushIndex);
    }

    @Override
    public void realmSet$accept_push(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.accept_pushIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.accept_pushIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Null is allowed here and stored as a database null. createOrUpdateUsingJsonObject
        // depends on this when the JSON carries an explicit null for accept_push.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.accept_pushIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.accept_pushIndex, value);
    }

    @Override
    public String realmGet$lock_password_share() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.lock_password_shareIndex);
    }

    @Override
    public void realmSet$lock_password_share(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lock_password_shareIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.lock_password_shareIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // A null arriving from the JSON import clears any earlier value in this column instead of
        // failing.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lock_password_shareIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.lock_password_shareIndex, value);
    }

    @Override
    public String realmGet$license() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.licenseIndex);
    }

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

        // checkIfValid runs before the null test. On a closed realm the validity error is
        // therefore raised even when value is null.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.licenseIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.licenseIndex, value);
    }

    @Override
    public String realmGet$mac() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.macIndex);
    }

    @Override
    public void realmSet$mac(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // mac is marked required in createExpectedObjectSchemaInfo, so null is refused in both
            // phases. Even during construction with default values accepted, a null throws before
            // the row is touched.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mac' to null.");
            }
            row.getTable().setString(columnInfo.macIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // After construction the null check follows checkIfValid, so a closed realm is reported
        // before a null value would be.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'mac' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.macIndex, value);
    }

    @Override
    public String realmGet$pin() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.pinIndex);
    }

    @Override
    public void realmSet$pin(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // pin follows the same required-field rule as mac, and so do deviceId and userName.
            // JSON carrying an explicit null for any of these four ends in this exception.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pin' to null.");
            }
            row.getTable().setString(columnInfo.pinIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'pin' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.pinIndex, value);
    }

    @Override
    public String realmGet$deviceId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.deviceIdIndex);
    }

    @Override
    public void realmSet$deviceId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // deviceId is required. createOrUpdateUsingJsonObject given "deviceId": null
                // therefore fails here, after createObjectInternal has already made the object.
                throw new IllegalArgumentException("Trying to set non-nullable field 'deviceId' to null.");
            }
            row.getTable().setString(columnInfo.deviceIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'deviceId' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.deviceIdIndex, value);
    }

    @Override
    public String realmGet$userName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userNameIndex);
    }

    @Override
    public void realmSet$userName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Only null is checked, so an empty string passes as a valid userName.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'userName' to null.");
            }
            row.getTable().setString(columnInfo.userNameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'userName' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.userNameIndex, value);
    }

    @Override
    public String realmGet$devName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.devNameIndex);
    }

    @Override
    public void realmSet$devName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // devName is optional again, unlike the four required strings before it, so null
                // clears the column.
                row.getTable().setNull(columnInfo.devNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.devNameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.devNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.devNameIndex, value);
    }

    @Override
    public long realmGet$roomId() {
        proxyState.getRealm$realm().checkIfValid();
        // Returned as a primitive long. The column is required in the schema, so a null is never
        // reported.
        return proxyState.getRow$realm().getLong(columnInfo.roomIdIndex);
    }

    @Override
    public void realmSet$roomId(long value) {
        // The parameter is a primitive, so no null check is needed. Otherwise the construction
        // branch matches the string setters: it writes only when default values are accepted.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.roomIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.roomIdIndex, value);
    }

    @Override
    public long realmGet$areaId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.areaIdIndex);
    }

    @Override
    public void realmSet$areaId(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.areaIdIndex, row.getIndex(), value, true);
            return;
        }

        // Same steps as roomId: a validity check, then an unconditional long write to areaId's
        // column.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.areaIdIndex, value);
    }

    /**
     * Describes the expected table: name ObjLock, 14 persisted properties and 0 computed ones. The
     * three flags in each addPersistedProperty call mean primary key, indexed and required. pkid
     * sets all three. mac, pin, deviceId, userName, roomId and areaId are required, and the other
     * strings are optional. The setters' null rules mirror these flags, so changing one means
     * changing the other.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ObjLock", 14, 0);
        builder.addPersistedProperty("pkid", RealmFieldType.STRING, true, true, true);
        builder.addPersistedProperty("model_type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("device_ac", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("send_push", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("accept_push", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("lock_password_share", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("license", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("mac", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("pin", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("deviceId", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("userName", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("devName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("roomId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("areaId", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Hands out the shared instance built at class load, so callers always receive the same
     * object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a new column map on each call, resolved against the schema passed in.
     */
    public static ObjLockColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ObjLockColumnInfo(schemaInfo);
    }

    /**
     * The table name used in the schema builder and in every getTable and getColumnInfo lookup.
     * ClassNameHelper exposes the same string as a constant.
     */
    public static String getSimpleClassName() {
        return "ObjLock";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ObjLock";
    }

    /**
     * Turns a JSONObject into a managed ObjLock. With update true it first looks for a row whose
     * pkid matches the JSON and wraps that row in a proxy. Otherwise, or when nothing matches, it
     * creates a row keyed by the JSON pkid. Only keys present in the JSON are written afterwards.
     * For example, {"pkid":"a","roomId":3} against an existing row "a" changes roomId and leaves
     * every other column as stored.
     */
    public static ObjLock createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(ObjLock.class);
            ObjLockColumnInfo columnInfo = (ObjLockColumnInfo) realm.getSchema().getColumnInfo(ObjLock.class);
            long pkColumnIndex = columnInfo.pkidIndex;
            long rowIndex = Table.NO_MATCH;
            // isNull is true both for an explicit null and for a missing key. In either case no
            // lookup happens, rowIndex stays NO_MATCH, and control reaches the create branch
            // below.
            if (!json.isNull("pkid")) {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("pkid"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The proxy constructor reads this thread-local context, so it must be filled
                // right before new. It is cleared in finally, even if construction throws, so a
                // stale row cannot be picked up by the next proxy built on this thread. The false
                // argument makes construction ignore default values, so nothing set while the
                // object is built overwrites the stored row.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ObjLock.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Creating an object requires the key to be present. A missing pkid throws, while an
            // explicit null creates an object with a null key. The true passed to
            // createObjectInternal lets the new object accept default values during its
            // construction.
            if (json.has("pkid")) {
                if (json.isNull("pkid")) {
                    obj = (io.realm.com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxy) realm.createObjectInternal(ObjLock.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxy) realm.createObjectInternal(ObjLock.class, json.getString("pkid"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'pkid'.");
            }
        }
        // Each block below writes a field only when its key is present, calling the proxy's
        // setters, which now take their normal branch. Absent keys are skipped. Explicit nulls
        // clear the optional columns.
        if (json.has("model_type")) {
            if (json.isNull("model_type")) {
                ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) obj).realmSet$model_type(null);
            } else {
                ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) obj).realmSet$model_type((String) json.getString("model_type"));
            }
        }
        if (json.has("device_ac")) {
            if (json.isNull("device_ac")) {
                ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) obj).realmSet$device_ac(null);
            } else {
                ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) obj).realmSet$device_ac((String) json.getString("device_ac"));
            }
        }
        if (json.has("send_push")) {
            if (json.isNull("send_push")) {
                ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) obj).realmSet$send_push(null);
            } else {
                ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) obj).realmSet$send_push((String) json.getString("send_push"));
            }
        }
        if (json.has("accept_push")) {
            if (json.isNull("accept_push")) {
                ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) obj).realmSet$accept_push(null);
            } else {
                ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) obj).realmSet$accept_push((String) json.getString("accept_push"));
            }
        }
        if (json.has("lock_password_share")) {
            if (json.isNull("lock_password_share")) {
                ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) obj).realmSet$lock_password_share(null);
            } else {
                ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) obj).realmSet$lock_password_share((String) json.getString("lock_password_share"));
            }
        }
        if (json.has("license")) {
            if (json.isNull("license")) {
                ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) obj).realmSet$license(null);
            } else {
                ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) obj).realmSet$license((String) json.getString("license"));
            }
        }
        // For the required strings mac, pin, deviceId and userName, an explicit JSON null is
        // passed to the setter, which throws IllegalArgumentException. By that point the object
        // has already been created or found above.
        if (json.has("mac")) {
            if (json.isNull("mac")) {
                ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) obj).realmSet$mac(null);
            } else {
                ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) obj).realmSet$mac((String) json.getString("mac"));
            }
        }
        if (json.has("pin")) {
            if (json.isNull("pin")) {
                ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) obj).realmSet$pin(null);
            } else {
                ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) obj).realmSet$pin((String) json.getString("pin"));
            }
        }
        if (json.has("deviceId")) {
            if (json.isNull("deviceId")) {
                ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) obj).realmSet$deviceId(null);
            } else {
                ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) obj).realmSet$deviceId((String) json.getString("deviceId"));
            }
        }
        if (json.has("userName")) {
            if (json.isNull("userName")) {
                ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) obj).realmSet$userName(null);
            } else {
                ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) obj).realmSet$userName((String) json.getString("userName"));
            }
        }
        if (json.has("devName")) {
            if (json.isNull("devName")) {
                ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) obj).realmSet$devName(null);
            } else {
                ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) obj).realmSet$devName((String) json.getString("devName"));
            }
        }
        // roomId and areaId are checked here, not in their setters, because the setters take a
        // primitive long that cannot carry null. A JSON null throws, while a missing key leaves
        // the column untouched. getLong also accepts numeric strings such as "12", and throws
        // JSONException for text it cannot convert.
        if (json.has("roomId")) {
            if (json.isNull("roomId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'roomId' to null.");
            } else {
                ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) obj).realmSet$roomId((long) json.getLong("roomId"));
            }
        }
        if (json.has("areaId")) {
            if (json.isNull("areaId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'areaId' to null.");
            } else {
                ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) obj).realmSet$areaId((long) json.getLong("areaId"));
            }
        }
        // Returns the managed proxy: either the existing row found by key or the object created
        // above.
        return obj;
    }

    /**
     * Reads one JSON object from a streaming reader into a plain, unmanaged ObjLock, and only then
     * copies it into the realm. Unlike the JSONObject path, there is no update mode: the result
     * always comes from copyToRealm. Unknown names are skipped. The check for the primary key
     * happens only after the whole object has been read.
     */
    public static ObjLock createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The realmSet$ calls below act on this unmanaged instance, not on a row, so no realm
        // validity check happens while the stream is being read.
        final ObjLock obj = new ObjLock();
        // Tracks whether the key is present, not its value. A "pkid": null entry still sets this
        // flag, so only a missing key triggers the exception after the loop.
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("pkid")) {
                // A null token must be consumed with skipValue before moving on. Otherwise the
                // next nextName call would meet the null value instead of a name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) obj).realmSet$pkid(null);
                } else {
                    ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) obj).realmSet$pkid((String) reader.nextString());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("model_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) obj).realmSet$model_type(null);
                } else {
                    ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) obj).realmSet$model_type((String) reader.nextString());
                }
            } else if (name.equals("device_ac")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) obj).realmSet$device_ac(null);
                } else {
                    ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) obj).realmSet$device_ac((String) reader.nextString());
                }
            } else if (name.equals("send_push")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) obj).realmSet$send_push(null);
                } else {
                    ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) obj).realmSet$send_push((String) reader.nextString());
                }
            } else if (name.equals("accept_push")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) obj).realmSet$accept_push(null);
                } else {
                    ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) obj).realmSet$accept_push((String) reader.nextString());
                }
            } else if (name.equals("lock_password_share")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) obj).realmSet$lock_password_share(null);
                } else {
                    ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) obj).realmSet$lock_password_share((String) reader.nextString());
                }
            } else if (name.equals("license")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) obj).realmSet$license(null);
                } else {
                    ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) obj).realmSet$license((String) reader.nextString());
                }
            } else if (name.equals("mac")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) obj).realmSet$mac(null);
                } else {
                    ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) obj).realmSet$mac((String) reader.nextString());
                }
            } else if (name.equals("pin")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) obj).realmSet$pin(null);
                } else {
                    ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) obj).realmSet$pin((String) reader.nextString());
                }
            } else if (name.equals("deviceId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) obj).realmSet$deviceId(null);
                } else {
                    ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) obj).realmSet$deviceId((String) reader.nextString());
                }
            } else if (name.equals("userName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) obj).realmSet$userName(null);
                } else {
                    ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) obj).realmSet$userName((String) reader.nextString());
                }
            } else if (name.equals("devName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) obj).realmSet$devName(null);
                } else {
                    ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) obj).realmSet$devName((String) reader.nextString());
                }
            } else if (name.equals("roomId")) {
                // The null value is consumed before the throw. The exception still abandons the
                // reader partway through the object, and nothing has been written to the realm
                // yet, because copyToRealm is never reached.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'roomId' to null.");
                } else {
                    ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) obj).realmSet$roomId((long) reader.nextLong());
                }
            } else if (name.equals("areaId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'areaId' to null.");
                } else {
                    ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) obj).realmSet$areaId((long) reader.nextLong());
                }
            } else {
                // Names this method does not know are consumed and ignored, including nested
                // objects or arrays, so extra JSON fields do not fail the import.
                reader.skipValue();
            }
        }
        // endObject expects every member value to have been consumed already, which each branch
        // above does through nextString, nextLong or skipValue.
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'pkid'.");
        }
        // copyToRealm produces the managed counterpart. The returned instance, not obj, is the one
        // bound to the realm.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy. The context is set immediately before new and cleared
     * right after, so the constructor binds to exactly this row and column info.
     */
    private static com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ObjLock.class), false, Collections.<String>emptyList());
        io.realm.com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxy obj = new io.realm.com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Entry point for copying an ObjLock into this realm. An object already managed by a realm at
     * the same path on the same thread is returned untouched, and one from another thread is
     * refused. Otherwise the cache is consulted first. Then, when update is true, the row with the
     * same pkid is looked up: a match goes to update, while no match, or update false, goes to
     * copy.
     */
    public static ObjLock copyOrUpdate(Realm realm, ObjLockColumnInfo columnInfo, ObjLock object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // The thread check runs before the path check, so an object from another thread
                // throws even when it belongs to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Already stored in this realm, so the object itself is returned. An object
                // managed by a realm at a different path falls through and is copied like an
                // unmanaged one.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies already produced in this operation. The same
        // source is therefore materialised only once, even when it is reached more than once.
        RealmObjectProxy cachedProxy = cache.get(object);
        if (cachedProxy != null) {
            return (ObjLock) cachedProxy;
        }
        com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxy realmObject = null;
        // canUpdate starts as the update flag and drops to false when no row has this key, which
        // routes the call to copy instead.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(ObjLock.class);
            long pkColumnIndex = columnInfo.pkidIndex;
            // The lookup uses the source's pkid against the primary-key column, which
            // createExpectedObjectSchemaInfo declares indexed.
            long rowIndex = table.findFirstString(pkColumnIndex, ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) object).realmGet$pkid());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Follows the same context discipline as elsewhere: set the context,
                    // construct, and clear in finally. The proxy is cached under the source object
                    // before update runs.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from an object's current field values. All fourteen values, the key
     * included, are handed to OsObjectBuilder, and createNewObject makes the row in one step. The
     * row is then wrapped by newProxyInstance and cached under the source object, so a second copy
     * of the same source in this operation returns that proxy.
     */
    public static ObjLock copy(Realm realm, ObjLockColumnInfo columnInfo, ObjLock newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ObjLock) cachedRealmObject;
        }

        com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface realmObjectSource = (com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) newObject;

        Table table = realm.getTable(ObjLock.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.pkidIndex, realmObjectSource.realmGet$pkid());
        builder.addString(columnInfo.model_typeIndex, realmObjectSource.realmGet$model_type());
        builder.addString(columnInfo.device_acIndex, realmObjectSource.realmGet$device_ac());
        builder.addString(columnInfo.send_pushIndex, realmObjectSource.realmGet$send_push());
        builder.addString(columnInfo.accept_pushIndex, realmObjectSource.realmGet$accept_push());
        builder.addString(columnInfo.lock_password_shareIndex, realmObjectSource.realmGet$lock_password_share());
        builder.addString(columnInfo.licenseIndex, realmObjectSource.realmGet$license());
        builder.addString(columnInfo.macIndex, realmObjectSource.realmGet$mac());
        builder.addString(columnInfo.pinIndex, realmObjectSource.realmGet$pin());
        builder.addString(columnInfo.deviceIdIndex, realmObjectSource.realmGet$deviceId());
        builder.addString(columnInfo.userNameIndex, realmObjectSource.realmGet$userName());
        builder.addString(columnInfo.devNameIndex, realmObjectSource.realmGet$devName());
        builder.addInteger(columnInfo.roomIdIndex, realmObjectSource.realmGet$roomId());
        builder.addInteger(columnInfo.areaIdIndex, realmObjectSource.realmGet$areaId());

        // createNewObject turns the values gathered above into a row, which newProxyInstance then
        // binds.
        Row row = builder.createNewObject();
        io.realm.com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, (RealmObjectProxy) realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes an object directly to the table without creating a proxy, and returns its row index.
     * An object already managed by a realm with the same path just reports its own row index.
     * Otherwise the key is looked up, and an existing row with this pkid throws, so insert never
     * overwrites. A null pkid skips the lookup and goes straight to creating a row with a null
     * key.
     */
    public static long insert(Realm realm, ObjLock object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return cachedRealmObject.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(ObjLock.class);
        // The native table pointer is read once and reused for every field write below.
        long tableNativePtr = table.getNativePtr();
        ObjLockColumnInfo columnInfo = (ObjLockColumnInfo) realm.getSchema().getColumnInfo(ObjLock.class);
        long pkColumnIndex = columnInfo.pkidIndex;
        String primaryKeyValue = ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) object).realmGet$pkid();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before any field is written. The caller's cache maps the source object to its
        // row index.
        cache.put(object, rowIndex);
        // Strings that are null are not written at all, so the freshly created row keeps its
        // initial content in that column. insertOrUpdate differs here: it writes explicit nulls.
        String realmGet$model_type = ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) object).realmGet$model_type();
        if (realmGet$model_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.model_typeIndex, rowIndex, realmGet$model_type, false);
        }
        String realmGet$device_ac = ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) object).realmGet$device_ac();
        if (realmGet$device_ac != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.device_acIndex, rowIndex, realmGet$device_ac, false);
        }
        String realmGet$send_push = ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) object).realmGet$send_push();
        if (realmGet$send_push != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.send_pushIndex, rowIndex, realmGet$send_push, false);
        }
        String realmGet$accept_push = ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) object).realmGet$accept_push();
        if (realmGet$accept_push != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.accept_pushIndex, rowIndex, realmGet$accept_push, false);
        }
        String realmGet$lock_password_share = ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) object).realmGet$lock_password_share();
        if (realmGet$lock_password_share != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lock_password_shareIndex, rowIndex, realmGet$lock_password_share, false);
        }
        String realmGet$license = ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) object).realmGet$license();
        if (realmGet$license != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.licenseIndex, rowIndex, realmGet$license, false);
        }
        String realmGet$mac = ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) object).realmGet$mac();
        if (realmGet$mac != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.macIndex, rowIndex, realmGet$mac, false);
        }
        String realmGet$pin = ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) object).realmGet$pin();
        if (realmGet$pin != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pinIndex, rowIndex, realmGet$pin, false);
        }
        String realmGet$deviceId = ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) object).realmGet$deviceId();
        if (realmGet$deviceId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceIdIndex, rowIndex, realmGet$deviceId, false);
        }
        String realmGet$userName = ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) object).realmGet$userName();
        if (realmGet$userName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userNameIndex, rowIndex, realmGet$userName, false);
        }
        String realmGet$devName = ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) object).realmGet$devName();
        if (realmGet$devName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.devNameIndex, rowIndex, realmGet$devName, false);
        }
        // The two long columns are always written, since a primitive cannot be null. The trailing
        // false marks both writes as ordinary values, not defaults.
        Table.nativeSetLong(tableNativePtr, columnInfo.roomIdIndex, rowIndex, ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) object).realmGet$roomId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.areaIdIndex, rowIndex, ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) object).realmGet$areaId(), false);
        return rowIndex;
    }

    /**
     * Runs the same per-object steps as the single insert, but looks up the table, pointer and
     * column info once for the whole iterator. Objects already in the cache are skipped, so a
     * source that appears twice is written once. A duplicate key against an existing row throws
     * and ends the loop. Objects handled before it have already been written to the table.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ObjLock.class);
        long tableNativePtr = table.getNativePtr();
        ObjLockColumnInfo columnInfo = (ObjLockColumnInfo) realm.getSchema().getColumnInfo(ObjLock.class);
        long pkColumnIndex = columnInfo.pkidIndex;
        ObjLock object = null;
        while (objects.hasNext()) {
            // The cast assumes the iterator yields only ObjLock instances. Anything else fails
            // with ClassCastException.
            object = (ObjLock) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
                    if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A managed object from the same realm is cached with its own row index,
                        // and nothing is written for it.
                        cache.put(object, cachedRealmObject.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                String primaryKeyValue = ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) object).realmGet$pkid();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$model_type = ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) object).realmGet$model_type();
                if (realmGet$model_type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.model_typeIndex, rowIndex, realmGet$model_type, false);
                }
                String realmGet$device_ac = ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) object).realmGet$device_ac();
                if (realmGet$device_ac != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.device_acIndex, rowIndex, realmGet$device_ac, false);
                }
                String realmGet$send_push = ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) object).realmGet$send_push();
                if (realmGet$send_push != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.send_pushIndex, rowIndex, realmGet$send_push, false);
                }
                String realmGet$accept_push = ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) object).realmGet$accept_push();
                if (realmGet$accept_push != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.accept_pushIndex, rowIndex, realmGet$accept_push, false);
                }
                String realmGet$lock_password_share = ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) object).realmGet$lock_password_share();
                if (realmGet$lock_password_share != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lock_password_shareIndex, rowIndex, realmGet$lock_password_share, false);
                }
                String realmGet$license = ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) object).realmGet$license();
                if (realmGet$license != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.licenseIndex, rowIndex, realmGet$license, false);
                }
                String realmGet$mac = ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) object).realmGet$mac();
                if (realmGet$mac != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.macIndex, rowIndex, realmGet$mac, false);
                }
                String realmGet$pin = ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) object).realmGet$pin();
                if (realmGet$pin != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pinIndex, rowIndex, realmGet$pin, false);
                }
                String realmGet$deviceId = ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) object).realmGet$deviceId();
                if (realmGet$deviceId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceIdIndex, rowIndex, realmGet$deviceId, false);
                }
                String realmGet$userName = ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) object).realmGet$userName();
                if (realmGet$userName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userNameIndex, rowIndex, realmGet$userName, false);
                }
                String realmGet$devName = ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) object).realmGet$devName();
                if (realmGet$devName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.devNameIndex, rowIndex, realmGet$devName, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.roomIdIndex, rowIndex, ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) object).realmGet$roomId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.areaIdIndex, rowIndex, ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) object).realmGet$areaId(), false);
            }
        }
    }

    /**
     * Works like insert, except that an existing row with the same pkid is reused instead of
     * raising an error, and every column is rewritten. Optional strings that are null are written
     * as explicit nulls, so stale values are cleared. For example, an object with devName null,
     * written over a row whose devName was "Hall", leaves devName null.
     */
    public static long insertOrUpdate(Realm realm, ObjLock object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return cachedRealmObject.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(ObjLock.class);
        long tableNativePtr = table.getNativePtr();
        ObjLockColumnInfo columnInfo = (ObjLockColumnInfo) realm.getSchema().getColumnInfo(ObjLock.class);
        long pkColumnIndex = columnInfo.pkidIndex;
        String primaryKeyValue = ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) object).realmGet$pkid();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A row is created only when the key is missing. Otherwise rowIndex already points at the
        // row to overwrite.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$model_type = ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) object).realmGet$model_type();
        if (realmGet$model_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.model_typeIndex, rowIndex, realmGet$model_type, false);
        } else {
            // The null is written explicitly so the previous value does not survive the update.
            Table.nativeSetNull(tableNativePtr, columnInfo.model_typeIndex, rowIndex, false);
        }
        String realmGet$device_ac = ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) object).realmGet$device_ac();
        if (realmGet$device_ac != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.device_acIndex, rowIndex, realmGet$device_ac, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.device_acIndex, rowIndex, false);
        }
        String realmGet$send_push = ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) object).realmGet$send_push();
        if (realmGet$send_push != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.send_pushIndex, rowIndex, realmGet$send_push, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.send_pushIndex, rowIndex, false);
        }
        String realmGet$accept_push = ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) object).realmGet$accept_push();
        if (realmGet$accept_push != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.accept_pushIndex, rowIndex, realmGet$accept_push, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.accept_pushIndex, rowIndex, false);
        }
        String realmGet$lock_password_share = ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) object).realmGet$lock_password_share();
        if (realmGet$lock_password_share != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lock_password_shareIndex, rowIndex, realmGet$lock_password_share, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lock_password_shareIndex, rowIndex, false);
        }
        String realmGet$license = ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) object).realmGet$license();
        if (realmGet$license != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.licenseIndex, rowIndex, realmGet$license, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.licenseIndex, rowIndex, false);
        }
        String realmGet$mac = ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) object).realmGet$mac();
        if (realmGet$mac != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.macIndex, rowIndex, realmGet$mac, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.macIndex, rowIndex, false);
        }
        String realmGet$pin = ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) object).realmGet$pin();
        if (realmGet$pin != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pinIndex, rowIndex, realmGet$pin, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pinIndex, rowIndex, false);
        }
        String realmGet$deviceId = ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) object).realmGet$deviceId();
        if (realmGet$deviceId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceIdIndex, rowIndex, realmGet$deviceId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deviceIdIndex, rowIndex, false);
        }
        String realmGet$userName = ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) object).realmGet$userName();
        if (realmGet$userName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userNameIndex, rowIndex, realmGet$userName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userNameIndex, rowIndex, false);
        }
        String realmGet$devName = ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) object).realmGet$devName();
        if (realmGet$devName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.devNameIndex, rowIndex, realmGet$devName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.devNameIndex, rowIndex, false);
        }
        // The long columns are overwritten with the object's values on both the create and the
        // update path.
        Table.nativeSetLong(tableNativePtr, columnInfo.roomIdIndex, rowIndex, ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) object).realmGet$roomId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.areaIdIndex, rowIndex, ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) object).realmGet$areaId(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. Lookups are done once before the loop, objects already in the
     * cache are skipped, and each remaining object either updates the row holding its pkid or
     * creates one. When two distinct sources share a pkid, the second overwrites what the first
     * wrote, because both resolve to the same row.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ObjLock.class);
        long tableNativePtr = table.getNativePtr();
        ObjLockColumnInfo columnInfo = (ObjLockColumnInfo) realm.getSchema().getColumnInfo(ObjLock.class);
        long pkColumnIndex = columnInfo.pkidIndex;
        ObjLock object = null;
        while (objects.hasNext()) {
            object = (ObjLock) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
                    if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, cachedRealmObject.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                String primaryKeyValue = ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) object).realmGet$pkid();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$model_type = ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) object).realmGet$model_type();
                if (realmGet$model_type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.model_typeIndex, rowIndex, realmGet$model_type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.model_typeIndex, rowIndex, false);
                }
                String realmGet$device_ac = ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) object).realmGet$device_ac();
                if (realmGet$device_ac != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.device_acIndex, rowIndex, realmGet$device_ac, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.device_acIndex, rowIndex, false);
                }
                String realmGet$send_push = ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) object).realmGet$send_push();
                if (realmGet$send_push != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.send_pushIndex, rowIndex, realmGet$send_push, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.send_pushIndex, rowIndex, false);
                }
                String realmGet$accept_push = ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) object).realmGet$accept_push();
                if (realmGet$accept_push != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.accept_pushIndex, rowIndex, realmGet$accept_push, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.accept_pushIndex, rowIndex, false);
                }
                String realmGet$lock_password_share = ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) object).realmGet$lock_password_share();
                if (realmGet$lock_password_share != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lock_password_shareIndex, rowIndex, realmGet$lock_password_share, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lock_password_shareIndex, rowIndex, false);
                }
                String realmGet$license = ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) object).realmGet$license();
                if (realmGet$license != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.licenseIndex, rowIndex, realmGet$license, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.licenseIndex, rowIndex, false);
                }
                String realmGet$mac = ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) object).realmGet$mac();
                if (realmGet$mac != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.macIndex, rowIndex, realmGet$mac, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.macIndex, rowIndex, false);
                }
                String realmGet$pin = ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) object).realmGet$pin();
                if (realmGet$pin != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pinIndex, rowIndex, realmGet$pin, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.pinIndex, rowIndex, false);
                }
                String realmGet$deviceId = ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) object).realmGet$deviceId();
                if (realmGet$deviceId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceIdIndex, rowIndex, realmGet$deviceId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deviceIdIndex, rowIndex, false);
                }
                String realmGet$userName = ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) object).realmGet$userName();
                if (realmGet$userName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userNameIndex, rowIndex, realmGet$userName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userNameIndex, rowIndex, false);
                }
                String realmGet$devName = ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) object).realmGet$devName();
                if (realmGet$devName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.devNameIndex, rowIndex, realmGet$devName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.devNameIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.roomIdIndex, rowIndex, ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) object).realmGet$roomId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.areaIdIndex, rowIndex, ((com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) object).realmGet$areaId(), false);
            }
        }
    }

    /**
     * Makes an unmanaged ObjLock holding the row's current values, for use outside the realm.
     * currentDepth and maxDepth bound the walk over linked objects. ObjLock's schema has no object
     * properties, so only the depth test and the cache matter here. The cache maps each source to
     * its copy and the shallowest depth it was copied at, so repeated sources share one copy.
     */
    public static ObjLock createDetachedCopy(ObjLock realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // With maxDepth 0, the top object at depth 0 is copied, and anything asked for at depth 1
        // returns null. A null source also yields null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ObjLock unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ObjLock();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (ObjLock) cachedObject.object;
            }
            unmanagedObject = (ObjLock) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface unmanagedCopy = (com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) unmanagedObject;
        com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface realmSource = (com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) realmObject;
        // Values are read through the managed getters and written through the unmanaged object's
        // setters, so the copy holds the values as read at this moment.
        unmanagedCopy.realmSet$pkid(realmSource.realmGet$pkid());
        unmanagedCopy.realmSet$model_type(realmSource.realmGet$model_type());
        unmanagedCopy.realmSet$device_ac(realmSource.realmGet$device_ac());
        unmanagedCopy.realmSet$send_push(realmSource.realmGet$send_push());
        unmanagedCopy.realmSet$accept_push(realmSource.realmGet$accept_push());
        unmanagedCopy.realmSet$lock_password_share(realmSource.realmGet$lock_password_share());
        unmanagedCopy.realmSet$license(realmSource.realmGet$license());
        unmanagedCopy.realmSet$mac(realmSource.realmGet$mac());
        unmanagedCopy.realmSet$pin(realmSource.realmGet$pin());
        unmanagedCopy.realmSet$deviceId(realmSource.realmGet$deviceId());
        unmanagedCopy.realmSet$userName(realmSource.realmGet$userName());
        unmanagedCopy.realmSet$devName(realmSource.realmGet$devName());
        unmanagedCopy.realmSet$roomId(realmSource.realmGet$roomId());
        unmanagedCopy.realmSet$areaId(realmSource.realmGet$areaId());

        return unmanagedObject;
    }

    /**
     * Overwrites the stored row with every field of newObject, the primary key included, in one
     * updateExistingObject call on OsObjectBuilder. All fourteen values are passed, so the row is
     * replaced field by field, not only where the source has data. The managed realmObject found
     * by copyOrUpdate is what the caller gets back.
     */
    static ObjLock update(Realm realm, ObjLockColumnInfo columnInfo, ObjLock realmObject, ObjLock newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface realmObjectTarget = (com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) realmObject;
        com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface realmObjectSource = (com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface) newObject;
        Table table = realm.getTable(ObjLock.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        builder.addString(columnInfo.pkidIndex, realmObjectSource.realmGet$pkid());
        builder.addString(columnInfo.model_typeIndex, realmObjectSource.realmGet$model_type());
        builder.addString(columnInfo.device_acIndex, realmObjectSource.realmGet$device_ac());
        builder.addString(columnInfo.send_pushIndex, realmObjectSource.realmGet$send_push());
        builder.addString(columnInfo.accept_pushIndex, realmObjectSource.realmGet$accept_push());
        builder.addString(columnInfo.lock_password_shareIndex, realmObjectSource.realmGet$lock_password_share());
        builder.addString(columnInfo.licenseIndex, realmObjectSource.realmGet$license());
        builder.addString(columnInfo.macIndex, realmObjectSource.realmGet$mac());
        builder.addString(columnInfo.pinIndex, realmObjectSource.realmGet$pin());
        builder.addString(columnInfo.deviceIdIndex, realmObjectSource.realmGet$deviceId());
        builder.addString(columnInfo.userNameIndex, realmObjectSource.realmGet$userName());
        builder.addString(columnInfo.devNameIndex, realmObjectSource.realmGet$devName());
        builder.addInteger(columnInfo.roomIdIndex, realmObjectSource.realmGet$roomId());
        builder.addInteger(columnInfo.areaIdIndex, realmObjectSource.realmGet$areaId());
        builder.updateExistingObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid proxy, such as a deleted row or a closed realm, prints a fixed marker instead
        // of reading its columns.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Lists every field as {name:value}, separated by commas inside proxy[...]. For example:
        // ObjLock = proxy[{pkid:a},{model_type:null},...,{areaId:3}].
        StringBuilder stringBuilder = new StringBuilder("ObjLock = proxy[");
        stringBuilder.append("{pkid:");
        stringBuilder.append(realmGet$pkid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{model_type:");
        stringBuilder.append(realmGet$model_type() != null ? realmGet$model_type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{device_ac:");
        stringBuilder.append(realmGet$device_ac() != null ? realmGet$device_ac() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{send_push:");
        stringBuilder.append(realmGet$send_push() != null ? realmGet$send_push() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{accept_push:");
        stringBuilder.append(realmGet$accept_push() != null ? realmGet$accept_push() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lock_password_share:");
        stringBuilder.append(realmGet$lock_password_share() != null ? realmGet$lock_password_share() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{license:");
        stringBuilder.append(realmGet$license() != null ? realmGet$license() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mac:");
        // The required strings are appended with no null fallback. The optional ones above spell
        // out "null" themselves.
        stringBuilder.append(realmGet$mac());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pin:");
        stringBuilder.append(realmGet$pin());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceId:");
        stringBuilder.append(realmGet$deviceId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userName:");
        stringBuilder.append(realmGet$userName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{devName:");
        stringBuilder.append(realmGet$devName() != null ? realmGet$devName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{roomId:");
        stringBuilder.append(realmGet$roomId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{areaId:");
        stringBuilder.append(realmGet$areaId());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Exposes the binding so that static helpers such as copyOrUpdate and insert can check
        // which realm and row another proxy belongs to.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Identifies a managed row by realm path, table name and row index, combined with the
        // usual multiplier 31 starting from 17. The long index is folded into an int by xoring its
        // high and low halves: index 5 gives 5, and 4294967297 gives 0 after the xor with 1 and
        // the int cast. Field values play no part, so the hash stays stable while fields change.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another proxy of exactly this class can be equal. An unmanaged ObjLock never equals
        // a proxy, even with identical fields.
        if (o == null || getClass() != o.getClass()) return false;

        com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxy aObjLock = (com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aObjLock.proxyState.getRealm$realm().getPath();
        // Paths are compared null-safely, so two proxies that both report a null path count as the
        // same realm.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aObjLock.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The same realm and table with a different row index means a different object. Field
        // contents are never compared.
        if (proxyState.getRow$realm().getIndex() != aObjLock.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
