/*
 * Holds three shared static activity lists that are never initialized here, so each starts null.
 */
package com.fenmevio.android.edumap.activities;

import android.app.Activity;

import java.util.List;

public class ApplyActivityContainer
{
  public static List<Activity> forgetPwdAct;
  public static List<Activity> WithdrawAct;
  public static List<Activity> willClearAct;
}
