/*
 * Contract for finding the file tied to a request and saving a holder for it.
 */
package unnamed;

import java.io.File;

public interface FileStore {
   File fileFor(Request request);

   void save(Request request, ComponentHolder holder);
}
