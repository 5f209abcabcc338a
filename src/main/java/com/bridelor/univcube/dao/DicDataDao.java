/*
 * Maps DicData to the DIC_DATA table. createTable lays out five columns, and the Properties
 * indexes, the bind positions (index plus one) and the cursor offsets all follow that same column
 * order. Inserts bind only non-null fields, readEntity turns NULL columns back into nulls, and
 * updateKeyAfterInsert copies the new row id into dictCode.
 */
package com.bridelor.univcube.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.bridelor.univcube.bean.model.DicData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DIC_DATA".
*/
public class DicDataDao extends AbstractDao<DicData, Long> {

    public static final String TABLENAME = "DIC_DATA";

    /**
     * Properties of entity DicData.<br/>
     * Can be used for QueryBuilder and for referencing column names.*/
    public static class Properties {
        /**
         * Index 0 is the primary key. Each index equals the column's position in CREATE TABLE and
         * the cursor offset used in readEntity, so adding a column means updating all three in
         * step.
         */
        public final static Property DictCode = new Property(0, Long.class, "dictCode", true, "DICT_CODE");
        public final static Property DictSort = new Property(1, Integer.class, "dictSort", false, "DICT_SORT");
        public final static Property DictType = new Property(2, String.class, "dictType", false, "DICT_TYPE");
        public final static Property DictValue = new Property(3, String.class, "dictValue", false, "DICT_VALUE");
        public final static Property DictLabel = new Property(4, String.class, "dictLabel", false, "DICT_LABEL");
    }


    public DicDataDao(DaoConfig config) {
        super(config);
    }
    
    public DicDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The IF NOT EXISTS clause is used only when ifNotExists is true. DevOpenHelper passes
        // false, so a table that already exists makes the statement fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // In SQLite, an INTEGER PRIMARY KEY column is the rowid, so inserting a row with no key
        // gets the next id. For example, after rows with keys 3 and 7, the next id is 8.
        db.execSQL("CREATE TABLE " + constraint + "\"DIC_DATA\" (" + //
                "\"DICT_CODE\" INTEGER PRIMARY KEY ," + // 0: dictCode
                "\"DICT_SORT\" INTEGER," + // 1: dictSort
                "\"DICT_TYPE\" TEXT," + // 2: dictType
                "\"DICT_VALUE\" TEXT," + // 3: dictValue
                "\"DICT_LABEL\" TEXT);"); // 4: dictLabel
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DIC_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DicData entity) {
        // The bindings are cleared first because the statement is reused. A field skipped for
        // being null then goes in as SQL NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long dictCode = entity.getDictCode();
        if (dictCode != null) {
            // Bind positions start at 1, so DICT_CODE, at column index 0, binds at position 1.
            stmt.bindLong(1, dictCode);
        }
 
        Integer dictSort = entity.getDictSort();
        if (dictSort != null) {
            // The Integer sort order is widened to long, because the statement binds every integer
            // as long.
            stmt.bindLong(2, dictSort);
        }
 
        String dictType = entity.getDictType();
        if (dictType != null) {
            stmt.bindString(3, dictType);
        }
 
        String dictValue = entity.getDictValue();
        if (dictValue != null) {
            stmt.bindString(4, dictValue);
        }
 
        String dictLabel = entity.getDictLabel();
        if (dictLabel != null) {
            stmt.bindString(5, dictLabel);
        }
    }

    /**
     * This overload does the same for the framework's SQLiteStatement type, and its null checks
     * and positions must match the DatabaseStatement version above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DicData entity) {
        stmt.clearBindings();
 
        Long dictCode = entity.getDictCode();
        if (dictCode != null) {
            stmt.bindLong(1, dictCode);
        }
 
        Integer dictSort = entity.getDictSort();
        if (dictSort != null) {
            stmt.bindLong(2, dictSort);
        }
 
        String dictType = entity.getDictType();
        if (dictType != null) {
            stmt.bindString(3, dictType);
        }
 
        String dictValue = entity.getDictValue();
        if (dictValue != null) {
            stmt.bindString(4, dictValue);
        }
 
        String dictLabel = entity.getDictLabel();
        if (dictLabel != null) {
            stmt.bindString(5, dictLabel);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets this entity be read from any column position in a wider cursor. Here the
        // key sits at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DicData readEntity(Cursor cursor, int offset) {
        // The five-argument constructor takes the columns in the same order as CREATE TABLE. Each
        // isNull check turns a NULL column into a null field instead of 0 or an empty string.
        DicData entity = new DicData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dictCode
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // dictSort
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // dictType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // dictValue
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // dictLabel
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DicData entity, int offset) {
        // This refreshes an existing object in place with the same null rules, so an
        // identity-cached DicData can be reloaded without creating a new instance.
        entity.setDictCode(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDictSort(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setDictType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDictValue(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDictLabel(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DicData entity, long rowId) {
        // The new row id is written into the entity. For example, inserting a DicData with a null
        // dictCode that SQLite stores as row 8 leaves dictCode equal to 8 afterwards.
        entity.setDictCode(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DicData entity) {
        // For a null entity this returns null instead of throwing.
        if(entity != null) {
            return entity.getDictCode();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DicData entity) {
        // This dereferences the entity directly, so it needs a non-null argument. A null dictCode
        // here means the row has not been stored yet.
        return entity.getDictCode() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // The entity has setters for every column, so the DAO may refresh and update existing
        // rows.
        return true;
    }
    
}
