/*
 * Declares a public final class that has no fields or methods.
 */
package cn.renvefen.activity;

public final class EmptyHolder {

}
