// Stand-in for BRVAH 2.x (served only by JitPack): an item of a list with several item types.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
