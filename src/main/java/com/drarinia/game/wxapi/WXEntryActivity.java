package com.drarinia.game.wxapi;

import com.yixia.bb.module.user.WechatEntryActivity;

/**
 * 微信事件的回调
 */
public class WXEntryActivity extends WechatEntryActivity {

}
