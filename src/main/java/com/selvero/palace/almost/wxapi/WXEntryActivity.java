/*
 * Declares no members; all behaviour comes from the inherited entry activity.
 */
package com.selvero.palace.almost.wxapi;

import com.taldalia.wx.view.WeiXinEntryActivity;

public class WXEntryActivity extends WeiXinEntryActivity {

}
