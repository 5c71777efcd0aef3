/*
 * Describes a Serializable folder entry in a multi-type list, always item type 1. equals and
 * hashCode both use name, dataType and sheetId, so equal folders hash alike. Because all three
 * fields are var, changing one while the item is held in a HashSet or used as a map key makes it
 * unfindable there.
 */
package unnamed

import com.chad.library.adapter.base.entity.MultiItemEntity

import java.io.Serializable

/**
 * 文件夹
 */
class FolderItem(var name: String,
                 /** datatype:每个分类的type */
                 var dataType: Int,
                 var sheetId: Int = 0) : Serializable, MultiItemEntity {

    override fun getItemType(): Int {
        return 1
    }

    /**
     * override eq&hash
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FolderItem) return false

        if (name != other.name) return false
        if (dataType != other.dataType) return false
        if (sheetId != other.sheetId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // Example: for a name hash h, dataType 2 and sheetId 0, the result is 31*(31*h+2)+0.
        result = 31 * result + dataType
        result = 31 * result + sheetId
        return result
    }

    override fun toString(): String {
        return "Folder(name=$name, dataType=$dataType, sheetID=$sheetId)"
    }
}
