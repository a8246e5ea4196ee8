// Stand-in for JMessage's RequestCallback (cn.jpush.im.android.api.callback): a result of type T.
package cn.jpush.im.android.api.callback;

public abstract class RequestCallback<T> {
    public abstract void gotResult(int responseCode, String responseMessage, T result);
}
