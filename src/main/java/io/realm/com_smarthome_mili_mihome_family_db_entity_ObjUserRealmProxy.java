/*
 * Maps ObjUser objects onto rows of a Realm table whose primary key is the userName string column.
 * A managed instance holds a ProxyState (realm, row, default-value flag) taken from the
 * thread-local BaseRealm.objectContext. Its realmGet$/realmSet$ accessors then read and write that
 * row through the column indices cached in ObjUserColumnInfo. Static helpers bring data into the
 * table from JSON objects and streams, by copying or updating unmanaged objects through
 * OsObjectBuilder, and by bulk inserts that write through native table calls and record row
 * indices in a caller's cache. createDetachedCopy goes the other way, and equals/hashCode identify
 * a proxy by Realm path, table name and row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.smarthome.mili.mihome.family.db.entity.ObjUser;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.android.JsonUtils;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclass of ObjUser used for managed objects. Its accessor overrides read and write the bound
 * table row instead of any state kept by the ObjUser instance itself, so a value is only as
 * current as the row it points at.
 */
@SuppressWarnings("all")
public class com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxy extends com.smarthome.mili.mihome.family.db.entity.ObjUser
    implements RealmObjectProxy, com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface  {

    /**
     * Caches the column index of each of the 19 ObjUser properties as resolved against the open
     * Realm's schema, so accessors never look a column up by name. Every proxy and static helper
     * reads indices from an instance of this class; copies are made through the copy methods
     * rather than by sharing one mutable instance.
     */
    static final class ObjUserColumnInfo extends ColumnInfo {
        /**
         * Index of the primary key column; the lookups in createOrUpdateUsingJsonObject,
         * copyOrUpdate and both insert families all search this column.
         */
        long userNameIndex;
        long passwordIndex;
        long issaveIndex;
        long nicknameIndex;
        long photourlIndex;
        long realNameIndex;
        long sexIndex;
        long tockenIndex;
        long seleteRoomidIndex;
        long seleteAreaidIndex;
        long seleteDevicetypeIndex;
        long expandIndex;
        long lastlogintimeIndex;
        long isCommTypeIndex;
        long seleteActivityIndex;
        long seleteCommunityidIndex;
        long isGuideWX82Index;
        long isNetDevGuideIndex;
        long initiativeExitIndex;
        /**
         * Highest column index the schema reports for this table, not a count of the fields above;
         * OsObjectBuilder is sized from it in copy and update so every index fits in its buffer.
         */
        long maxColumnIndexValue;

        ObjUserColumnInfo(OsSchemaInfo schemaInfo) {
            // 19 is the number of columns this info tracks and has to agree with the count of
            // addColumnDetails calls below and with the count given to the schema builder in
            // createExpectedObjectSchemaInfo.
            super(19);
            // Looks the class up by its internal table name "ObjUser", the same string used by
            // createExpectedObjectSchemaInfo, getSimpleClassName and ClassNameHelper; renaming one
            // without the others breaks the lookup.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ObjUser");
            // Each addColumnDetails call pairs a Java field name with its stored column name
            // (identical for every field here) and returns that column's index in the live schema,
            // which need not follow declaration order.
            this.userNameIndex = addColumnDetails("userName", "userName", objectSchemaInfo);
            this.passwordIndex = addColumnDetails("password", "password", objectSchemaInfo);
            this.issaveIndex = addColumnDetails("issave", "issave", objectSchemaInfo);
            this.nicknameIndex = addColumnDetails("nickname", "nickname", objectSchemaInfo);
            this.photourlIndex = addColumnDetails("photourl", "photourl", objectSchemaInfo);
            this.realNameIndex = addColumnDetails("realName", "realName", objectSchemaInfo);
            this.sexIndex = addColumnDetails("sex", "sex", objectSchemaInfo);
            this.tockenIndex = addColumnDetails("tocken", "tocken", objectSchemaInfo);
            this.seleteRoomidIndex = addColumnDetails("seleteRoomid", "seleteRoomid", objectSchemaInfo);
            this.seleteAreaidIndex = addColumnDetails("seleteAreaid", "seleteAreaid", objectSchemaInfo);
            this.seleteDevicetypeIndex = addColumnDetails("seleteDevicetype", "seleteDevicetype", objectSchemaInfo);
            this.expandIndex = addColumnDetails("expand", "expand", objectSchemaInfo);
            this.lastlogintimeIndex = addColumnDetails("lastlogintime", "lastlogintime", objectSchemaInfo);
            this.isCommTypeIndex = addColumnDetails("isCommType", "isCommType", objectSchemaInfo);
            this.seleteActivityIndex = addColumnDetails("seleteActivity", "seleteActivity", objectSchemaInfo);
            this.seleteCommunityidIndex = addColumnDetails("seleteCommunityid", "seleteCommunityid", objectSchemaInfo);
            this.isGuideWX82Index = addColumnDetails("isGuideWX82", "isGuideWX82", objectSchemaInfo);
            this.isNetDevGuideIndex = addColumnDetails("isNetDevGuide", "isNetDevGuide", objectSchemaInfo);
            this.initiativeExitIndex = addColumnDetails("initiativeExit", "initiativeExit", objectSchemaInfo);
            // Read only after all columns are registered, so it reflects the full table as the
            // schema describes it.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Builds a copy of src with the requested mutability; the super call carries the base
         * bookkeeping across and copy(src, this) then transfers each index field one by one.
         */
        ObjUserColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ObjUserColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ObjUserColumnInfo src = (ObjUserColumnInfo) rawSrc;
            final ObjUserColumnInfo dst = (ObjUserColumnInfo) rawDst;
            dst.userNameIndex = src.userNameIndex;
            dst.passwordIndex = src.passwordIndex;
            dst.issaveIndex = src.issaveIndex;
            dst.nicknameIndex = src.nicknameIndex;
            dst.photourlIndex = src.photourlIndex;
            dst.realNameIndex = src.realNameIndex;
            dst.sexIndex = src.sexIndex;
            dst.tockenIndex = src.tockenIndex;
            dst.seleteRoomidIndex = src.seleteRoomidIndex;
            dst.seleteAreaidIndex = src.seleteAreaidIndex;
            dst.seleteDevicetypeIndex = src.seleteDevicetypeIndex;
            dst.expandIndex = src.expandIndex;
            dst.lastlogintimeIndex = src.lastlogintimeIndex;
            dst.isCommTypeIndex = src.isCommTypeIndex;
            dst.seleteActivityIndex = src.seleteActivityIndex;
            dst.seleteCommunityidIndex = src.seleteCommunityidIndex;
            dst.isGuideWX82Index = src.isGuideWX82Index;
            dst.isNetDevGuideIndex = src.isNetDevGuideIndex;
            dst.initiativeExitIndex = src.initiativeExitIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class initialises and shared by all callers of
     * getExpectedObjectSchemaInfo, so the schema description is never rebuilt per call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Set only by realm$injectObjectContext from the context's column info; it stays null until
     * that method has run, and every accessor dereferences it.
     */
    private ObjUserColumnInfo columnInfo;
    /**
     * Carries the realm, the row, the default-value flag and the exclude list for this proxy; it
     * is null until realm$injectObjectContext runs, which is why that method treats a non-null
     * value as already bound.
     */
    private ProxyState<com.smarthome.mili.mihome.family.db.entity.ObjUser> proxyState;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have run by the
     * time it executes, with the caller having filled BaseRealm.objectContext first as
     * newProxyInstance and copyOrUpdate do; otherwise this line throws NullPointerException.
     */
    com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxy() {
        // Ends the construction phase: from here on isUnderConstruction is false, so setters write
        // straight to the row after a validity check and realmSet$userName always throws.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread, so the set–construct–clear sequence used by callers has to
        // happen on the same thread for this read to see the intended row.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast requires that the column info stored in the context was built for ObjUser;
        // passing another class's info would throw ClassCastException here rather than fail later
        // in a getter.
        this.columnInfo = (ObjUserColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.smarthome.mili.mihome.family.db.entity.ObjUser>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Every caller shown in this class sets this flag to false, except the
        // createObjectInternal path whose context is set elsewhere; when false, setters running
        // during construction return without writing.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$userName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.userNameIndex);
    }

    /**
     * The primary key is fixed once the row exists. During construction the call does nothing,
     * because the key was supplied when the row was created; afterwards it always throws
     * RealmException, after the validity check, whatever value is passed.
     */
    public void realmSet$userName(String value) {
        // Primary Key
        if (!proxyState.isUnderConstruction()) {
            // The validity check precedes the exception so that a closed or wrong-thread Realm
            // reports that problem first rather than the key error.
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'userName' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$password() {
        // Reads the required password column; because the column is non-nullable, a valid row
        // yields a non-null string here.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.passwordIndex);
    }

    /**
     * Two paths share one rule. During construction the value is written only when the context
     * accepts defaults, and the trailing true marks the write as a default value; after
     * construction the Realm is checked and the value written directly. On both paths null throws
     * IllegalArgumentException because the column is required.
     */
    public void realmSet$password(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'password' to null.");
            }
            row.getTable().setString(columnInfo.passwordIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'password' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.passwordIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$issave() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.issaveIndex);
    }

    /**
     * The int argument widens to long for storage; being primitive it can never be null, so unlike
     * the string setters there is no null branch.
     */
    public void realmSet$issave(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.issaveIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.issaveIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$nickname() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nicknameIndex);
    }

    /**
     * Same construction rule as realmSet$password, but because nickname is nullable a null value
     * becomes setNull on either path instead of an exception.
     */
    public void realmSet$nickname(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nicknameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.nicknameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nicknameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nicknameIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$photourl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.photourlIndex);
    }

    /**
     * Nullable like nickname: null clears the cell via setNull, any other value is stored as
     * given, with the construction branch honouring the default-value flag.
     */
    public void realmSet$photourl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.photourlIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.photourlIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.photourlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.photourlIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$realName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.realNameIndex);
    }

    /**
     * realName accepts null; during construction the write is skipped entirely when defaults are
     * not accepted, so the row keeps whatever value it was created with.
     */
    public void realmSet$realName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.realNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.realNameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.realNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.realNameIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$sex() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sexIndex);
    }

    /**
     * Same nullable pattern: null becomes setNull, otherwise setString, with the trailing true
     * marking construction-time writes as defaults.
     */
    public void realmSet$sex(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sexIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.sexIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sexIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.sexIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$tocken() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tockenIndex);
    }

    /**
     * Required like password: null is rejected with IllegalArgumentException on both the
     * construction path and the normal path, and nothing is written in that case.
     */
    public void realmSet$tocken(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'tocken' to null.");
            }
            row.getTable().setString(columnInfo.tockenIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'tocken' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.tockenIndex, value);
    }

    @SuppressWarnings("cast")
    public long realmGet$seleteRoomid() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.seleteRoomidIndex);
    }

    /**
     * No null branch because the argument is a primitive long; during construction the write still
     * depends on the default-value flag.
     */
    public void realmSet$seleteRoomid(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.seleteRoomidIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.seleteRoomidIndex, value);
    }

    @SuppressWarnings("cast")
    public long realmGet$seleteAreaid() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.seleteAreaidIndex);
    }

    /**
     * Writes the long as is; after construction the Realm validity check runs before the row is
     * touched.
     */
    public void realmSet$seleteAreaid(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.seleteAreaidIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.seleteAreaidIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$seleteDevicetype() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.seleteDevicetypeIndex);
    }

    /**
     * Nullable pattern: null maps to setNull and any string is stored verbatim, including the
     * empty string.
     */
    public void realmSet$seleteDevicetype(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.seleteDevicetypeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.seleteDevicetypeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.seleteDevicetypeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.seleteDevicetypeIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$expand() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.expandIndex);
    }

    /**
     * null clears the cell; during construction the write is skipped unless defaults are accepted.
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
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.expandIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.expandIndex, value);
    }

    @SuppressWarnings("cast")
    public java.util.Date realmGet$lastlogintime() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.lastlogintimeIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.lastlogintimeIndex);
    }

    /**
     * Nullable date column: null becomes setNull, otherwise setDate stores the value, with the
     * same construction and validity rules as the string setters.
     */
    public void realmSet$lastlogintime(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lastlogintimeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.lastlogintimeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lastlogintimeIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.lastlogintimeIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$isCommType() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isCommTypeIndex);
    }

    /**
     * int widened to long on write; no null is possible for the primitive argument.
     */
    public void realmSet$isCommType(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isCommTypeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.isCommTypeIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$seleteActivity() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.seleteActivityIndex);
    }

    /**
     * Writes the widened int; after construction, checkIfValid runs before the row write.
     */
    public void realmSet$seleteActivity(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.seleteActivityIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.seleteActivityIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$seleteCommunityid() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.seleteCommunityidIndex);
    }

    /**
     * Primitive setter with no null branch; construction-time writes are marked as defaults by the
     * trailing true.
     */
    public void realmSet$seleteCommunityid(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.seleteCommunityidIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.seleteCommunityidIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$isGuideWX82() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isGuideWX82Index);
    }

    /**
     * Writes the int as a long; the construction branch returns early unless defaults are
     * accepted.
     */
    public void realmSet$isGuideWX82(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isGuideWX82Index, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.isGuideWX82Index, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$isNetDevGuide() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isNetDevGuideIndex);
    }

    /**
     * Same primitive pattern: widen to long and write, checking the Realm first once construction
     * has finished.
     */
    public void realmSet$isNetDevGuide(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isNetDevGuideIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.isNetDevGuideIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$initiativeExit() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.initiativeExitIndex);
    }

    /**
     * Widens and stores the int; during construction the write is skipped unless the context
     * accepts defaults.
     */
    public void realmSet$initiativeExit(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.initiativeExitIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.initiativeExitIndex, value);
    }

    /**
     * Describes the table the code above expects: class name, 19 persisted properties and 0
     * computed ones. Each addPersistedProperty call gives name, type, then whether the column is
     * the primary key, whether it is indexed, and whether it is required (non-null).
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ObjUser", 19, 0);
        // userName is the only primary key and the only indexed column, and is marked required,
        // which is what the lookups by userName elsewhere in this class search on.
        builder.addPersistedProperty("userName", RealmFieldType.STRING, true, true, true);
        // password and tocken are the only required string columns besides the key, matching the
        // setters that reject null for them.
        builder.addPersistedProperty("password", RealmFieldType.STRING, false, false, true);
        // Every integer column is required, matching the primitive int and long fields that can
        // never hold null.
        builder.addPersistedProperty("issave", RealmFieldType.INTEGER, false, false, true);
        // nickname, photourl, realName, sex, seleteDevicetype and expand are nullable strings,
        // matching the setters that turn null into setNull.
        builder.addPersistedProperty("nickname", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("photourl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("realName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("sex", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("tocken", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("seleteRoomid", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("seleteAreaid", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("seleteDevicetype", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("expand", RealmFieldType.STRING, false, false, false);
        // The only date column, and nullable, which is why its getter checks isNull before calling
        // getDate.
        builder.addPersistedProperty("lastlogintime", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("isCommType", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("seleteActivity", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("seleteCommunityid", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("isGuideWX82", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("isNetDevGuide", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("initiativeExit", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Returns the single instance built at class initialisation; callers must not expect a fresh
     * object per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column indices against an actual schema; the result is what
     * realm$injectObjectContext later receives through the context.
     */
    public static ObjUserColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ObjUserColumnInfo(schemaInfo);
    }

    /**
     * Same string as the internal table name used throughout this class.
     */
    public static String getSimpleClassName() {
        return "ObjUser";
    }

    public static final class ClassNameHelper {
        /**
         * Exposes the internal table name as a constant for code that needs it without calling a
         * method.
         */
        public static final String INTERNAL_CLASS_NAME = "ObjUser";
    }

    @SuppressWarnings("cast")
    public static com.smarthome.mili.mihome.family.db.entity.ObjUser createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Empty list, so no field is excluded when a new object is created below.
        final List<String> excludeFields = Collections.<String> emptyList();
        com.smarthome.mili.mihome.family.db.entity.ObjUser obj = null;
        // With update false this block is skipped and a new row is always attempted, even if a row
        // with the same userName exists.
        if (update) {
            Table table = realm.getTable(com.smarthome.mili.mihome.family.db.entity.ObjUser.class);
            ObjUserColumnInfo columnInfo = (ObjUserColumnInfo) realm.getSchema().getColumnInfo(com.smarthome.mili.mihome.family.db.entity.ObjUser.class);
            long pkColumnIndex = columnInfo.userNameIndex;
            long rowIndex = Table.NO_MATCH;
            // isNull returns true both when the key is missing and when it holds JSON null, so
            // either case leaves rowIndex at NO_MATCH and falls through to the creation path.
            if (!json.isNull("userName")) {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("userName"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The thread-local context must be filled before the proxy is constructed, because
                // realm$injectObjectContext reads it during construction.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue is false, so anything assigned during construction does
                    // not overwrite the existing row's values.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.smarthome.mili.mihome.family.db.entity.ObjUser.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxy();
                } finally {
                    // Cleared in finally so a failing constructor cannot leave this row in the
                    // context for the next proxy built on this thread.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no matching row was found.
        if (obj == null) {
            // A missing userName key is an error even when update is false; the check uses has, so
            // a key present with JSON null passes and continues below.
            if (!json.has("userName")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'userName'.");
            }
            if (json.isNull("userName")) {
                // A JSON null key becomes a null primary key passed to createObjectInternal; the
                // true argument lets defaults be accepted while that object is constructed.
                obj = (io.realm.com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxy) realm.createObjectInternal(com.smarthome.mili.mihome.family.db.entity.ObjUser.class, null, true, excludeFields);
            } else {
                // getString returns the key as a string; JSONObject converts a numeric value such
                // as 42 to "42" here.
                obj = (io.realm.com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxy) realm.createObjectInternal(com.smarthome.mili.mihome.family.db.entity.ObjUser.class, json.getString("userName"), true, excludeFields);
            }
        }
        // obj is a managed proxy at this point, so each setter below writes to the row immediately
        // after its validity check.
        final com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface objProxy = (com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface) obj;
        // Absent keys leave the column as it is; a present JSON null is passed to the setter,
        // which throws for password because that column is required.
        if (json.has("password")) {
            if (json.isNull("password")) {
                objProxy.realmSet$password(null);
            } else {
                objProxy.realmSet$password((String) json.getString("password"));
            }
        }
        // Required integer fields reject JSON null here, before any setter is called, so the
        // exception message names the field.
        if (json.has("issave")) {
            if (json.isNull("issave")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'issave' to null.");
            } else {
                // JSONObject.getInt accepts numbers and numeric strings and throws JSONException
                // for anything else; a value such as 3.9 becomes 3.
                objProxy.realmSet$issave((int) json.getInt("issave"));
            }
        }
        if (json.has("nickname")) {
            if (json.isNull("nickname")) {
                objProxy.realmSet$nickname(null);
            } else {
                objProxy.realmSet$nickname((String) json.getString("nickname"));
            }
        }
        if (json.has("photourl")) {
            if (json.isNull("photourl")) {
                objProxy.realmSet$photourl(null);
            } else {
                objProxy.realmSet$photourl((String) json.getString("photourl"));
            }
        }
        if (json.has("realName")) {
            if (json.isNull("realName")) {
                objProxy.realmSet$realName(null);
            } else {
                objProxy.realmSet$realName((String) json.getString("realName"));
            }
        }
        if (json.has("sex")) {
            if (json.isNull("sex")) {
                objProxy.realmSet$sex(null);
            } else {
                objProxy.realmSet$sex((String) json.getString("sex"));
            }
        }
        // tocken is required, so a JSON null here reaches realmSet$tocken and throws
        // IllegalArgumentException from the setter.
        if (json.has("tocken")) {
            if (json.isNull("tocken")) {
                objProxy.realmSet$tocken(null);
            } else {
                objProxy.realmSet$tocken((String) json.getString("tocken"));
            }
        }
        if (json.has("seleteRoomid")) {
            if (json.isNull("seleteRoomid")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'seleteRoomid' to null.");
            } else {
                // getLong is used for the long-typed columns, so values beyond the int range are
                // kept.
                objProxy.realmSet$seleteRoomid((long) json.getLong("seleteRoomid"));
            }
        }
        if (json.has("seleteAreaid")) {
            if (json.isNull("seleteAreaid")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'seleteAreaid' to null.");
            } else {
                objProxy.realmSet$seleteAreaid((long) json.getLong("seleteAreaid"));
            }
        }
        if (json.has("seleteDevicetype")) {
            if (json.isNull("seleteDevicetype")) {
                objProxy.realmSet$seleteDevicetype(null);
            } else {
                objProxy.realmSet$seleteDevicetype((String) json.getString("seleteDevicetype"));
            }
        }
        if (json.has("expand")) {
            if (json.isNull("expand")) {
                objProxy.realmSet$expand(null);
            } else {
                objProxy.realmSet$expand((String) json.getString("expand"));
            }
        }
        // Accepts a date either as a string or as a number; JSON null clears the column.
        if (json.has("lastlogintime")) {
            if (json.isNull("lastlogintime")) {
                objProxy.realmSet$lastlogintime(null);
            } else {
                // The raw value is fetched once to decide how to interpret it; only a String goes
                // to the date parser.
                java.lang.Object timestamp = json.get("lastlogintime");
                if (timestamp instanceof String) {
                    // String dates are parsed by JsonUtils.stringToDate; its accepted formats
                    // decide what is valid here.
                    objProxy.realmSet$lastlogintime(JsonUtils.stringToDate((String) timestamp));
                } else {
                    // Any non-string value is read as milliseconds since the epoch; 1500 becomes a
                    // Date 1.5 seconds after it.
                    objProxy.realmSet$lastlogintime(new Date(json.getLong("lastlogintime")));
                }
            }
        }
        if (json.has("isCommType")) {
            if (json.isNull("isCommType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isCommType' to null.");
            } else {
                objProxy.realmSet$isCommType((int) json.getInt("isCommType"));
            }
        }
        if (json.has("seleteActivity")) {
            if (json.isNull("seleteActivity")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'seleteActivity' to null.");
            } else {
                objProxy.realmSet$seleteActivity((int) json.getInt("seleteActivity"));
            }
        }
        if (json.has("seleteCommunityid")) {
            if (json.isNull("seleteCommunityid")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'seleteCommunityid' to null.");
            } else {
                objProxy.realmSet$seleteCommunityid((int) json.getInt("seleteCommunityid"));
            }
        }
        if (json.has("isGuideWX82")) {
            if (json.isNull("isGuideWX82")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isGuideWX82' to null.");
            } else {
                objProxy.realmSet$isGuideWX82((int) json.getInt("isGuideWX82"));
            }
        }
        if (json.has("isNetDevGuide")) {
            if (json.isNull("isNetDevGuide")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isNetDevGuide' to null.");
            } else {
                objProxy.realmSet$isNetDevGuide((int) json.getInt("isNetDevGuide"));
            }
        }
        // Last field; like the other required integers it throws on JSON null rather than storing
        // a default.
        if (json.has("initiativeExit")) {
            if (json.isNull("initiativeExit")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'initiativeExit' to null.");
            } else {
                objProxy.realmSet$initiativeExit((int) json.getInt("initiativeExit"));
            }
        }
        // Returns the managed proxy, whether it wraps an existing row or a newly created one.
        return obj;
    }

    @SuppressWarnings("cast")
    public static com.smarthome.mili.mihome.family.db.entity.ObjUser createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Set whenever a userName name is seen, even if its value is JSON null; only a fully
        // missing name triggers the error after the loop.
        boolean jsonHasPrimaryKey = false;
        // A plain ObjUser, not a proxy, so the setters below run the entity's own implementation
        // instead of writing to a row.
        final com.smarthome.mili.mihome.family.db.entity.ObjUser obj = new com.smarthome.mili.mihome.family.db.entity.ObjUser();
        final com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface objProxy = (com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface) obj;
        // The reader must be positioned at the start of an object; beginObject throws otherwise.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("userName")) {
                // peek inspects the next token without consuming it, so the reader can choose
                // between reading a string and skipping a null.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$userName((String) reader.nextString());
                } else {
                    // The null token has to be consumed with skipValue before moving on, or the
                    // next nextName call would find a value where it expects a name.
                    reader.skipValue();
                    objProxy.realmSet$userName(null);
                }
                // Marks presence only; the value itself may have been null.
                jsonHasPrimaryKey = true;
            } else if (name.equals("password")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$password((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$password(null);
                }
            } else if (name.equals("issave")) {
                // For required integers a null is consumed and then rejected, leaving the reader
                // part-way through the object when the exception propagates.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'issave' to null.");
                } else {
                    // nextInt throws if the token is not a number that fits in an int.
                    objProxy.realmSet$issave((int) reader.nextInt());
                }
            } else if (name.equals("nickname")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$nickname((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$nickname(null);
                }
            } else if (name.equals("photourl")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$photourl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$photourl(null);
                }
            } else if (name.equals("realName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$realName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$realName(null);
                }
            } else if (name.equals("sex")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$sex((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$sex(null);
                }
            } else if (name.equals("tocken")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$tocken((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$tocken(null);
                }
            } else if (name.equals("seleteRoomid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'seleteRoomid' to null.");
                } else {
                    // nextLong is used for the long-typed columns, so large values are kept in
                    // full.
                    objProxy.realmSet$seleteRoomid((long) reader.nextLong());
                }
            } else if (name.equals("seleteAreaid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'seleteAreaid' to null.");
                } else {
                    objProxy.realmSet$seleteAreaid((long) reader.nextLong());
                }
            } else if (name.equals("seleteDevicetype")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$seleteDevicetype((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$seleteDevicetype(null);
                }
            } else if (name.equals("expand")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$expand((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$expand(null);
                }
            } else if (name.equals("lastlogintime")) {
                // Three cases: JSON null clears the field, a number is treated as milliseconds
                // since the epoch, and anything else is read as a string and parsed.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$lastlogintime(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Only non-negative numbers are applied; a value such as -5 is consumed but
                    // skips the setter, so the field keeps whatever the new ObjUser already held,
                    // while 0 yields the epoch itself.
                    if (timestamp > -1) {
                        objProxy.realmSet$lastlogintime(new Date(timestamp));
                    }
                } else {
                    // nextString also accepts numeric tokens, but those were handled above, so in
                    // practice this branch parses date strings through JsonUtils.stringToDate.
                    objProxy.realmSet$lastlogintime(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("isCommType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isCommType' to null.");
                } else {
                    objProxy.realmSet$isCommType((int) reader.nextInt());
                }
            } else if (name.equals("seleteActivity")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'seleteActivity' to null.");
                } else {
                    objProxy.realmSet$seleteActivity((int) reader.nextInt());
                }
            } else if (name.equals("seleteCommunityid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'seleteCommunityid' to null.");
                } else {
                    objProxy.realmSet$seleteCommunityid((int) reader.nextInt());
                }
            } else if (name.equals("isGuideWX82")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isGuideWX82' to null.");
                } else {
                    objProxy.realmSet$isGuideWX82((int) reader.nextInt());
                }
            } else if (name.equals("isNetDevGuide")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isNetDevGuide' to null.");
                } else {
                    objProxy.realmSet$isNetDevGuide((int) reader.nextInt());
                }
            } else if (name.equals("initiativeExit")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'initiativeExit' to null.");
                } else {
                    objProxy.realmSet$initiativeExit((int) reader.nextInt());
                }
            } else {
                // skipValue discards the whole value, including nested arrays or objects, so
                // unknown keys do not derail the parse.
                reader.skipValue();
            }
        }
        // Consumes the closing brace so the reader is left just after this object for the caller.
        reader.endObject();
        // Checked after the loop so the key can appear anywhere in the object.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'userName'.");
        }
        // copyToRealm turns the unmanaged object into a managed one and returns that managed
        // instance, not obj itself.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy by filling the thread-local context, constructing the
     * proxy (which reads the context) and clearing it again.
     */
    private static com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // acceptDefaultValue false means values assigned during construction do not overwrite the
        // row that was just built.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.smarthome.mili.mihome.family.db.entity.ObjUser.class), false, Collections.<String>emptyList());
        io.realm.com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxy obj = new io.realm.com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxy();
        // Cleared straight after construction so the next proxy built on this thread cannot pick
        // up this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed ObjUser for object. Managed objects already in this Realm are returned
     * unchanged; otherwise, with update true and a row whose userName matches, the existing row is
     * overwritten by update, and in every other case copy creates a new row. The cache ensures
     * each source object maps to one managed result within a single call.
     */
    public static com.smarthome.mili.mihome.family.db.entity.ObjUser copyOrUpdate(Realm realm, ObjUserColumnInfo columnInfo, com.smarthome.mili.mihome.family.db.entity.ObjUser object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only proxies can already belong to a Realm; a plain ObjUser skips this block.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // Checked before the path comparison, so an object from another thread is rejected
                // even when it comes from the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same Realm file on the same thread: the object is already managed here, so
                // nothing is copied and the same reference comes back.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source already handled earlier in this operation returns its managed copy, so shared
        // references do not produce duplicate rows.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.smarthome.mili.mihome.family.db.entity.ObjUser) cachedRealmObject;
        }

        com.smarthome.mili.mihome.family.db.entity.ObjUser realmObject = null;
        boolean canUpdate = update;
        // canUpdate starts as the caller's flag and is switched off below when no matching row
        // exists, which routes the call to copy instead.
        if (canUpdate) {
            Table table = realm.getTable(com.smarthome.mili.mihome.family.db.entity.ObjUser.class);
            long pkColumnIndex = columnInfo.userNameIndex;
            String value = ((com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface) object).realmGet$userName();
            // Searches the primary key column for the source's userName; the value may be null, in
            // which case the search is for a null key.
            long rowIndex = table.findFirstString(pkColumnIndex, value);
            // No existing row: fall back to creating one, still passing the caller's update flag
            // into copy.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The context must be set before constructing the proxy for the found row and
                    // cleared afterwards, as in createOrUpdateUsingJsonObject.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxy();
                    // Cached before update runs, so the pairing between source and managed object
                    // is recorded even while the fields are still being written.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update overwrites the row found above; copy inserts a new row from all of the source's
        // values.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from every field of newObject and returns a proxy bound to it. A source
     * already in the cache returns the earlier copy instead of inserting again.
     */
    public static com.smarthome.mili.mihome.family.db.entity.ObjUser copy(Realm realm, ObjUserColumnInfo columnInfo, com.smarthome.mili.mihome.family.db.entity.ObjUser newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.smarthome.mili.mihome.family.db.entity.ObjUser) cachedRealmObject;
        }

        // Values are read through the interface getters, which for a managed source means reads
        // from its own row.
        com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface realmObjectSource = (com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface) newObject;

        Table table = realm.getTable(com.smarthome.mili.mihome.family.db.entity.ObjUser.class);
        // The builder collects column values first and only touches the table when createNewObject
        // runs, so the whole row is written in one step with the given flags.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.userNameIndex, realmObjectSource.realmGet$userName());
        builder.addString(columnInfo.passwordIndex, realmObjectSource.realmGet$password());
        builder.addInteger(columnInfo.issaveIndex, realmObjectSource.realmGet$issave());
        builder.addString(columnInfo.nicknameIndex, realmObjectSource.realmGet$nickname());
        builder.addString(columnInfo.photourlIndex, realmObjectSource.realmGet$photourl());
        builder.addString(columnInfo.realNameIndex, realmObjectSource.realmGet$realName());
        builder.addString(columnInfo.sexIndex, realmObjectSource.realmGet$sex());
        builder.addString(columnInfo.tockenIndex, realmObjectSource.realmGet$tocken());
        builder.addInteger(columnInfo.seleteRoomidIndex, realmObjectSource.realmGet$seleteRoomid());
        builder.addInteger(columnInfo.seleteAreaidIndex, realmObjectSource.realmGet$seleteAreaid());
        builder.addString(columnInfo.seleteDevicetypeIndex, realmObjectSource.realmGet$seleteDevicetype());
        builder.addString(columnInfo.expandIndex, realmObjectSource.realmGet$expand());
        builder.addDate(columnInfo.lastlogintimeIndex, realmObjectSource.realmGet$lastlogintime());
        builder.addInteger(columnInfo.isCommTypeIndex, realmObjectSource.realmGet$isCommType());
        builder.addInteger(columnInfo.seleteActivityIndex, realmObjectSource.realmGet$seleteActivity());
        builder.addInteger(columnInfo.seleteCommunityidIndex, realmObjectSource.realmGet$seleteCommunityid());
        builder.addInteger(columnInfo.isGuideWX82Index, realmObjectSource.realmGet$isGuideWX82());
        builder.addInteger(columnInfo.isNetDevGuideIndex, realmObjectSource.realmGet$isNetDevGuide());
        builder.addInteger(columnInfo.initiativeExitIndex, realmObjectSource.realmGet$initiativeExit());

        // Inserts the row with all collected values, including the userName key added first.
        UncheckedRow row = builder.createNewObject();
        // Wraps the new row without letting construction-time defaults overwrite it.
        io.realm.com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Cached so a second reference to newObject in the same operation reuses this copy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Inserts object as a new row through native table calls without building a proxy, and returns
     * its row index. A key that already exists is an error; a managed object already in this Realm
     * is not written again and only its row index is returned.
     */
    public static long insert(Realm realm, com.smarthome.mili.mihome.family.db.entity.ObjUser object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            // Matching Realm path means the object already lives here, so its current row index is
            // returned and nothing is written.
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return cachedRealmObject.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(com.smarthome.mili.mihome.family.db.entity.ObjUser.class);
        // The native pointer is fetched once and reused for every field write below.
        long tableNativePtr = table.getNativePtr();
        ObjUserColumnInfo columnInfo = (ObjUserColumnInfo) realm.getSchema().getColumnInfo(com.smarthome.mili.mihome.family.db.entity.ObjUser.class);
        long pkColumnIndex = columnInfo.userNameIndex;
        String primaryKeyValue = ((com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface) object).realmGet$userName();
        long rowIndex = Table.NO_MATCH;
        // A null key skips the lookup, so rowIndex stays NO_MATCH and the row is created with a
        // null key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // An existing row with the same userName makes insert fail instead of overwriting it.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the field writes so the cache holds the row index even if a later write
        // fails.
        cache.put(object, rowIndex);
        String realmGet$password = ((com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface) object).realmGet$password();
        // Null strings are skipped rather than written, so those columns keep whatever
        // createRowWithPrimaryKey gave the new row.
        if (realmGet$password != null) {
            // The last argument false marks this as an ordinary write rather than a default value.
            Table.nativeSetString(tableNativePtr, columnInfo.passwordIndex, rowIndex, realmGet$password, false);
        }
        // Primitive fields are written unconditionally; an unset int on the source is written as
        // 0.
        Table.nativeSetLong(tableNativePtr, columnInfo.issaveIndex, rowIndex, ((com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface) object).realmGet$issave(), false);
        String realmGet$nickname = ((com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface) object).realmGet$nickname();
        if (realmGet$nickname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nicknameIndex, rowIndex, realmGet$nickname, false);
        }
        String realmGet$photourl = ((com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface) object).realmGet$photourl();
        if (realmGet$photourl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.photourlIndex, rowIndex, realmGet$photourl, false);
        }
        String realmGet$realName = ((com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface) object).realmGet$realName();
        if (realmGet$realName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.realNameIndex, rowIndex, realmGet$realName, false);
        }
        String realmGet$sex = ((com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface) object).realmGet$sex();
        if (realmGet$sex != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sexIndex, rowIndex, realmGet$sex, false);
        }
        String realmGet$tocken = ((com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface) object).realmGet$tocken();
        if (realmGet$tocken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tockenIndex, rowIndex, realmGet$tocken, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.seleteRoomidIndex, rowIndex, ((com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface) object).realmGet$seleteRoomid(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.seleteAreaidIndex, rowIndex, ((com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface) object).realmGet$seleteAreaid(), false);
        String realmGet$seleteDevicetype = ((com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface) object).realmGet$seleteDevicetype();
        if (realmGet$seleteDevicetype != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.seleteDevicetypeIndex, rowIndex, realmGet$seleteDevicetype, false);
        }
        String realmGet$expand = ((com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface) object).realmGet$expand();
        if (realmGet$expand != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.expandIndex, rowIndex, realmGet$expand, false);
        }
        java.util.Date realmGet$lastlogintime = ((com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface) object).realmGet$lastlogintime();
        if (realmGet$lastlogintime != null) {
            // Dates are stored from getTime, their milliseconds since the epoch; 1500 stores a
            // timestamp 1.5 seconds after it.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastlogintimeIndex, rowIndex, realmGet$lastlogintime.getTime(), false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isCommTypeIndex, rowIndex, ((com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface) object).realmGet$isCommType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.seleteActivityIndex, rowIndex, ((com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface) object).realmGet$seleteActivity(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.seleteCommunityidIndex, rowIndex, ((com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface) object).realmGet$seleteCommunityid(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isGuideWX82Index, rowIndex, ((com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface) object).realmGet$isGuideWX82(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isNetDevGuideIndex, rowIndex, ((com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface) object).realmGet$isNetDevGuide(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.initiativeExitIndex, rowIndex, ((com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface) object).realmGet$initiativeExit(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table pointer, column info and key index are resolved once and then
     * each object is written as in the single-object version.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.smarthome.mili.mihome.family.db.entity.ObjUser.class);
        long tableNativePtr = table.getNativePtr();
        ObjUserColumnInfo columnInfo = (ObjUserColumnInfo) realm.getSchema().getColumnInfo(com.smarthome.mili.mihome.family.db.entity.ObjUser.class);
        long pkColumnIndex = columnInfo.userNameIndex;
        com.smarthome.mili.mihome.family.db.entity.ObjUser object = null;
        while (objects.hasNext()) {
            // The cast assumes every element of the iterator is an ObjUser; another model type
            // throws ClassCastException.
            object = (com.smarthome.mili.mihome.family.db.entity.ObjUser) objects.next();
            // Objects already in the cache were written earlier in this operation and are skipped,
            // so a repeated reference does not trigger the duplicate-key error.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
                    if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A managed object from this Realm is only recorded with its existing row
                        // index; continue skips all writes for it.
                        cache.put(object, cachedRealmObject.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                String primaryKeyValue = ((com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface) object).realmGet$userName();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // As in the single-object insert, an existing key throws, stopping the loop
                    // part-way; rows written for earlier elements stay written.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before the field writes so later elements referring to the same object
                // hit the skip above.
                cache.put(object, rowIndex);
                String realmGet$password = ((com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface) object).realmGet$password();
                if (realmGet$password != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.passwordIndex, rowIndex, realmGet$password, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.issaveIndex, rowIndex, ((com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface) object).realmGet$issave(), false);
                String realmGet$nickname = ((com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface) object).realmGet$nickname();
                if (realmGet$nickname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nicknameIndex, rowIndex, realmGet$nickname, false);
                }
                String realmGet$photourl = ((com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface) object).realmGet$photourl();
                if (realmGet$photourl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.photourlIndex, rowIndex, realmGet$photourl, false);
                }
                String realmGet$realName = ((com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface) object).realmGet$realName();
                if (realmGet$realName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.realNameIndex, rowIndex, realmGet$realName, false);
                }
                String realmGet$sex = ((com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface) object).realmGet$sex();
                if (realmGet$sex != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sexIndex, rowIndex, realmGet$sex, false);
                }
                String realmGet$tocken = ((com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface) object).realmGet$tocken();
                if (realmGet$tocken != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tockenIndex, rowIndex, realmGet$tocken, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.seleteRoomidIndex, rowIndex, ((com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface) object).realmGet$seleteRoomid(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.seleteAreaidIndex, rowIndex, ((com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface) object).realmGet$seleteAreaid(), false);
                String realmGet$seleteDevicetype = ((com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface) object).realmGet$seleteDevicetype();
                if (realmGet$seleteDevicetype != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.seleteDevicetypeIndex, rowIndex, realmGet$seleteDevicetype, false);
                }
                String realmGet$expand = ((com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface) object).realmGet$expand();
                if (realmGet$expand != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.expandIndex, rowIndex, realmGet$expand, false);
                }
                java.util.Date realmGet$lastlogintime = ((com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface) object).realmGet$lastlogintime();
                if (realmGet$lastlogintime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastlogintimeIndex, rowIndex, realmGet$lastlogintime.getTime(), false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.isCommTypeIndex, rowIndex, ((com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface) object).realmGet$isCommType(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.seleteActivityIndex, rowIndex, ((com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface) object).realmGet$seleteActivity(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.seleteCommunityidIndex, rowIndex, ((com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface) object).realmGet$seleteCommunityid(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.isGuideWX82Index, rowIndex, ((com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface) object).realmGet$isGuideWX82(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.isNetDevGuideIndex, rowIndex, ((com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface) object).realmGet$isNetDevGuide(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.initiativeExitIndex, rowIndex, ((com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface) object).realmGet$initiativeExit(), false);
            }
        }
    }

    /**
     * Like insert, but a row with the same userName is overwritten instead of causing an error,
     * and null values are written as nulls rather than skipped, so every column ends up reflecting
     * the source.
     */
    public static long insertOrUpdate(Realm realm, com.smarthome.mili.mihome.family.db.entity.ObjUser object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            // Same short-cut as insert: an object already managed in this Realm only yields its
            // row index.
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return cachedRealmObject.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(com.smarthome.mili.mihome.family.db.entity.ObjUser.class);
        long tableNativePtr = table.getNativePtr();
        ObjUserColumnInfo columnInfo = (ObjUserColumnInfo) realm.getSchema().getColumnInfo(com.smarthome.mili.mihome.family.db.entity.ObjUser.class);
        long pkColumnIndex = columnInfo.userNameIndex;
        String primaryKeyValue = ((com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface) object).realmGet$userName();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // No duplicate check here: an existing row is reused, and a new row is created only when
        // no match was found.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // Cached before writing fields, mirroring insert.
        cache.put(object, rowIndex);
        String realmGet$password = ((com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface) object).realmGet$password();
        // Unlike insert, a null value is written explicitly with setNull so that an older value in
        // a reused row is cleared rather than left behind.
        if (realmGet$password != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.passwordIndex, rowIndex, realmGet$password, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.passwordIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.issaveIndex, rowIndex, ((com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface) object).realmGet$issave(), false);
        String realmGet$nickname = ((com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface) object).realmGet$nickname();
        if (realmGet$nickname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nicknameIndex, rowIndex, realmGet$nickname, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nicknameIndex, rowIndex, false);
        }
        String realmGet$photourl = ((com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface) object).realmGet$photourl();
        if (realmGet$photourl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.photourlIndex, rowIndex, realmGet$photourl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.photourlIndex, rowIndex, false);
        }
        String realmGet$realName = ((com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface) object).realmGet$realName();
        if (realmGet$realName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.realNameIndex, rowIndex, realmGet$realName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.realNameIndex, rowIndex, false);
        }
        String realmGet$sex = ((com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface) object).realmGet$sex();
        if (realmGet$sex != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sexIndex, rowIndex, realmGet$sex, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sexIndex, rowIndex, false);
        }
        String realmGet$tocken = ((com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface) object).realmGet$tocken();
        if (realmGet$tocken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tockenIndex, rowIndex, realmGet$tocken, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tockenIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.seleteRoomidIndex, rowIndex, ((com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface) object).realmGet$seleteRoomid(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.seleteAreaidIndex, rowIndex, ((com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface) object).realmGet$seleteAreaid(), false);
        String realmGet$seleteDevicetype = ((com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface) object).realmGet$seleteDevicetype();
        if (realmGet$seleteDevicetype != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.seleteDevicetypeIndex, rowIndex, realmGet$seleteDevicetype, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.seleteDevicetypeIndex, rowIndex, false);
        }
        String realmGet$expand = ((com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface) object).realmGet$expand();
        if (realmGet$expand != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.expandIndex, rowIndex, realmGet$expand, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.expandIndex, rowIndex, false);
        }
        java.util.Date realmGet$lastlogintime = ((com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface) object).realmGet$lastlogintime();
        if (realmGet$lastlogintime != null) {
            // Non-null dates are stored as epoch milliseconds; a null date clears the cell in the
            // branch below.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastlogintimeIndex, rowIndex, realmGet$lastlogintime.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastlogintimeIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isCommTypeIndex, rowIndex, ((com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface) object).realmGet$isCommType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.seleteActivityIndex, rowIndex, ((com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface) object).realmGet$seleteActivity(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.seleteCommunityidIndex, rowIndex, ((com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface) object).realmGet$seleteCommunityid(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isGuideWX82Index, rowIndex, ((com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface) object).realmGet$isGuideWX82(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isNetDevGuideIndex, rowIndex, ((com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface) object).realmGet$isNetDevGuide(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.initiativeExitIndex, rowIndex, ((com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface) object).realmGet$initiativeExit(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate: lookups reuse existing rows by userName and every field is
     * overwritten, null values included.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.smarthome.mili.mihome.family.db.entity.ObjUser.class);
        long tableNativePtr = table.getNativePtr();
        ObjUserColumnInfo columnInfo = (ObjUserColumnInfo) realm.getSchema().getColumnInfo(com.smarthome.mili.mihome.family.db.entity.ObjUser.class);
        long pkColumnIndex = columnInfo.userNameIndex;
        com.smarthome.mili.mihome.family.db.entity.ObjUser object = null;
        while (objects.hasNext()) {
            object = (com.smarthome.mili.mihome.family.db.entity.ObjUser) objects.next();
            // Skips objects already processed in this operation, which also keeps a repeated
            // reference from being written twice.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
                    if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // Managed objects from this Realm are recorded by their existing row index
                        // and not rewritten.
                        cache.put(object, cachedRealmObject.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                String primaryKeyValue = ((com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface) object).realmGet$userName();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    // Only reached when no row has this key; otherwise the found row is updated in
                    // place.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$password = ((com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface) object).realmGet$password();
                if (realmGet$password != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.passwordIndex, rowIndex, realmGet$password, false);
                } else {
                    // Null values are written as null so a reused row does not keep stale data.
                    Table.nativeSetNull(tableNativePtr, columnInfo.passwordIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.issaveIndex, rowIndex, ((com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface) object).realmGet$issave(), false);
                String realmGet$nickname = ((com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface) object).realmGet$nickname();
                if (realmGet$nickname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nicknameIndex, rowIndex, realmGet$nickname, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nicknameIndex, rowIndex, false);
                }
                String realmGet$photourl = ((com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface) object).realmGet$photourl();
                if (realmGet$photourl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.photourlIndex, rowIndex, realmGet$photourl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.photourlIndex, rowIndex, false);
                }
                String realmGet$realName = ((com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface) object).realmGet$realName();
                if (realmGet$realName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.realNameIndex, rowIndex, realmGet$realName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.realNameIndex, rowIndex, false);
                }
                String realmGet$sex = ((com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface) object).realmGet$sex();
                if (realmGet$sex != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sexIndex, rowIndex, realmGet$sex, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sexIndex, rowIndex, false);
                }
                String realmGet$tocken = ((com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface) object).realmGet$tocken();
                if (realmGet$tocken != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tockenIndex, rowIndex, realmGet$tocken, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.tockenIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.seleteRoomidIndex, rowIndex, ((com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface) object).realmGet$seleteRoomid(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.seleteAreaidIndex, rowIndex, ((com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface) object).realmGet$seleteAreaid(), false);
                String realmGet$seleteDevicetype = ((com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface) object).realmGet$seleteDevicetype();
                if (realmGet$seleteDevicetype != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.seleteDevicetypeIndex, rowIndex, realmGet$seleteDevicetype, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.seleteDevicetypeIndex, rowIndex, false);
                }
                String realmGet$expand = ((com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface) object).realmGet$expand();
                if (realmGet$expand != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.expandIndex, rowIndex, realmGet$expand, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.expandIndex, rowIndex, false);
                }
                java.util.Date realmGet$lastlogintime = ((com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface) object).realmGet$lastlogintime();
                if (realmGet$lastlogintime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastlogintimeIndex, rowIndex, realmGet$lastlogintime.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lastlogintimeIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.isCommTypeIndex, rowIndex, ((com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface) object).realmGet$isCommType(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.seleteActivityIndex, rowIndex, ((com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface) object).realmGet$seleteActivity(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.seleteCommunityidIndex, rowIndex, ((com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface) object).realmGet$seleteCommunityid(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.isGuideWX82Index, rowIndex, ((com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface) object).realmGet$isGuideWX82(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.isNetDevGuideIndex, rowIndex, ((com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface) object).realmGet$isNetDevGuide(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.initiativeExitIndex, rowIndex, ((com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface) object).realmGet$initiativeExit(), false);
            }
        }
    }

    /**
     * Builds an unmanaged ObjUser holding the values of a managed one. The cache maps each managed
     * object to its copy and the shallowest depth at which it was copied, so the same source
     * returns one copy, and depth limits the copy when the cache is shared with other model types.
     */
    public static com.smarthome.mili.mihome.family.db.entity.ObjUser createDetachedCopy(com.smarthome.mili.mihome.family.db.entity.ObjUser realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Beyond maxDepth, or for a null source, null is returned. With maxDepth 0, a call at
        // depth 0 copies and a call at depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.smarthome.mili.mihome.family.db.entity.ObjUser unmanagedObject;
        // First visit: make a fresh ObjUser and remember it with the current depth before filling
        // it.
        if (cachedObject == null) {
            unmanagedObject = new com.smarthome.mili.mihome.family.db.entity.ObjUser();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Seen before at the same or a shallower depth, so the earlier copy is already
                // complete enough and is returned as is.
                return (com.smarthome.mili.mihome.family.db.entity.ObjUser) cachedObject.object;
            }
            // Seen before only at a deeper level, for example depth 2 and now depth 1; the same
            // instance is refilled and its recorded depth lowered to 1.
            unmanagedObject = (com.smarthome.mili.mihome.family.db.entity.ObjUser) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface unmanagedCopy = (com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface) unmanagedObject;
        com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface realmSource = (com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface) realmObject;
        // Each value is read through the managed getters, so a source whose Realm is no longer
        // usable fails here on the first field.
        unmanagedCopy.realmSet$userName(realmSource.realmGet$userName());
        unmanagedCopy.realmSet$password(realmSource.realmGet$password());
        unmanagedCopy.realmSet$issave(realmSource.realmGet$issave());
        unmanagedCopy.realmSet$nickname(realmSource.realmGet$nickname());
        unmanagedCopy.realmSet$photourl(realmSource.realmGet$photourl());
        unmanagedCopy.realmSet$realName(realmSource.realmGet$realName());
        unmanagedCopy.realmSet$sex(realmSource.realmGet$sex());
        unmanagedCopy.realmSet$tocken(realmSource.realmGet$tocken());
        unmanagedCopy.realmSet$seleteRoomid(realmSource.realmGet$seleteRoomid());
        unmanagedCopy.realmSet$seleteAreaid(realmSource.realmGet$seleteAreaid());
        unmanagedCopy.realmSet$seleteDevicetype(realmSource.realmGet$seleteDevicetype());
        unmanagedCopy.realmSet$expand(realmSource.realmGet$expand());
        unmanagedCopy.realmSet$lastlogintime(realmSource.realmGet$lastlogintime());
        unmanagedCopy.realmSet$isCommType(realmSource.realmGet$isCommType());
        unmanagedCopy.realmSet$seleteActivity(realmSource.realmGet$seleteActivity());
        unmanagedCopy.realmSet$seleteCommunityid(realmSource.realmGet$seleteCommunityid());
        unmanagedCopy.realmSet$isGuideWX82(realmSource.realmGet$isGuideWX82());
        unmanagedCopy.realmSet$isNetDevGuide(realmSource.realmGet$isNetDevGuide());
        unmanagedCopy.realmSet$initiativeExit(realmSource.realmGet$initiativeExit());

        return unmanagedObject;
    }

    /**
     * Overwrites every column of the existing row behind realmObject with the values of newObject,
     * including the primary key value, and returns realmObject. cache is not read or written here;
     * copyOrUpdate has already recorded the pairing.
     */
    static com.smarthome.mili.mihome.family.db.entity.ObjUser update(Realm realm, ObjUserColumnInfo columnInfo, com.smarthome.mili.mihome.family.db.entity.ObjUser realmObject, com.smarthome.mili.mihome.family.db.entity.ObjUser newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface realmObjectTarget = (com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface) realmObject;
        com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface realmObjectSource = (com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface) newObject;
        Table table = realm.getTable(com.smarthome.mili.mihome.family.db.entity.ObjUser.class);
        // Values are gathered in a builder sized from maxColumnIndexValue, exactly as in copy.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        // The key column is sent along with the rest; it is the same value copyOrUpdate used to
        // find the row.
        builder.addString(columnInfo.userNameIndex, realmObjectSource.realmGet$userName());
        builder.addString(columnInfo.passwordIndex, realmObjectSource.realmGet$password());
        builder.addInteger(columnInfo.issaveIndex, realmObjectSource.realmGet$issave());
        builder.addString(columnInfo.nicknameIndex, realmObjectSource.realmGet$nickname());
        builder.addString(columnInfo.photourlIndex, realmObjectSource.realmGet$photourl());
        builder.addString(columnInfo.realNameIndex, realmObjectSource.realmGet$realName());
        builder.addString(columnInfo.sexIndex, realmObjectSource.realmGet$sex());
        builder.addString(columnInfo.tockenIndex, realmObjectSource.realmGet$tocken());
        builder.addInteger(columnInfo.seleteRoomidIndex, realmObjectSource.realmGet$seleteRoomid());
        builder.addInteger(columnInfo.seleteAreaidIndex, realmObjectSource.realmGet$seleteAreaid());
        builder.addString(columnInfo.seleteDevicetypeIndex, realmObjectSource.realmGet$seleteDevicetype());
        builder.addString(columnInfo.expandIndex, realmObjectSource.realmGet$expand());
        builder.addDate(columnInfo.lastlogintimeIndex, realmObjectSource.realmGet$lastlogintime());
        builder.addInteger(columnInfo.isCommTypeIndex, realmObjectSource.realmGet$isCommType());
        builder.addInteger(columnInfo.seleteActivityIndex, realmObjectSource.realmGet$seleteActivity());
        builder.addInteger(columnInfo.seleteCommunityidIndex, realmObjectSource.realmGet$seleteCommunityid());
        builder.addInteger(columnInfo.isGuideWX82Index, realmObjectSource.realmGet$isGuideWX82());
        builder.addInteger(columnInfo.isNetDevGuideIndex, realmObjectSource.realmGet$isNetDevGuide());
        builder.addInteger(columnInfo.initiativeExitIndex, realmObjectSource.realmGet$initiativeExit());
        // Applies the collected values to the existing object instead of creating a new row,
        // unlike createNewObject in copy.
        builder.updateExistingObject();
        // Returns the already managed target proxy; its row now holds the new values.
        return realmObject;
    }

    @Override
    public String toString() {
        // Checked first because every getter below would throw on an invalid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ObjUser = proxy[");
        stringBuilder.append("{userName:");
        // Required strings are appended directly, while nullable ones below use an explicit
        // "null", giving the same text either way since StringBuilder also appends null as "null".
        stringBuilder.append(realmGet$userName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{password:");
        stringBuilder.append(realmGet$password());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{issave:");
        stringBuilder.append(realmGet$issave());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nickname:");
        stringBuilder.append(realmGet$nickname() != null ? realmGet$nickname() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{photourl:");
        stringBuilder.append(realmGet$photourl() != null ? realmGet$photourl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{realName:");
        stringBuilder.append(realmGet$realName() != null ? realmGet$realName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sex:");
        stringBuilder.append(realmGet$sex() != null ? realmGet$sex() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tocken:");
        stringBuilder.append(realmGet$tocken());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{seleteRoomid:");
        stringBuilder.append(realmGet$seleteRoomid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{seleteAreaid:");
        stringBuilder.append(realmGet$seleteAreaid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{seleteDevicetype:");
        stringBuilder.append(realmGet$seleteDevicetype() != null ? realmGet$seleteDevicetype() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{expand:");
        stringBuilder.append(realmGet$expand() != null ? realmGet$expand() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastlogintime:");
        stringBuilder.append(realmGet$lastlogintime() != null ? realmGet$lastlogintime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isCommType:");
        stringBuilder.append(realmGet$isCommType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{seleteActivity:");
        stringBuilder.append(realmGet$seleteActivity());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{seleteCommunityid:");
        stringBuilder.append(realmGet$seleteCommunityid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isGuideWX82:");
        stringBuilder.append(realmGet$isGuideWX82());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isNetDevGuide:");
        stringBuilder.append(realmGet$isNetDevGuide());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{initiativeExit:");
        stringBuilder.append(realmGet$initiativeExit());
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
        // XOR of the high and low halves lets indices above the int range still influence the
        // hash.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass equality means an unmanaged ObjUser is never equal to a proxy, even with
        // identical values.
        if (o == null || getClass() != o.getClass()) return false;

        com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxy aObjUser = (com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aObjUser.proxyState.getRealm$realm().getPath();
        // Paths are compared first; a null path only matches another null path.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aObjUser.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index comparison comes last and decides the result once path and table name
        // agree.
        if (proxyState.getRow$realm().getIndex() != aObjUser.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
