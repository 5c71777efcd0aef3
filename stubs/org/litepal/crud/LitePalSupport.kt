// Stand-in for LitePal's model base (org.litepal.crud.LitePalSupport): each mapped field is a
// column of the table named after the model class; the row id is kept in baseObjId.
package org.litepal.crud

import org.litepal.LitePal

open class LitePalSupport {
    @Transient
    internal var baseObjId: Long = 0

    fun isSaved(): Boolean = baseObjId > 0

    fun save(): Boolean {
        val db = LitePal.getDatabase()
        val values = LitePal.valuesOf(this)
        return if (isSaved()) {
            db.update(javaClass.simpleName, values, "id = ?", arrayOf(baseObjId.toString())) > 0
        } else {
            baseObjId = db.insert(javaClass.simpleName, null, values)
            baseObjId > 0
        }
    }

    fun saveOrUpdate(vararg conditions: String): Boolean {
        if (conditions.isEmpty()) return save()
        val rows = LitePal.where(*conditions).find(javaClass)
        if (rows.isEmpty()) return save()
        for (row in rows) {
            baseObjId = row.baseObjId
            save()
        }
        return true
    }

    fun delete(): Int {
        if (!isSaved()) return 0
        val count = LitePal.getDatabase().delete(javaClass.simpleName, "id = ?", arrayOf(baseObjId.toString()))
        baseObjId = 0
        return count
    }
}
