// Stand-in for SmartRefreshLayout 1.x (served only by JCenter/JitPack): how a header or footer moves, which the tree
// only passes on.
package com.scwang.smartrefresh.layout.constant;

/**
 * Has no constants in this stub, unlike SmartRefreshLayout 1.x, whose SpinnerStyle lists
 * Translate, Scale and the fixed styles.
 */
public enum SpinnerStyle {
}
