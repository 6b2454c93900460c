/*
 * Abstract factory whose one method builds a FlowControlBase call from a request context and
 * headers.
 */
package unnamed;

public abstract class CallFactory {
   public abstract FlowControlBase newCall(RequestContext context, HeaderBlock headers);
}
