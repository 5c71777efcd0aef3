package unnamed

typealias ThemeSettings = ThemeManager
