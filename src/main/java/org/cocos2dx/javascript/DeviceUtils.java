/*
 * Builds a cc.game.emit script from an event type and a message, and hands it to the JS bridge.
 */
package org.cocos2dx.javascript;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class DeviceUtils {

    // 通知游戏 JS：cc.game.emit('type', 'msg')
    public static void sendJSMessage(String type, String msg) {
        Cocos2dxJavascriptJavaBridge.evalString("cc.game.emit('" + type + "', '" + msg + "')");
    }
}
