// Stands in for the RongCloud chat SDK's client types that a connect call answers with.
package io.rong.imlib;

public class RongIMClient {

    public abstract static class ConnectCallback {
        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }

    /** The stand-in has no server that could fail, so it names no codes. */
    public enum ErrorCode {
    }
}
