// Stand-in for SmartRefreshLayout 1.x (served only by JCenter/JitPack): the refresh layout's state type, which the tree
// only passes on.
package com.scwang.smartrefresh.layout.constant;

/**
 * Has no constants in this stub, unlike SmartRefreshLayout's RefreshState, which lists states such
 * as None and Refreshing.
 */
public enum RefreshState {
}
