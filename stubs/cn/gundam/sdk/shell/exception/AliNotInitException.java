// Stand-in for the game platform's SDK (see cn.uc.gamesdk.UCGameSdk): thrown when initSdk has not run.
package cn.gundam.sdk.shell.exception;

public class AliNotInitException extends Exception {
    public AliNotInitException() {
        super("SDK未初始化");
    }
}
