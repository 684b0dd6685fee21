// Stands in for the RxGalleryFinal image picker's subscriber of its result events.
package cn.finalteam.rxgalleryfinal.rxbus;

public abstract class RxBusResultSubscriber<T> {

    protected abstract void onEvent(T event) throws Exception;

    /** Hands a result to onEvent; what onEvent throws goes on to the picker's caller. */
    public final void deliver(T event) {
        try {
            onEvent(event);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
