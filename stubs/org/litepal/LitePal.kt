// Stand-in for LitePal (org.litepal): not served in its 2.x form; a small ORM on SQLiteDatabase
// for the models that assets/litepal.xml lists, with only the calls this app makes.
package org.litepal

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Xml
import org.litepal.crud.LitePalSupport
import org.xmlpull.v1.XmlPullParser
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.util.concurrent.ConcurrentHashMap

object LitePal {
    private var context: Context? = null
    private var helper: SQLiteOpenHelper? = null
    private val columnCache = ConcurrentHashMap<Class<*>, List<Field>>()

    @JvmStatic
    fun initialize(context: Context) {
        synchronized(this) {
            helper = null
            this.context = context.applicationContext
        }
    }

    @JvmStatic
    fun getDatabase(): SQLiteDatabase = synchronized(this) {
        val ctx = context ?: throw IllegalStateException("LitePal.initialize(context) was not called")
        val open = helper ?: openHelper(ctx).also { helper = it }
        open.writableDatabase
    }

    private fun openHelper(ctx: Context): SQLiteOpenHelper {
        var name = "litepal"
        var version = 1
        val models = ArrayList<String>()
        ctx.assets.open("litepal.xml").use { input ->
            val parser = Xml.newPullParser()
            parser.setInput(input, "UTF-8")
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.eventType != XmlPullParser.START_TAG) continue
                when (parser.name) {
                    "dbname" -> name = parser.getAttributeValue(null, "value")
                    "version" -> version = parser.getAttributeValue(null, "value").toInt()
                    "mapping" -> models.add(parser.getAttributeValue(null, "class"))
                }
            }
        }
        return object : SQLiteOpenHelper(ctx, "$name.db", null, version) {
            override fun onCreate(db: SQLiteDatabase) {
                for (model in models) {
                    val cls = Class.forName(model)
                    val columns = columnsOf(cls).joinToString("") { ", \"${it.name}\" ${sqlType(it.type)}" }
                    db.execSQL("create table if not exists \"${cls.simpleName}\" (id integer primary key autoincrement$columns)")
                }
            }

            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
                onCreate(db)
            }
        }
    }

    internal fun columnsOf(cls: Class<*>): List<Field> = columnCache.getOrPut(cls) {
        val fields = ArrayList<Field>()
        var c: Class<*>? = cls
        while (c != null && c != LitePalSupport::class.java && c != Any::class.java) {
            for (f in c.declaredFields) {
                if (Modifier.isStatic(f.modifiers) || Modifier.isTransient(f.modifiers) || f.isSynthetic) continue
                if (sqlType(f.type) == null) continue
                f.isAccessible = true
                fields.add(f)
            }
            c = c.superclass
        }
        fields
    }

    private fun sqlType(type: Class<*>): String? = when (type) {
        String::class.java -> "text"
        Int::class.javaPrimitiveType, Int::class.javaObjectType, Long::class.javaPrimitiveType, Long::class.javaObjectType,
        Short::class.javaPrimitiveType, Short::class.javaObjectType, Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType -> "integer"
        Float::class.javaPrimitiveType, Float::class.javaObjectType, Double::class.javaPrimitiveType, Double::class.javaObjectType -> "real"
        else -> null
    }

    internal fun valuesOf(model: LitePalSupport): ContentValues {
        val values = ContentValues()
        for (f in columnsOf(model.javaClass)) {
            val column = "\"${f.name}\""
            when (val v = f.get(model)) {
                null -> values.putNull(column)
                is String -> values.put(column, v)
                is Boolean -> values.put(column, if (v) 1 else 0)
                is Int -> values.put(column, v)
                is Long -> values.put(column, v)
                is Short -> values.put(column, v)
                is Float -> values.put(column, v)
                is Double -> values.put(column, v)
            }
        }
        return values
    }

    private fun <T> newModel(cls: Class<T>): T {
        val constructor = cls.declaredConstructors.filter { !it.isSynthetic }.minByOrNull { it.parameterTypes.size }!!
        constructor.isAccessible = true
        val args = constructor.parameterTypes.map {
            when (it) {
                String::class.java -> ""
                Int::class.javaPrimitiveType -> 0
                Long::class.javaPrimitiveType -> 0L
                Short::class.javaPrimitiveType -> 0.toShort()
                Float::class.javaPrimitiveType -> 0f
                Double::class.javaPrimitiveType -> 0.0
                Boolean::class.javaPrimitiveType -> false
                else -> null
            }
        }
        @Suppress("UNCHECKED_CAST")
        return constructor.newInstance(*args.toTypedArray()) as T
    }

    internal fun <T> read(cls: Class<T>, cursor: Cursor): MutableList<T> {
        val fields = columnsOf(cls)
        val list = ArrayList<T>()
        cursor.use {
            while (it.moveToNext()) {
                val model = newModel(cls)
                (model as LitePalSupport).baseObjId = it.getLong(it.getColumnIndexOrThrow("id"))
                for (f in fields) {
                    val i = it.getColumnIndex(f.name)
                    if (i < 0) continue
                    if (it.isNull(i)) {
                        if (!f.type.isPrimitive) f.set(model, null)
                        continue
                    }
                    f.set(model, when (f.type) {
                        String::class.java -> it.getString(i)
                        Int::class.javaPrimitiveType, Int::class.javaObjectType -> it.getInt(i)
                        Long::class.javaPrimitiveType, Long::class.javaObjectType -> it.getLong(i)
                        Short::class.javaPrimitiveType, Short::class.javaObjectType -> it.getShort(i)
                        Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType -> it.getInt(i) != 0
                        Float::class.javaPrimitiveType, Float::class.javaObjectType -> it.getFloat(i)
                        else -> it.getDouble(i)
                    })
                }
                list.add(model)
            }
        }
        return list
    }

    @JvmStatic
    fun <T> findAll(modelClass: Class<T>, vararg ids: Long): MutableList<T> =
            if (ids.isEmpty()) FluentQuery().find(modelClass)
            else FluentQuery("id in (${ids.joinToString(",") { "?" }})", *ids.map { it.toString() }.toTypedArray()).find(modelClass)

    @JvmStatic
    fun where(vararg conditions: String): FluentQuery = FluentQuery(*conditions)

    @JvmStatic
    fun deleteAll(tableName: String, vararg conditions: String): Int =
            getDatabase().delete(tableName, conditions.firstOrNull(), conditions.drop(1).toTypedArray())

    @JvmStatic
    fun updateAll(tableName: String, values: ContentValues, vararg conditions: String): Int =
            getDatabase().update(tableName, values, conditions.firstOrNull(), conditions.drop(1).toTypedArray())

    @JvmStatic
    fun findBySQL(vararg sql: String): Cursor = getDatabase().rawQuery(sql[0], sql.drop(1).toTypedArray())
}

class FluentQuery(vararg conditions: String) {
    private val where = conditions.firstOrNull()
    private val args = conditions.drop(1).toTypedArray()
    private var orderBy: String? = null
    private var limit: String? = null

    fun order(column: String): FluentQuery = apply { orderBy = column }

    fun limit(value: Int): FluentQuery = apply { limit = value.toString() }

    fun <T> find(modelClass: Class<T>): MutableList<T> = LitePal.read(modelClass,
            LitePal.getDatabase().query(modelClass.simpleName, null, where, args, null, null, orderBy, limit))

    fun <T> findFirst(modelClass: Class<T>): T? {
        limit = "1"
        return find(modelClass).firstOrNull()
    }
}
