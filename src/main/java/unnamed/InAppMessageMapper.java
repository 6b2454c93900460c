/*
 * Turns a campaign's protobuf content into flows for the in-app messaging pipeline, with the
 * behaviour picked by kind at construction. Kind 0 checks the campaign's required parts and
 * decodes it into a display model: banner, modal, image-only or card. That model is wrapped with
 * the triggering event in a MessageEnvelope and emitted through Flow.just. Any other kind gates
 * campaigns on rate limiting: test campaigns and events other than ON_FOREGROUND pass through
 * unchanged, while the rest go through a rate-limiter chain that ends in a stage holding the same
 * content. Both branches read shared state from the MessageController: its experiment manager in
 * kind 0, and its rate limiter and scheduler otherwise.
 */
package unnamed;

import android.text.TextUtils;

import com.google.firebase.inappmessaging.ExperimentPayloadProto$ExperimentPayload;
import com.google.firebase.inappmessaging.MessagesProto$BannerMessage;
import com.google.firebase.inappmessaging.MessagesProto$CardMessage;
import com.google.firebase.inappmessaging.MessagesProto$Content;
import com.google.firebase.inappmessaging.MessagesProto$ImageOnlyMessage;
import com.google.firebase.inappmessaging.MessagesProto$ModalMessage;
import com.google.firebase.inappmessaging.internal.RateLimitProto$RateLimit;
import com.google.firebase.inappmessaging.model.MessageType;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto$ThickContent;

public final class InAppMessageMapper implements ContentTransform {
    /**
     * Selects the branch in apply: 0 decodes content, and every other value applies rate limiting.
     */
    public final int kind;
    public final MessageController controller;
    /**
     * Name of the trigger event; it is copied into each envelope and compared against
     * ON_FOREGROUND.
     */
    public final String event;

    public InAppMessageMapper(MessageController controller, String event, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.event = event;
    }

    @Override // unnamed.ContentTransform
    public final Object apply(final Object obj) {
        int kind = this.kind;
        String event = this.event;
        MessageController messageController = this.controller;
        ViewEventSink unsupportedMessage;
        switch (kind) {
            case 0:
                final CampaignProto$ThickContent campaignProto$ThickContent = (CampaignProto$ThickContent) obj;
                // The getClass() result is discarded; the call only makes a null controller fail
                // with NullPointerException before any work starts.
                messageController.getClass();
                String campaignId;
                String campaignName;
                // Campaign id and name come from whichever payload is set; content carrying
                // neither payload type yields an empty flow.
                if (campaignProto$ThickContent.getPayloadCase().equals(PayloadType.VANILLA_PAYLOAD)) {
                    campaignId   = campaignProto$ThickContent.getVanillaPayload().getCampaignId();
                    campaignName = campaignProto$ThickContent.getVanillaPayload().getCampaignName();
                } else {
                    if (!campaignProto$ThickContent.getPayloadCase().equals(PayloadType.EXPERIMENTAL_PAYLOAD)) {
                        return EmptyFlow.INSTANCE;
                    }
                    campaignId   = campaignProto$ThickContent.getExperimentalPayload().getCampaignId();
                    campaignName = campaignProto$ThickContent.getExperimentalPayload().getCampaignName();
                    // For a non-test experimental campaign, the experiment payload is handed to a
                    // runnable queued on the experiment manager's executor; test campaigns skip
                    // this.
                    if (!campaignProto$ThickContent.getIsTestCampaign()) {
                        final ExperimentManager experimentManager = messageController.experimentManager;
                        final ExperimentPayloadProto$ExperimentPayload experimentPayload =
                                campaignProto$ThickContent.getExperimentalPayload().getExperimentPayload();
                        experimentManager.executor.execute(new ActionRunnable(2, experimentManager, experimentPayload));
                    }
                }
                final MessagesProto$Content content = campaignProto$ThickContent.getContent();
                final boolean testCampaign = campaignProto$ThickContent.getIsTestCampaign();
                campaignProto$ThickContent.getDataBundleMap();
                // Content, campaign id and campaign name are checked before any decoding starts,
                // each with its own message.
                CommonUtils.checkNotNull(content, "FirebaseInAppMessaging content cannot be null.");
                CommonUtils.checkNotNull(campaignId, "FirebaseInAppMessaging campaign id cannot be null.");
                CommonUtils.checkNotNull(campaignName, "FirebaseInAppMessaging campaign name cannot be null.");
                DebugLogger.log("Decoding message: " + content.toString());
                // Every supported model built below shares this one metadata object.
                CampaignMetadata campaignMetadata = new CampaignMetadata(0, campaignId, campaignName, testCampaign);
                // The ordinal of the message-details case picks the model: 0 banner, 1 modal, 2
                // image-only, 3 card, and anything else an UNSUPPORTED placeholder.
                int ordinal = content.getMessageDetailsCase().ordinal();
                if (ordinal == 0) {
                    MessagesProto$BannerMessage banner = content.getBanner();
                    String backgroundHexColor = !TextUtils.isEmpty(banner.getBackgroundHexColor()) ? banner.getBackgroundHexColor() : null;
                    ImageData bannerImage = null;
                    // The image is optional, but a non-empty URL always becomes ImageData; the
                    // same URL handling repeats for the modal, image-only and card images.
                    if (!TextUtils.isEmpty(banner.getImageUrl())) {
                        String imageUrl = banner.getImageUrl();
                        if (TextUtils.isEmpty(imageUrl)) {
                            imageUrl = null;
                        }
                        if (TextUtils.isEmpty(imageUrl)) {
                            Logs.error("ImageData model must have an imageUrl");
                            return null;
                        }
                        bannerImage = new ImageData(imageUrl);
                    }
                    BitmapHelper bannerAction = null;
                    // The action is turned into a pair whose first element is a String and whose
                    // second is a ButtonData, then wrapped in a BitmapHelper; unlike modal and
                    // card, a banner never requires the button.
                    if (banner.hasAction()) {
                        PairHolder actionParts = DrawingHelper.buildActionModel(banner.getAction());
                        bannerAction = new BitmapHelper((String) actionParts.first, (ButtonData) actionParts.second);
                    }
                    TextData buildTextModel = banner.hasBody() ? DrawingHelper.buildTextModel(banner.getBody()) : null;
                    TextData bannerTitle = banner.hasTitle() ? DrawingHelper.buildTextModel(banner.getTitle()) : null;
                    // Title and background color are required. The checks run in order and the
                    // first failure logs its reason and returns null, so a banner missing both
                    // logs only the title error.
                    if (bannerTitle == null) {
                        Logs.error("Banner model must have a title");
                        return null;
                    }
                    if (TextUtils.isEmpty(backgroundHexColor)) {
                        Logs.error("Banner model must have a background color");
                        return null;
                    }
                    unsupportedMessage = new BannerModel(campaignMetadata, bannerTitle, buildTextModel, bannerImage, bannerAction, backgroundHexColor);
                } else if (ordinal == 1) {
                    MessagesProto$ModalMessage modal = content.getModal();
                    String backgroundHexColor2 = !TextUtils.isEmpty(modal.getBackgroundHexColor()) ? modal.getBackgroundHexColor() : null;
                    ImageData modalImage = null;
                    if (!TextUtils.isEmpty(modal.getImageUrl())) {
                        String imageUrl = modal.getImageUrl();
                        if (TextUtils.isEmpty(imageUrl)) {
                            imageUrl = null;
                        }
                        if (TextUtils.isEmpty(imageUrl)) {
                            Logs.error("ImageData model must have an imageUrl");
                            return null;
                        }
                        modalImage = new ImageData(imageUrl);
                    }
                    // A modal action is built together with its action button; an action whose
                    // button comes back null is rejected below.
                    BitmapHelper buttonModel = modal.hasAction() ? DrawingHelper.buildButtonModel(modal.getAction(), modal.getActionButton()) : null;
                    TextData buildTextModel2 = modal.hasBody() ? DrawingHelper.buildTextModel(modal.getBody()) : null;
                    TextData modalTitle = modal.hasTitle() ? DrawingHelper.buildTextModel(modal.getTitle()) : null;
                    if (modalTitle == null) {
                        Logs.error("Modal model must have a title");
                        return null;
                    }
                    if (buttonModel != null && buttonModel.button == null) {
                        Logs.error("Modal model action must be null or have a button");
                        return null;
                    }
                    if (TextUtils.isEmpty(backgroundHexColor2)) {
                        Logs.error("Modal model must have a background color");
                        return null;
                    }
                    unsupportedMessage = new ModalModel(campaignMetadata, modalTitle, buildTextModel2, modalImage, buttonModel, backgroundHexColor2);
                } else if (ordinal == 2) {
                    MessagesProto$ImageOnlyMessage imageOnly = content.getImageOnly();
                    ImageData onlyImage = null;
                    if (!TextUtils.isEmpty(imageOnly.getImageUrl())) {
                        String imageUrl = imageOnly.getImageUrl();
                        if (TextUtils.isEmpty(imageUrl)) {
                            imageUrl = null;
                        }
                        if (TextUtils.isEmpty(imageUrl)) {
                            Logs.error("ImageData model must have an imageUrl");
                            return null;
                        }
                        onlyImage = new ImageData(imageUrl);
                    }
                    BitmapHelper imageOnlyAction = null;
                    if (imageOnly.hasAction()) {
                        PairHolder actionParts = DrawingHelper.buildActionModel(imageOnly.getAction());
                        imageOnlyAction = new BitmapHelper((String) actionParts.first, (ButtonData) actionParts.second);
                    }
                    // Image-only messages must have an image, while the action stays optional;
                    // both are set on the model after it is constructed.
                    if (onlyImage == null) {
                        Logs.error("ImageOnly model must have image data");
                        return null;
                    }
                    ImageOnlyModel imageOnlyModel = new ImageOnlyModel(campaignMetadata, MessageType.IMAGE_ONLY);
                    imageOnlyModel.image = onlyImage;
                    imageOnlyModel.action = imageOnlyAction;
                    unsupportedMessage = imageOnlyModel;
                } else if (ordinal != 3) {
                    // Unknown message types get fresh metadata and the UNSUPPORTED kind, which
                    // becomes an empty flow below instead of an envelope.
                    unsupportedMessage = new UnsupportedMessage(new CampaignMetadata(0, campaignId, campaignName, testCampaign), MessageType.UNSUPPORTED);
                } else {
                    MessagesProto$CardMessage card = content.getCard();
                    TextData buildTextModel3 = card.hasTitle() ? DrawingHelper.buildTextModel(card.getTitle()) : null;
                    TextData buildTextModel4 = card.hasBody() ? DrawingHelper.buildTextModel(card.getBody()) : null;
                    String cardBackground = !TextUtils.isEmpty(card.getBackgroundHexColor()) ? card.getBackgroundHexColor() : null;
                    // A button model is built when either the action or its button is present, so
                    // a card that has only a button still yields a primary action to check.
                    BitmapHelper primaryButton = !card.hasPrimaryAction() && !card.hasPrimaryActionButton() ? null : DrawingHelper.buildButtonModel(card.getPrimaryAction(), card.getPrimaryActionButton());
                    BitmapHelper secondaryButton = !card.hasSecondaryAction() && !card.hasSecondaryActionButton() ? null : DrawingHelper.buildButtonModel(card.getSecondaryAction(), card.getSecondaryActionButton());
                    ImageData portraitImage = null;
                    if (!TextUtils.isEmpty(card.getPortraitImageUrl())) {
                        String portraitImageUrl = card.getPortraitImageUrl();
                        if (TextUtils.isEmpty(portraitImageUrl)) {
                            portraitImageUrl = null;
                        }
                        if (TextUtils.isEmpty(portraitImageUrl)) {
                            Logs.error("ImageData model must have an imageUrl");
                            return null;
                        }
                        portraitImage = new ImageData(portraitImageUrl);
                    }
                    ImageData landscapeImage = null;
                    if (!TextUtils.isEmpty(card.getLandscapeImageUrl())) {
                        String landscapeImageUrl = card.getLandscapeImageUrl();
                        if (TextUtils.isEmpty(landscapeImageUrl)) {
                            landscapeImageUrl = null;
                        }
                        if (TextUtils.isEmpty(landscapeImageUrl)) {
                            Logs.error("ImageData model must have an imageUrl");
                            return null;
                        }
                        landscapeImage = new ImageData(landscapeImageUrl);
                    }
                    // Card rules are checked in this order: a primary action with a button, then a
                    // secondary action that is null or has a button, a title, at least one of the
                    // portrait or landscape images, and a background color. For example, a card
                    // with only a landscape image passes the image check.
                    if (primaryButton == null) {
                        Logs.error("Card model must have a primary action");
                        return null;
                    }
                    if (primaryButton.button == null) {
                        Logs.error("Card model must have a primary action button");
                        return null;
                    }
                    if (secondaryButton != null && secondaryButton.button == null) {
                        Logs.error("Card model secondary action must be null or have a button");
                        return null;
                    }
                    if (buildTextModel3 == null) {
                        Logs.error("Card model must have a title");
                        return null;
                    }
                    if (portraitImage == null && landscapeImage == null) {
                        Logs.error("Card model must have at least one image");
                        return null;
                    }
                    if (TextUtils.isEmpty(cardBackground)) {
                        Logs.error("Card model must have a background color");
                        return null;
                    }
                    unsupportedMessage = new CardModel(campaignMetadata, buildTextModel3, buildTextModel4, portraitImage, landscapeImage, cardBackground, primaryButton, secondaryButton);
                }
                // Filtering out UNSUPPORTED here means only banner, modal, image-only and card
                // models ever reach an envelope.
                if (unsupportedMessage.kind.equals(MessageType.UNSUPPORTED)) {
                    return EmptyFlow.INSTANCE;
                }
                // The envelope pairs the model with the event that triggered it.
                MessageEnvelope messageEnvelope = new MessageEnvelope();
                messageEnvelope.model = unsupportedMessage;
                messageEnvelope.event = event;
                return Flow.just(messageEnvelope);
            default:
                final CampaignProto$ThickContent campaignProto$ThickContent2 = (CampaignProto$ThickContent) obj;
                messageController.getClass();
                // Test campaigns and any event other than ON_FOREGROUND bypass rate limiting and
                // are emitted unchanged.
                if (campaignProto$ThickContent2.getIsTestCampaign() || !event.equals("ON_FOREGROUND")) {
                    return Flow.just(campaignProto$ThickContent2);
                }
                RateLimiter rateLimiter = messageController.rateLimiter;
                Scheduler scheduler = messageController.scheduler;
                // The chain starts from the fetched rate limit, with the default RateLimit
                // instance passed to then(...); each later stage takes the stage built before it
                // as its source.
                Flow rateLimit = rateLimiter.fetchRateLimit().then(Flow.just(RateLimitProto$RateLimit.getDefaultInstance()));
                // The two RateLimitStep objects share the controller's rate limiter and scheduler
                // and differ only by their integer argument; the first feeds a flat-map stage, the
                // second a filter stage.
                RateLimitStep firstStep = new RateLimitStep(rateLimiter, scheduler, 2);
                FlatMapFlow firstFlow = new FlatMapFlow(rateLimit, firstStep, 1);
                RateLimitStep secondStep = new RateLimitStep(rateLimiter, scheduler, 3);
                FilterFlow secondFlow = new FilterFlow(firstFlow, secondStep, 0);
                FlowWrapper wrappedFlow = new FlowWrapper(secondFlow);
                // The wrapped chain gets a log step, then a step bound to a new Collector, then a
                // second log step combined in; each stage wraps the one before it.
                LogSink firstSink = new LogSink(16);
                OperatorFlow loggedFlow = new OperatorFlow(2, wrappedFlow, firstSink);
                Collector collector = new Collector();
                CollectorStep collectorStep = new CollectorStep(collector, 1);
                OperatorFlow collectedFlow = new OperatorFlow(3, loggedFlow, collectorStep);
                LogSink secondSink = new LogSink(17);
                CombinedFlow combinedFlow = new CombinedFlow(0, collectedFlow, secondSink);
                // The last stage flat-maps the chain through a ContentStep holding this campaign's
                // content.
                ContentStep contentStep = new ContentStep(campaignProto$ThickContent2);
                return new FlatMapFlow(combinedFlow, contentStep, 1);
        }
    }
}
