/*
 * Enumerates which payload is set: vanilla, experimental, or none.
 */
package unnamed;

public enum PayloadType {
   VANILLA_PAYLOAD,
   EXPERIMENTAL_PAYLOAD,
   PAYLOAD_NOT_SET;

  PayloadType() {
  }
}
