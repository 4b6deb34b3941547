// Stand-in for LiteOrm 1.9.x (com.litesuits.orm): a small object mapper over Android's SQLite.
// An entity's table comes from @Table, its columns from the non-static, non-transient fields of
// simple types (String, numbers, boolean), named by @Column or the field name; the table is made
// on first use. The cascade instance keeps @Mapping links in a mapping table ("mapping_<a>_<b>",
// one column per table, holding the primary keys): saving an entity saves the objects of its
// collection mappings and records the links (a single-object mapping, such as a ManyToOne back
// reference, records only the link); queries load the linked objects back; deletes remove the
// links and the rows of collection mappings. All values go into the SQL as bound parameters.
package com.litesuits.orm;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.litesuits.orm.db.DataBaseConfig;
import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Mapping;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.enums.AssignType;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each public method is synchronized and reaches the database through db(), which opens the file
 * on first use and again after deleteDatabase; the per-instance tables set records which tables
 * and mapping tables already exist on this connection. Entity descriptions are built once per
 * class by reflection and cached in a static map shared by all instances. save recurses into
 * mapped objects with an identity set that stops at an object already saved in the same call, so
 * cycles end; load threads one map, keyed by table and key, through its recursion, so an object
 * reached twice is the same instance.
 */
public class LiteOrm {
    private static final Map<Class<?>, Entity> ENTITIES = new HashMap<>();

    private final DataBaseConfig config;
    private final boolean cascade;
    private final Set<String> tables = new HashSet<>();
    private SQLiteDatabase db;

    private LiteOrm(DataBaseConfig config, boolean cascade) {
        this.config = config;
        this.cascade = cascade;
    }

    public static LiteOrm newCascadeInstance(DataBaseConfig config) {
        return new LiteOrm(config, true);
    }

    private File dbFile() {
        if (config.dbName.contains(File.separator)) {
            return new File(config.dbName);
        }
        return config.context.getDatabasePath(config.dbName);
    }

    /** 打开数据库（不存在则创建）；版本升高时回调 OnUpdateListener */
    public synchronized SQLiteDatabase openOrCreateDatabase() {
        if (db != null && db.isOpen()) {
            return db;
        }
        tables.clear();
        File file = dbFile();
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        db = SQLiteDatabase.openOrCreateDatabase(file, null);
        int old = db.getVersion();
        if (old != config.dbVersion) {
            if (old != 0 && old < config.dbVersion && config.onUpdateListener != null) {
                config.onUpdateListener.onUpdate(db, old, config.dbVersion);
            }
            db.setVersion(config.dbVersion);
        }
        return db;
    }

    public synchronized boolean deleteDatabase() {
        if (db != null) {
            db.close();
            db = null;
        }
        tables.clear();
        return SQLiteDatabase.deleteDatabase(dbFile());
    }

    /** 按主键插入或替换，返回行号 */
    public synchronized long save(Object entity) {
        return save(entity, Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>()));
    }

    public synchronized <T> ArrayList<T> query(Class<T> clazz) {
        return query(new QueryBuilder<>(clazz));
    }

    public synchronized <T> ArrayList<T> query(QueryBuilder<T> qb) {
        Entity e = entity(qb.getQueryClass());
        ensureTable(e);
        String sql = "SELECT * FROM " + q(e.table) + (qb.getWhere() == null ? "" : " WHERE " + qb.getWhere());
        String[] args = new String[qb.getWhereArgs().length];
        for (int i = 0; i < args.length; i++) {
            Object v = qb.getWhereArgs()[i];
            args[i] = v instanceof Boolean ? ((Boolean) v ? "1" : "0") : v == null ? null : String.valueOf(v);
        }
        return load(qb.getQueryClass(), sql, args, new HashMap<String, Object>());
    }

    /** 按主键删除一条 */
    public synchronized int delete(Object entity) {
        Entity e = entity(entity.getClass());
        ensureTable(e);
        String key = keyText(e, entity);
        if (cascade) {
            unlink(e, key);
        }
        return db().delete(q(e.table), q(e.keyName) + " = ?", new String[]{key});
    }

    public synchronized int deleteAll(Class<?> clazz) {
        Entity e = entity(clazz);
        ensureTable(e);
        if (cascade) {
            unlink(e, null);
        }
        return db().delete(q(e.table), null, null);
    }

    private SQLiteDatabase db() {
        return openOrCreateDatabase();
    }

    private long save(Object o, Set<Object> done) {
        if (!done.add(o)) {
            return -1;
        }
        Entity e = entity(o.getClass());
        ensureTable(e);
        StringBuilder cols = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        List<Object> values = new ArrayList<>();
        boolean assignKey = false;
        for (int i = 0; i < e.columns.size(); i++) {
            Field f = e.columns.get(i);
            Object v = get(f, o);
            if (f == e.key && e.autoIncrement && (v == null || ((Number) v).longValue() == 0)) {
                assignKey = true;
                continue;
            }
            cols.append(values.isEmpty() ? "" : ",").append(q(e.names.get(i)));
            marks.append(values.isEmpty() ? "?" : ",?");
            values.add(v);
        }
        SQLiteStatement st = db().compileStatement("INSERT OR REPLACE INTO " + q(e.table)
                + " (" + cols + ") VALUES (" + marks + ")");
        long row;
        try {
            for (int i = 0; i < values.size(); i++) {
                bind(st, i + 1, values.get(i));
            }
            row = st.executeInsert();
        } finally {
            st.close();
        }
        if (assignKey) {
            set(e.key, o, e.key.getType() == int.class || e.key.getType() == Integer.class ? (Object) (int) row : (Object) row);
        }
        if (cascade) {
            String key = keyText(e, o);
            for (Field f : e.mappings) {
                Object v = get(f, o);
                if (v == null) {
                    continue;
                }
                if (v instanceof Collection) {
                    Entity te = entity(elementType(f));
                    String map = ensureMapping(e, te);
                    db().delete(q(map), q(e.table) + " = ?", new String[]{key});
                    for (Object child : (Collection<?>) v) {
                        save(child, done);
                        link(map, e, key, te, keyText(te, child));
                    }
                } else {
                    Entity te = entity(v.getClass());
                    if (get(te.key, v) == null) {
                        continue;
                    }
                    String map = ensureMapping(e, te);
                    db().delete(q(map), q(e.table) + " = ?", new String[]{key});
                    link(map, e, key, te, keyText(te, v));
                }
            }
        }
        return row;
    }

    private void link(String map, Entity a, String aKey, Entity b, String bKey) {
        db().delete(q(map), q(a.table) + " = ? AND " + q(b.table) + " = ?", new String[]{aKey, bKey});
        db().execSQL("INSERT INTO " + q(map) + " (" + q(a.table) + "," + q(b.table) + ") VALUES (?,?)",
                new Object[]{aKey, bKey});
    }

    /** 删除 e 的（key 为 null 时是全部的）关联记录，以及一对多关联的子对象 */
    private void unlink(Entity e, String key) {
        String[] args = key == null ? null : new String[]{key};
        for (Field f : e.mappings) {
            boolean many = Collection.class.isAssignableFrom(f.getType());
            Entity te = entity(many ? elementType(f) : f.getType());
            ensureTable(te);
            String map = ensureMapping(e, te);
            String where = key == null ? "" : " WHERE " + q(e.table) + " = ?";
            if (many) {
                db().delete(q(te.table), q(te.keyName) + " IN (SELECT " + q(te.table) + " FROM " + q(map) + where + ")", args);
            }
            db().delete(q(map), key == null ? null : q(e.table) + " = ?", args);
        }
    }

    private <T> ArrayList<T> load(Class<T> clazz, String sql, String[] args, Map<String, Object> loaded) {
        Entity e = entity(clazz);
        ArrayList<T> list = new ArrayList<>();
        List<Object> fresh = new ArrayList<>();
        Cursor cursor = db().rawQuery(sql, args);
        try {
            while (cursor.moveToNext()) {
                String id = e.key == null ? null : e.table + ":" + cursor.getString(cursor.getColumnIndex(e.keyName));
                Object o = id == null ? null : loaded.get(id);
                if (o == null) {
                    o = newInstance(clazz);
                    for (int i = 0; i < e.columns.size(); i++) {
                        read(cursor, e.names.get(i), e.columns.get(i), o);
                    }
                    if (id != null) {
                        loaded.put(id, o);
                    }
                    fresh.add(o);
                }
                list.add(clazz.cast(o));
            }
        } finally {
            cursor.close();
        }
        if (cascade) {
            for (Object o : fresh) {
                String key = keyText(e, o);
                for (Field f : e.mappings) {
                    boolean many = Collection.class.isAssignableFrom(f.getType());
                    Class<?> target = many ? elementType(f) : f.getType();
                    Entity te = entity(target);
                    ensureTable(te);
                    String map = ensureMapping(e, te);
                    ArrayList<?> found = load(target, "SELECT * FROM " + q(te.table) + " WHERE " + q(te.keyName)
                            + " IN (SELECT " + q(te.table) + " FROM " + q(map) + " WHERE " + q(e.table) + " = ?)",
                            new String[]{key}, loaded);
                    set(f, o, many ? new ArrayList<Object>(found) : found.isEmpty() ? null : found.get(0));
                }
            }
        }
        return list;
    }

    /**
     * Creates the table only when it is missing and never alters an existing one, so a column
     * added to the entity after the table exists is never added and inserts naming it fail;
     * LiteOrm itself adds such new columns to the table.
     */
    private void ensureTable(Entity e) {
        if (tables.contains(e.table)) {
            return;
        }
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(q(e.table)).append(" (");
        for (int i = 0; i < e.columns.size(); i++) {
            Field f = e.columns.get(i);
            sql.append(i == 0 ? "" : ", ").append(q(e.names.get(i))).append(' ').append(sqlType(f.getType()));
            if (f == e.key) {
                sql.append(e.autoIncrement ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
            }
        }
        db().execSQL(sql.append(')').toString());
        tables.add(e.table);
    }

    private String ensureMapping(Entity a, Entity b) {
        boolean order = a.table.compareTo(b.table) < 0;
        String first = order ? a.table : b.table;
        String second = order ? b.table : a.table;
        String map = "mapping_" + first + "_" + second;
        if (!tables.contains(map)) {
            db().execSQL("CREATE TABLE IF NOT EXISTS " + q(map) + " (" + q(first) + " TEXT, " + q(second) + " TEXT)");
            tables.add(map);
        }
        return map;
    }

    private static String q(String name) {
        return "\"" + name + "\"";
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class) {
            return "TEXT";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "REAL";
        }
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == byte.class || t == Byte.class || t == boolean.class || t == Boolean.class) {
            return "INTEGER";
        }
        return null;
    }

    private static void bind(SQLiteStatement st, int index, Object v) {
        if (v == null) {
            st.bindNull(index);
        } else if (v instanceof Boolean) {
            st.bindLong(index, (Boolean) v ? 1 : 0);
        } else if (v instanceof Float || v instanceof Double) {
            st.bindDouble(index, ((Number) v).doubleValue());
        } else if (v instanceof Number) {
            st.bindLong(index, ((Number) v).longValue());
        } else {
            st.bindString(index, String.valueOf(v));
        }
    }

    private static void read(Cursor c, String name, Field f, Object o) {
        int i = c.getColumnIndex(name);
        if (i < 0) {
            return;
        }
        Class<?> t = f.getType();
        if (c.isNull(i)) {
            if (!t.isPrimitive()) {
                set(f, o, null);
            }
            return;
        }
        Object v;
        if (t == String.class) {
            v = c.getString(i);
        } else if (t == int.class || t == Integer.class) {
            v = c.getInt(i);
        } else if (t == long.class || t == Long.class) {
            v = c.getLong(i);
        } else if (t == short.class || t == Short.class) {
            v = c.getShort(i);
        } else if (t == byte.class || t == Byte.class) {
            v = (byte) c.getInt(i);
        } else if (t == boolean.class || t == Boolean.class) {
            v = c.getInt(i) != 0;
        } else if (t == float.class || t == Float.class) {
            v = c.getFloat(i);
        } else {
            v = c.getDouble(i);
        }
        set(f, o, v);
    }

    private static String keyText(Entity e, Object o) {
        return String.valueOf(get(e.key, o));
    }

    private static Class<?> elementType(Field f) {
        return (Class<?>) ((ParameterizedType) f.getGenericType()).getActualTypeArguments()[0];
    }

    private static Object get(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException ex) {
            throw new RuntimeException(ex);
        }
    }

    private static void set(Field f, Object o, Object v) {
        try {
            f.set(o, v);
        } catch (IllegalAccessException ex) {
            throw new RuntimeException(ex);
        }
    }

    private static <T> T newInstance(Class<T> clazz) {
        try {
            Constructor<T> c = clazz.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (Exception ex) {
            throw new RuntimeException("LiteOrm needs a no-argument constructor: " + clazz.getName(), ex);
        }
    }

    private static synchronized Entity entity(Class<?> clazz) {
        Entity e = ENTITIES.get(clazz);
        if (e == null) {
            e = new Entity(clazz);
            ENTITIES.put(clazz, e);
        }
        return e;
    }

    /** 实体类的表名、列和关联字段 */
    private static class Entity {
        final String table;
        final List<Field> columns = new ArrayList<>();
        final List<String> names = new ArrayList<>();
        final List<Field> mappings = new ArrayList<>();
        Field key;
        String keyName;
        boolean autoIncrement;

        Entity(Class<?> clazz) {
            Table t = clazz.getAnnotation(Table.class);
            table = t != null ? t.value() : clazz.getSimpleName();
            // Only fields declared on the class itself are read, so inherited fields are not
            // stored, whereas LiteOrm also maps the fields of superclasses.
            for (Field f : clazz.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m)) {
                    continue;
                }
                f.setAccessible(true);
                if (f.isAnnotationPresent(Mapping.class)) {
                    mappings.add(f);
                    continue;
                }
                // Fields whose type sqlType cannot map are dropped silently, while LiteOrm also
                // stores further types, such as byte[].
                if (sqlType(f.getType()) == null) {
                    continue;
                }
                Column column = f.getAnnotation(Column.class);
                String name = column != null ? column.value() : f.getName();
                PrimaryKey pk = f.getAnnotation(PrimaryKey.class);
                if (pk != null) {
                    key = f;
                    keyName = name;
                    autoIncrement = pk.value() == AssignType.AUTO_INCREMENT;
                }
                columns.add(f);
                names.add(name);
            }
        }
    }
}
