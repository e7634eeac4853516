/*
 * Contract for an object that frees what it holds when release is called.
 */
package api.internal;

import app.keep.Keep;

@Keep
public interface Releasable {
   @Keep
   void release();
}
