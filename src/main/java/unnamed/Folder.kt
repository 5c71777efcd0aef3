package unnamed

typealias Folder = FolderItem
