/*
 * Holds a fixed two-entry int array and one shared zero-length array.
 */
package cn.renvefen.activity;

public final class AttrIds {
    public static final int[] attrIds;
    public static final int[] emptyIds = new int[0];

    static {
        attrIds = new int[]{2130771968, 2130771969};
    }
}
