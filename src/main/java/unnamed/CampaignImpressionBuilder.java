/*
 * Protobuf-lite builder that edits the CampaignImpression instance held by the base builder
 * through two setters.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpression;

/**
 * Builder for {@link CampaignImpression}.
 */
public final class CampaignImpressionBuilder
    extends GeneratedMessageLite.Builder
    implements MessageLiteOrBuilder {
  /**
   * The builder starts from the given default instance.
   */
  public CampaignImpressionBuilder(GeneratedMessageLite defaultInstance) {
    super(defaultInstance);
  }


  /**
   * Sets the campaign identifier.
   */
  public void setCampaignId2(java.lang.String value) {
    // copyOnWrite runs before every mutation so the builder works on its own instance and a
    // message already returned by build is not changed.
    copyOnWrite();
    ((CampaignImpression) instance).setCampaignId(value);
  }

  /**
   * Sets the impression time in milliseconds.
   */
  public void setImpressionTimestampMillis2(long value) {
    // Same copy step as the campaign id setter, for the same reason.
    copyOnWrite();
    ((CampaignImpression) instance).setImpressionTimestampMillis(value);
  }
}
