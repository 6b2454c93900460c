/*
 * Callback receiving two strings per entry: a policy name and a decision.
 */
package unnamed;

public interface EntryCallback {
    void onEntry(String policyName, String decision);
}
