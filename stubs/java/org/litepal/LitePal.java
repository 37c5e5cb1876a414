// Stand-in for LitePal's entry point of the same name (no registry here serves LitePal): the calls the app
// makes, over android.database.sqlite. A model class is a table named after the class, with an id column and a
// column per field (booleans as 0/1); a String field marked @Encrypt is stored AES-encrypted.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import org.litepal.annotation.Column;
import org.litepal.annotation.Encrypt;
import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class LitePal {
    /**
     * The name is fixed here, whereas LitePal reads the database name and version from
     * litepal.xml.
     */
    private static final String DATABASE = "litepal.db";
    private static final SecretKeySpec AES_KEY =
            new SecretKeySpec("LitePalKey000000".getBytes(StandardCharsets.UTF_8), "AES");
    private static Context context;
    private static SQLiteDatabase db;
    private static final Set<Class<?>> tables = new HashSet<>();
    /** The stored fields of each model class, found once. */
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

    public static synchronized void initialize(Context appContext) {
        if (db != null) db.close();
        context = appContext;
        db = null;
        tables.clear();
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    public static FluentQuery select(String... columns) {
        return new FluentQuery().select(columns);
    }

    public static FluentQuery order(String column) {
        return new FluentQuery().order(column);
    }

    public static int count(Class<?> modelClass) {
        return new FluentQuery().count(modelClass);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return new FluentQuery().find(modelClass);
    }

    /**
     * With no class given, no table is made, so a raw query finds only tables already created.
     * LitePal makes every table listed in litepal.xml when it opens the database.
     */
    public static Cursor findBySQL(String... sql) {
        return database(null).rawQuery(sql[0], args(sql));
    }

    public static <T> T max(Class<?> modelClass, String column, Class<T> columnType) {
        Cursor cursor = database(modelClass).query(table(modelClass), new String[]{"max(" + column + ")"},
                null, null, null, null, null);
        try {
            if (!cursor.moveToFirst() || cursor.isNull(0)) return null;
            return columnType.cast(read(columnType, cursor, 0));
        } finally {
            cursor.close();
        }
    }

    public static <T extends LitePalSupport> boolean saveAll(Collection<T> models) {
        if (models == null || models.isEmpty()) return true;
        SQLiteDatabase database = database(models.iterator().next().getClass());
        database.beginTransaction();
        try {
            for (T model : models) {
                if (!model.save()) return false;
            }
            database.setTransactionSuccessful();
            return true;
        } finally {
            database.endTransaction();
        }
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return database(modelClass).delete(table(modelClass), clause(conditions), args(conditions));
    }

    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        return database(modelClass).update(table(modelClass), values, clause(conditions), args(conditions));
    }

    // ---- what the calls above share ----

    public static String clause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    public static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    public static String table(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase();
    }

    /** The open database, with the model's table made on first use. */
    public static synchronized SQLiteDatabase database(Class<?> modelClass) {
        if (db == null) {
            db = context.openOrCreateDatabase(DATABASE, Context.MODE_PRIVATE, null);
        }
        // Tables follow the class's own fields on first use and are never altered, so a field
        // added later gets no column. LitePal upgrades its tables when the version in litepal.xml
        // rises.
        if (modelClass != null && tables.add(modelClass)) {
            StringBuilder sql = new StringBuilder("create table if not exists " + table(modelClass)
                    + " (id integer primary key autoincrement");
            for (Field field : fields(modelClass)) {
                Class<?> type = field.getType();
                sql.append(", ").append(field.getName()).append(type == String.class ? " text"
                        : type == float.class || type == double.class ? " real" : " integer");
            }
            db.execSQL(sql.append(")").toString());
            for (Field field : fields(modelClass)) {
                Column column = field.getAnnotation(Column.class);
                if (column != null && column.index()) {
                    db.execSQL("create index if not exists " + table(modelClass) + "_" + field.getName()
                            + " on " + table(modelClass) + " (" + field.getName() + ")");
                }
            }
        }
        return db;
    }

    /** The stored fields: those a model class declares, neither static nor transient, of a column type. */
    static List<Field> fields(Class<?> modelClass) {
        return FIELDS.computeIfAbsent(modelClass, type -> {
            List<Field> fields = new ArrayList<>();
            for (Field field : type.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                Class<?> fieldType = field.getType();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)) continue;
                // Only primitives and String become columns here, whereas LitePal also stores
                // boxed numbers and java.util.Date fields.
                if (fieldType.isPrimitive() || fieldType == String.class) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
            return fields;
        });
    }

    /** The model's fields as column values; with onlyChanged, only those that differ from their defaults. */
    public static ContentValues toValues(Object model, boolean onlyChanged) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : fields(model.getClass())) {
                Object value = field.get(model);
                String name = field.getName();
                if (onlyChanged && (value == null || value.equals(0) || value.equals(0L) || value.equals(false)
                        || value.equals(0f) || value.equals(0d))) continue;
                if (value == null) values.putNull(name);
                else if (value instanceof String) values.put(name, field.isAnnotationPresent(Encrypt.class)
                        ? aes(Cipher.ENCRYPT_MODE, (String) value) : (String) value);
                else if (value instanceof Boolean) values.put(name, (Boolean) value ? 1 : 0);
                else if (value instanceof Number) values.put(name, value.toString());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    public static void putDefault(ContentValues values, Class<?> modelClass, String fieldName) {
        for (Field field : fields(modelClass)) {
            if (!field.getName().equalsIgnoreCase(fieldName)) continue;
            if (field.getType() == String.class) values.putNull(field.getName());
            else values.put(field.getName(), 0);
        }
    }

    static <T> List<T> read(Class<T> modelClass, Cursor cursor) {
        List<T> models = new ArrayList<>();
        try {
            List<Field> fields = fields(modelClass);
            Field baseObjId = LitePalSupport.class.getDeclaredField("baseObjId");
            baseObjId.setAccessible(true);
            int id = cursor.getColumnIndex("id");
            while (cursor.moveToNext()) {
                T model = modelClass.getDeclaredConstructor().newInstance();
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index < 0 || cursor.isNull(index)) continue;
                    Object value = read(field.getType(), cursor, index);
                    if (field.isAnnotationPresent(Encrypt.class)) value = aes(Cipher.DECRYPT_MODE, (String) value);
                    field.set(model, value);
                }
                if (id >= 0 && model instanceof LitePalSupport) baseObjId.setLong(model, cursor.getLong(id));
                models.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
        }
        return models;
    }

    private static Object read(Class<?> type, Cursor cursor, int index) {
        if (type == String.class) return cursor.getString(index);
        if (type == boolean.class) return cursor.getInt(index) != 0;
        if (type == int.class) return cursor.getInt(index);
        if (type == long.class) return cursor.getLong(index);
        if (type == float.class) return cursor.getFloat(index);
        if (type == double.class) return cursor.getDouble(index);
        if (type == short.class) return cursor.getShort(index);
        return null;
    }

    private static String aes(int mode, String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(mode, AES_KEY);
            if (mode == Cipher.ENCRYPT_MODE) {
                return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
            }
            return new String(cipher.doFinal(Base64.decode(text, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
