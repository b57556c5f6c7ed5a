/*
 * Empty home view interface that declares no methods at all.
 */
package com.fenmevio.android.edumap.activities.comHome;

public interface ViewHomeI {
}
