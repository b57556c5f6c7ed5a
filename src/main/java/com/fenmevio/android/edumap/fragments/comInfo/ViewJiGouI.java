/*
 * Adds nothing to ViewInfoI, so any ViewJiGouI can be passed to PreInfoImpl's ViewInfoI
 * constructor.
 */
package com.fenmevio.android.edumap.fragments.comInfo;

public interface ViewJiGouI extends ViewInfoI {
}
