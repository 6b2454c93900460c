/*
 * Holds a callable function's decoded result as a plain Object for callers to cast.
 */
package unnamed;

/** The answer of a callable function: the decoded "result" of its response. */
public final class AiResponse {
	public final Object data;

	public AiResponse(Object data) {
		this.data = data;
	}
}
