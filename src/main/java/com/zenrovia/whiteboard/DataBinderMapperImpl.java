/*
 * Maps Android layout resource ids to binding objects for views that are already inflated. A
 * static SparseIntArray gives each of 49 layouts a small code from 1 to 49. getDataBinder(int,
 * View) looks up the layout id, checks that the view's tag equals the string expected for that
 * layout, and then builds the matching BindingImpl, throwing an exception when the tag differs.
 * createMappers returns one extra mapper from the androidx data binding base adapters, and the
 * View-array overload of getDataBinder never returns anything but null. The static initializer
 * fills the table when the class loads, so every lookup sees all 49 entries.
 */
package com.zenrovia.whiteboard;

import android.util.SparseIntArray;
import android.view.View;

import com.zenrovia.whiteboard.databinding.ActivityArtDetailBindingImpl;
import com.zenrovia.whiteboard.databinding.ActivityBrushStoreBindingImpl;
import com.zenrovia.whiteboard.databinding.ActivityColorTherapyBindingImpl;
import com.zenrovia.whiteboard.databinding.ActivityCreateArtBindingImpl;
import com.zenrovia.whiteboard.databinding.ActivityDotToDotBindingImpl;
import com.zenrovia.whiteboard.databinding.ActivityEditProfileBindingImpl;
import com.zenrovia.whiteboard.databinding.ActivityFollowListBindingImpl;
import com.zenrovia.whiteboard.databinding.ActivityGenerativeArtBindingImpl;
import com.zenrovia.whiteboard.databinding.ActivityInfiniteArtBindingImpl;
import com.zenrovia.whiteboard.databinding.ActivityLoginBindingImpl;
import com.zenrovia.whiteboard.databinding.ActivityNotificationBindingImpl;
import com.zenrovia.whiteboard.databinding.ActivityProfileDetailBindingImpl;
import com.zenrovia.whiteboard.databinding.ActivityStreakDetailBindingImpl;
import com.zenrovia.whiteboard.databinding.ActivityTemplateSelectionBindingImpl;
import com.zenrovia.whiteboard.databinding.ActivityUgcBrushEditorBindingImpl;
import com.zenrovia.whiteboard.databinding.ActivityWebviewBindingImpl;
import com.zenrovia.whiteboard.databinding.BottomSheetAiPromptBindingImpl;
import com.zenrovia.whiteboard.databinding.BottomSheetCollabInviteBindingImpl;
import com.zenrovia.whiteboard.databinding.BottomSheetDotToDotTemplatesBindingImpl;
import com.zenrovia.whiteboard.databinding.BottomSheetFeedbackBindingImpl;
import com.zenrovia.whiteboard.databinding.BottomSheetPublishBrushBindingImpl;
import com.zenrovia.whiteboard.databinding.BottomSheetReelExportBindingImpl;
import com.zenrovia.whiteboard.databinding.BottomSheetSmartShareBindingImpl;
import com.zenrovia.whiteboard.databinding.BottomSheetTherapyTemplatesBindingImpl;
import com.zenrovia.whiteboard.databinding.FragmentBrushLibraryBindingImpl;
import com.zenrovia.whiteboard.databinding.FragmentCommentsBottomSheetBindingImpl;
import com.zenrovia.whiteboard.databinding.FragmentFriendsFeedBindingImpl;
import com.zenrovia.whiteboard.databinding.FragmentHomeBindingImpl;
import com.zenrovia.whiteboard.databinding.FragmentNewArtBottomSheetBindingImpl;
import com.zenrovia.whiteboard.databinding.FragmentProfileBindingImpl;
import com.zenrovia.whiteboard.databinding.FragmentReportBottomSheetBindingImpl;
import com.zenrovia.whiteboard.databinding.ItemArtDetailBindingImpl;
import com.zenrovia.whiteboard.databinding.ItemArtFeedBindingImpl;
import com.zenrovia.whiteboard.databinding.ItemArtGridBindingImpl;
import com.zenrovia.whiteboard.databinding.ItemBannerCarouselBindingImpl;
import com.zenrovia.whiteboard.databinding.ItemBannerFullBgBindingImpl;
import com.zenrovia.whiteboard.databinding.ItemBannerGradientHeroBindingImpl;
import com.zenrovia.whiteboard.databinding.ItemBannerMinimalBindingImpl;
import com.zenrovia.whiteboard.databinding.ItemCommentBindingImpl;
import com.zenrovia.whiteboard.databinding.ItemDotTemplateBindingImpl;
import com.zenrovia.whiteboard.databinding.ItemExtendedToolBindingImpl;
import com.zenrovia.whiteboard.databinding.ItemFollowUserBindingImpl;
import com.zenrovia.whiteboard.databinding.ItemHomeChallengeBindingImpl;
import com.zenrovia.whiteboard.databinding.ItemMusicTrackBindingImpl;
import com.zenrovia.whiteboard.databinding.ItemNotificationBindingImpl;
import com.zenrovia.whiteboard.databinding.ItemTemplateGridBindingImpl;
import com.zenrovia.whiteboard.databinding.ItemTherapyColorBindingImpl;
import com.zenrovia.whiteboard.databinding.ItemTherapyTemplateBindingImpl;
import com.zenrovia.whiteboard.databinding.ItemTopArtistsBindingImpl;

import java.util.ArrayList;
import java.util.List;

import unnamed.BindingMapper;
import unnamed.RebindHolder;
import android.util.Log;

/**
 * Both getDataBinder overloads read the shared static layoutCodes table and are otherwise
 * stateless. Each call either builds a fresh binding, returns null, or throws. No instance fields
 * are kept between calls.
 */
public class DataBinderMapperImpl extends BindingMapper {
    /**
     * Holds layout resource id to code pairs that the switch in getDataBinder(int, View)
     * dispatches on. Codes run from 1 to 49 without gaps, and each code belongs to exactly one
     * case. A layout that is not stored here reads back as 0, which every lookup in this class
     * treats as an unknown layout.
     */
    public static final SparseIntArray layoutCodes;

    static {
        // The initial capacity of 49 equals the number of put calls that follow, so the array
        // never has to grow while the static block runs. The local variable and the field point to
        // the same instance, so the puts below fill the field.
        SparseIntArray sparseIntArray = new SparseIntArray(49);
        layoutCodes = sparseIntArray;
        // Codes follow the alphabetical order of the layout names, starting at 1. Adding a layout
        // means adding a put with the next free code and a switch case with that same number. A
        // put without a matching case reaches the default branch, and getDataBinder then returns
        // null instead of a binding.
        sparseIntArray.put(R.layout.activity_art_detail, 1);
        sparseIntArray.put(R.layout.activity_brush_store, 2);
        sparseIntArray.put(R.layout.activity_color_therapy, 3);
        sparseIntArray.put(R.layout.activity_create_art, 4);
        sparseIntArray.put(R.layout.activity_dot_to_dot, 5);
        sparseIntArray.put(R.layout.activity_edit_profile, 6);
        sparseIntArray.put(R.layout.activity_follow_list, 7);
        sparseIntArray.put(R.layout.activity_generative_art, 8);
        sparseIntArray.put(R.layout.activity_infinite_art, 9);
        sparseIntArray.put(R.layout.activity_login, 10);
        sparseIntArray.put(R.layout.activity_notification, 11);
        sparseIntArray.put(R.layout.activity_profile_detail, 12);
        sparseIntArray.put(R.layout.activity_streak_detail, 13);
        sparseIntArray.put(R.layout.activity_template_selection, 14);
        sparseIntArray.put(R.layout.activity_ugc_brush_editor, 15);
        sparseIntArray.put(R.layout.activity_webview, 16);
        // The bottom sheet layouts take codes 17 to 24. The fragment and item layouts that follow
        // continue the same count, so no code is reused.
        sparseIntArray.put(R.layout.bottom_sheet_ai_prompt, 17);
        sparseIntArray.put(R.layout.bottom_sheet_collab_invite, 18);
        sparseIntArray.put(R.layout.bottom_sheet_dot_to_dot_templates, 19);
        sparseIntArray.put(R.layout.bottom_sheet_feedback, 20);
        sparseIntArray.put(R.layout.bottom_sheet_publish_brush, 21);
        sparseIntArray.put(R.layout.bottom_sheet_reel_export, 22);
        sparseIntArray.put(R.layout.bottom_sheet_smart_share, 23);
        sparseIntArray.put(R.layout.bottom_sheet_therapy_templates, 24);
        // The fragment layouts take codes 25 to 31. Some of them are bottom sheets by name, and
        // they are still ordered under the fragment prefix.
        sparseIntArray.put(R.layout.fragment_brush_library, 25);
        sparseIntArray.put(R.layout.fragment_comments_bottom_sheet, 26);
        sparseIntArray.put(R.layout.fragment_friends_feed, 27);
        sparseIntArray.put(R.layout.fragment_home, 28);
        sparseIntArray.put(R.layout.fragment_new_art_bottom_sheet, 29);
        sparseIntArray.put(R.layout.fragment_profile, 30);
        sparseIntArray.put(R.layout.fragment_report_bottom_sheet, 31);
        // The item layouts take codes 32 to 49 and fill the rest of the table.
        sparseIntArray.put(R.layout.item_art_detail, 32);
        sparseIntArray.put(R.layout.item_art_feed, 33);
        sparseIntArray.put(R.layout.item_art_grid, 34);
        sparseIntArray.put(R.layout.item_banner_carousel, 35);
        sparseIntArray.put(R.layout.item_banner_full_bg, 36);
        sparseIntArray.put(R.layout.item_banner_gradient_hero, 37);
        sparseIntArray.put(R.layout.item_banner_minimal, 38);
        sparseIntArray.put(R.layout.item_comment, 39);
        sparseIntArray.put(R.layout.item_dot_template, 40);
        sparseIntArray.put(R.layout.item_extended_tool, 41);
        sparseIntArray.put(R.layout.item_follow_user, 42);
        sparseIntArray.put(R.layout.item_home_challenge, 43);
        sparseIntArray.put(R.layout.item_music_track, 44);
        sparseIntArray.put(R.layout.item_notification, 45);
        sparseIntArray.put(R.layout.item_template_grid, 46);
        sparseIntArray.put(R.layout.item_therapy_color, 47);
        sparseIntArray.put(R.layout.item_therapy_template, 48);
        // Code 49 is the highest value stored. It matches both the initial capacity and the last
        // case in the switch.
        sparseIntArray.put(R.layout.item_top_artists, 49);
    }

    /**
     * Returns a new list on each call that holds one mapper from the androidx data binding base
     * adapters. This mapper works next to the layout lookups below and does not replace them.
     */
    @Override // unnamed.BindingMapper
    public final List createMappers() {
        // The capacity of 1 matches the single add that follows.
        ArrayList arrayList = new ArrayList(1);
        // Creates a new instance of the library mapper, so no two calls share the same mapper
        // object.
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * Builds the binding for one inflated view, given its layout resource id. Example:
     * R.layout.activity_login reads code 10 from layoutCodes, and case 10 requires the tag
     * "layout/activity_login_0", so the call returns a new ActivityLoginBindingImpl. An id that is
     * missing from the table returns null without looking at the view.
     */
    @Override // unnamed.BindingMapper
    public final RebindHolder getDataBinder(int i, View view) {
        // SparseIntArray.get returns 0 for a key that is absent. Because 0 is never used as a
        // code, a layout this mapper does not know gives 0 here.
        int i3 = layoutCodes.get(i);
        // Only known layouts go on to read the tag. For an unknown id, a view without a tag is
        // never inspected and nothing is logged.
        if (i3 > 0) {
            // The tag is read once and used both for the match and for the exception message, so
            // both see the same value.
            Object tag = view.getTag();
            // A known layout on a view without a tag is logged as an error rather than thrown.
            // Control then falls through to the final return null.
            if (tag == null) {
                Log.e("DataBinderMapperImpl", "view must have a tag");
            } else {
                // Each case compares the tag against one fixed string built as "layout/", then the
                // layout name, then "_0". An exact match constructs that layout's binding, and any
                // other tag throws IllegalArgumentException, so a known layout never returns null
                // at this point.
                switch (i3) {
                    case 1:
                        // The string literal is the receiver of equals, so a tag that is not a
                        // String simply fails the match and leads to the throw. It does not cause
                        // a cast error.
                        if ("layout/activity_art_detail_0".equals(tag)) {
                            // Each binding is built with null as the first argument and the view
                            // as the second. Every case in the switch follows this same pattern.
                            return new ActivityArtDetailBindingImpl(null, view);
                        }
                        // Reached when the view has a tag but it is not the one this layout
                        // expects. The received tag and a prefix naming the layout are both passed
                        // in, so the rejected value can appear in the message.
                        throw new IllegalArgumentException("The tag for activity_art_detail is invalid. Received: " + tag);
                    // Only R.layout.activity_brush_store is stored with the value 2, so this case
                    // runs for that layout alone.
                    case 2:
                        if ("layout/activity_brush_store_0".equals(tag)) {
                            return new ActivityBrushStoreBindingImpl(null, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_brush_store is invalid. Received: " + tag);
                    case 3:
                        if ("layout/activity_color_therapy_0".equals(tag)) {
                            return new ActivityColorTherapyBindingImpl(null, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_color_therapy is invalid. Received: " + tag);
                    case 4:
                        if ("layout/activity_create_art_0".equals(tag)) {
                            return new ActivityCreateArtBindingImpl(null, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_create_art is invalid. Received: " + tag);
                    // Example: a view inflated from activity_dot_to_dot whose tag is
                    // "layout/activity_create_art_0" reaches case 5, fails the match, and throws
                    // with that create_art tag in the message.
                    case 5:
                        if ("layout/activity_dot_to_dot_0".equals(tag)) {
                            return new ActivityDotToDotBindingImpl(null, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_dot_to_dot is invalid. Received: " + tag);
                    case 6:
                        if ("layout/activity_edit_profile_0".equals(tag)) {
                            return new ActivityEditProfileBindingImpl(null, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
                    case 7:
                        if ("layout/activity_follow_list_0".equals(tag)) {
                            return new ActivityFollowListBindingImpl(null, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_follow_list is invalid. Received: " + tag);
                    case 8:
                        if ("layout/activity_generative_art_0".equals(tag)) {
                            return new ActivityGenerativeArtBindingImpl(null, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_generative_art is invalid. Received: " + tag);
                    case 9:
                        if ("layout/activity_infinite_art_0".equals(tag)) {
                            return new ActivityInfiniteArtBindingImpl(null, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_infinite_art is invalid. Received: " + tag);
                    // Example from R.layout.activity_login: the table gives code 10, the tag
                    // "layout/activity_login_0" matches, and an ActivityLoginBindingImpl is
                    // returned.
                    case 10:
                        if ("layout/activity_login_0".equals(tag)) {
                            return new ActivityLoginBindingImpl(null, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                    case 11:
                        if ("layout/activity_notification_0".equals(tag)) {
                            return new ActivityNotificationBindingImpl(null, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
                    case 12:
                        if ("layout/activity_profile_detail_0".equals(tag)) {
                            return new ActivityProfileDetailBindingImpl(null, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_profile_detail is invalid. Received: " + tag);
                    case 13:
                        if ("layout/activity_streak_detail_0".equals(tag)) {
                            return new ActivityStreakDetailBindingImpl(null, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_streak_detail is invalid. Received: " + tag);
                    case 14:
                        if ("layout/activity_template_selection_0".equals(tag)) {
                            return new ActivityTemplateSelectionBindingImpl(null, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_template_selection is invalid. Received: " + tag);
                    case 15:
                        if ("layout/activity_ugc_brush_editor_0".equals(tag)) {
                            return new ActivityUgcBrushEditorBindingImpl(null, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_ugc_brush_editor is invalid. Received: " + tag);
                    case 16:
                        if ("layout/activity_webview_0".equals(tag)) {
                            return new ActivityWebviewBindingImpl(null, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
                    // Case 17 is the first bottom sheet layout in the table. Its tag follows the
                    // same "layout/" prefix and "_0" suffix as the activity layouts.
                    case 17:
                        if ("layout/bottom_sheet_ai_prompt_0".equals(tag)) {
                            return new BottomSheetAiPromptBindingImpl(null, view);
                        }
                        throw new IllegalArgumentException("The tag for bottom_sheet_ai_prompt is invalid. Received: " + tag);
                    case 18:
                        if ("layout/bottom_sheet_collab_invite_0".equals(tag)) {
                            return new BottomSheetCollabInviteBindingImpl(null, view);
                        }
                        throw new IllegalArgumentException("The tag for bottom_sheet_collab_invite is invalid. Received: " + tag);
                    case 19:
                        if ("layout/bottom_sheet_dot_to_dot_templates_0".equals(tag)) {
                            return new BottomSheetDotToDotTemplatesBindingImpl(null, view);
                        }
                        throw new IllegalArgumentException("The tag for bottom_sheet_dot_to_dot_templates is invalid. Received: " + tag);
                    case 20:
                        if ("layout/bottom_sheet_feedback_0".equals(tag)) {
                            return new BottomSheetFeedbackBindingImpl(null, view);
                        }
                        throw new IllegalArgumentException("The tag for bottom_sheet_feedback is invalid. Received: " + tag);
                    case 21:
                        if ("layout/bottom_sheet_publish_brush_0".equals(tag)) {
                            return new BottomSheetPublishBrushBindingImpl(null, view);
                        }
                        throw new IllegalArgumentException("The tag for bottom_sheet_publish_brush is invalid. Received: " + tag);
                    case 22:
                        if ("layout/bottom_sheet_reel_export_0".equals(tag)) {
                            return new BottomSheetReelExportBindingImpl(null, view);
                        }
                        throw new IllegalArgumentException("The tag for bottom_sheet_reel_export is invalid. Received: " + tag);
                    case 23:
                        if ("layout/bottom_sheet_smart_share_0".equals(tag)) {
                            return new BottomSheetSmartShareBindingImpl(null, view);
                        }
                        throw new IllegalArgumentException("The tag for bottom_sheet_smart_share is invalid. Received: " + tag);
                    case 24:
                        if ("layout/bottom_sheet_therapy_templates_0".equals(tag)) {
                            return new BottomSheetTherapyTemplatesBindingImpl(null, view);
                        }
                        throw new IllegalArgumentException("The tag for bottom_sheet_therapy_templates is invalid. Received: " + tag);
                    // Case 25 begins the fragment layouts. The expected tag repeats the full
                    // layout name, including words such as bottom_sheet where the name has them.
                    case 25:
                        if ("layout/fragment_brush_library_0".equals(tag)) {
                            return new FragmentBrushLibraryBindingImpl(null, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_brush_library is invalid. Received: " + tag);
                    case 26:
                        if ("layout/fragment_comments_bottom_sheet_0".equals(tag)) {
                            return new FragmentCommentsBottomSheetBindingImpl(null, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_comments_bottom_sheet is invalid. Received: " + tag);
                    case 27:
                        if ("layout/fragment_friends_feed_0".equals(tag)) {
                            return new FragmentFriendsFeedBindingImpl(null, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_friends_feed is invalid. Received: " + tag);
                    case 28:
                        if ("layout/fragment_home_0".equals(tag)) {
                            return new FragmentHomeBindingImpl(null, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                    case 29:
                        if ("layout/fragment_new_art_bottom_sheet_0".equals(tag)) {
                            return new FragmentNewArtBottomSheetBindingImpl(null, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_new_art_bottom_sheet is invalid. Received: " + tag);
                    case 30:
                        if ("layout/fragment_profile_0".equals(tag)) {
                            return new FragmentProfileBindingImpl(null, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
                    case 31:
                        if ("layout/fragment_report_bottom_sheet_0".equals(tag)) {
                            return new FragmentReportBottomSheetBindingImpl(null, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_report_bottom_sheet is invalid. Received: " + tag);
                    // Case 32 begins the item layouts. A tag such as "layout/item_art_detail_1"
                    // differs only in its suffix, so it fails the exact match and throws.
                    case 32:
                        if ("layout/item_art_detail_0".equals(tag)) {
                            return new ItemArtDetailBindingImpl(null, view);
                        }
                        throw new IllegalArgumentException("The tag for item_art_detail is invalid. Received: " + tag);
                    case 33:
                        if ("layout/item_art_feed_0".equals(tag)) {
                            return new ItemArtFeedBindingImpl(null, view);
                        }
                        throw new IllegalArgumentException("The tag for item_art_feed is invalid. Received: " + tag);
                    case 34:
                        if ("layout/item_art_grid_0".equals(tag)) {
                            return new ItemArtGridBindingImpl(null, view);
                        }
                        throw new IllegalArgumentException("The tag for item_art_grid is invalid. Received: " + tag);
                    case 35:
                        if ("layout/item_banner_carousel_0".equals(tag)) {
                            return new ItemBannerCarouselBindingImpl(null, view);
                        }
                        throw new IllegalArgumentException("The tag for item_banner_carousel is invalid. Received: " + tag);
                    case 36:
                        if ("layout/item_banner_full_bg_0".equals(tag)) {
                            return new ItemBannerFullBgBindingImpl(null, view);
                        }
                        throw new IllegalArgumentException("The tag for item_banner_full_bg is invalid. Received: " + tag);
                    case 37:
                        if ("layout/item_banner_gradient_hero_0".equals(tag)) {
                            return new ItemBannerGradientHeroBindingImpl(null, view);
                        }
                        throw new IllegalArgumentException("The tag for item_banner_gradient_hero is invalid. Received: " + tag);
                    case 38:
                        if ("layout/item_banner_minimal_0".equals(tag)) {
                            return new ItemBannerMinimalBindingImpl(null, view);
                        }
                        throw new IllegalArgumentException("The tag for item_banner_minimal is invalid. Received: " + tag);
                    case 39:
                        if ("layout/item_comment_0".equals(tag)) {
                            return new ItemCommentBindingImpl(null, view);
                        }
                        throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
                    // Example: R.layout.item_dot_template reads code 40 and needs the tag
                    // "layout/item_dot_template_0". A tag of "layout/item_therapy_template_0"
                    // would throw here even though that string is valid for case 48.
                    case 40:
                        if ("layout/item_dot_template_0".equals(tag)) {
                            return new ItemDotTemplateBindingImpl(null, view);
                        }
                        throw new IllegalArgumentException("The tag for item_dot_template is invalid. Received: " + tag);
                    case 41:
                        if ("layout/item_extended_tool_0".equals(tag)) {
                            return new ItemExtendedToolBindingImpl(null, view);
                        }
                        throw new IllegalArgumentException("The tag for item_extended_tool is invalid. Received: " + tag);
                    case 42:
                        if ("layout/item_follow_user_0".equals(tag)) {
                            return new ItemFollowUserBindingImpl(null, view);
                        }
                        throw new IllegalArgumentException("The tag for item_follow_user is invalid. Received: " + tag);
                    case 43:
                        if ("layout/item_home_challenge_0".equals(tag)) {
                            return new ItemHomeChallengeBindingImpl(null, view);
                        }
                        throw new IllegalArgumentException("The tag for item_home_challenge is invalid. Received: " + tag);
                    case 44:
                        if ("layout/item_music_track_0".equals(tag)) {
                            return new ItemMusicTrackBindingImpl(null, view);
                        }
                        throw new IllegalArgumentException("The tag for item_music_track is invalid. Received: " + tag);
                    case 45:
                        if ("layout/item_notification_0".equals(tag)) {
                            return new ItemNotificationBindingImpl(null, view);
                        }
                        throw new IllegalArgumentException("The tag for item_notification is invalid. Received: " + tag);
                    case 46:
                        if ("layout/item_template_grid_0".equals(tag)) {
                            return new ItemTemplateGridBindingImpl(null, view);
                        }
                        throw new IllegalArgumentException("The tag for item_template_grid is invalid. Received: " + tag);
                    case 47:
                        if ("layout/item_therapy_color_0".equals(tag)) {
                            return new ItemTherapyColorBindingImpl(null, view);
                        }
                        throw new IllegalArgumentException("The tag for item_therapy_color is invalid. Received: " + tag);
                    case 48:
                        if ("layout/item_therapy_template_0".equals(tag)) {
                            return new ItemTherapyTemplateBindingImpl(null, view);
                        }
                        throw new IllegalArgumentException("The tag for item_therapy_template is invalid. Received: " + tag);
                    // Case 49 is the last code in the table. A new layout added at code 50 needs
                    // its own case here, or it falls to the default branch.
                    case 49:
                        if ("layout/item_top_artists_0".equals(tag)) {
                            return new ItemTopArtistsBindingImpl(null, view);
                        }
                        throw new IllegalArgumentException("The tag for item_top_artists is invalid. Received: " + tag);
                    // Reached for a positive code that has no case. The table and the cases cover
                    // 1 to 49 one for one, so only a table entry added without a case arrives
                    // here.
                    default:
                        return null;
                }
            }
        }
        // Reached for an unknown layout id and, by falling through, for a known layout whose view
        // has no tag. In both situations the caller receives null.
        return null;
    }

    /**
     * Takes several views and one layout id, and returns null on every branch. It does not inspect
     * more than the first view.
     */
    @Override // unnamed.BindingMapper
    public final RebindHolder getDataBinder(View[] viewArr, int i) {
        // The conditions are checked from left to right. An empty array returns before viewArr[0]
        // is read, so there is no index error on a zero-length array. An unknown layout id, or a
        // first view that has a tag, also returns null here.
        if (viewArr.length == 0 || layoutCodes.get(i) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        // Reached only for a non-empty array, a known layout, and a first view without a tag. This
        // is the one case in which the overload logs anything.
        Log.e("DataBinderMapperImpl", "view must have a tag");
        // Even after logging, the result is null, so callers of this overload always see null
        // whatever views they pass.
        return null;
    }
}
