// Stand-in for SmartRefreshLayout 1.x's constants (com.scwang.smartrefresh.layout.constant): not served.
package com.scwang.smartrefresh.layout.constant

enum class RefreshState { None, PullDownToRefresh, ReleaseToRefresh, Refreshing }

enum class SpinnerStyle { Translate }
