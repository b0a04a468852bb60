// Stand-in for the game platform's SDK (see cn.uc.gamesdk.UCGameSdk): the receiver of its events, whose
// methods annotated @Subscribe are called.
package cn.gundam.sdk.shell.even;

public abstract class SDKEventReceiver {
}
