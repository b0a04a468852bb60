// Stand-in for the game platform's SDK (see cn.uc.gamesdk.UCGameSdk): thrown when no Activity is given.
package cn.gundam.sdk.shell.exception;

public class AliLackActivityException extends Exception {
    public AliLackActivityException() {
        super("缺少Activity");
    }
}
