/*
 * Abstract callback that receives a value together with an event context and an index.
 */
package unnamed;

public abstract class Dispatcher2 {
    public abstract void dispatch(Object value, EventContext eventContext, int index);
}
