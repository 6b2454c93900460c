/*
 * Protobuf-lite builder for a LatLng message; each setter calls copyOnWrite and then writes one
 * coordinate on the instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.type.LatLng;

public final class LatLngBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public final void setLatitude2(double latitude) {
      // copyOnWrite keeps the builder from changing a message instance that may already have been
      // built and handed out.
      this.copyOnWrite();
      ((LatLng)this.instance).setLatitude(latitude);
  }

   public final void setLongitude2(double longitude) {
      this.copyOnWrite();
      ((LatLng)this.instance).setLongitude(longitude);
  }

   public LatLngBuilder(GeneratedMessageLite defaultInstance) {
      super(defaultInstance);
  }
}
