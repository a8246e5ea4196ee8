// Stand-in for JMessage's BasicCallback (cn.jpush.im.api): the outcome of a call (code 0 = success),
// delivered on the main thread.
package cn.jpush.im.api;

public abstract class BasicCallback {
    public abstract void gotResult(int responseCode, String responseMessage);
}
