/*
 * Maps the ObjSubDevice entity onto a Realm table row. Each instance is a managed proxy whose
 * realmGet$/realmSet$ accessors read and write that row through proxyState, using the column keys
 * cached in ObjSubDeviceColumnInfo. Static helpers bring data in from several sources: JSON
 * objects and streams, copy and copyOrUpdate through OsObjectBuilder, and the insert and
 * insertOrUpdate bulk paths that write straight to the native table. createDetachedCopy takes data
 * back out into a plain ObjSubDevice. Every creation path fills the thread-local
 * BaseRealm.objectContext just before constructing a proxy and clears it afterwards, because
 * realm$injectObjectContext takes its realm, row and column info from there.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.smarthome.mili.mihome.family.db.entity.ObjSubDevice;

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
 * Extends ObjSubDevice so a managed object can be used wherever the entity type is expected. The
 * helpers below cast both managed proxies and plain unmanaged ObjSubDevice objects to the same
 * ProxyInterface, so one set of realmGet$/realmSet$ calls serves either kind. The 29 fields must
 * stay in step across several places: the column info, the expected schema, the JSON readers,
 * copy, update, the insert paths, createDetachedCopy and toString.
 */
@SuppressWarnings("all")
public class com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxy extends ObjSubDevice
        implements RealmObjectProxy, com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface {

    /**
     * Holds the column key of each persisted field. Each key is resolved once by name from the
     * schema, so an accessor can index the row directly instead of looking up a column name on
     * every call. Proxies get an instance either from the object context in
     * realm$injectObjectContext or from realm.getSchema().getColumnInfo in the static helpers.
     */
    static final class ObjSubDeviceColumnInfo extends ColumnInfo {
        long pkidIndex;
        long fidIndex;
        long userNameIndex;
        long devidIndex;
        long uuidIndex;
        long nameIndex;
        long devtypeIndex;
        long modelidIndex;
        long macIndex;
        long addrIndex;
        long commIndex;
        long statusIndex;
        long chsIndex;
        long offlineIndex;
        long valueIndex;
        long areaidIndex;
        long areanameIndex;
        long useroperidIndex;
        long realdevIndex;
        long is_collectionIndex;
        long categoryTypeIndex;
        long collection_positionIndex;
        long area_positionIndex;
        long category_positionIndex;
        long install_statusIndex;
        long alarmStatusIndex;
        long expandIndex;
        long roomidIndex;
        long roomNameIndex;
        /**
         * Highest column index in the table, read from the schema after all columns are
         * registered. copy and update pass it to OsObjectBuilder, so the builder has room for
         * every column key held above.
         */
        long maxColumnIndexValue;

        ObjSubDeviceColumnInfo(OsSchemaInfo schemaInfo) {
            // The 29 given to super is the number of columns registered below. Adding a field to
            // ObjSubDevice needs four matching changes: another addColumnDetails call, a larger
            // count, a line in copy(ColumnInfo, ColumnInfo) and a property in
            // createExpectedObjectSchemaInfo.
            super(29);
            // Looks up the table schema under the internal name ObjSubDevice. Each
            // addColumnDetails call below maps a Java field name to the column of the same name,
            // records it in the base class and returns the key that the accessors use.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ObjSubDevice");
            this.pkidIndex = addColumnDetails("pkid", "pkid", objectSchemaInfo);
            this.fidIndex = addColumnDetails("fid", "fid", objectSchemaInfo);
            this.userNameIndex = addColumnDetails("userName", "userName", objectSchemaInfo);
            this.devidIndex = addColumnDetails("devid", "devid", objectSchemaInfo);
            this.uuidIndex = addColumnDetails("uuid", "uuid", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.devtypeIndex = addColumnDetails("devtype", "devtype", objectSchemaInfo);
            this.modelidIndex = addColumnDetails("modelid", "modelid", objectSchemaInfo);
            this.macIndex = addColumnDetails("mac", "mac", objectSchemaInfo);
            this.addrIndex = addColumnDetails("addr", "addr", objectSchemaInfo);
            this.commIndex = addColumnDetails("comm", "comm", objectSchemaInfo);
            this.statusIndex = addColumnDetails("status", "status", objectSchemaInfo);
            this.chsIndex = addColumnDetails("chs", "chs", objectSchemaInfo);
            this.offlineIndex = addColumnDetails("offline", "offline", objectSchemaInfo);
            this.valueIndex = addColumnDetails("value", "value", objectSchemaInfo);
            this.areaidIndex = addColumnDetails("areaid", "areaid", objectSchemaInfo);
            this.areanameIndex = addColumnDetails("areaname", "areaname", objectSchemaInfo);
            this.useroperidIndex = addColumnDetails("useroperid", "useroperid", objectSchemaInfo);
            this.realdevIndex = addColumnDetails("realdev", "realdev", objectSchemaInfo);
            this.is_collectionIndex = addColumnDetails("is_collection", "is_collection", objectSchemaInfo);
            this.categoryTypeIndex = addColumnDetails("categoryType", "categoryType", objectSchemaInfo);
            this.collection_positionIndex = addColumnDetails("collection_position", "collection_position", objectSchemaInfo);
            this.area_positionIndex = addColumnDetails("area_position", "area_position", objectSchemaInfo);
            this.category_positionIndex = addColumnDetails("category_position", "category_position", objectSchemaInfo);
            this.install_statusIndex = addColumnDetails("install_status", "install_status", objectSchemaInfo);
            this.alarmStatusIndex = addColumnDetails("alarmStatus", "alarmStatus", objectSchemaInfo);
            this.expandIndex = addColumnDetails("expand", "expand", objectSchemaInfo);
            this.roomidIndex = addColumnDetails("roomid", "roomid", objectSchemaInfo);
            this.roomNameIndex = addColumnDetails("roomName", "roomName", objectSchemaInfo);
            // Read only after every column has been added, so it covers all 29 keys stored above.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Builds a snapshot of another column info. super records the source and the mutability
         * flag, then copy(src, this) duplicates every key, so both objects agree on all column
         * positions until one of them is refreshed.
         */
        ObjSubDeviceColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets the ColumnInfo base class clone itself without knowing this subclass. The result is
         * a full duplicate with the requested mutability, built through the copy constructor
         * above.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ObjSubDeviceColumnInfo(this, mutable);
        }

        /**
         * Casts both sides to this subclass, so passing the column info of another model class
         * fails with ClassCastException. Every key field must be listed here: a field left out
         * keeps the Java default of 0 in a freshly built copy and would then address whichever
         * column has key 0.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ObjSubDeviceColumnInfo src = (ObjSubDeviceColumnInfo) rawSrc;
            final ObjSubDeviceColumnInfo dst = (ObjSubDeviceColumnInfo) rawDst;
            dst.pkidIndex = src.pkidIndex;
            dst.fidIndex = src.fidIndex;
            dst.userNameIndex = src.userNameIndex;
            dst.devidIndex = src.devidIndex;
            dst.uuidIndex = src.uuidIndex;
            dst.nameIndex = src.nameIndex;
            dst.devtypeIndex = src.devtypeIndex;
            dst.modelidIndex = src.modelidIndex;
            dst.macIndex = src.macIndex;
            dst.addrIndex = src.addrIndex;
            dst.commIndex = src.commIndex;
            dst.statusIndex = src.statusIndex;
            dst.chsIndex = src.chsIndex;
            dst.offlineIndex = src.offlineIndex;
            dst.valueIndex = src.valueIndex;
            dst.areaidIndex = src.areaidIndex;
            dst.areanameIndex = src.areanameIndex;
            dst.useroperidIndex = src.useroperidIndex;
            dst.realdevIndex = src.realdevIndex;
            dst.is_collectionIndex = src.is_collectionIndex;
            dst.categoryTypeIndex = src.categoryTypeIndex;
            dst.collection_positionIndex = src.collection_positionIndex;
            dst.area_positionIndex = src.area_positionIndex;
            dst.category_positionIndex = src.category_positionIndex;
            dst.install_statusIndex = src.install_statusIndex;
            dst.alarmStatusIndex = src.alarmStatusIndex;
            dst.expandIndex = src.expandIndex;
            dst.roomidIndex = src.roomidIndex;
            dst.roomNameIndex = src.roomNameIndex;
            // The builder size is copied as well, so copy and update stay correct with a copied
            // column info.
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads. getExpectedObjectSchemaInfo always returns this same
     * instance, which describes the table shape this proxy expects.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only in realm$injectObjectContext. Every accessor takes its column key from here, so it
     * must match the table the row belongs to.
     */
    private ObjSubDeviceColumnInfo columnInfo;
    /**
     * Binds this proxy to its Realm and its row. It is null until realm$injectObjectContext runs
     * and is never replaced afterwards, which the early return in that method relies on.
     */
    private ProxyState<ObjSubDevice> proxyState;

    /**
     * Package-private, so proxies are made only by the helpers here, and each of them fills the
     * object context first. proxyState is dereferenced in this body, so realm$injectObjectContext
     * must already have run during the ObjSubDevice constructor. Marking construction finished
     * ends the phase in which the setters treat assignments as default values.
     */
    com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies five things from the thread-local object context into a new ProxyState: the realm,
     * the row, the column info, the default-value policy and the excluded fields. The early return
     * makes a second call harmless, because the first binding wins. The values are whatever the
     * context holds at that moment, so the context must be set for this exact row just before
     * construction.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was filled with this class's column info. Every helper here
        // does that by passing getColumnInfo(ObjSubDevice.class) when it sets the context.
        columnInfo = (ObjSubDeviceColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid throws when the Realm is closed or is used from a thread other than the one
     * that owns it. The string is read from the row on every call; the Java object keeps no copy
     * of it.
     */
    @SuppressWarnings("cast")
    public String realmGet$pkid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.pkidIndex);
    }

    /**
     * While the proxy is being constructed the call returns at once, so field initialisers on
     * ObjSubDevice cannot touch the key. The key is written once, when the row is made by
     * createObjectInternal, OsObjectBuilder or OsObject.createRowWithPrimaryKey. After
     * construction every call ends in a RealmException, even when it passes the current value, but
     * only after the validity check has passed.
     */
    public void realmSet$pkid(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key field can't be changed after it is set.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'pkid' cannot be changed after object was created.");
    }

    /**
     * fid is a required string column, so the value read here is the stored text. An invalid Realm
     * throws before the row is touched.
     */
    @SuppressWarnings("cast")
    public String realmGet$fid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.fidIndex);
    }

    /**
     * Has two paths. During construction the value comes from an ObjSubDevice field initialiser:
     * it is dropped when the context disallows defaults, and otherwise written through the Table
     * with the final argument true, which marks it as a default. After construction the Realm is
     * checked for validity and the row is written directly. Because fid is required, null is
     * refused on both paths with IllegalArgumentException before anything is written.
     */
    public void realmSet$fid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fid' to null.");
            }
            // Writes through the table, using the column key and the row index instead of a Row
            // setter, so that the default flag can be passed with the value.
            row.getTable().setString(columnInfo.fidIndex, row.getIndex(), value, true);
            return;
        }

        // The validity check comes before the null test, so on a closed Realm even a null argument
        // reports the Realm error rather than the null error.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'fid' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.fidIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$userName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.userNameIndex);
    }

    /**
     * Follows the same construction and null rules as realmSet$fid. userName is declared required
     * in the expected schema, so null always raises IllegalArgumentException instead of clearing
     * the column.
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
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'userName' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.userNameIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$devid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.devidIndex);
    }

    /**
     * devid is the third required string after fid and userName. A null argument never reaches the
     * row on either path, whether it comes from a JSON null, a stream null or a direct call.
     */
    public void realmSet$devid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'devid' to null.");
            }
            row.getTable().setString(columnInfo.devidIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'devid' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.devidIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$uuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.uuidIndex);
    }

    /**
     * Unlike fid, uuid is a nullable column. A null argument clears the cell with setNull instead
     * of throwing, both during construction (flagged as a default) and afterwards. The
     * construction branch still checks acceptDefaultValue first, so a null initialiser is ignored
     * entirely when defaults are off.
     */
    public void realmSet$uuid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.uuidIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.uuidIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.uuidIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.uuidIndex, value);
        }
    }

    /**
     * name is a nullable string column, so this returns null when the cell was cleared. toString
     * prints that case as the text null.
     */
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
        }
    }

    /**
     * The column stores a 64-bit integer. The (int) cast keeps its low 32 bits, and the result is
     * boxed into an Integer. Because the value always comes from a primitive, this getter never
     * returns null even though its declared type allows it. For example, a stored 7 comes back as
     * Integer 7.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$devtype() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.devtypeIndex);
    }

    /**
     * Takes a boxed Integer, but the column is required, so null is rejected on both paths. A
     * non-null value is auto-unboxed and widened to long for setLong, so 7 is stored as 7L.
     */
    public void realmSet$devtype(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'devtype' to null.");
            }
            row.getTable().setLong(columnInfo.devtypeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'devtype' to null.");
        }
        proxyState.getRow$realm().setLong(columnInfo.devtypeIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$modelid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.modelidIndex);
    }

    /**
     * A nullable string like uuid: null goes to setNull, and any other text is stored as given,
     * including an empty string, which stays distinct from null.
     */
    public void realmSet$modelid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.modelidIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.modelidIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.modelidIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.modelidIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$mac() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.macIndex);
    }

    /**
     * mac is a nullable string. The setter performs no format check, so any text from JSON or from
     * a caller is stored unchanged.
     */
    public void realmSet$mac(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.macIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.macIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.macIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.macIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$addr() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.addrIndex);
    }

    public void realmSet$addr(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.addrIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.addrIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.addrIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.addrIndex, value);
        }
    }

    /**
     * A primitive int field, so no null check is possible or needed. Values written through this
     * class come from int arguments, so the narrowing cast returns them unchanged. A wider value
     * stored by other means would keep only its low 32 bits; for example, 4294967297 would read as
     * 1.
     */
    public int realmGet$comm() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.commIndex);
    }

    /**
     * Primitive setters skip the null test entirely, and the int widens to long for setLong.
     * Otherwise the construction branch follows the same default-value rule as the string setters.
     */
    public void realmSet$comm(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.commIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.commIndex, value);
    }

    /**
     * status is a long on both the Java side and the column side, so the cast changes nothing and
     * the full 64-bit range round-trips. realmGet$comm, by contrast, narrows to int.
     */
    public long realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.statusIndex);
    }

    /**
     * Takes a long, so the JSON paths read this field with getLong or nextLong rather than the int
     * readers used for comm, chs and offline.
     */
    public void realmSet$status(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.statusIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.statusIndex, value);
    }

    /**
     * Narrows to int like comm. The column is required, so a row always has a number here, with no
     * null state.
     */
    public int realmGet$chs() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.chsIndex);
    }

    public void realmSet$chs(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.chsIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.chsIndex, value);
    }

    /**
     * offline follows the same int-in-a-long-column pattern as chs and comm.
     */
    public int realmGet$offline() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.offlineIndex);
    }

    public void realmSet$offline(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.offlineIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.offlineIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$value() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.valueIndex);
    }

    /**
     * The parameter and the field share the name value. A null argument clears the nullable
     * column, and any other string is stored as given.
     */
    public void realmSet$value(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.valueIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.valueIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.valueIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.valueIndex, value);
        }
    }

    /**
     * Returned as a long with no narrowing, matching the long setter and the getLong used by the
     * JSON object reader.
     */
    public long realmGet$areaid() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.areaidIndex);
    }

    public void realmSet$areaid(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.areaidIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.areaidIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$areaname() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.areanameIndex);
    }

    public void realmSet$areaname(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.areanameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.areanameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.areanameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.areanameIndex, value);
        }
    }

    /**
     * useroperid is a required int column. Absence is never null: a fresh row or a skipped JSON
     * key leaves whatever value the row already holds.
     */
    public int realmGet$useroperid() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.useroperidIndex);
    }

    public void realmSet$useroperid(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.useroperidIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.useroperidIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$realdev() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.realdevIndex);
    }

    /**
     * realdev is a nullable string and follows the uuid pattern. Clearing it needs an explicit
     * null argument.
     */
    public void realmSet$realdev(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.realdevIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.realdevIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.realdevIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.realdevIndex, value);
        }
    }

    /**
     * The expected schema declares this as a nullable String column, not a boolean. The getter
     * returns the stored text, or null once cleared.
     */
    @SuppressWarnings("cast")
    public String realmGet$is_collection() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.is_collectionIndex);
    }

    public void realmSet$is_collection(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.is_collectionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.is_collectionIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.is_collectionIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.is_collectionIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$categoryType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.categoryTypeIndex);
    }

    public void realmSet$categoryType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.categoryTypeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.categoryTypeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.categoryTypeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.categoryTypeIndex, value);
        }
    }

    /**
     * The position fields are string columns in this schema, so any sort on them compares text;
     * for example, "10" comes before "9".
     */
    @SuppressWarnings("cast")
    public String realmGet$collection_position() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.collection_positionIndex);
    }

    public void realmSet$collection_position(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.collection_positionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.collection_positionIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.collection_positionIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.collection_positionIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$area_position() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.area_positionIndex);
    }

    public void realmSet$area_position(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.area_positionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.area_positionIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.area_positionIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.area_positionIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$category_position() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.category_positionIndex);
    }

    public void realmSet$category_position(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.category_positionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.category_positionIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.category_positionIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.category_positionIndex, value);
        }
    }

    /**
     * A required int column read through the same long-to-int narrowing as comm.
     */
    @SuppressWarnings("cast")
    public int realmGet$install_status() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.install_statusIndex);
    }

    public void realmSet$install_status(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.install_statusIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.install_statusIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$alarmStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.alarmStatusIndex);
    }

    /**
     * alarmStatus is a nullable string. Both the construction path and the normal path accept null
     * and clear the cell.
     */
    public void realmSet$alarmStatus(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.alarmStatusIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.alarmStatusIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.alarmStatusIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.alarmStatusIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$expand() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.expandIndex);
    }

    public void realmSet$expand(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.expandIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.expandIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.expandIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.expandIndex, value);
        }
    }

    /**
     * roomid is held as a long end to end, which matches the INTEGER column declared required in
     * the expected schema.
     */
    public long realmGet$roomid() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.roomidIndex);
    }

    public void realmSet$roomid(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.roomidIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.roomidIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$roomName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.roomNameIndex);
    }

    /**
     * roomName is the last field registered in ObjSubDeviceColumnInfo. It follows the nullable
     * string pattern, in which null clears the cell rather than throwing.
     */
    public void realmSet$roomName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.roomNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.roomNameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.roomNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.roomNameIndex, value);
        }
    }

    /**
     * Declares the table shape this class expects: 29 persisted and 0 computed properties under
     * the name ObjSubDevice. After the name and type, the flags for each property are primary key,
     * indexed and required. These flags must agree with how the setters handle null, and with the
     * count passed to ObjSubDeviceColumnInfo.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ObjSubDevice", 29, 0);
        // pkid is the only primary key and is indexed and required. The lookups by findFirstString
        // and nativeFindFirstString in the JSON, copyOrUpdate and insert paths all search this
        // column.
        builder.addPersistedProperty("pkid", RealmFieldType.STRING, true, true, true);
        // fid, userName and devid are the only required string columns; every other STRING column
        // below is nullable.
        builder.addPersistedProperty("fid", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("userName", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("devid", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("uuid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        // Marked required even though the Java field is a boxed Integer, which is why
        // realmSet$devtype rejects null.
        builder.addPersistedProperty("devtype", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("modelid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("mac", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("addr", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("comm", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("status", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("chs", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("offline", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("value", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("areaid", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("areaname", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("useroperid", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("realdev", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("is_collection", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("categoryType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("collection_position", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("area_position", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("category_position", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("install_status", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("alarmStatus", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("expand", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("roomid", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("roomName", RealmFieldType.STRING, false, false, false);
        // Produces the immutable description that is stored once in expectedObjectSchemaInfo.
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh column info from the schema it is given, so the keys reflect the actual table
     * layout in that schema. A new instance is returned on every call.
     */
    public static ObjSubDeviceColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ObjSubDeviceColumnInfo(schemaInfo);
    }

    /**
     * Returns the same name used by createExpectedObjectSchemaInfo, ObjSubDeviceColumnInfo and
     * ClassNameHelper. All four strings must stay identical.
     */
    public static String getSimpleClassName() {
        return "ObjSubDevice";
    }

    /**
     * Exposes the internal table class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ObjSubDevice";
    }

    /**
     * Applies a JSONObject to a managed object. With update true it first looks for an existing
     * row by pkid and binds a proxy to it; otherwise, or if nothing matches, it creates a new
     * object with the JSON key. Each key present in the JSON is then written through the normal
     * setters, so their type and null rules apply. Keys that are absent are left alone, which on
     * the update path keeps the stored values.
     */
    @SuppressWarnings("cast")
    public static ObjSubDevice createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // An empty exclusion list, so no field is left out when createObjectInternal builds a new
        // object.
        final List<String> excludeFields = Collections.<String> emptyList();
        com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(ObjSubDevice.class);
            ObjSubDeviceColumnInfo columnInfo = (ObjSubDeviceColumnInfo) realm.getSchema().getColumnInfo(ObjSubDevice.class);
            long pkColumnIndex = columnInfo.pkidIndex;
            long rowIndex = Table.NO_MATCH;
            // When the JSON holds null for pkid, no lookup is made. rowIndex stays NO_MATCH, so
            // even with update true a new object is created below with a null key.
            if (!json.isNull("pkid")) {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("pkid"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                // Fills the context only for the duration of the constructor call, so
                // realm$injectObjectContext binds the new proxy to the matched row. The finally
                // clears the context even if construction throws, so a later proxy cannot pick up
                // this row.
                try {
                    // acceptDefaultValue is false because the row already exists, so the field
                    // initialisers that run during construction must not overwrite its stored
                    // values.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ObjSubDevice.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or when no row matched the key.
        if (obj == null) {
            // A missing pkid key is an error even on the create path. An explicit JSON null is
            // accepted and passed on as the key.
            if (json.has("pkid")) {
                if (json.isNull("pkid")) {
                    obj = (io.realm.com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxy) realm.createObjectInternal(ObjSubDevice.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxy) realm.createObjectInternal(ObjSubDevice.class, json.getString("pkid"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'pkid'.");
            }
        }
        // Both the managed proxy created here and the one bound on the update path implement this
        // interface, so the writes below are identical for either.
        com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface objProxy = (com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) obj;
        if (json.has("fid")) {
            if (json.isNull("fid")) {
                objProxy.realmSet$fid(null);
            } else {
                objProxy.realmSet$fid((String) json.getString("fid"));
            }
        }
        if (json.has("userName")) {
            if (json.isNull("userName")) {
                objProxy.realmSet$userName(null);
            } else {
                objProxy.realmSet$userName((String) json.getString("userName"));
            }
        }
        if (json.has("devid")) {
            if (json.isNull("devid")) {
                objProxy.realmSet$devid(null);
            } else {
                objProxy.realmSet$devid((String) json.getString("devid"));
            }
        }
        if (json.has("uuid")) {
            if (json.isNull("uuid")) {
                objProxy.realmSet$uuid(null);
            } else {
                objProxy.realmSet$uuid((String) json.getString("uuid"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        // getInt lets the JSON library convert the value, so a numeric string is accepted and a
        // non-numeric value raises JSONException. A JSON null goes to realmSet$devtype, which
        // rejects it.
        if (json.has("devtype")) {
            if (json.isNull("devtype")) {
                objProxy.realmSet$devtype(null);
            } else {
                objProxy.realmSet$devtype((int) json.getInt("devtype"));
            }
        }
        if (json.has("modelid")) {
            if (json.isNull("modelid")) {
                objProxy.realmSet$modelid(null);
            } else {
                objProxy.realmSet$modelid((String) json.getString("modelid"));
            }
        }
        if (json.has("mac")) {
            if (json.isNull("mac")) {
                objProxy.realmSet$mac(null);
            } else {
                objProxy.realmSet$mac((String) json.getString("mac"));
            }
        }
        if (json.has("addr")) {
            if (json.isNull("addr")) {
                objProxy.realmSet$addr(null);
            } else {
                objProxy.realmSet$addr((String) json.getString("addr"));
            }
        }
        // comm is a primitive int, so a JSON null is rejected here before any setter call. Fields
        // written earlier in this method stay written on the object when this throws.
        if (json.has("comm")) {
            if (json.isNull("comm")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'comm' to null.");
            } else {
                objProxy.realmSet$comm((int) json.getInt("comm"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
            } else {
                // Uses getLong, not getInt, because status is a long. A value above the int range,
                // such as 3000000000, is therefore kept whole.
                objProxy.realmSet$status((long) json.getLong("status"));
            }
        }
        if (json.has("chs")) {
            if (json.isNull("chs")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'chs' to null.");
            } else {
                objProxy.realmSet$chs((int) json.getInt("chs"));
            }
        }
        if (json.has("offline")) {
            if (json.isNull("offline")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'offline' to null.");
            } else {
                objProxy.realmSet$offline((int) json.getInt("offline"));
            }
        }
        if (json.has("value")) {
            if (json.isNull("value")) {
                objProxy.realmSet$value(null);
            } else {
                objProxy.realmSet$value((String) json.getString("value"));
            }
        }
        if (json.has("areaid")) {
            if (json.isNull("areaid")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'areaid' to null.");
            } else {
                // areaid is also a long and is read whole with getLong.
                objProxy.realmSet$areaid((long) json.getLong("areaid"));
            }
        }
        if (json.has("areaname")) {
            if (json.isNull("areaname")) {
                objProxy.realmSet$areaname(null);
            } else {
                objProxy.realmSet$areaname((String) json.getString("areaname"));
            }
        }
        if (json.has("useroperid")) {
            if (json.isNull("useroperid")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'useroperid' to null.");
            } else {
                objProxy.realmSet$useroperid((int) json.getInt("useroperid"));
            }
        }
        if (json.has("realdev")) {
            if (json.isNull("realdev")) {
                objProxy.realmSet$realdev(null);
            } else {
                objProxy.realmSet$realdev((String) json.getString("realdev"));
            }
        }
        if (json.has("is_collection")) {
            if (json.isNull("is_collection")) {
                objProxy.realmSet$is_collection(null);
            } else {
                objProxy.realmSet$is_collection((String) json.getString("is_collection"));
            }
        }
        if (json.has("categoryType")) {
            if (json.isNull("categoryType")) {
                objProxy.realmSet$categoryType(null);
            } else {
                objProxy.realmSet$categoryType((String) json.getString("categoryType"));
            }
        }
        if (json.has("collection_position")) {
            if (json.isNull("collection_position")) {
                objProxy.realmSet$collection_position(null);
            } else {
                objProxy.realmSet$collection_position((String) json.getString("collection_position"));
            }
        }
        if (json.has("area_position")) {
            if (json.isNull("area_position")) {
                objProxy.realmSet$area_position(null);
            } else {
                objProxy.realmSet$area_position((String) json.getString("area_position"));
            }
        }
        if (json.has("category_position")) {
            if (json.isNull("category_position")) {
                objProxy.realmSet$category_position(null);
            } else {
                objProxy.realmSet$category_position((String) json.getString("category_position"));
            }
        }
        if (json.has("install_status")) {
            if (json.isNull("install_status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'install_status' to null.");
            } else {
                // install_status is an int, so JSON null is refused here, as for comm, chs,
                // offline and useroperid.
                objProxy.realmSet$install_status((int) json.getInt("install_status"));
            }
        }
        if (json.has("alarmStatus")) {
            if (json.isNull("alarmStatus")) {
                objProxy.realmSet$alarmStatus(null);
            } else {
                objProxy.realmSet$alarmStatus((String) json.getString("alarmStatus"));
            }
        }
        if (json.has("expand")) {
            if (json.isNull("expand")) {
                objProxy.realmSet$expand(null);
            } else {
                objProxy.realmSet$expand((String) json.getString("expand"));
            }
        }
        if (json.has("roomid")) {
            if (json.isNull("roomid")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'roomid' to null.");
            } else {
                // roomid is read with getLong to match its long field.
                objProxy.realmSet$roomid((long) json.getLong("roomid"));
            }
        }
        if (json.has("roomName")) {
            if (json.isNull("roomName")) {
                objProxy.realmSet$roomName(null);
            } else {
                objProxy.realmSet$roomName((String) json.getString("roomName"));
            }
        }
        // Returns the managed proxy itself, not a copy. On the update path it is the proxy bound
        // to the matched row.
        return obj;
    }

    /**
     * Reads one JSON object token by token into a new unmanaged ObjSubDevice, then hands it to
     * copyToRealm, so nothing is written until the whole object has parsed. Keys are matched by
     * exact name, and unknown keys are skipped so the reader stays aligned. Unlike the JSONObject
     * variant, this path never updates an existing row.
     */
    @SuppressWarnings("cast")
    public static ObjSubDevice createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        final ObjSubDevice obj = new ObjSubDevice();
        com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface objProxy = (com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("pkid")) {
                // peek decides between a value and a JSON null. A null token must still be
                // consumed with skipValue; otherwise the next nextName call would find it instead
                // of a name.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$pkid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$pkid(null);
                }
                // Set for any pkid entry, even a null one, so only a key that is entirely missing
                // fails the check after the loop.
                jsonHasPrimaryKey = true;
            } else if (name.equals("fid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$fid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$fid(null);
                }
            } else if (name.equals("userName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$userName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$userName(null);
                }
            } else if (name.equals("devid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$devid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$devid(null);
                }
            } else if (name.equals("uuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$uuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$uuid(null);
                }
            } else if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                }
            } else if (name.equals("devtype")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt fails with an exception if the token is not a number that fits an
                    // int, so a value such as 1.5 stops parsing here.
                    objProxy.realmSet$devtype((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$devtype(null);
                }
            } else if (name.equals("modelid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$modelid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$modelid(null);
                }
            } else if (name.equals("mac")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mac((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mac(null);
                }
            } else if (name.equals("addr")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$addr((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$addr(null);
                }
            } else if (name.equals("comm")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$comm((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    // The null token is consumed before throwing, and parsing of the whole object
                    // stops here.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'comm' to null.");
                }
            } else if (name.equals("status")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextLong keeps the full 64-bit range for status, whereas nextInt is used for
                    // the int fields.
                    objProxy.realmSet$status((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
                }
            } else if (name.equals("chs")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$chs((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'chs' to null.");
                }
            } else if (name.equals("offline")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$offline((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'offline' to null.");
                }
            } else if (name.equals("value")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$value((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$value(null);
                }
            } else if (name.equals("areaid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$areaid((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'areaid' to null.");
                }
            } else if (name.equals("areaname")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$areaname((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$areaname(null);
                }
            } else if (name.equals("useroperid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$useroperid((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'useroperid' to null.");
                }
            } else if (name.equals("realdev")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$realdev((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$realdev(null);
                }
            } else if (name.equals("is_collection")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$is_collection((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$is_collection(null);
                }
            } else if (name.equals("categoryType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$categoryType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$categoryType(null);
                }
            } else if (name.equals("collection_position")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$collection_position((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$collection_position(null);
                }
            } else if (name.equals("area_position")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$area_position((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$area_position(null);
                }
            } else if (name.equals("category_position")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$category_position((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$category_position(null);
                }
            } else if (name.equals("install_status")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$install_status((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'install_status' to null.");
                }
            } else if (name.equals("alarmStatus")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$alarmStatus((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$alarmStatus(null);
                }
            } else if (name.equals("expand")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$expand((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$expand(null);
                }
            } else if (name.equals("roomid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$roomid((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'roomid' to null.");
                }
            } else if (name.equals("roomName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$roomName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$roomName(null);
                }
            } else {
                // Any key not named above is skipped together with its whole value, including
                // nested objects or arrays, so extra JSON keys do not cause an error.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, so the reader is positioned after this object for the
        // caller.
        reader.endObject();
        // The primary key check runs only after the full object has been read, so a missing pkid
        // still consumes the whole object first.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'pkid'.");
        }
        // copyToRealm creates the managed row from the filled unmanaged object and returns the
        // managed copy. The unmanaged object built here is not the one returned.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps a row that already exists in a new proxy. acceptDefaultValue is false, so the
     * ObjSubDevice field initialisers do not overwrite the row's values. The context holds this
     * row only for the constructor call.
     */
    private static com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ObjSubDevice.class), false, Collections.<String>emptyList());
        io.realm.com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxy obj = new io.realm.com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed ObjSubDevice for any input object. A proxy already in this Realm is
     * returned as is. With update true, a row matched by pkid is bound and overwritten by update.
     * In every other case copy builds a new row. The cache makes one source object map to exactly
     * one managed result within a single operation.
     */
    public static ObjSubDevice copyOrUpdate(Realm realm, ObjSubDeviceColumnInfo columnInfo, ObjSubDevice object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Objects whose Realm belongs to another thread are refused outright with
                // IllegalArgumentException.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same file path means the object already lives in this Realm, so it is
                // returned unchanged and nothing is copied or updated.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps source objects already handled in this operation to their managed results, so
        // an object met twice yields the same managed object rather than a second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ObjSubDevice) cachedRealmObject;
        }

        ObjSubDevice realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(ObjSubDevice.class);
            long pkColumnIndex = columnInfo.pkidIndex;
            // Searches the pkid column for the source object's key and gets NO_MATCH when no row
            // has it.
            long rowIndex = table.findFirstString(pkColumnIndex, ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$pkid());
            if (rowIndex == Table.NO_MATCH) {
                // When nothing matches, update falls back to creating a new row through copy.
                canUpdate = false;
            } else {
                try {
                    // acceptDefaultValue is false here too, so constructing the proxy for the
                    // matched row leaves its stored values untouched before update overwrites
                    // them.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxy();
                    // Cached before update runs, so any later reference to the same source in this
                    // operation maps to this row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // canUpdate is true only when update was requested and a row matched, and only then is
        // realmObject non-null.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from a source object in one step. Every field is staged in an
     * OsObjectBuilder keyed by column index, and createNewObject then writes them all at once,
     * including the primary key. A source already in the cache returns its earlier result without
     * writing anything.
     */
    public static ObjSubDevice copy(Realm realm, ObjSubDeviceColumnInfo columnInfo, ObjSubDevice newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ObjSubDevice) cachedRealmObject;
        }

        com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface unmanagedSource = (com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) newObject;

        Table table = realm.getTable(ObjSubDevice.class);
        // Sized by maxColumnIndexValue so that every column key fits. flags are handed through
        // unchanged from the caller.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.pkidIndex, unmanagedSource.realmGet$pkid());
        builder.addString(columnInfo.fidIndex, unmanagedSource.realmGet$fid());
        builder.addString(columnInfo.userNameIndex, unmanagedSource.realmGet$userName());
        builder.addString(columnInfo.devidIndex, unmanagedSource.realmGet$devid());
        builder.addString(columnInfo.uuidIndex, unmanagedSource.realmGet$uuid());
        builder.addString(columnInfo.nameIndex, unmanagedSource.realmGet$name());
        // devtype is passed as a boxed Integer, while the primitive fields such as comm are
        // widened from int or long.
        builder.addInteger(columnInfo.devtypeIndex, unmanagedSource.realmGet$devtype());
        builder.addString(columnInfo.modelidIndex, unmanagedSource.realmGet$modelid());
        builder.addString(columnInfo.macIndex, unmanagedSource.realmGet$mac());
        builder.addString(columnInfo.addrIndex, unmanagedSource.realmGet$addr());
        builder.addInteger(columnInfo.commIndex, unmanagedSource.realmGet$comm());
        builder.addInteger(columnInfo.statusIndex, unmanagedSource.realmGet$status());
        builder.addInteger(columnInfo.chsIndex, unmanagedSource.realmGet$chs());
        builder.addInteger(columnInfo.offlineIndex, unmanagedSource.realmGet$offline());
        builder.addString(columnInfo.valueIndex, unmanagedSource.realmGet$value());
        builder.addInteger(columnInfo.areaidIndex, unmanagedSource.realmGet$areaid());
        builder.addString(columnInfo.areanameIndex, unmanagedSource.realmGet$areaname());
        builder.addInteger(columnInfo.useroperidIndex, unmanagedSource.realmGet$useroperid());
        builder.addString(columnInfo.realdevIndex, unmanagedSource.realmGet$realdev());
        builder.addString(columnInfo.is_collectionIndex, unmanagedSource.realmGet$is_collection());
        builder.addString(columnInfo.categoryTypeIndex, unmanagedSource.realmGet$categoryType());
        builder.addString(columnInfo.collection_positionIndex, unmanagedSource.realmGet$collection_position());
        builder.addString(columnInfo.area_positionIndex, unmanagedSource.realmGet$area_position());
        builder.addString(columnInfo.category_positionIndex, unmanagedSource.realmGet$category_position());
        builder.addInteger(columnInfo.install_statusIndex, unmanagedSource.realmGet$install_status());
        builder.addString(columnInfo.alarmStatusIndex, unmanagedSource.realmGet$alarmStatus());
        builder.addString(columnInfo.expandIndex, unmanagedSource.realmGet$expand());
        builder.addInteger(columnInfo.roomidIndex, unmanagedSource.realmGet$roomid());
        builder.addString(columnInfo.roomNameIndex, unmanagedSource.realmGet$roomName());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // The result is recorded under the source object, so a later copyOrUpdate or copy in the
        // same operation returns it directly.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object into the table by native calls and returns its row index. An object
     * already managed by a Realm at the same path only reports its row index. Otherwise a new row
     * is created under the object's key, and an existing row with that key raises a duplicate key
     * exception instead of being overwritten.
     */
    public static long insert(Realm realm, ObjSubDevice object, Map<RealmModel,Long> cache) {
        // Matching is by file path only. Such an object is not written again and is not added to
        // cache.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ObjSubDevice.class);
        long tableNativePtr = table.getNativePtr();
        ObjSubDeviceColumnInfo columnInfo = (ObjSubDeviceColumnInfo) realm.getSchema().getColumnInfo(ObjSubDevice.class);
        long pkColumnIndex = columnInfo.pkidIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$pkid();
        // A null key skips the search, so rowIndex stays NO_MATCH and a row with a null key is
        // created below.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // Creates the row and sets the key in the same call, so the row never exists without
            // its key.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // insert never overwrites, so an existing row with the same key makes this throw
            // before any field below is written.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the fields are written, mapping the object to its new row index.
        cache.put(object, rowIndex);
        String realmGet$fid = ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$fid();
        // A null string is skipped, not written, so the cell keeps the value the new row was
        // created with. The final false marks each write as an ordinary value rather than a
        // default.
        if (realmGet$fid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fidIndex, rowIndex, realmGet$fid, false);
        }
        String realmGet$userName = ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$userName();
        if (realmGet$userName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userNameIndex, rowIndex, realmGet$userName, false);
        }
        String realmGet$devid = ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$devid();
        if (realmGet$devid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.devidIndex, rowIndex, realmGet$devid, false);
        }
        String realmGet$uuid = ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$uuid();
        if (realmGet$uuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uuidIndex, rowIndex, realmGet$uuid, false);
        }
        String realmGet$name = ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        // Read as a Number so that null can be tested, then widened with longValue. Example:
        // Integer 3 becomes 3L.
        Number realmGet$devtype = ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$devtype();
        if (realmGet$devtype != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.devtypeIndex, rowIndex, realmGet$devtype.longValue(), false);
        }
        String realmGet$modelid = ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$modelid();
        if (realmGet$modelid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.modelidIndex, rowIndex, realmGet$modelid, false);
        }
        String realmGet$mac = ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$mac();
        if (realmGet$mac != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.macIndex, rowIndex, realmGet$mac, false);
        }
        String realmGet$addr = ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$addr();
        if (realmGet$addr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addrIndex, rowIndex, realmGet$addr, false);
        }
        // Primitive columns are always written, because their Java fields cannot be null.
        Table.nativeSetLong(tableNativePtr, columnInfo.commIndex, rowIndex, ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$comm(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$status(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.chsIndex, rowIndex, ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$chs(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.offlineIndex, rowIndex, ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$offline(), false);
        String realmGet$value = ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$value();
        if (realmGet$value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.valueIndex, rowIndex, realmGet$value, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.areaidIndex, rowIndex, ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$areaid(), false);
        String realmGet$areaname = ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$areaname();
        if (realmGet$areaname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.areanameIndex, rowIndex, realmGet$areaname, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.useroperidIndex, rowIndex, ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$useroperid(), false);
        String realmGet$realdev = ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$realdev();
        if (realmGet$realdev != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.realdevIndex, rowIndex, realmGet$realdev, false);
        }
        String realmGet$is_collection = ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$is_collection();
        if (realmGet$is_collection != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.is_collectionIndex, rowIndex, realmGet$is_collection, false);
        }
        String realmGet$categoryType = ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$categoryType();
        if (realmGet$categoryType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.categoryTypeIndex, rowIndex, realmGet$categoryType, false);
        }
        String realmGet$collection_position = ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$collection_position();
        if (realmGet$collection_position != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.collection_positionIndex, rowIndex, realmGet$collection_position, false);
        }
        String realmGet$area_position = ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$area_position();
        if (realmGet$area_position != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.area_positionIndex, rowIndex, realmGet$area_position, false);
        }
        String realmGet$category_position = ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$category_position();
        if (realmGet$category_position != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.category_positionIndex, rowIndex, realmGet$category_position, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.install_statusIndex, rowIndex, ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$install_status(), false);
        String realmGet$alarmStatus = ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$alarmStatus();
        if (realmGet$alarmStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.alarmStatusIndex, rowIndex, realmGet$alarmStatus, false);
        }
        String realmGet$expand = ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$expand();
        if (realmGet$expand != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.expandIndex, rowIndex, realmGet$expand, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.roomidIndex, rowIndex, ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$roomid(), false);
        String realmGet$roomName = ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$roomName();
        if (realmGet$roomName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.roomNameIndex, rowIndex, realmGet$roomName, false);
        }
        // The same index was stored in cache above, so callers can resolve this object either way.
        return rowIndex;
    }

    /**
     * Applies the per-object logic of insert(Realm, ObjSubDevice, Map) to a whole sequence,
     * resolving the table, the native pointer and the column info once for the batch. Objects
     * already in cache are skipped, so the same instance listed twice is inserted once. A
     * different instance with an existing pkid still raises the duplicate key exception.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ObjSubDevice.class);
        long tableNativePtr = table.getNativePtr();
        ObjSubDeviceColumnInfo columnInfo = (ObjSubDeviceColumnInfo) realm.getSchema().getColumnInfo(ObjSubDevice.class);
        long pkColumnIndex = columnInfo.pkidIndex;
        RealmModel object = null;
        while (objects.hasNext()) {
            // Every element must be an ObjSubDevice; anything else raises ClassCastException here,
            // before the cache check.
            object = (ObjSubDevice) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Managed objects from this Realm are recorded with their row index and
                    // skipped, as the single-object insert does.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$pkid();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    // New rows are created with their key, as in the single-object path; a null
                    // key is used as is.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // One duplicate stops the whole batch. Rows written for earlier elements stay
                    // written.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$fid = ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$fid();
                if (realmGet$fid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fidIndex, rowIndex, realmGet$fid, false);
                }
                String realmGet$userName = ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$userName();
                if (realmGet$userName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userNameIndex, rowIndex, realmGet$userName, false);
                }
                String realmGet$devid = ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$devid();
                if (realmGet$devid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.devidIndex, rowIndex, realmGet$devid, false);
                }
                String realmGet$uuid = ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$uuid();
                if (realmGet$uuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.uuidIndex, rowIndex, realmGet$uuid, false);
                }
                String realmGet$name = ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                }
                Number realmGet$devtype = ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$devtype();
                if (realmGet$devtype != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.devtypeIndex, rowIndex, realmGet$devtype.longValue(), false);
                }
                String realmGet$modelid = ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$modelid();
                if (realmGet$modelid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.modelidIndex, rowIndex, realmGet$modelid, false);
                }
                String realmGet$mac = ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$mac();
                if (realmGet$mac != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.macIndex, rowIndex, realmGet$mac, false);
                }
                String realmGet$addr = ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$addr();
                if (realmGet$addr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.addrIndex, rowIndex, realmGet$addr, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.commIndex, rowIndex, ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$comm(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$status(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.chsIndex, rowIndex, ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$chs(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.offlineIndex, rowIndex, ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$offline(), false);
                String realmGet$value = ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$value();
                if (realmGet$value != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.valueIndex, rowIndex, realmGet$value, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.areaidIndex, rowIndex, ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$areaid(), false);
                String realmGet$areaname = ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$areaname();
                if (realmGet$areaname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.areanameIndex, rowIndex, realmGet$areaname, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.useroperidIndex, rowIndex, ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$useroperid(), false);
                String realmGet$realdev = ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$realdev();
                if (realmGet$realdev != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.realdevIndex, rowIndex, realmGet$realdev, false);
                }
                String realmGet$is_collection = ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$is_collection();
                if (realmGet$is_collection != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.is_collectionIndex, rowIndex, realmGet$is_collection, false);
                }
                String realmGet$categoryType = ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$categoryType();
                if (realmGet$categoryType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.categoryTypeIndex, rowIndex, realmGet$categoryType, false);
                }
                String realmGet$collection_position = ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$collection_position();
                if (realmGet$collection_position != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.collection_positionIndex, rowIndex, realmGet$collection_position, false);
                }
                String realmGet$area_position = ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$area_position();
                if (realmGet$area_position != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.area_positionIndex, rowIndex, realmGet$area_position, false);
                }
                String realmGet$category_position = ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$category_position();
                if (realmGet$category_position != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.category_positionIndex, rowIndex, realmGet$category_position, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.install_statusIndex, rowIndex, ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$install_status(), false);
                String realmGet$alarmStatus = ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$alarmStatus();
                if (realmGet$alarmStatus != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.alarmStatusIndex, rowIndex, realmGet$alarmStatus, false);
                }
                String realmGet$expand = ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$expand();
                if (realmGet$expand != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.expandIndex, rowIndex, realmGet$expand, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.roomidIndex, rowIndex, ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$roomid(), false);
                String realmGet$roomName = ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$roomName();
                if (realmGet$roomName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.roomNameIndex, rowIndex, realmGet$roomName, false);
                }
            }
        }
    }

    /**
     * Like insert, but a matching key reuses the existing row instead of throwing. Every nullable
     * column is written even when it is null, by nativeSetNull, so each column of the stored row
     * ends up with the source object's value. A managed object from the same Realm path again only
     * reports its row index.
     */
    public static long insertOrUpdate(Realm realm, ObjSubDevice object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ObjSubDevice.class);
        long tableNativePtr = table.getNativePtr();
        ObjSubDeviceColumnInfo columnInfo = (ObjSubDeviceColumnInfo) realm.getSchema().getColumnInfo(ObjSubDevice.class);
        long pkColumnIndex = columnInfo.pkidIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$pkid();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // A row is created only when no match was found; otherwise the existing row index is
            // used as is.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$fid = ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$fid();
        if (realmGet$fid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fidIndex, rowIndex, realmGet$fid, false);
        } else {
            // The explicit null write clears a value left from the earlier version of the row,
            // which a plain skip would keep.
            Table.nativeSetNull(tableNativePtr, columnInfo.fidIndex, rowIndex, false);
        }
        String realmGet$userName = ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$userName();
        if (realmGet$userName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userNameIndex, rowIndex, realmGet$userName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userNameIndex, rowIndex, false);
        }
        String realmGet$devid = ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$devid();
        if (realmGet$devid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.devidIndex, rowIndex, realmGet$devid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.devidIndex, rowIndex, false);
        }
        String realmGet$uuid = ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$uuid();
        if (realmGet$uuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uuidIndex, rowIndex, realmGet$uuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.uuidIndex, rowIndex, false);
        }
        String realmGet$name = ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        Number realmGet$devtype = ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$devtype();
        // The boxed devtype gets the same treatment: a number is written through longValue, and
        // null goes to nativeSetNull.
        if (realmGet$devtype != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.devtypeIndex, rowIndex, realmGet$devtype.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.devtypeIndex, rowIndex, false);
        }
        String realmGet$modelid = ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$modelid();
        if (realmGet$modelid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.modelidIndex, rowIndex, realmGet$modelid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.modelidIndex, rowIndex, false);
        }
        String realmGet$mac = ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$mac();
        if (realmGet$mac != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.macIndex, rowIndex, realmGet$mac, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.macIndex, rowIndex, false);
        }
        String realmGet$addr = ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$addr();
        if (realmGet$addr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addrIndex, rowIndex, realmGet$addr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.addrIndex, rowIndex, false);
        }
        // Primitive fields are written unconditionally, exactly as in insert.
        Table.nativeSetLong(tableNativePtr, columnInfo.commIndex, rowIndex, ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$comm(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$status(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.chsIndex, rowIndex, ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$chs(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.offlineIndex, rowIndex, ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$offline(), false);
        String realmGet$value = ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$value();
        if (realmGet$value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.valueIndex, rowIndex, realmGet$value, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.valueIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.areaidIndex, rowIndex, ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$areaid(), false);
        String realmGet$areaname = ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$areaname();
        if (realmGet$areaname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.areanameIndex, rowIndex, realmGet$areaname, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.areanameIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.useroperidIndex, rowIndex, ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$useroperid(), false);
        String realmGet$realdev = ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$realdev();
        if (realmGet$realdev != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.realdevIndex, rowIndex, realmGet$realdev, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.realdevIndex, rowIndex, false);
        }
        String realmGet$is_collection = ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$is_collection();
        if (realmGet$is_collection != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.is_collectionIndex, rowIndex, realmGet$is_collection, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.is_collectionIndex, rowIndex, false);
        }
        String realmGet$categoryType = ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$categoryType();
        if (realmGet$categoryType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.categoryTypeIndex, rowIndex, realmGet$categoryType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.categoryTypeIndex, rowIndex, false);
        }
        String realmGet$collection_position = ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$collection_position();
        if (realmGet$collection_position != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.collection_positionIndex, rowIndex, realmGet$collection_position, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.collection_positionIndex, rowIndex, false);
        }
        String realmGet$area_position = ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$area_position();
        if (realmGet$area_position != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.area_positionIndex, rowIndex, realmGet$area_position, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.area_positionIndex, rowIndex, false);
        }
        String realmGet$category_position = ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$category_position();
        if (realmGet$category_position != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.category_positionIndex, rowIndex, realmGet$category_position, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.category_positionIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.install_statusIndex, rowIndex, ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$install_status(), false);
        String realmGet$alarmStatus = ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$alarmStatus();
        if (realmGet$alarmStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.alarmStatusIndex, rowIndex, realmGet$alarmStatus, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.alarmStatusIndex, rowIndex, false);
        }
        String realmGet$expand = ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$expand();
        if (realmGet$expand != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.expandIndex, rowIndex, realmGet$expand, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.expandIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.roomidIndex, rowIndex, ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$roomid(), false);
        String realmGet$roomName = ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$roomName();
        if (realmGet$roomName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.roomNameIndex, rowIndex, realmGet$roomName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.roomNameIndex, rowIndex, false);
        }
        // The index refers either to a reused row or to a new one, and callers cannot tell which
        // from the return value.
        return rowIndex;
    }

    /**
     * The batch form of insertOrUpdate. It resolves the table and column info once, skips objects
     * already in cache, records managed objects from this Realm without writing, and overwrites or
     * creates one row per remaining object.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ObjSubDevice.class);
        long tableNativePtr = table.getNativePtr();
        ObjSubDeviceColumnInfo columnInfo = (ObjSubDeviceColumnInfo) realm.getSchema().getColumnInfo(ObjSubDevice.class);
        long pkColumnIndex = columnInfo.pkidIndex;
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (ObjSubDevice) objects.next();
            // Testing the cache first means an object processed earlier in this batch, or in an
            // earlier call sharing the cache, is neither reread nor rewritten.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$pkid();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    // With no duplicate check, two different instances with the same key both land
                    // on one row, and the later one's values win.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$fid = ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$fid();
                if (realmGet$fid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fidIndex, rowIndex, realmGet$fid, false);
                } else {
                    // Clearing nulls explicitly makes each row reflect only the latest object
                    // written to it.
                    Table.nativeSetNull(tableNativePtr, columnInfo.fidIndex, rowIndex, false);
                }
                String realmGet$userName = ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$userName();
                if (realmGet$userName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userNameIndex, rowIndex, realmGet$userName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userNameIndex, rowIndex, false);
                }
                String realmGet$devid = ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$devid();
                if (realmGet$devid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.devidIndex, rowIndex, realmGet$devid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.devidIndex, rowIndex, false);
                }
                String realmGet$uuid = ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$uuid();
                if (realmGet$uuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.uuidIndex, rowIndex, realmGet$uuid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.uuidIndex, rowIndex, false);
                }
                String realmGet$name = ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                }
                Number realmGet$devtype = ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$devtype();
                if (realmGet$devtype != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.devtypeIndex, rowIndex, realmGet$devtype.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.devtypeIndex, rowIndex, false);
                }
                String realmGet$modelid = ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$modelid();
                if (realmGet$modelid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.modelidIndex, rowIndex, realmGet$modelid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.modelidIndex, rowIndex, false);
                }
                String realmGet$mac = ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$mac();
                if (realmGet$mac != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.macIndex, rowIndex, realmGet$mac, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.macIndex, rowIndex, false);
                }
                String realmGet$addr = ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$addr();
                if (realmGet$addr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.addrIndex, rowIndex, realmGet$addr, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.addrIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.commIndex, rowIndex, ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$comm(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$status(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.chsIndex, rowIndex, ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$chs(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.offlineIndex, rowIndex, ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$offline(), false);
                String realmGet$value = ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$value();
                if (realmGet$value != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.valueIndex, rowIndex, realmGet$value, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.valueIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.areaidIndex, rowIndex, ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$areaid(), false);
                String realmGet$areaname = ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$areaname();
                if (realmGet$areaname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.areanameIndex, rowIndex, realmGet$areaname, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.areanameIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.useroperidIndex, rowIndex, ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$useroperid(), false);
                String realmGet$realdev = ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$realdev();
                if (realmGet$realdev != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.realdevIndex, rowIndex, realmGet$realdev, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.realdevIndex, rowIndex, false);
                }
                String realmGet$is_collection = ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$is_collection();
                if (realmGet$is_collection != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.is_collectionIndex, rowIndex, realmGet$is_collection, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.is_collectionIndex, rowIndex, false);
                }
                String realmGet$categoryType = ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$categoryType();
                if (realmGet$categoryType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.categoryTypeIndex, rowIndex, realmGet$categoryType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.categoryTypeIndex, rowIndex, false);
                }
                String realmGet$collection_position = ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$collection_position();
                if (realmGet$collection_position != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.collection_positionIndex, rowIndex, realmGet$collection_position, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.collection_positionIndex, rowIndex, false);
                }
                String realmGet$area_position = ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$area_position();
                if (realmGet$area_position != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.area_positionIndex, rowIndex, realmGet$area_position, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.area_positionIndex, rowIndex, false);
                }
                String realmGet$category_position = ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$category_position();
                if (realmGet$category_position != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.category_positionIndex, rowIndex, realmGet$category_position, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.category_positionIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.install_statusIndex, rowIndex, ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$install_status(), false);
                String realmGet$alarmStatus = ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$alarmStatus();
                if (realmGet$alarmStatus != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.alarmStatusIndex, rowIndex, realmGet$alarmStatus, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.alarmStatusIndex, rowIndex, false);
                }
                String realmGet$expand = ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$expand();
                if (realmGet$expand != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.expandIndex, rowIndex, realmGet$expand, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.expandIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.roomidIndex, rowIndex, ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$roomid(), false);
                String realmGet$roomName = ((com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) object).realmGet$roomName();
                if (realmGet$roomName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.roomNameIndex, rowIndex, realmGet$roomName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.roomNameIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Copies a managed object into a plain unmanaged ObjSubDevice that can be used after the Realm
     * closes. Depth limits and the cache come from the caller, so objects reached through
     * different paths share one copy. Each field is read through the managed getters, so the Realm
     * must be valid while this runs.
     */
    public static ObjSubDevice createDetachedCopy(ObjSubDevice realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A depth beyond maxDepth, or a null source, yields null. For example, with maxDepth 0 the
        // top object at depth 0 is copied, but a request at depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ObjSubDevice unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ObjSubDevice();
            // Records the new copy with the depth at which it was first reached, for later visits.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // currentDepth >= minDepth means the earlier visit was at the same depth or
                // shallower. This class has no link fields, so that copy is already complete and
                // is returned as is.
                return (ObjSubDevice) cachedObject.object;
            }
            // The object was seen before only at a greater depth. The same unmanaged instance is
            // refilled below, and minDepth drops to this depth so that shallower visits win.
            unmanagedObject = (ObjSubDevice) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface unmanagedCopy = (com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) unmanagedObject;
        com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface realmSource = (com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) realmObject;
        // Each value is read through the managed getter, which checks validity, and set on the
        // unmanaged copy. ObjSubDevice has no link fields, so no recursion follows.
        unmanagedCopy.realmSet$pkid(realmSource.realmGet$pkid());
        unmanagedCopy.realmSet$fid(realmSource.realmGet$fid());
        unmanagedCopy.realmSet$userName(realmSource.realmGet$userName());
        unmanagedCopy.realmSet$devid(realmSource.realmGet$devid());
        unmanagedCopy.realmSet$uuid(realmSource.realmGet$uuid());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        // The boxed Integer returned by the managed getter is passed straight to the unmanaged
        // setter.
        unmanagedCopy.realmSet$devtype(realmSource.realmGet$devtype());
        unmanagedCopy.realmSet$modelid(realmSource.realmGet$modelid());
        unmanagedCopy.realmSet$mac(realmSource.realmGet$mac());
        unmanagedCopy.realmSet$addr(realmSource.realmGet$addr());
        unmanagedCopy.realmSet$comm(realmSource.realmGet$comm());
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());
        unmanagedCopy.realmSet$chs(realmSource.realmGet$chs());
        unmanagedCopy.realmSet$offline(realmSource.realmGet$offline());
        unmanagedCopy.realmSet$value(realmSource.realmGet$value());
        unmanagedCopy.realmSet$areaid(realmSource.realmGet$areaid());
        unmanagedCopy.realmSet$areaname(realmSource.realmGet$areaname());
        unmanagedCopy.realmSet$useroperid(realmSource.realmGet$useroperid());
        unmanagedCopy.realmSet$realdev(realmSource.realmGet$realdev());
        unmanagedCopy.realmSet$is_collection(realmSource.realmGet$is_collection());
        unmanagedCopy.realmSet$categoryType(realmSource.realmGet$categoryType());
        unmanagedCopy.realmSet$collection_position(realmSource.realmGet$collection_position());
        unmanagedCopy.realmSet$area_position(realmSource.realmGet$area_position());
        unmanagedCopy.realmSet$category_position(realmSource.realmGet$category_position());
        unmanagedCopy.realmSet$install_status(realmSource.realmGet$install_status());
        unmanagedCopy.realmSet$alarmStatus(realmSource.realmGet$alarmStatus());
        unmanagedCopy.realmSet$expand(realmSource.realmGet$expand());
        unmanagedCopy.realmSet$roomid(realmSource.realmGet$roomid());
        unmanagedCopy.realmSet$roomName(realmSource.realmGet$roomName());

        // The returned object is the same instance that is stored in cache under realmObject.
        return unmanagedObject;
    }

    /**
     * Overwrites every column of realmObject's existing row with the source object's values in a
     * single updateExistingObject call, including the key column, which gets the key the row was
     * matched by. Returns the same managed instance rather than a new proxy.
     */
    static ObjSubDevice update(Realm realm, ObjSubDeviceColumnInfo columnInfo, ObjSubDevice realmObject, ObjSubDevice newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface realmObjectTarget = (com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) realmObject;
        com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface realmObjectSource = (com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface) newObject;
        Table table = realm.getTable(ObjSubDevice.class);
        // Built like the builder in copy, but finished with updateExistingObject instead of
        // createNewObject.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.pkidIndex, realmObjectSource.realmGet$pkid());
        builder.addString(columnInfo.fidIndex, realmObjectSource.realmGet$fid());
        builder.addString(columnInfo.userNameIndex, realmObjectSource.realmGet$userName());
        builder.addString(columnInfo.devidIndex, realmObjectSource.realmGet$devid());
        builder.addString(columnInfo.uuidIndex, realmObjectSource.realmGet$uuid());
        builder.addString(columnInfo.nameIndex, realmObjectSource.realmGet$name());
        builder.addInteger(columnInfo.devtypeIndex, realmObjectSource.realmGet$devtype());
        builder.addString(columnInfo.modelidIndex, realmObjectSource.realmGet$modelid());
        builder.addString(columnInfo.macIndex, realmObjectSource.realmGet$mac());
        builder.addString(columnInfo.addrIndex, realmObjectSource.realmGet$addr());
        builder.addInteger(columnInfo.commIndex, realmObjectSource.realmGet$comm());
        builder.addInteger(columnInfo.statusIndex, realmObjectSource.realmGet$status());
        builder.addInteger(columnInfo.chsIndex, realmObjectSource.realmGet$chs());
        builder.addInteger(columnInfo.offlineIndex, realmObjectSource.realmGet$offline());
        builder.addString(columnInfo.valueIndex, realmObjectSource.realmGet$value());
        builder.addInteger(columnInfo.areaidIndex, realmObjectSource.realmGet$areaid());
        builder.addString(columnInfo.areanameIndex, realmObjectSource.realmGet$areaname());
        builder.addInteger(columnInfo.useroperidIndex, realmObjectSource.realmGet$useroperid());
        builder.addString(columnInfo.realdevIndex, realmObjectSource.realmGet$realdev());
        builder.addString(columnInfo.is_collectionIndex, realmObjectSource.realmGet$is_collection());
        builder.addString(columnInfo.categoryTypeIndex, realmObjectSource.realmGet$categoryType());
        builder.addString(columnInfo.collection_positionIndex, realmObjectSource.realmGet$collection_position());
        builder.addString(columnInfo.area_positionIndex, realmObjectSource.realmGet$area_position());
        builder.addString(columnInfo.category_positionIndex, realmObjectSource.realmGet$category_position());
        builder.addInteger(columnInfo.install_statusIndex, realmObjectSource.realmGet$install_status());
        builder.addString(columnInfo.alarmStatusIndex, realmObjectSource.realmGet$alarmStatus());
        builder.addString(columnInfo.expandIndex, realmObjectSource.realmGet$expand());
        builder.addInteger(columnInfo.roomidIndex, realmObjectSource.realmGet$roomid());
        builder.addString(columnInfo.roomNameIndex, realmObjectSource.realmGet$roomName());

        // Applies all staged values to the row whose key matches the staged pkid.
        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * An invalid object, one that was deleted or whose Realm was closed, prints as Invalid object
     * rather than throwing from a getter. Otherwise the output has the form ObjSubDevice =
     * proxy[{pkid:...},{fid:...},...], with one brace pair per field in column order and commas
     * between the pairs.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ObjSubDevice = proxy[");
        stringBuilder.append("{pkid:");
        // Required fields are appended directly. The nullable ones below use a ternary, which
        // calls the getter twice and prints the text null for a cleared cell.
        stringBuilder.append(realmGet$pkid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fid:");
        stringBuilder.append(realmGet$fid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userName:");
        stringBuilder.append(realmGet$userName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{devid:");
        stringBuilder.append(realmGet$devid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uuid:");
        stringBuilder.append(realmGet$uuid() != null ? realmGet$uuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{devtype:");
        // StringBuilder.append on the boxed Integer prints its decimal form.
        stringBuilder.append(realmGet$devtype());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{modelid:");
        stringBuilder.append(realmGet$modelid() != null ? realmGet$modelid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mac:");
        stringBuilder.append(realmGet$mac() != null ? realmGet$mac() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{addr:");
        stringBuilder.append(realmGet$addr() != null ? realmGet$addr() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{comm:");
        stringBuilder.append(realmGet$comm());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{chs:");
        stringBuilder.append(realmGet$chs());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{offline:");
        stringBuilder.append(realmGet$offline());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{value:");
        stringBuilder.append(realmGet$value() != null ? realmGet$value() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{areaid:");
        stringBuilder.append(realmGet$areaid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{areaname:");
        stringBuilder.append(realmGet$areaname() != null ? realmGet$areaname() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{useroperid:");
        stringBuilder.append(realmGet$useroperid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{realdev:");
        stringBuilder.append(realmGet$realdev() != null ? realmGet$realdev() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_collection:");
        stringBuilder.append(realmGet$is_collection() != null ? realmGet$is_collection() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{categoryType:");
        stringBuilder.append(realmGet$categoryType() != null ? realmGet$categoryType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{collection_position:");
        stringBuilder.append(realmGet$collection_position() != null ? realmGet$collection_position() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{area_position:");
        stringBuilder.append(realmGet$area_position() != null ? realmGet$area_position() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{category_position:");
        stringBuilder.append(realmGet$category_position() != null ? realmGet$category_position() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{install_status:");
        stringBuilder.append(realmGet$install_status());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{alarmStatus:");
        stringBuilder.append(realmGet$alarmStatus() != null ? realmGet$alarmStatus() : "null");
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
        // Closes the list opened in the constructor call; the last field has no trailing comma.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Identity is the triple of Realm path, table name and row index, the same triple that equals
     * compares, so equal proxies hash alike. Field values play no part. Example: rowIndex 5 has
     * zero high bits and folds to 5. The result is then ((17*31 + h(path))*31 + h(table))*31 + 5,
     * computed with int overflow.
     */
    @Override
    public int hashCode() {
        // Reading these calls proxyState directly without a validity check, so hashing works even
        // after the row's values change.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XOR of the upper and lower 32 bits folds the long index into an int, the same fold
        // Long.hashCode uses.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they are of the same class and point to the same row index
     * of the same table in a Realm file at the same path. Field values are never compared, so two
     * rows with identical contents are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class comparison, not instanceof, so an unmanaged ObjSubDevice is never equal
        // to a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxy aObjSubDevice = (com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aObjSubDevice.proxyState.getRealm$realm().getPath();
        // Compares the paths null-safely: two null paths count as equal, and a null against a
        // non-null path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aObjSubDevice.proxyState.getRow$realm().getTable().getName();
        // Table names are compared with the same null-safe pattern as the paths.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The last test is the row index; with path and table already matching, equal indices mean
        // the same row.
        if (proxyState.getRow$realm().getIndex() != aObjSubDevice.proxyState.getRow$realm().getIndex())  return false;

        return true;
    }
}
