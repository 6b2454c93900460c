/*
 * Moving or inserting constants changes what the editor's observer does for each state.
 */
package unnamed;

/**
 * The AI beautify steps. The editor's observer switches on the declaration order: IDLE, the two
 * busy steps, APPLIED, COMPARISON and ERROR.
 */
public enum BeautifyState {
	IDLE,
	LOADING,
	APPLYING,
	APPLIED,
	COMPARISON,
	ERROR
}
