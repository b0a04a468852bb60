// Stand-in for the game platform's SDK (see cn.uc.gamesdk.UCGameSdk): the parameters of a call.
package cn.gundam.sdk.shell.param;

import java.util.HashMap;

public class SDKParams extends HashMap<String, Object> {
}
