// Stand-in for the game platform's SDK (see cn.uc.gamesdk.UCGameSdk): the game's orientation.
package cn.gundam.sdk.shell.open;

public enum UCOrientation {
    LANDSCAPE, PORTRAIT
}
