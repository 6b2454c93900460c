/*
 * Emits one fixed value to each subscriber and also returns that value directly from call().
 */
package unnamed;

public final class ValueSingle extends ErrorLogger implements ValueCallable {
    public final Object value;

    public ValueSingle(Object value) {
        this.value = value;
    }

    @Override
    public final void subscribeActual(Emitter observer) {
        EmitterRunnable parent = new EmitterRunnable(observer, this.value);
        // The observer gets its cancellation handle before run() delivers the value.
        observer.setCancellation(parent);
        parent.run();
    }

    @Override
    public final Object call() {
        return this.value;
    }
}
