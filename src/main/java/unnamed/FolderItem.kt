package unnamed

import com.chad.library.adapter.base.entity.MultiItemEntity

import java.io.Serializable

/**
 * 文件夹
 */
class FolderItem(private var name: String,
                 /** datatype:每个分类的type */
                 private var dataType: Int,
                 private var sheetId: Int = 0) : Serializable, MultiItemEntity {

    fun getSheetId(): Int {
        return sheetId
    }

    fun getDataType(): Int {
        return dataType
    }

    /**
     * Every folder reports item type 1, whatever its dataType.
     */
    override fun getItemType(): Int {
        return 1
    }

    /**
     * name is part of equals and hashCode, so renaming an item held in a HashSet or used as a map
     * key leaves it under its old hash.
     */
    fun setName(name: String) {
        this.name = name
    }

    fun getName(): String {
        return name
    }

    /**
     * override eq&hash
     */
    override fun equals(other: Any?): Boolean {
        // All three fields take part in equality, matching hashCode.
        if (this === other) return true
        if (other !is FolderItem) return false

        if (name != other.name) return false
        if (dataType != other.dataType) return false
        if (sheetId != other.sheetId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // Combined with the multiplier 31. For example, name hash h, dataType 2 and sheetId 0 give
        // (31h + 2) * 31.
        result = 31 * result + dataType
        result = 31 * result + sheetId
        return result
    }

    override fun toString(): String {
        return "Folder(name=$name, dataType=$dataType, sheetID=$sheetId)"
    }
}
